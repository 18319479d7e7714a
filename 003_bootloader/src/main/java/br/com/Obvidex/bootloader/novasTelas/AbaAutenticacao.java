package br.com.Obvidex.bootloader.novasTelas;

import br.com.obvidex.commboxdrivermanager.model.AccessHostsConfigurations;
import br.com.Obvidex.bootloader.model.TIBCommand;
import br.com.Obvidex.bootloader.novasTelas.subTelas.LoginHosts;
import br.com.Obvidex.bootloader.principal.Principal;

import java.awt.Dimension;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class AbaAutenticacao extends JPanel {

    /**
     * Both arrays have ten slots, and slot i of one goes with slot i of the other. saveInfo and
     * loadInfo both walk indices 0 to 9.
     */
    private AccessHostsConfigurations[] accessHostsConfigurations = new AccessHostsConfigurations[10];
    private LoginHosts[] loginHosts = new LoginHosts[10];
    private Principal panel;
    private ButtonGroup buttonGroup1;

    public AbaAutenticacao() {
        initComponents();
    }
    

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();

        // ======== this ========
        setMinimumSize(new Dimension(1124, 482));
        // The minimum and preferred sizes match, so the panel never shrinks below 1124 by 482.
        setPreferredSize(new Dimension(1124, 482));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGap(0, 1124, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGap(0, 482, Short.MAX_VALUE)
        );
        
    }

    public void saveInfo() {

        // Fills each slot from the matching LoginHosts entry before encoding, so each entry must
        // be set.
        for (int i = 0; i < 10; i++) {

            accessHostsConfigurations[i] = loginHosts[i].getAccessHostsConfigurations();
        }

        byte[] buffer = TIBCommand.setAccessHostsConfigurations(accessHostsConfigurations);
        // Save and load both send opcode 101 and differ only in the buffer TIBCommand builds.
        panel.enviarOpcode(101, buffer);
    }

    public void loadInfo() {

        byte[] buffer = TIBCommand.getAccessHostsConfigurations();
        // Replaces the whole array with the decoded reply. The loop below then reads ten entries
        // from it.
        accessHostsConfigurations = TIBCommand.getAccessHostsConfigurations(panel.enviarOpcode(101, buffer));

        for (int i = 0; i < 10; i++) {

            loginHosts[i].setAccessHostsConfigurations(accessHostsConfigurations[i]);

        }
    }
}
