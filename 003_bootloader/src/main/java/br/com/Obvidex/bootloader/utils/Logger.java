/*
 * Adds timestamped entries, tagged with the current sequence number, both to a caller's text area
 * and to the shared full log. Only the opcode form checks habilitaLog. The plain form always
 * writes.
 */
package br.com.Obvidex.bootloader.utils;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import javax.swing.JTextArea;

/**
 * Writes each entry both to the caller's text area and to logFull; sequence changes only through
 * nextSequence().
 */
public class Logger {

    /**
     * Starts at 0 and stays the same on every entry until nextSequence is called.
     */
    int sequence = 0;
    private JTextArea logFull;

    private boolean habilitaLog = true;

    public Logger(JTextArea logFull) {
        this.logFull = logFull;
    }

    /**
     * The opcode is shown as four digits, e.g. 12 as "0012", and the timestamp comes from
     * ObvidexDateTime.
     */
    public void log(Object o, int comando, JTextArea log) {

        if (this.habilitaLog) {

            // Each call reads and resets the whole text to add one line.
            log.setText(log.getText()
                    + " [" + this.sequence + "]: "
                    + " opcode:" + OpcodeUtility.zeros(Integer.toString(comando), 4)
                    + " - "
                    + ObvidexDateTime.getDateTime().toString("dd/MM/yy HH:mm:ss.SSS")
                    + " - "
                    + o + "\n");

            this.logFull.setText(this.logFull.getText()
                    + " [" + this.sequence + "]: "
                    + " opcode:" + OpcodeUtility.zeros(Integer.toString(comando), 4)
                    + " - "
                    + ObvidexDateTime.getDateTime().toString("dd/MM/yy HH:mm:ss.SSS")
                    + " - "
                    + o + "\n");
        }
    }

    /**
     * Logs even when habilitaLog is false.
     */
    public void log(Object o, JTextArea log) {

        log.setText(log.getText()
                + " [" + this.sequence + "]: "
                + ObvidexDateTime.getDateTime().toString("dd/MM/yy HH:mm:ss.SSS")
                + " - "
                + o + "\n");

        this.logFull.append(
                " [" + this.sequence + "]: "
                + ObvidexDateTime.getDateTime().toString("dd/MM/yy HH:mm:ss.SSS")
                + " - "
                + o + "\n");
    }

    /**
     * Incrementa o sequencial do log
     */
    public void nextSequence() {
        sequence++;
    }

    /**
     * Clears both areas but keeps the sequence number.
     */
    public void logClear(JTextArea log) {
        log.setText("");
        this.logFull.setText("");
    }

    public boolean isHabilitaLog() {
        return habilitaLog;
    }

    public void setHabilitaLog(boolean habilitaLog) {
        this.habilitaLog = habilitaLog;
    }

}
