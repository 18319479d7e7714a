/*
 * Holds one time band as raw byte arrays for start hour, start minute, end hour, end minute and
 * days, plus its memory index and an operation register count. Each setter stores the array
 * reference it receives and each getter hands out that same reference, with no length or range
 * check, so changing an array after setting it changes the band too.
 */
package br.com.Obvidex.bootloader.model;

public class BasicTimeBand {

    private int index;//indice na memória
    private byte[] beginHour;
    private byte[] beginMin;
    private byte[] endHour;
    private byte[] endMin;
    private byte[] days;
    private int numberRegOp;

    public byte[] getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(byte[] beginHour) {
        this.beginHour = beginHour;
    }

    public byte[] getBeginMin() {
        return beginMin;
    }

    public void setBeginMin(byte[] beginMin) {
        this.beginMin = beginMin;
    }

    public byte[] getDays() {
        return days;
    }

    public void setDays(byte[] days) {
        this.days = days;
    }

    public byte[] getEndHour() {
        return endHour;
    }

    public void setEndHour(byte[] endHour) {
        this.endHour = endHour;
    }

    public byte[] getEndMin() {
        return endMin;
    }

    public void setEndMin(byte[] endMin) {
        this.endMin = endMin;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNumberRegOp() {
        return numberRegOp;
    }

    public void setNumberRegOp(int numberRegOp) {
        this.numberRegOp = numberRegOp;
    }
}
