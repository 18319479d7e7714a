/*
 * Shows a tape line as plain text in a selectable field and as styled text in a read-only pane
 * below, and turns a selected run of hex characters into readable values. A right click on a
 * non-empty selection opens a popup offering Integer, Long and String. Each choice checks the
 * selection, drops its spaces, converts groups of 4, 8 or 2 hex characters through getInteger,
 * getLong or getAscii, and rebuilds the pane as the text before the selection, the value in bold
 * blue, then the text after it in plain black. insertText makes the styled appends through the
 * shared attributeSet and doc.
 */
package br.com.Obvidex.bootloader.commboxopcodebreaker.panels;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class TradutorPanel extends javax.swing.JPanel
{

    /**
     * One attribute set is reused for every insert; insertText overwrites its colour, bold and
     * italic before each append, while font family and size stay as the constructor set them.
     */
    private SimpleAttributeSet attributeSet;
    private Document doc;

    /**
     * Creates new form TradutorPanel
     */
    public TradutorPanel() {
        initComponents();
        attributeSet = new SimpleAttributeSet();
        // Taken after initComponents, since the pane does not exist before it; insertText appends
        // to this document.
        doc = tapeTradutorInput.getStyledDocument();

        StyleConstants.setForeground(attributeSet, Color.BLACK);
        // Only the font's name and size are copied into the attributes; this Font's bold flag is
        // not, because insertText sets bold on each call.
        Font fonte = new Font("Tahoma", Font.BOLD, 11);
        StyleConstants.setFontFamily(attributeSet, fonte.getName());
        StyleConstants.setFontSize(attributeSet, fonte.getSize());
    }

    /**
     * Replaces the whole pane text with plain, unstyled text.
     */
    public void setTapeTradutorInput(String tapeTxtLog) {
        tapeTradutorInput.setText(tapeTxtLog);
    }

    public void setTapeTradutorRootInput(String tapeTxtLog) {
        tapeTradutorRootInput.setText(tapeTxtLog);
    }

    private void initComponents() {

        tapeTradutorRootInput = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tapeTradutorInput = new javax.swing.JTextPane();

        setBorder(javax.swing.BorderFactory.createTitledBorder("Tradutor"));
        setMaximumSize(new java.awt.Dimension(896, 88));
        setMinimumSize(new java.awt.Dimension(896, 88));
        setPreferredSize(new java.awt.Dimension(896, 88));

        tapeTradutorRootInput.addMouseListener(new java.awt.event.MouseAdapter()
        {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                tapeTradutorRootInputMouseClicked(evt);
            }
        });

        jScrollPane1.setMaximumSize(new java.awt.Dimension(32767, 20));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(24, 20));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(10, 20));

        tapeTradutorInput.setBorder(null);
        // The pane is disabled so the result cannot be edited, and its disabled text colour is set
        // to black so the text is drawn black instead of in the look and feel's disabled colour.
        tapeTradutorInput.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        tapeTradutorInput.setEnabled(false);
        jScrollPane1.setViewportView(tapeTradutorInput);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(tapeTradutorRootInput, javax.swing.GroupLayout.DEFAULT_SIZE, 864, Short.MAX_VALUE)
                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE))
                                .addContainerGap()));
        // The translation pane is held at exactly 20 pixels high, one line, below the root field.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(tapeTradutorRootInput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(9, Short.MAX_VALUE)));
    }

    private void insertText(String text, Color cor, boolean negrito, boolean italico) {

        // All three style values are set on every call, so no setting from the previous insert
        // carries into this one.
        StyleConstants.setForeground(attributeSet, cor);
        StyleConstants.setItalic(attributeSet, italico);
        StyleConstants.setBold(attributeSet, negrito);

        try {
            // Appends at the current end, so successive calls build the pane from left to right.
            doc.insertString(doc.getLength(), text, attributeSet);
        } catch (BadLocationException ex) {
            ex.printStackTrace();
            // If the insert fails, the text is still appended, but without styling.
            tapeTradutorInput.setText(tapeTradutorInput.getText() + text);
        }
    }

    private String formatTwoForTwo(String string) {
        String formatString = "";
        // The regex puts a colon after every two characters and split breaks on the colons, so
        // "0A1B2" becomes "0A", "1B", "2", and split drops a trailing empty piece; any colon
        // already in the input also splits.
        String[] unFormatString = string.replaceAll("(..)", "$1:").split(":");

        for (int i = 0; i <= unFormatString.length - 1; i++) {
            // Each piece gets a leading space, so the result starts with a space: " 0A 1B 2".
            formatString += " " + unFormatString[i];
        }
        return formatString;
    }

    // Converts each group of 4 hex characters to its decimal value
    private String getInteger(String noFormatNumber) {
        String formatNumber = "";
        for (int i = 0; i <= noFormatNumber.length() - 1; i += 4) {
            // The length must be a multiple of 4, or the last substring runs past the end and
            // throws; "001A00FF" gives "26 255", and four hex digits reach at most 65535, well
            // within an int.
            formatNumber += " " + Integer.parseInt(noFormatNumber.substring(i, i + 4), 16);
        }
        return formatNumber.trim();
    }

    // Converts each group of 8 hex characters to its decimal value
    private String getLong(String noFormatNumber) {
        String formatNumber = "";
        for (int i = 0; i <= noFormatNumber.length() - 1; i += 8) {
            // Steps in 8s; "0000FFFF" gives 65535, and eight hex digits reach 4294967295, which
            // needs a long rather than an int.
            formatNumber += " " + Long.parseLong(noFormatNumber.substring(i, i + 8), 16);
        }
        return formatNumber.trim();
    }

    // Converts each pair of hex characters to its ASCII character
    private String getAscii(String stringDecimal) {
        String stringAscii = "";
        for (int i = 0; i <= stringDecimal.length() - 1; i += 2) {
            // Each pair gives a value from 0 to 255 that is cast straight to a char, so "4142"
            // gives "A B", with the characters separated by spaces.
            stringAscii += " " + (char) Integer.parseInt(stringDecimal.substring(i, i + 2), 16);
        }
        return stringAscii.trim();
    }

    private void tapeTradutorRootInputMouseClicked(java.awt.event.MouseEvent evt) {
        // Acts only for the right button and a non-empty selection; the null check must come
        // first, since getSelectedText returns null when nothing is selected.
        if (tapeTradutorRootInput.getSelectedText() != null && evt.getButton() == java.awt.event.MouseEvent.BUTTON3
                && tapeTradutorRootInput.getSelectedText().equals("") != true) {
            // A new popup with fresh listeners is built on every click that passes the check.
            JPopupMenu popupMenu = new JPopupMenu();

            JMenuItem integerMenuItem = new JMenuItem("Integer");
            JMenuItem longMenuItem = new JMenuItem("Long");
            JMenuItem stringMenuItem = new JMenuItem("String");

            integerMenuItem.addActionListener(new ActionListener()
            {

                @Override
                public void actionPerformed(ActionEvent evt) {
                    String textoSelecionado = tapeTradutorRootInput.getSelectedText().trim();

                    // Rejects a trimmed selection shorter than two characters, or one whose second
                    // or next-to-last character is a space, that is one that starts or ends with a
                    // lone character cut from a pair: "A 1B" and "1B C" both fail, while "00 1A"
                    // passes.
                    if (textoSelecionado.length() < 2 || textoSelecionado.substring(1, 2).equals(" ") == true
                            || textoSelecionado
                            .substring(textoSelecionado.length() - 2, textoSelecionado.length() - 1)
                            .equals(" ") == true) {
                        JOptionPane.showMessageDialog(tapeTradutorInput,
                                "TEXTO NÃO FOI SELECIONADO CORRETAMENTE!", "ERRO DE TRADUÇÃO",
                                JOptionPane.ERROR_MESSAGE);
                    } else {
                        // After spaces are removed, the count must be a multiple of 4: "00 1A"
                        // becomes "001A" and shows 26, while "00 1A 2B" has six characters and
                        // gets the error dialog.
                        if (textoSelecionado.replace(" ", "").length() % 4 == 0) {
                            textoSelecionado = textoSelecionado.replace(" ", "");

                            String valueSwitch = getInteger(textoSelecionado);

                            // Offsets come from the field's own selection, not the trimmed copy,
                            // so the prefix is everything before the selection as the user made
                            // it.
                            String semFormat = tapeTradutorRootInput.getText().substring(0,
                                    tapeTradutorRootInput.getSelectionStart());
                            // setText clears the earlier result first, so each translation starts
                            // again from the untranslated prefix.
                            tapeTradutorInput.setText(semFormat);
                            insertText(valueSwitch.trim(), Color.BLUE, true, false);
                            // True only when at least one character follows the selection;
                            // otherwise nothing more is appended.
                            if (tapeTradutorRootInput.getSelectionEnd() <= tapeTradutorRootInput.getText()
                                    .length() - 1) {
                                semFormat = tapeTradutorRootInput.getText().substring(
                                        tapeTradutorRootInput.getSelectionEnd(), tapeTradutorRootInput.getText().length());
                                insertText(semFormat, Color.BLACK, false, false);
                            }

                        } else {
                            JOptionPane.showMessageDialog(tapeTradutorInput,
                                    "SELECIONE 4(OU MÚLTIPLOS DE 4) CARACTERES PARA EFETUAR A TRADUÇÃO PARA INTEGER!",
                                    "ERRO DE TRADUÇÃO", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            });

            longMenuItem.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    String textoSelecionado = tapeTradutorRootInput.getSelectedText().trim();

                    if (textoSelecionado.length() < 2 || textoSelecionado.substring(1, 2).equals(" ") == true
                            || textoSelecionado
                            .substring(textoSelecionado.length() - 2, textoSelecionado.length() - 1)
                            .equals(" ") == true) {
                        JOptionPane.showMessageDialog(tapeTradutorInput,
                                "TEXTO NÃO FOI SELECIONADO CORRETAMENTE!", "ERRO DE TRADUÇÃO",
                                JOptionPane.ERROR_MESSAGE);
                    } else {
                        // Same steps as the Integer choice, with groups of 8: "0000 FFFF" shows
                        // 65535.
                        if (textoSelecionado.replace(" ", "").length() % 8 == 0) {
                            textoSelecionado = textoSelecionado.replace(" ", "");

                            String valueSwitch = getLong(textoSelecionado);

                            String semFormat = tapeTradutorRootInput.getText().substring(0,
                                    tapeTradutorRootInput.getSelectionStart());
                            tapeTradutorInput.setText(semFormat);
                            insertText(valueSwitch.trim(), Color.BLUE, true, false);
                            if (tapeTradutorRootInput.getSelectionEnd() <= tapeTradutorRootInput.getText()
                                    .length() - 1) {
                                semFormat = tapeTradutorRootInput.getText().substring(
                                        tapeTradutorRootInput.getSelectionEnd(), tapeTradutorRootInput.getText().length());
                                insertText(semFormat, Color.BLACK, false, false);
                            }

                        } else {
                            JOptionPane.showMessageDialog(tapeTradutorInput,
                                    "SELECIONE 8(OU MÚLTIPLOS DE 8) CARACTERES PARA EFETUAR A TRADUÇÃO PARA LONG!",
                                    "ERRO DE TRADUÇÃO", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            });

            stringMenuItem.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    String textoSelecionado = tapeTradutorRootInput.getSelectedText().trim();

                    if (textoSelecionado.length() < 2 || textoSelecionado.substring(1, 2).equals(" ") == true
                            || textoSelecionado
                            .substring(textoSelecionado.length() - 2, textoSelecionado.length() - 1)
                            .equals(" ") == true) {
                        JOptionPane.showMessageDialog(tapeTradutorInput,
                                "TEXTO NÃO FOI SELECIONADO CORRETAMENTE!", "ERRO DE TRADUÇÃO",
                                JOptionPane.ERROR_MESSAGE);
                    } else {
                        // Same steps with pairs: "41 42" shows "A B" in the pane.
                        if (textoSelecionado.replace(" ", "").length() % 2 == 0) {
                            textoSelecionado = textoSelecionado.replace(" ", "");

                            String valueSwitch = getAscii(textoSelecionado);

                            String semFormat = tapeTradutorRootInput.getText().substring(0,
                                    tapeTradutorRootInput.getSelectionStart());
                            tapeTradutorInput.setText(semFormat);
                            insertText(valueSwitch.trim(), Color.BLUE, true, false);
                            if (tapeTradutorRootInput.getSelectionEnd() <= tapeTradutorRootInput.getText()
                                    .length() - 1) {
                                semFormat = tapeTradutorRootInput.getText().substring(
                                        tapeTradutorRootInput.getSelectionEnd(), tapeTradutorRootInput.getText().length());
                                insertText(semFormat, Color.BLACK, false, false);
                            }
                        } else {
                            JOptionPane.showMessageDialog(tapeTradutorInput,
                                    "SELECIONE 2(OU MÚLTIPLOS DE 2) CARACTERES PARA EFETUAR A TRADUÇÃO PARA STRING!",
                                    "ERRO DE TRADUÇÃO", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            });
            popupMenu.add(integerMenuItem);
            popupMenu.add(longMenuItem);
            popupMenu.add(stringMenuItem);

            // Opens at the click point within the root field.
            popupMenu.show(tapeTradutorRootInput, evt.getX(), evt.getY());
        }
    }

    /**
     * Assigned in initComponents; the constructor reads tapeTradutorInput's document right after
     * that.
     */
    private JScrollPane jScrollPane1;
    private JTextPane tapeTradutorInput;
    private JTextField tapeTradutorRootInput;
    // End of variables declaration
}
