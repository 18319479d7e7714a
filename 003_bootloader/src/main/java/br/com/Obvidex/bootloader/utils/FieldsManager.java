package br.com.Obvidex.bootloader.utils;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Components are keyed by getName(); adding a second component with the same name replaces the
 * first.
 */
public class FieldsManager {

    private HashMap<String, Component> campos = new HashMap<>();

    /**
     * Add fields that you want to manage.
     *
     * @param field componente a ser gerenciado, identificado por field.getName().
     */
    public void add(Component field) {
        this.campos.put(field.getName(), field);
    }

    /**
     * Pega TextField
     *
     * @param fieldName nome do campo para recuperar. field.getName()
     */
    public JTextField getTextField(String fieldName) {
        // An unknown name returns null; a name registered for another component type throws
        // ClassCastException.
        return (JTextField) this.campos.get(fieldName);
    }

    /**
     * Pega TextArea
     *
     * @param fieldName nome do field para recuperar
     */
    public JTextArea getTextArea(String fieldName) {
        return (JTextArea) this.campos.get(fieldName);
    }

    /**
     * Pega checkBox
     *
     * @param fieldName nome do field para recuperar
     */
    public JCheckBox getCheckBox(String fieldName) {
        return (JCheckBox) this.campos.get(fieldName);
    }

    /**
     * Transforma o valor passado para os JCheckBox correspondentes
     *
     * @param checks JCheckBoxs que vao receber os bits, checks[n] recebe o bit n (0 a 4)
     * @param value
     */
    public static void getByteTechValue(JCheckBox[] checks, byte value) {

        // Index 7 of the padded string is bit 0, so checks[n] reads charAt(7 - n). Example: 0x12
        // gives "00010010", selecting checks[1] and checks[4]. Bits 5 to 7 are ignored; at least
        // five boxes are needed.
        String tecIn = OpcodeUtility.zeros(Integer.toBinaryString(value & 0xff), 8);

        checks[0].setSelected(tecIn.charAt(7) == '1');
        checks[1].setSelected(tecIn.charAt(6) == '1');
        checks[2].setSelected(tecIn.charAt(5) == '1');
        checks[3].setSelected(tecIn.charAt(4) == '1');
        checks[4].setSelected(tecIn.charAt(3) == '1');
    }

    /**
     * Transforma os checkBox setados para o valor em byte correspondentes,
     * checks[n] define o bit n (0 a 4).
     */
    public static byte techValue(JCheckBox[] checks) {

        int bio = 0;
        int tec = 0;
        int car = 0;
        int sen = 0;
        int rfi = 0;

        bio = checks[0].isSelected() ? 1 : 0;
        tec = checks[1].isSelected() ? 1 : 0;
        car = checks[2].isSelected() ? 1 : 0;
        sen = checks[3].isSelected() ? 1 : 0;
        rfi = checks[4].isSelected() ? 1 : 0;

        // Bits 5 to 7 are always zero; weights 1 to 16 mirror getByteTechValue, so a round trip
        // keeps the low five bits. Boxes 0 and 3 selected give 9.
        int i = 0;
        i += 0;
        i += 0;
        i += 0;
        i += rfi == 0 ? 0 : 16;
        i += sen == 0 ? 0 : 8;
        i += car == 0 ? 0 : 4;
        i += tec == 0 ? 0 : 2;
        i += bio == 0 ? 0 : 1;

        System.out.println(Integer.toBinaryString(i));
        return (byte) i;
    }

}
