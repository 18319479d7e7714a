/*
 * Holds two byte settings, a report mode and a log mode; each stays 0 until its setter is called.
 */
package br.com.Obvidex.bootloader.model;

public class LogSend {
    private byte reportMode;
    private byte logMode;

    public byte getLogMode() {
        return logMode;
    }

    public void setLogMode(byte logMode) {
        this.logMode = logMode;
    }

    public byte getReportMode() {
        return reportMode;
    }

    public void setReportMode(byte reportMode) {
        this.reportMode = reportMode;
    }
}
