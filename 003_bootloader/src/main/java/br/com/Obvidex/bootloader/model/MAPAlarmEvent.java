/*
 * Holds one alarm log record. The date, time and device header go to MAPBasicEvent through the
 * constructor, and the alarm fields are filled afterwards through the setters. The class does no
 * parsing or checking; it only carries the values.
 */
package br.com.Obvidex.bootloader.model;

/**
 *
 * Classe gerada para leitura do Log de Alarme
 */
public class MAPAlarmEvent extends MAPBasicEvent {

    private byte interfaceType;            //Tipo de interface
    private byte arm;                        //Dispositivo que quem enviou o evento de alarme
    private long userId;                        //Id do usuario
    /**
     * Starts as a zeroed 17-byte array from the constructor. It is replaced only by setIdentifier.
     */
    private byte identifier[];                    //Id da senha
    private byte sensor;                        //Número do sensor
    private byte onState;                    //Estado em Alarme
    private byte violationMode;            //Modo de  violação
    private byte validAs;                    //Valido como
    private long onDelay;                    //Delay de alarme
    private byte event;                        //Código do evento de alarme
    private byte deviceType;                //Tipo de Dispositivo

    /**
     * Passes the nine header values to MAPBasicEvent unchanged and resets the alarm fields to
     * zero. interfaceType and sensor are not assigned here, but Java already starts them at 0, so
     * every alarm field of a new event reads as zero.
     */
    public MAPAlarmEvent(byte dia, byte mes, byte ano, byte hora, byte minuto, byte segundo,
            byte onlineMode, byte deviceAddress, byte eventType) {
        super(dia, mes, ano, hora, minuto, segundo, onlineMode, deviceAddress, eventType);
        this.arm = 0;
        this.userId = 0;
        // Allocating the array here means a new event never returns null from getIdentifier until
        // a caller sets null.
        this.identifier = new byte[17];
        this.onState = 0;
        this.violationMode = 0;
        this.validAs = 0;
        this.onDelay = 0;
        this.event = 0;
        this.deviceType = 0;
    }

    public byte getArm() {
        return arm;
    }

    public void setArm(byte arm) {
        this.arm = arm;
    }

    public byte getSensor() {
        return sensor;
    }

    public void setSensor(byte sensor) {
        this.sensor = sensor;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this event's data.
     */
    public byte[] getIdentifier() {
        return identifier;
    }

    /**
     * Stores the reference as given, with no length or null check, so a shorter array or null
     * replaces the 17-byte default.
     */
    public void setIdentifier(byte[] identifier) {
        this.identifier = identifier;
    }

    public byte getOnState() {
        return onState;
    }

    public void setOnState(byte onState) {
        this.onState = onState;
    }

    public byte getViolationMode() {
        return violationMode;
    }

    public void setViolationMode(byte violationMode) {
        this.violationMode = violationMode;
    }

    public byte getValidAs() {
        return validAs;
    }

    public void setValidAs(byte validAs) {
        this.validAs = validAs;
    }

    public byte getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(byte interfaceType) {
        this.interfaceType = interfaceType;
    }

    public long getOnDelay() {
        return onDelay;
    }

    public void setOnDelay(long onDelay) {
        this.onDelay = onDelay;
    }

    public byte getEvent() {
        return event;
    }

    public void setEvent(byte event) {
        this.event = event;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }
}
