/*
 * Tab panel that builds an editor pane inside a scroll pane and sizes itself with a GroupLayout
 * gap of 611 by 550 that may stretch. The Principal is kept only when the second constructor is
 * used.
 */
package br.com.Obvidex.bootloader.novasTelas;

import br.com.Obvidex.bootloader.principal.Principal;

import javax.swing.GroupLayout;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AbaAutomacao extends JPanel {

    private Principal principal;

    public AbaAutomacao() {
        initComponents();
    }

    public AbaAutomacao(Principal principal) {
        initComponents();
        this.principal = principal;

    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();

        // ======== jScrollPane1 ========
        {
            jScrollPane1.setViewportView(jEditorPane1);
        }

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The gap has minimum 0, preferred 611 and maximum Short.MAX_VALUE, so the panel's width
        // follows its container.
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGap(0, 611, Short.MAX_VALUE)
        );
        // Same rule vertically, with a preferred height of 550.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGap(0, 550, Short.MAX_VALUE)
        );

    }

    private JScrollPane jScrollPane1;
    private JEditorPane jEditorPane1;
}
