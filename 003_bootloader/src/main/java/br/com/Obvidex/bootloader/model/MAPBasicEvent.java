/*
 * Holds the nine single-byte fields of an event, with a getter and a setter for each: date and
 * time first, then online mode, device address and event type. Nothing is validated or derived.
 */
package br.com.Obvidex.bootloader.model;

/**
 * Campos comuns dos eventos do MAP: data e hora, modo online, endereço e tipo do evento.
 */
public class MAPBasicEvent {

    /**
     * Every field is a Java byte, so it is signed: a raw value of 200 reads back as -56, and
     * callers that need 0 to 255 must mask with & 0xFF.
     */
    private byte dia;
    private byte mes;
    private byte ano;
    private byte hora;
    private byte minuto;
    private byte segundo;
    private byte onlineMode;
    private byte deviceAddress;
    private byte eventType;

    /**
     * All nine parameters have type byte, so swapping two of them, such as dia and mes, still
     * compiles. The order is day, month, year, hour, minute, second, mode, address, type.
     */
    public MAPBasicEvent(byte dia, byte mes, byte ano, byte hora, byte minuto, byte segundo,
            byte onlineMode, byte deviceAddress, byte eventType) {
        this.dia = dia;
        this.mes = mes;
        this.ano = ano;
        this.hora = hora;
        this.minuto = minuto;
        this.segundo = segundo;
        this.onlineMode = onlineMode;
        this.deviceAddress = deviceAddress;
        this.eventType = eventType;
    }

    public byte getDia() {
        return dia;
    }

    public void setDia(byte dia) {
        this.dia = dia;
    }

    public byte getMes() {
        return mes;
    }

    public void setMes(byte mes) {
        this.mes = mes;
    }

    public byte getAno() {
        return ano;
    }

    public void setAno(byte ano) {
        this.ano = ano;
    }

    public byte getHora() {
        return hora;
    }

    public void setHora(byte hora) {
        this.hora = hora;
    }

    public byte getMinuto() {
        return minuto;
    }

    public void setMinuto(byte minuto) {
        this.minuto = minuto;
    }

    public byte getSegundo() {
        return segundo;
    }

    public void setSegundo(byte segundo) {
        this.segundo = segundo;
    }

    public byte getOnlineMode() {
        return onlineMode;
    }

    public void setOnlineMode(byte onlineMode) {
        this.onlineMode = onlineMode;
    }

    public byte getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(byte deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public byte getEventType() {
        return eventType;
    }

    public void setEventType(byte eventType) {
        this.eventType = eventType;
    }
}
