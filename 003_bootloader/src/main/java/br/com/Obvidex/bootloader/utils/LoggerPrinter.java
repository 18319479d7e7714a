package br.com.Obvidex.bootloader.utils;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Monta a linha de log de um frame recebido pelo listener: os campos decodificados vão para o
 * log, e os mesmos campos com o RCV e o SND em hexa vão para o log completo. Um frame com erro sai
 * em vermelho. newLine() escreve a linha na thread do Swing.
 */
public class LoggerPrinter {

    private JTextPane log;
    private JTextPane logFull;
    private String ip = "";
    private Integer sequence = 0;
    private String rcv = "";
    private String snd = "";
    private boolean error = false;
    private StringBuilder campos = new StringBuilder();

    public LoggerPrinter(JTextPane log, JTextPane logFull) {
        this.log = log;
        this.logFull = logFull;
    }

    public void addField(String texto) {
        campos.append(texto);
    }

    public void addField(String name, String value) {
        campos.append(name).append(": ").append(value).append(" | ");
    }

    public void addField(String name, String value, String label) {
        if (label == null || label.isEmpty()) {
            addField(name, value);
        } else {
            campos.append(name).append(": ").append(value).append(" ").append(label).append(" | ");
        }
    }

    /**
     * Escreve a linha deste frame no log e, com RCV e SND, no log completo.
     */
    public void newLine() {
        String linha = "[" + sequence + "] " + ObvidexDateTime.getDateTime().toString("dd/MM/yy HH:mm:ss.SSS")
                + " " + ip + (error ? " ERRO" : "") + " - " + campos + "\n";
        String linhaFull = linha + "    RCV: " + rcv + "\n" + (snd.isEmpty() ? "" : "    SND: " + snd + "\n");
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                escreve(log, linha);
                escreve(logFull, linhaFull);
            }
        });
    }

    private void escreve(JTextPane pane, String texto) {
        if (pane == null) {
            return;
        }
        SimpleAttributeSet atributos = new SimpleAttributeSet();
        if (error) {
            StyleConstants.setForeground(atributos, Color.RED);
        }
        StyledDocument doc = pane.getStyledDocument();
        try {
            doc.insertString(doc.getLength(), texto, atributos);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setRcv(String rcv) {
        this.rcv = rcv;
    }

    public void setSnd(String snd) {
        this.snd = snd;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
