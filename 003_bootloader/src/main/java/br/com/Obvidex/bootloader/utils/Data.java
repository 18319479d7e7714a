/*
 * Holds a date and time as byte fields and converts them to and from the "dd/MM/yy HH:mm" string
 * and a five-byte day, month, year, hour, minute array. Only stringToDate validates and sets the
 * valid flag. The array paths skip seconds, and getDateByteArray leaves the flag and seconds as
 * they were.
 */
package br.com.Obvidex.bootloader.utils;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import org.joda.time.DateTime;

public class Data {

    private byte dia = 0, mes = 0, ano = 0, hora = 0, minuto = 0, segundo = 0;

    private boolean dataValida = false;

    /**
     * Parses the date string into the date fields.
     *
     * @param date Date and time in the format "dd/MM/yy HH:mm".
     */
    public void stringToDate(String date) throws Exception {

        // Appending ":00" gives the time three parts, so seconds are always zero.
        date += ":00";

        // Splits on a single space; input without a time part throws on dataHora[1].
        String[] dataHora = date.split(" ");
        String[] data = dataHora[0].split("/");
        String[] hora = dataHora[1].split(":");

        // Fields are set before validation, so an invalid date still overwrites them while
        // dataValida keeps its previous value.
        this.dia = (byte) Integer.parseInt(data[0]);
        this.mes = (byte) Integer.parseInt(data[1]);
        this.ano = (byte) Integer.parseInt(data[2]);

        this.hora = (byte) Integer.parseInt(hora[0]);
        this.minuto = (byte) Integer.parseInt(hora[1]);
        this.segundo = (byte) Integer.parseInt(hora[2]);

        // Throws if the date is not valid
        new DateTime(this.ano, this.mes, this.dia, this.hora, this.minuto, this.segundo, 0);

        this.dataValida = true;

    }

    /**
     * Seconds are left out, so this array always has five bytes.
     */
    public byte[] getDataByteArray() {
        byte[] datahora = new byte[5];
        datahora[0] = dia;
        datahora[1] = mes;
        datahora[2] = ano;
        datahora[3] = hora;
        datahora[4] = minuto;
        return datahora;
    }

    /**
     * Reads the first five bytes in the same order getDataByteArray writes them.
     */
    public void getDateByteArray(byte[] data) {
        this.dia = data[0];
        this.mes = data[1];
        this.ano = data[2];
        this.hora = data[3];
        this.minuto = data[4];
    }

    /**
     * Gets a string that represents the date.
     *
     * @return In format "dd/MM/yy HH:mm".
     */
    public String getDateString() {

        // Empty unless day, month and year are positive; hour and minute are not checked, e.g. 5,
        // 3, 9, 14, 7 gives "05/03/09 14:07".
        if (this.dia > 0 && this.mes > 0 && this.ano > 0) {

            return OpcodeUtility.zeros(Integer.toString(this.dia), 2)
                    + "/" + OpcodeUtility.zeros(Integer.toString(this.mes), 2)
                    + "/" + OpcodeUtility.zeros(Integer.toString(this.ano), 2)
                    + " " + OpcodeUtility.zeros(Integer.toString(this.hora), 2)
                    + ":" + OpcodeUtility.zeros(Integer.toString(this.minuto), 2);

        } else {
            return "";
        }

    }

    public byte getDia() {
        return this.dia;
    }

    public void setDia(byte dia) {
        this.dia = dia;
    }

    public byte getMes() {
        return this.mes;
    }

    public void setMes(byte mes) {
        this.mes = mes;
    }

    public byte getAno() {
        return this.ano;
    }

    public void setAno(byte ano) {
        this.ano = ano;
    }

    public byte getHora() {
        return this.hora;
    }

    public void setHora(byte hora) {
        this.hora = hora;
    }

    public byte getMinuto() {
        return this.minuto;
    }

    public void setMinuto(byte minuto) {
        this.minuto = minuto;
    }

    public byte getSegundo() {
        return this.segundo;
    }

    public void setSegundo(byte segundo) {
        this.segundo = segundo;
    }

    public boolean isDataValida() {
        return this.dataValida;
    }

    public void setDataValida(boolean dataValida) {
        this.dataValida = dataValida;
    }

}
