/*
 * Shows a dialog that tracks a firmware update on a networked device in two steps: sending the
 * file, then waiting for the device to answer again with its firmware. The first step's outcome is
 * reported through sucessoEnvioArquivo, falhaEnvioFirmware or falhaEquipamentoOffline. The second
 * step is started by startFirmwareVerify, whose FirmwareVerify thread polls the device over a
 * socket and posts sucessoFirmware or falhaFirmware back onto the Swing event thread. While the
 * dialog is open the Principal window is disabled, and the close button stays disabled until a
 * success or failure method enables it. The hidden labels lblSucesso and iconFalha hold the
 * success and failure icons that are copied onto the step labels.
 */
package br.com.Obvidex.bootloader.principal;

import br.com.Obvidex.bootloader.model.MAPCommand;
import br.com.Obvidex.bootloader.utils.AckNack;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class BootloaderStatus extends javax.swing.JDialog
{

    /**
     * Disabled by setFormPrincipal and re-enabled when the dialog closes; it must be set before
     * btnFechar is pressed, because the handler dereferences it.
     */
    Principal formPrincipal;
    /**
     * Set from the constructor argument after initComponents, and exposed through isFirmwareVerify
     * and setFirmwareVerify as well as being public.
     */
    public boolean firmwareVerify = false;

    public BootloaderStatus(boolean firmwareVerify)
    {
        // Must run first, since it creates every label that the following lines hide; hiding them
        // earlier would dereference null fields.
        initComponents();
        // Of the labels inside the panel, only the upload-step label starts visible; the update,
        // failure and success labels appear as the process advances.
        lblFirmware.setVisible(false);
        lblFalhaFirmware.setVisible(false);
        lblSucesso.setVisible(false);
        // iconFalha is never shown by this class; it only carries the failure icon that
        // updateFailIcon copies.
        iconFalha.setVisible(false);
        this.firmwareVerify  = firmwareVerify;
        lblAviso.setVisible(false);

    }

    public void setFormPrincipal(Principal formPrincipal)
    {
        this.formPrincipal = formPrincipal;
        // Disabling Principal keeps the user out of the main window while the update runs;
        // btnFecharActionPerformed turns it back on.
        formPrincipal.setEnabled(false);
    }

    /**
     * Success end state: the update step gets the check icon, the completion label appears, the
     * warning and failure labels are hidden, and the dialog can be closed.
     */
    public void sucessoFirmware()
    {
        updateSuccessIcon(lblFirmware);
        lblSucesso.setVisible(true);
        lblAviso.setVisible(false);
        lblFalhaFirmware.setVisible(false);
        btnFechar.setEnabled(true);
    }

    /**
     * Upload failure: the failure label, which already carries the failure icon, shows the
     * caller's message. The upload-step label is hidden so the message takes its place, and
     * closing is allowed.
     */
    public void falhaEnvioFirmware(String falha)
    {
        updateFailIcon(lblFalhaFirmware);
        lblFalhaFirmware.setVisible(true);
        lblFalhaFirmware.setText(falha);
        lblArquivo.setVisible(false);
        btnFechar.setEnabled(true);
    }
    
    /**
     * Marks the upload step done and reveals the update-step label, which keeps its initial icon
     * until sucessoFirmware or falhaFirmware replaces it.
     */
    public void sucessoEnvioArquivo()
    {
        updateSuccessIcon(lblArquivo);
        lblFirmware.setVisible(true);
    }

    /**
     *
     * Inicia thread para verificação do comando read firmware que retorna a
     * versão atual do equipamento
     */
    public void startFirmwareVerify(String ip, int porta)
    {
        // Runs off the event thread so that up to 300 one-second polls do not freeze the dialog;
        // results return through EventQueue.invokeLater.
        FirmwareVerify v = new FirmwareVerify(this, ip, porta);
        v.start();
    }

    /**
     * Marks the upload step failed and allows closing; the failure label stays hidden, so no
     * message text is shown.
     */
    public void falhaEquipamentoOffline()
    {
        updateFailIcon(lblArquivo);
        btnFechar.setEnabled(true);
    }

    /**
     * Marks the update step failed, which FirmwareVerify does when its 300 attempts run out
     * without success.
     */
    public void falhaFirmware()
    {
        updateFailIcon(lblFirmware);
        btnFechar.setEnabled(true);
    }

    private void updateSuccessIcon(JLabel label)
    {
        // Reuses the icon already loaded on the hidden lblSucesso label instead of loading the
        // image again.
        label.setIcon(lblSucesso.getIcon());
    }

    private void updateFailIcon(JLabel label)
    {
        // Same approach for failure, borrowing the icon from the hidden iconFalha label.
        label.setIcon(iconFalha.getIcon());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        btnFechar = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        lblArquivo = new javax.swing.JLabel();
        lblFirmware = new javax.swing.JLabel();
        lblSucesso = new javax.swing.JLabel();
        lblFalhaFirmware = new javax.swing.JLabel();
        iconFalha = new javax.swing.JLabel();
        lblAviso = new javax.swing.JLabel();

        // Closing from the window frame does nothing, so the user dismisses the dialog through
        // btnFechar, which starts disabled until an end state is reached.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Atualização de firmware");
        setAlwaysOnTop(true);
        setResizable(false);
        setType(java.awt.Window.Type.POPUP);

        btnFechar.setText("Fechar");
        btnFechar.setEnabled(false);
        btnFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFecharActionPerformed(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Status de atualização", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 14))); // NOI18N
        jPanel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jPanel1.setMaximumSize(new java.awt.Dimension(312, 139));
        jPanel1.setMinimumSize(new java.awt.Dimension(312, 139));
        jPanel1.setName(""); // NOI18N
        jPanel1.setOpaque(false);

        lblArquivo.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lblArquivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/Obvidex/bootloader/img/img/2-0.gif"))); // NOI18N
        lblArquivo.setText("Enviando firmware para o equipamento.");

        lblFirmware.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lblFirmware.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/Obvidex/bootloader/img/img/2-0.gif"))); // NOI18N
        lblFirmware.setText("Atualizando firmware.");

        lblSucesso.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lblSucesso.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/Obvidex/bootloader/img/img/check2.jpg"))); // NOI18N
        lblSucesso.setText("Processo concluído.");

        lblFalhaFirmware.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        lblFalhaFirmware.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/Obvidex/bootloader/img/img/delete2_.gif"))); // NOI18N
        lblFalhaFirmware.setText("Firmware não atualizado.");
        lblFalhaFirmware.setName("lblFalhaFirmware"); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lblFalhaFirmware)
                    .addComponent(lblFirmware)
                    .addComponent(lblArquivo)
                    .addComponent(lblSucesso))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblArquivo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblFirmware)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblFalhaFirmware)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblSucesso)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        lblSucesso.getAccessibleContext().setAccessibleName("Processo concluído com sucesso.");

        // iconFalha sits in the layout beside the close button but is hidden by the constructor.
        iconFalha.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/Obvidex/bootloader/img/img/delete2_.gif"))); // NOI18N

        lblAviso.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lblAviso.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/Obvidex/bootloader/img/img/warning_yellow_48.gif"))); // NOI18N
        lblAviso.setText(" Não desligue o equipamento até o término do processo!");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(37, 37, 37)
                                .addComponent(iconFalha)
                                .addGap(218, 218, 218)
                                .addComponent(btnFechar, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(23, 23, 23)
                                .addComponent(lblAviso)))
                        .addGap(0, 33, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblAviso)
                .addGap(18, 18, 18)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnFechar, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(iconFalha))
                .addContainerGap(24, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnFecharActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnFecharActionPerformed
    {//GEN-HEADEREND:event_btnFecharActionPerformed
        // Disposes the dialog first, then gives control back to the main window.
        dispose();
        formPrincipal.setEnabled(true);
    }//GEN-LAST:event_btnFecharActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try
        {
            // Picks Nimbus if it is installed; otherwise the default look and feel stays, and any
            // failure while setting it is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels())
            {
                if ("Nimbus".equals(info.getName()))
                {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        }
        catch (ClassNotFoundException ex)
        {
            Logger.getLogger(BootloaderStatus.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (InstantiationException ex)
        {
            Logger.getLogger(BootloaderStatus.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (IllegalAccessException ex)
        {
            Logger.getLogger(BootloaderStatus.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (javax.swing.UnsupportedLookAndFeelException ex)
        {
            Logger.getLogger(BootloaderStatus.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                // Standalone preview of the dialog, created with firmwareVerify set to true.
                BootloaderStatus dialog = new BootloaderStatus(true);
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Polls the device with a read-firmware request until it has seen the device go offline and
     * then answer again, or until 300 attempts have passed. It then reports the outcome to the
     * dialog on the event thread.
     */
    class FirmwareVerify extends Thread
    {

        private BootloaderStatus bootLoaderStatus;
        private String ip;
        /**
         * Target address and port; a new connection is opened to them on every attempt.
         */
        private int porta;

        public FirmwareVerify(BootloaderStatus bootLoaderStatus, String ip, int porta)
        {
            this.bootLoaderStatus = bootLoaderStatus;
            this.ip = ip;
            this.porta = porta;
        }

        @Override
        public void run()
        {

            // Two slots filled from an ACK reply, slot 0 first; they start empty and keep their
            // previous values if parsing throws.
            String[] versionAppOS = new String[]
            {
                "", ""
            };
            // The same request bytes are reused on every attempt.
            byte[] snd = MAPCommand.readFirmware();
            Integer tentativas = 0;
            // Becomes true once any attempt fails to connect, and never goes back to false. This
            // is the offline phase the success rule below depends on.
            boolean reset = false;
            boolean sucesso = false;
            // Sucesso só depois que o equipamento ficou offline (reset) e voltou a responder
            while (!sucesso && tentativas < 300)
            {

                System.out.println("Enviando firmware!");

                // Example trace: attempts 1 to 3 get replies while reset is false, so the loop
                // continues. Attempt 4 cannot connect and sets reset. Attempt 5 gets a reply and
                // sets sucesso, ending the loop after 5 attempts. If the device never drops off,
                // the 300 attempts with a 1 s pause each take at least five minutes before
                // falhaFirmware.
                SocketAgent sa = new SocketAgent(ip, porta);
                sa.debug = true;

                if (sa.isConnected())
                {
                    // Advances the sequence of Principal's shared logger before each request is
                    // sent.
                    Principal.logger.nextSequence();
                    sa.send(snd);

                    byte[] rcv = sa.receive();
                    // A null reply only closes the socket and changes neither flag, so that
                    // attempt simply counts toward the 300.
                    if (rcv != null)
                    {
                        sa.close();
                        if (AckNack.isAck(rcv))
                        {

                            try
                            {
                                // Parse errors are swallowed, so an ACK with a malformed body
                                // still lets the loop proceed normally.
                                Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);
                                versionAppOS[0] = Long.toString(o32rcv.getCampoLong());
                                versionAppOS[1] = Long.toString(o32rcv.getCampoLong());
                            }
                            catch (Exception e)
                            {
                            }

                        }
                        else
                        {
                            try
                            {
                                // invokeAndWait blocks this thread until the NACK message box is
                                // dismissed, so polling pauses meanwhile; errors from the wait are
                                // ignored.
                                java.awt.EventQueue.invokeAndWait(() -> JOptionPane.showMessageDialog(bootLoaderStatus, "NACK"));
                            }
                            catch (Exception e)
                            {
                            }
                        }

                        // Any non-null reply after a reset counts as success, whether it was an
                        // ACK or a NACK.
                        if (reset)
                        {
                            sucesso = true;
                        }
                    }
                    else
                    {
                        try
                        {
                            sa.close();
                        }
                        catch (Exception e)
                        {
                        }

                    }
                }
                else
                {
                    // A failed connection is taken as the device being offline, for example while
                    // restarting.
                    reset = true;
                }
                // Counts every attempt, whether it connected, got no reply, or failed to connect.
                tentativas++;
                try
                {
                    // One-second pause between attempts. An interrupt is logged and the loop keeps
                    // going, because the exception clears the interrupt status and nothing checks
                    // it.
                    Thread.sleep(1000);
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(BootloaderStatus.class.getName()).log(Level.SEVERE, null, ex);
                }
                
                System.out.println("sucesso : " + sucesso);
                System.out.println("reset : " + reset);
                System.out.println("tentativas : " + tentativas);
                
            }

            // Swing components must be updated on the event thread, so the final state is posted
            // there instead of being set directly.
            if (sucesso)
            {
                java.awt.EventQueue.invokeLater(bootLoaderStatus::sucessoFirmware);
            }
            else
            {
                java.awt.EventQueue.invokeLater(bootLoaderStatus::falhaFirmware);
            }

        }

    }

    public boolean isFirmwareVerify()
    {
        return firmwareVerify;
    }

    public void setFirmwareVerify(boolean firmwareVerify)
    {
        this.firmwareVerify = firmwareVerify;
    }

    /**
     * Sets the text of lblArquivo, the upload-step label, not the warning label lblAviso.
     */
    public void setTextlblAviso(String texto)
    {
        lblArquivo.setText(texto);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnFechar;
    /**
     * Hidden holder of the failure icon used by updateFailIcon.
     */
    private javax.swing.JLabel iconFalha;
    private javax.swing.JPanel jPanel1;
    /**
     * Upload-step label, the first line in the status panel.
     */
    private javax.swing.JLabel lblArquivo;
    /**
     * Warning label; it starts hidden, and sucessoFirmware hides it again.
     */
    private javax.swing.JLabel lblAviso;
    private javax.swing.JLabel lblFalhaFirmware;
    private javax.swing.JLabel lblFirmware;
    /**
     * Hidden at start. Shown on success, and its check icon is reused by updateSuccessIcon.
     */
    private javax.swing.JLabel lblSucesso;
    // End of variables declaration//GEN-END:variables
}
