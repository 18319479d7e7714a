/*
 * Swing tab that edits up to ten host access configurations and reads or writes them through the
 * Principal with opcode 101. Ten LoginHosts rows are stacked above the Ler and Gravar buttons.
 * saveInfo gathers one configuration per row, encodes them with TIBCommand and sends them.
 * loadInfo sends a read request, decodes the reply into the shared array and pushes each entry
 * back into its row. Both use panel, which only the Principal constructor sets.
 */
package br.com.Obvidex.bootloader.novasTelas;

import br.com.obvidex.commboxdrivermanager.model.AccessHostsConfigurations;
import br.com.Obvidex.bootloader.model.TIBCommand;
import br.com.Obvidex.bootloader.novasTelas.subTelas.LoginHosts;
import br.com.Obvidex.bootloader.principal.Principal;

import java.awt.Dimension;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public class AbaAutenticacao extends JPanel {

    /**
     * Holds one slot per LoginHosts row; loadInfo replaces the whole array with the decoded reply.
     */
    private AccessHostsConfigurations[] accessHostsConfigurations = new AccessHostsConfigurations[10];
    private LoginHosts[] loginHosts = new LoginHosts[10];
    private Principal panel;
    private ButtonGroup buttonGroup1;
    private JButton btnLer;
    private JButton btnGravar;

    public AbaAutenticacao() {
        initComponents();
    }

    public AbaAutenticacao(Principal principal) {
        initComponents();

        this.panel = principal;
    }
    

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();

        // ======== this ========
        setMinimumSize(new Dimension(1124, 482));
        setPreferredSize(new Dimension(1124, 482));

        btnLer = new JButton();
        btnGravar = new JButton();

        btnLer.setText("Ler");
        btnLer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerActionPerformed(evt);
            }
        });

        btnGravar.setText("Gravar");
        btnGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGravarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // One LoginHosts row per host, then the two buttons.
        GroupLayout.ParallelGroup colunas = layout.createParallelGroup();
        GroupLayout.SequentialGroup linhas = layout.createSequentialGroup();
        // Each row goes into both axis groups, since GroupLayout needs every component placed
        // horizontally and vertically: the parallel group gives each row its own column span, and
        // the sequential group stacks them top to bottom.
        for (int i = 0; i < 10; i++) {
            loginHosts[i] = new LoginHosts();
            colunas.addComponent(loginHosts[i]);
            linhas.addComponent(loginHosts[i]);
        }
        // The two buttons sit side by side horizontally, sharing the column with the rows.
        layout.setHorizontalGroup(
            colunas.addGroup(layout.createSequentialGroup()
                .addComponent(btnLer)
                .addComponent(btnGravar))
        );
        // Vertically the buttons share one line below the tenth row.
        layout.setVerticalGroup(
            linhas.addGroup(layout.createParallelGroup()
                .addComponent(btnLer)
                .addComponent(btnGravar))
        );
        
    }

    private void btnLerActionPerformed(java.awt.event.ActionEvent evt) {
        loadInfo();
    }

    private void btnGravarActionPerformed(java.awt.event.ActionEvent evt) {
        saveInfo();
    }

    public void saveInfo() {

        for (int i = 0; i < 10; i++) {

            // Index i in the array matches row i, so the encoded order follows the on-screen
            // order.
            accessHostsConfigurations[i] = loginHosts[i].getAccessHostsConfigurations();
        }

        byte[] buffer = TIBCommand.setAccessHostsConfigurations(accessHostsConfigurations);
        // The reply from enviarOpcode is not used on the write path.
        panel.enviarOpcode(101, buffer);
    }

    public void loadInfo() {

        byte[] buffer = TIBCommand.getAccessHostsConfigurations();
        // The same opcode 101 is used for reading; only the buffer built by TIBCommand differs.
        // The loop below reads indexes 0 to 9, so the decoded array must have at least ten
        // entries.
        accessHostsConfigurations = TIBCommand.getAccessHostsConfigurations(panel.enviarOpcode(101, buffer));

        for (int i = 0; i < 10; i++) {

            loginHosts[i].setAccessHostsConfigurations(accessHostsConfigurations[i]);

        }
    }
}
