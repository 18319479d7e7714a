package br.com.Obvidex.bootloader.novasTelas;

import br.com.Obvidex.bootloader.principal.LogFull;
import br.com.Obvidex.bootloader.principal.LogFullListener;
import br.com.Obvidex.bootloader.principal.Principal;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class AbaListenerGSM extends JPanel {

    private LogFull log = new LogFull();
    private LogFullListener logFull = new LogFullListener();
    private Runnable runnable;
    private Thread thread;
    /**
     * Starts false and is only read or changed through this field.
     */
    private boolean pararListener = false;
    private Principal principal;

    public AbaListenerGSM() {

        initComponents();
    }

    public AbaListenerGSM(Principal principal) {

        initComponents();
        // The Principal is assigned after the layout is built, so initComponents cannot depend on
        // it.
        this.principal = principal;

    }

    private void initComponents() {

        // ======== this ========
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The panel prefers 925 by 419 and can stretch from 0 up to Short.MAX_VALUE.
        layout.setHorizontalGroup(
                layout.createParallelGroup()
                        .addGap(0, 925, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup()
                        .addGap(0, 419, Short.MAX_VALUE)
        );

    }

  
    
}
