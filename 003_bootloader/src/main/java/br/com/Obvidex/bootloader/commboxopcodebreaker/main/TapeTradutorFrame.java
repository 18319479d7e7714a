/*
 * Opens a fixed-size window that shows one tape line, taken from the string given to the
 * constructor, in three places. The string is handed to the shared TapeRootClass instance, and
 * formatTape and formatOpcode read its header, opcode and data back to build the displayed text.
 * The full formatted line goes to the read-only "Opcode" field and into both fields of a
 * TradutorPanel placed in the lower panel. The last seven opcode characters, read as hex, appear
 * in decimal in the "Opcode Enviado" field. initComponents must run first, since it creates every
 * component field the constructor fills.
 */
package br.com.Obvidex.bootloader.commboxopcodebreaker.main;

import br.com.Obvidex.bootloader.commboxopcodebreaker.panels.TradutorPanel;
import br.com.Obvidex.bootloader.commboxopcodebreaker.tools.TapeRootClass;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.SwingConstants;

public class TapeTradutorFrame extends JFrame
{

    /**
     * Holds the tape line that formatTape and formatOpcode read; the text constructor fills it
     * through setTapeRoot before either of them is called.
     */
    TapeRootClass tapeRootClass = new TapeRootClass();

    public TapeTradutorFrame(String txtLogText) {
        initComponents();

        // Must come before formatTape and formatOpcode, which only read back what this call
        // stored.
        tapeRootClass.setTapeRoot(txtLogText);

        tape.setText(formatTape());
        // The seven characters are parsed as base 16, so an opcode ending in "000001A" shows 26;
        // seven hex digits reach at most 268435455 and so always fit in an int. The opcode must be
        // at least seven characters long and end in hex digits, or substring or parseInt throws
        // and the frame is not built.
        tapeOpcode.setText(String.valueOf(Integer.parseInt(formatOpcode(), 16)));

        // The same formatted line goes into both panel fields: the root field is where the user
        // selects text, and the styled field is where translations are shown.
        TradutorPanel tradutorPanel = new TradutorPanel();
        tradutorPanel.setTapeTradutorRootInput(formatTape());
        tradutorPanel.setTapeTradutorInput(formatTape());
        // Overrides the 896 by 88 size the panel sets for itself.
        tradutorPanel.setPreferredSize(new Dimension(896, 90));
        tradutorPanel.setVisible(true);

        // initComponents gave this panel a GroupLayout with nothing in its groups, and GroupLayout
        // fails at layout time on a component that is not placed in both its groups, so the layout
        // is swapped for a FlowLayout before the add.
        tapePanelAction.setLayout(new FlowLayout(FlowLayout.CENTER));
        tapePanelAction.add(tradutorPanel);
        // The frame was already packed in initComponents, so the new child is only laid out and
        // drawn after validate and repaint.
        tapePanelAction.repaint();
        tapePanelAction.validate();

        tapeOpcode.setHorizontalAlignment(SwingConstants.CENTER);

    }

    /**
     * Leaves both text fields empty and tapeRootClass unset. main uses this constructor when no
     * frame is given.
     */
    public TapeTradutorFrame() {
        initComponents();
    }

    private String formatTape() {
        // Builds the header, three spaces and the opcode, then three more spaces and the formatted
        // data only when the data part is non-empty; with header "AA", opcode "0000001A" and no
        // data the result is "AA   0000001A".
        String formatedTape = "";
        formatedTape += tapeRootClass.getHeaderRoot();
        formatedTape += "   " + tapeRootClass.getOpcodeRoot();
        if (tapeRootClass.getDataRoot().length() > 0) {
            formatedTape += "   " + tapeRootClass.getFormatedDataRoot();
        }
        return formatedTape;
    }

    // Last 7 hex characters of the opcode
    private String formatOpcode() {
        return tapeRootClass.getOpcodeRoot().substring(tapeRootClass.getOpcodeRoot().length() - 7,
                tapeRootClass.getOpcodeRoot().length());
    }

    private void initComponents() {

        tapePanelAction = new javax.swing.JPanel();
        tapePanel = new javax.swing.JPanel();
        tape = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        tapeOpcode = new javax.swing.JTextField();

        // Closing releases only this window instead of exiting the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Configurador Opcode Tradutor");
        // Only the 500, 105 position matters here; the zero width and height are replaced by pack
        // at the end.
        setBounds(new java.awt.Rectangle(500, 105, 0, 0));
        setMinimumSize(new java.awt.Dimension(916, 194));
        setResizable(false);

        // Fixed at the frame's 916 width so the 896-wide translation panel added later in the
        // constructor fits beside the FlowLayout gaps.
        tapePanelAction.setMaximumSize(new java.awt.Dimension(916, 127));
        tapePanelAction.setMinimumSize(new java.awt.Dimension(916, 127));
        tapePanelAction.setPreferredSize(new java.awt.Dimension(916, 127));

        javax.swing.GroupLayout tapePanelActionLayout = new javax.swing.GroupLayout(tapePanelAction);
        tapePanelAction.setLayout(tapePanelActionLayout);
        // Empty groups that only reserve 916 by 127; the text constructor later replaces this
        // layout.
        tapePanelActionLayout.setHorizontalGroup(
                tapePanelActionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 916, Short.MAX_VALUE));
        tapePanelActionLayout.setVerticalGroup(
                tapePanelActionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 127, Short.MAX_VALUE));

        tapePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Opcode"));
        tape.setEditable(false);
        tape.addActionListener(new java.awt.event.ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                tapeActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout tapePanelLayout = new javax.swing.GroupLayout(tapePanel);
        tapePanel.setLayout(tapePanelLayout);
        // The field starts at 757 wide and may grow; the container gaps keep it off the titled
        // border.
        tapePanelLayout.setHorizontalGroup(
                tapePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(tapePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(tape, javax.swing.GroupLayout.DEFAULT_SIZE, 757, Short.MAX_VALUE)
                                .addContainerGap()));
        tapePanelLayout.setVerticalGroup(
                tapePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(tapePanelLayout.createSequentialGroup()
                                .addComponent(tape, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 8, Short.MAX_VALUE)));

        // Holds the decimal value of the last opcode characters, which the text constructor
        // centres.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Opcode Enviado",
                javax.swing.border.TitledBorder.CENTER,
                javax.swing.border.TitledBorder.DEFAULT_POSITION));
        tapeOpcode.setEditable(false);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(tapeOpcode)
                                .addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(tapeOpcode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE)));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
                getContentPane());
        getContentPane().setLayout(layout);
        // Two rows horizontally: the action panel at its preferred width, and below it tapePanel
        // at preferred width beside jPanel2, which takes whatever width is left.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(tapePanelAction, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(tapePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)
                                .addContainerGap()));
        // The inner parallel group is created non-resizable and both panels may stretch to
        // Short.MAX_VALUE, so they end up the same height; the flexible leading gap pushes both
        // rows to the bottom of the window.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,
                                        false)
                                        .addComponent(tapePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tapePanelAction, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)));

        // Sizes the window to the layout's preferred size, never below the 916 by 194 minimum set
        // above.
        pack();
    }

    private void tapeActionPerformed(java.awt.event.ActionEvent evt) {

    }

    public static void main(String args[]) {
        try {
            // Switches to Nimbus only if it is installed; otherwise the default look and feel
            // stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Any failure to set the look and feel is logged, and startup goes on with the current
            // one.
            java.util.logging.Logger.getLogger(TapeTradutorFrame.class.getName())
                    .log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(TapeTradutorFrame.class.getName())
                    .log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(TapeTradutorFrame.class.getName())
                    .log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(TapeTradutorFrame.class.getName())
                    .log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run() {
                // Runs on the event dispatch thread and opens the frame given on the command line,
                // or, with none, an empty frame through the no-argument constructor.
                (args.length > 0 ? new TapeTradutorFrame(args[0]) : new TapeTradutorFrame()).setVisible(true);
            }
        });
    }

    /**
     * All are assigned in initComponents; any use before it runs finds null.
     */
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextField tape;
    private javax.swing.JTextField tapeOpcode;
    private javax.swing.JPanel tapePanel;
    private javax.swing.JPanel tapePanelAction;
    // End of variables declaration

}
