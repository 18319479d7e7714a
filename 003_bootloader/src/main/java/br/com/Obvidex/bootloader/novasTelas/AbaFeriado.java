/*
 * Tab panel that keeps the Principal it is given and lays itself out as one stretchable gap,
 * preferring 1137 by 383 and able to shrink to zero or grow without limit.
 */
package br.com.Obvidex.bootloader.novasTelas;

import br.com.Obvidex.bootloader.principal.Principal;

import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class AbaFeriado extends JPanel {

    private Principal panel;
    private Map<String, JComponent> panelsIndexFh = new HashMap<String, JComponent>() {
    };

    public AbaFeriado() {
        initComponents();

    }

    public AbaFeriado(Principal principal) {
        initComponents();

        this.panel = principal;

    }

    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);  // set a layout on component

        setLayout(layout);

        // Minimum 0 and maximum Short.MAX_VALUE let the width follow the container, with 1137 as
        // preferred.
        layout.setHorizontalGroup(
                layout.createParallelGroup()
                        .addGap(0, 1137, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup()
                        .addGap(0, 383, Short.MAX_VALUE)
        );
    }
}
