/*
 * Tab that configures and runs a ListenerGSM on its own thread. A six-column grid collects the UDP
 * port, response pause, ACK delay and the anti-passback and assisted access options. The
 * Iniciar/Parar button toggles the listener: runnable is non-null exactly while one is running,
 * and the port field stays disabled during that time. Each listener gets the log pane, the
 * full-log window's pane, several controls and the start button itself. Log completo opens that
 * window.
 */
package br.com.Obvidex.bootloader.novasTelas;

import br.com.Obvidex.bootloader.comunicacao.ListenerGSM;
import br.com.Obvidex.bootloader.principal.LogFull;
import br.com.Obvidex.bootloader.principal.LogFullListener;
import br.com.Obvidex.bootloader.principal.Principal;

import javax.swing.JPanel;

public class AbaListenerGSM extends JPanel {

    private LogFull log = new LogFull();
    /**
     * One window for the whole tab; every listener started here writes into its same text pane.
     */
    private LogFullListener logFull = new LogFullListener();
    /**
     * Volatile because the handler also runs on the listener's thread when ListenerGSM clicks the
     * button, and both threads must see the latest value.
     */
    private volatile Runnable runnable;
    /**
     * The thread most recently started, compared against the current thread to tell a click made
     * by the listener from one made by the user.
     */
    private volatile Thread thread;
    private boolean pararListener = false;
    private Principal principal;

    public AbaListenerGSM() {

        initComponents();
    }

    public AbaListenerGSM(Principal principal) {

        initComponents();
        this.principal = principal;

    }

    private void initComponents() {

        pnlControles = new javax.swing.JPanel();
        txtPorta = new javax.swing.JTextField();
        chkEnviaAck = new javax.swing.JCheckBox();
        chkFecharConexao = new javax.swing.JCheckBox();
        txtTempoResposta = new javax.swing.JTextField();
        txtAppAckDelay = new javax.swing.JTextField();
        cmbApbSentido = new javax.swing.JComboBox();
        chkApbAck = new javax.swing.JCheckBox();
        cmbAcAsSentido = new javax.swing.JComboBox();
        chkAcAsAck = new javax.swing.JCheckBox();
        btnListener = new javax.swing.JButton();
        btnLogFull = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtLog = new javax.swing.JTextPane();

        // ======== this ========
        setLayout(new java.awt.BorderLayout());
        // The panel prefers 925 by 419.
        setPreferredSize(new java.awt.Dimension(925, 419));

        // Zero rows with six columns lets rows grow as needed, with 5-pixel gaps. Cells fill left
        // to right, so the add order below sets each control's position.
        pnlControles.setLayout(new java.awt.GridLayout(0, 6, 5, 5));
        pnlControles.add(new javax.swing.JLabel("Porta UDP :"));
        // Read with Integer.parseInt only when the listener starts.
        txtPorta.setText("4090");
        pnlControles.add(txtPorta);
        chkEnviaAck.setSelected(true);
        chkEnviaAck.setText("Enviar ACK");
        pnlControles.add(chkEnviaAck);
        chkFecharConexao.setText("Fechar conexão");
        pnlControles.add(chkFecharConexao);
        pnlControles.add(new javax.swing.JLabel("Pausa da resposta (ms) :"));
        txtTempoResposta.setText("100");
        pnlControles.add(txtTempoResposta);
        pnlControles.add(new javax.swing.JLabel("Atraso do ACK (s) :"));
        txtAppAckDelay.setText("0");
        pnlControles.add(txtAppAckDelay);
        pnlControles.add(new javax.swing.JLabel("Anti-passback :"));
        // The leading number of each entry equals its index, so selecting "2 - Bidirecional" gives
        // index 2.
        cmbApbSentido.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0 - Sair", "1 - Entrar", "2 - Bidirecional" }));
        pnlControles.add(cmbApbSentido);
        chkApbAck.setText("ACK anti-passback");
        pnlControles.add(chkApbAck);
        // Empty cell that ends the second row of six, so "Acesso assistido" starts the third row.
        pnlControles.add(new javax.swing.JLabel());
        pnlControles.add(new javax.swing.JLabel("Acesso assistido :"));
        cmbAcAsSentido.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0 - Sair", "1 - Entrar", "2 - Bidirecional" }));
        pnlControles.add(cmbAcAsSentido);
        chkAcAsAck.setText("ACK acesso assistido");
        pnlControles.add(chkAcAsAck);

        btnListener.setText("Iniciar");
        btnListener.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListenerActionPerformed(evt);
            }
        });
        pnlControles.add(btnListener);

        btnLogFull.setText("Log completo");
        btnLogFull.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLogFullActionPerformed(evt);
            }
        });
        pnlControles.add(btnLogFull);
        add(pnlControles, java.awt.BorderLayout.NORTH);

        // Read-only for the user; the listener writes its output here.
        txtLog.setEditable(false);
        jScrollPane1.setViewportView(txtLog);
        add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }

    /**
     * Starts the GSM listener, or stops it. ListenerGSM clicks this button itself when it ends: a
     * click from its own thread only returns the controls to their stopped state.
     */
    private void btnListenerActionPerformed(java.awt.event.ActionEvent evt) {
        // Running case. If the listener's end click arrives while runnable is still set, this
        // branch resets the controls just as a user stop does. The thread is not joined.
        if (runnable != null) {
            ((ListenerGSM) runnable).parar();
            runnable = null;
            btnListener.setText("Iniciar");
            txtPorta.setEnabled(true);
        } else if (Thread.currentThread() != thread) {
            // A non-numeric port, pause or delay makes parseInt throw before the assignment, so
            // runnable stays null and nothing starts.
            runnable = new ListenerGSM(txtLog, logFull.getTxtLogFull(), chkEnviaAck, chkFecharConexao,
                    Integer.parseInt(txtPorta.getText()), Integer.parseInt(txtTempoResposta.getText()), cmbApbSentido,
                    chkApbAck, Integer.parseInt(txtAppAckDelay.getText()), btnListener, chkAcAsAck, cmbAcAsSentido);
            // A fresh thread is made for each start, because a Thread can only be started once.
            thread = new Thread(runnable);
            thread.start();
            btnListener.setText("Parar");
            txtPorta.setEnabled(false);
        }
    }

    private void btnLogFullActionPerformed(java.awt.event.ActionEvent evt) {
        // pack sizes the window to its contents before it is shown; later clicks show the same
        // window again.
        logFull.pack();
        logFull.setVisible(true);
    }

    private javax.swing.JButton btnListener;
    private javax.swing.JButton btnLogFull;
    private javax.swing.JCheckBox chkAcAsAck;
    private javax.swing.JCheckBox chkApbAck;
    private javax.swing.JCheckBox chkEnviaAck;
    private javax.swing.JCheckBox chkFecharConexao;
    private javax.swing.JComboBox cmbAcAsSentido;
    private javax.swing.JComboBox cmbApbSentido;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel pnlControles;
    private javax.swing.JTextField txtAppAckDelay;
    private javax.swing.JTextField txtPorta;
    private javax.swing.JTextField txtTempoResposta;
    private javax.swing.JTextPane txtLog;

  
    
}
