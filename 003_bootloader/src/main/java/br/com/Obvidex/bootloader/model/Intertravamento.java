/*
 * Moves one record between a Swing form and a device. enviaComando reads eight text fields and
 * three rows of eight check boxes, turns each row into an eight-character binary string, and
 * appends everything in a fixed order to a Command sent with opcode 70. ler sends only the index
 * with opcode 71 and, when a reply arrives, writes its values back into the same controls in that
 * same order. Both methods work on the controls held in the fields, so a setter that swaps a
 * control changes what later calls read and update. The State row is inverted in both directions,
 * so it reads back the same way it was sent.
 */
package br.com.Obvidex.bootloader.model;

import br.com.Obvidex.bootloader.principal.Principal;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * Holds only references to controls owned by the form and keeps no values of its own. Every send
 * reads the controls' current state, and every successful read overwrites them.
 */
public class Intertravamento {
    /**
     * Input boxes run from 8 down to 1 because that is the order their bits are written: box 8
     * becomes the leftmost character of the mask and box 1 the rightmost.
     */
    private JCheckBox chkIntertravamentoInput8;
    private JCheckBox chkIntertravamentoInput7;
    private JCheckBox chkIntertravamentoInput6;
    private JCheckBox chkIntertravamentoInput5;
    private JCheckBox chkIntertravamentoInput4;
    private JCheckBox chkIntertravamentoInput3;
    private JCheckBox chkIntertravamentoInput2;
    private JCheckBox chkIntertravamentoInput1;
    /**
     * State boxes use the reverse of the encoding used by the other two rows: a checked box stands
     * for a '0' bit.
     */
    private JCheckBox chkIntertravamentoState8;
    private JCheckBox chkIntertravamentoState7;
    private JCheckBox chkIntertravamentoState6;
    private JCheckBox chkIntertravamentoState5;
    private JCheckBox chkIntertravamentoState4;
    private JCheckBox chkIntertravamentoState3;
    private JCheckBox chkIntertravamentoState2;
    private JCheckBox chkIntertravamentoState1;
    /**
     * Flag boxes use the same direct encoding as the Input row, where a checked box is a '1' bit.
     */
    private JCheckBox chkIntertravamentoFlag8;
    private JCheckBox chkIntertravamentoFlag7;
    private JCheckBox chkIntertravamentoFlag6;
    private JCheckBox chkIntertravamentoFlag5;
    private JCheckBox chkIntertravamentoFlag4;
    private JCheckBox chkIntertravamentoFlag3;
    private JCheckBox chkIntertravamentoFlag2;
    private JCheckBox chkIntertravamentoFlag1;

    /**
     * The index is the only value ler sends, and it is also the first value enviaComando appends.
     */
    private JTextField txtIntertravamentoIndex;
    private JTextField txtIntertravamentoDeviceAddress;
    private JTextField txtIntertravamentoIp;
    private JTextField txtIntertravamentoPort;
    /**
     * When left empty, the reserved fields are sent as "0". They are refilled from the last four
     * values of a reply.
     */
    private JTextField txtIntertravamentoReservado1;
    private JTextField txtIntertravamentoReservado2;
    private JTextField txtIntertravamentoReservado3;
    private JTextField txtIntertravamentoReservado4;

    /**
     * Every parameter of a kind has the same type, so the argument order matters: swapping two
     * check boxes in the call silently swaps their bits. Nothing is checked for null here, so a
     * null control fails only later, with a NullPointerException, when enviaComando or ler touches
     * it.
     */
    public Intertravamento(JCheckBox chkIntertravamentoInput8, JCheckBox chkIntertravamentoInput7, JCheckBox chkIntertravamentoInput6, JCheckBox chkIntertravamentoInput5, JCheckBox chkIntertravamentoInput4, JCheckBox chkIntertravamentoInput3, JCheckBox chkIntertravamentoInput2, JCheckBox chkIntertravamentoInput1, JCheckBox chkIntertravamentoState8, JCheckBox chkIntertravamentoState7, JCheckBox chkIntertravamentoState6, JCheckBox chkIntertravamentoState5, JCheckBox chkIntertravamentoState4, JCheckBox chkIntertravamentoState3, JCheckBox chkIntertravamentoState2, JCheckBox chkIntertravamentoState1, JCheckBox chkIntertravamentoFlag8, JCheckBox chkIntertravamentoFlag7, JCheckBox chkIntertravamentoFlag6, JCheckBox chkIntertravamentoFlag5, JCheckBox chkIntertravamentoFlag4, JCheckBox chkIntertravamentoFlag3, JCheckBox chkIntertravamentoFlag2, JCheckBox chkIntertravamentoFlag1, JTextField txtIntertravamentoIndex, JTextField txtIntertravamentoDeviceAddress, JTextField txtIntertravamentoIp, JTextField txtIntertravamentoPort, JTextField txtIntertravamentoReservado1, JTextField txtIntertravamentoReservado2, JTextField txtIntertravamentoReservado3, JTextField txtIntertravamentoReservado4) {
        this.chkIntertravamentoInput8 = chkIntertravamentoInput8;
        this.chkIntertravamentoInput7 = chkIntertravamentoInput7;
        this.chkIntertravamentoInput6 = chkIntertravamentoInput6;
        this.chkIntertravamentoInput5 = chkIntertravamentoInput5;
        this.chkIntertravamentoInput4 = chkIntertravamentoInput4;
        this.chkIntertravamentoInput3 = chkIntertravamentoInput3;
        this.chkIntertravamentoInput2 = chkIntertravamentoInput2;
        this.chkIntertravamentoInput1 = chkIntertravamentoInput1;
        this.chkIntertravamentoState8 = chkIntertravamentoState8;
        this.chkIntertravamentoState7 = chkIntertravamentoState7;
        this.chkIntertravamentoState6 = chkIntertravamentoState6;
        this.chkIntertravamentoState5 = chkIntertravamentoState5;
        this.chkIntertravamentoState4 = chkIntertravamentoState4;
        this.chkIntertravamentoState3 = chkIntertravamentoState3;
        this.chkIntertravamentoState2 = chkIntertravamentoState2;
        this.chkIntertravamentoState1 = chkIntertravamentoState1;
        this.chkIntertravamentoFlag8 = chkIntertravamentoFlag8;
        this.chkIntertravamentoFlag7 = chkIntertravamentoFlag7;
        this.chkIntertravamentoFlag6 = chkIntertravamentoFlag6;
        this.chkIntertravamentoFlag5 = chkIntertravamentoFlag5;
        this.chkIntertravamentoFlag4 = chkIntertravamentoFlag4;
        this.chkIntertravamentoFlag3 = chkIntertravamentoFlag3;
        this.chkIntertravamentoFlag2 = chkIntertravamentoFlag2;
        this.chkIntertravamentoFlag1 = chkIntertravamentoFlag1;
        this.txtIntertravamentoIndex = txtIntertravamentoIndex;
        this.txtIntertravamentoDeviceAddress = txtIntertravamentoDeviceAddress;
        this.txtIntertravamentoIp = txtIntertravamentoIp;
        this.txtIntertravamentoPort = txtIntertravamentoPort;
        this.txtIntertravamentoReservado1 = txtIntertravamentoReservado1;
        this.txtIntertravamentoReservado2 = txtIntertravamentoReservado2;
        this.txtIntertravamentoReservado3 = txtIntertravamentoReservado3;
        this.txtIntertravamentoReservado4 = txtIntertravamentoReservado4;
    }
    
    /**
     * Builds and sends the write command. Index, address, IP and port are passed exactly as typed,
     * without trimming or parsing in this method.
     */
    public void enviaComando(Principal principal)
    {
        // Each ternary adds one character, highest box first. Example: with only Input8 and Input1
        // checked, the result is "10000001".
        String input_mask = (chkIntertravamentoInput8.isSelected()?"1":"0")+
                            (chkIntertravamentoInput7.isSelected()?"1":"0")+
                            (chkIntertravamentoInput6.isSelected()?"1":"0")+
                            (chkIntertravamentoInput5.isSelected()?"1":"0")+
                            (chkIntertravamentoInput4.isSelected()?"1":"0")+
                            (chkIntertravamentoInput3.isSelected()?"1":"0")+
                            (chkIntertravamentoInput2.isSelected()?"1":"0")+
                            (chkIntertravamentoInput1.isSelected()?"1":"0");
        // Here a checked box maps to "0", the reverse of the other rows. Example: only State8
        // checked gives "01111111", and nothing checked gives "11111111".
        String state_mask = (chkIntertravamentoState8.isSelected()?"0":"1")+
                            (chkIntertravamentoState7.isSelected()?"0":"1")+
                            (chkIntertravamentoState6.isSelected()?"0":"1")+
                            (chkIntertravamentoState5.isSelected()?"0":"1")+
                            (chkIntertravamentoState4.isSelected()?"0":"1")+
                            (chkIntertravamentoState3.isSelected()?"0":"1")+
                            (chkIntertravamentoState2.isSelected()?"0":"1")+
                            (chkIntertravamentoState1.isSelected()?"0":"1");
        // Same layout as the input mask: only Flag3 checked gives "00000100".
        String flags = (chkIntertravamentoFlag8.isSelected()?"1":"0")+
                       (chkIntertravamentoFlag7.isSelected()?"1":"0")+
                       (chkIntertravamentoFlag6.isSelected()?"1":"0")+
                       (chkIntertravamentoFlag5.isSelected()?"1":"0")+
                       (chkIntertravamentoFlag4.isSelected()?"1":"0")+
                       (chkIntertravamentoFlag3.isSelected()?"1":"0")+
                       (chkIntertravamentoFlag2.isSelected()?"1":"0")+
                       (chkIntertravamentoFlag1.isSelected()?"1":"0");
        // The index goes in through setDados and every later value through addDados. This gives
        // the order index, address, IP, port, input, state, flags, then four reserved values,
        // which is the order ler reads the reply in, so the two lists must change together.
        Command command = new Command();
        command.setDados(txtIntertravamentoIndex.getText());
        command.addDados(txtIntertravamentoDeviceAddress.getText());
        command.addDados(txtIntertravamentoIp.getText());
        command.addDados(txtIntertravamentoPort.getText());
        command.addDados(input_mask);
        command.addDados(state_mask);
        command.addDados(flags);
        // Only an exactly empty field becomes "0"; a field holding spaces is sent unchanged.
        command.addDados((txtIntertravamentoReservado1.getText().equals(""))?"0":txtIntertravamentoReservado1.getText());
        command.addDados((txtIntertravamentoReservado2.getText().equals(""))?"0":txtIntertravamentoReservado2.getText());
        command.addDados((txtIntertravamentoReservado3.getText().equals(""))?"0":txtIntertravamentoReservado3.getText());
        command.addDados((txtIntertravamentoReservado4.getText().equals(""))?"0":txtIntertravamentoReservado4.getText());
        
        // The value returned by enviarOpcode is not used, so this method gives no feedback of its
        // own on the outcome.
        principal.enviarOpcode(70, TIBCommand.sendIntertravamento(command));
    }
    
    /**
     * Requests the record for the index typed in the form. If a reply comes back, it copies the
     * reply's values into all the controls, index included.
     */
    public void ler(Principal principal)
    {
         // Only the index goes into the request; no other control is read.
         Command command = new Command();
         command.setDados(txtIntertravamentoIndex.getText());
         // Opcode 71 is used for reading, where enviaComando uses 70 for writing. A null reply
         // leaves every control unchanged.
         Opcode32bitsReceive recv = principal.enviarOpcode(71, TIBCommand.readIntertravamento(command));
         
         if(recv != null)
         {
             // From here on, each getCampoByte or getCampoInt call is taken as the next value of
             // the reply. The call order must therefore match the send order in enviaComando;
             // adding or removing one call shifts every later field.
             txtIntertravamentoIndex.setText(Integer.toString(recv.getCampoByte()));
             txtIntertravamentoDeviceAddress.setText(Integer.toString(recv.getCampoByte()));
             String ip = ((recv.getCampoByte()&0xFF))+"."+ //IP4
                         ((recv.getCampoByte()&0xFF))+"."+ //IP3
                         ((recv.getCampoByte()&0xFF))+"."+ //IP2
                         ((recv.getCampoByte()&0xFF)); //IP1
             txtIntertravamentoIp.setText(ip);
             // The port is read with getCampoInt, not getCampoByte, and sits between the IP and
             // the masks.
             txtIntertravamentoPort.setText(Integer.toString(recv.getCampoInt()));
             // The 0xFF mask keeps toBinaryString to at most eight digits: -91 becomes 165, which
             // gives "10100101", while -91 unmasked would give a 32-digit string. The charAt(0) to
             // charAt(7) lookups below need at least eight characters.
             String input_mask = OpcodeUtility.zeros(Integer.toBinaryString((recv.getCampoByte()&0xFF)),8);
             // The state and flag values follow the input value, in the order enviaComando appends
             // them.
             String state_mask = OpcodeUtility.zeros(Integer.toBinaryString((recv.getCampoByte()&0xFF)),8);
             String flags = OpcodeUtility.zeros(Integer.toBinaryString((recv.getCampoByte()&0xFF)),8);
             
             // Character 0 is the highest bit and maps to box 8, which undoes the packing in
             // enviaComando. With "10100101", boxes 8, 6, 3 and 1 end up checked.
             chkIntertravamentoInput8.setSelected((input_mask.charAt(0)=='1'));
             chkIntertravamentoInput7.setSelected((input_mask.charAt(1)=='1'));
             chkIntertravamentoInput6.setSelected((input_mask.charAt(2)=='1'));
             chkIntertravamentoInput5.setSelected((input_mask.charAt(3)=='1'));
             chkIntertravamentoInput4.setSelected((input_mask.charAt(4)=='1'));
             chkIntertravamentoInput3.setSelected((input_mask.charAt(5)=='1'));
             chkIntertravamentoInput2.setSelected((input_mask.charAt(6)=='1'));
             chkIntertravamentoInput1.setSelected((input_mask.charAt(7)=='1'));
             
             // The != test undoes the inverted send, so a '0' bit checks the box. A state value of
             // 127, "01111111", checks only State8.
             chkIntertravamentoState8.setSelected((state_mask.charAt(0)!='1'));
             chkIntertravamentoState7.setSelected((state_mask.charAt(1)!='1'));
             chkIntertravamentoState6.setSelected((state_mask.charAt(2)!='1'));
             chkIntertravamentoState5.setSelected((state_mask.charAt(3)!='1'));
             chkIntertravamentoState4.setSelected((state_mask.charAt(4)!='1'));
             chkIntertravamentoState3.setSelected((state_mask.charAt(5)!='1'));
             chkIntertravamentoState2.setSelected((state_mask.charAt(6)!='1'));
             chkIntertravamentoState1.setSelected((state_mask.charAt(7)!='1'));
             
             // Same direct mapping as the Input row: '1' checks the box, highest character to
             // Flag8.
             chkIntertravamentoFlag8.setSelected((flags.charAt(0)=='1'));
             chkIntertravamentoFlag7.setSelected((flags.charAt(1)=='1'));
             chkIntertravamentoFlag6.setSelected((flags.charAt(2)=='1'));
             chkIntertravamentoFlag5.setSelected((flags.charAt(3)=='1'));
             chkIntertravamentoFlag4.setSelected((flags.charAt(4)=='1'));
             chkIntertravamentoFlag3.setSelected((flags.charAt(5)=='1'));
             chkIntertravamentoFlag2.setSelected((flags.charAt(6)=='1'));
             chkIntertravamentoFlag1.setSelected((flags.charAt(7)=='1'));
             
             // The last four values fill the reserved fields without the 0xFF mask used above, so
             // each is shown exactly as getCampoByte returns it.
             txtIntertravamentoReservado1.setText(Integer.toString(recv.getCampoByte()));
             txtIntertravamentoReservado2.setText(Integer.toString(recv.getCampoByte()));
             txtIntertravamentoReservado3.setText(Integer.toString(recv.getCampoByte()));
             txtIntertravamentoReservado4.setText(Integer.toString(recv.getCampoByte()));
         }
    }

    /**
     * The accessors below expose each control. A setter only replaces the reference, so the next
     * enviaComando or ler uses the new control and no longer reads or updates the old one.
     */
    public JCheckBox getChkIntertravamentoFlag1() {
        return chkIntertravamentoFlag1;
    }

    public void setChkIntertravamentoFlag1(JCheckBox chkIntertravamentoFlag1) {
        this.chkIntertravamentoFlag1 = chkIntertravamentoFlag1;
    }

    public JCheckBox getChkIntertravamentoFlag2() {
        return chkIntertravamentoFlag2;
    }

    public void setChkIntertravamentoFlag2(JCheckBox chkIntertravamentoFlag2) {
        this.chkIntertravamentoFlag2 = chkIntertravamentoFlag2;
    }

    public JCheckBox getChkIntertravamentoFlag3() {
        return chkIntertravamentoFlag3;
    }

    public void setChkIntertravamentoFlag3(JCheckBox chkIntertravamentoFlag3) {
        this.chkIntertravamentoFlag3 = chkIntertravamentoFlag3;
    }

    public JCheckBox getChkIntertravamentoFlag4() {
        return chkIntertravamentoFlag4;
    }

    public void setChkIntertravamentoFlag4(JCheckBox chkIntertravamentoFlag4) {
        this.chkIntertravamentoFlag4 = chkIntertravamentoFlag4;
    }

    public JCheckBox getChkIntertravamentoFlag5() {
        return chkIntertravamentoFlag5;
    }

    public void setChkIntertravamentoFlag5(JCheckBox chkIntertravamentoFlag5) {
        this.chkIntertravamentoFlag5 = chkIntertravamentoFlag5;
    }

    public JCheckBox getChkIntertravamentoFlag6() {
        return chkIntertravamentoFlag6;
    }

    public void setChkIntertravamentoFlag6(JCheckBox chkIntertravamentoFlag6) {
        this.chkIntertravamentoFlag6 = chkIntertravamentoFlag6;
    }

    public JCheckBox getChkIntertravamentoFlag7() {
        return chkIntertravamentoFlag7;
    }

    public void setChkIntertravamentoFlag7(JCheckBox chkIntertravamentoFlag7) {
        this.chkIntertravamentoFlag7 = chkIntertravamentoFlag7;
    }

    public JCheckBox getChkIntertravamentoFlag8() {
        return chkIntertravamentoFlag8;
    }

    public void setChkIntertravamentoFlag8(JCheckBox chkIntertravamentoFlag8) {
        this.chkIntertravamentoFlag8 = chkIntertravamentoFlag8;
    }

    public JCheckBox getChkIntertravamentoInput1() {
        return chkIntertravamentoInput1;
    }

    public void setChkIntertravamentoInput1(JCheckBox chkIntertravamentoInput1) {
        this.chkIntertravamentoInput1 = chkIntertravamentoInput1;
    }

    public JCheckBox getChkIntertravamentoInput2() {
        return chkIntertravamentoInput2;
    }

    public void setChkIntertravamentoInput2(JCheckBox chkIntertravamentoInput2) {
        this.chkIntertravamentoInput2 = chkIntertravamentoInput2;
    }

    public JCheckBox getChkIntertravamentoInput3() {
        return chkIntertravamentoInput3;
    }

    public void setChkIntertravamentoInput3(JCheckBox chkIntertravamentoInput3) {
        this.chkIntertravamentoInput3 = chkIntertravamentoInput3;
    }

    public JCheckBox getChkIntertravamentoInput4() {
        return chkIntertravamentoInput4;
    }

    public void setChkIntertravamentoInput4(JCheckBox chkIntertravamentoInput4) {
        this.chkIntertravamentoInput4 = chkIntertravamentoInput4;
    }

    public JCheckBox getChkIntertravamentoInput5() {
        return chkIntertravamentoInput5;
    }

    public void setChkIntertravamentoInput5(JCheckBox chkIntertravamentoInput5) {
        this.chkIntertravamentoInput5 = chkIntertravamentoInput5;
    }

    public JCheckBox getChkIntertravamentoInput6() {
        return chkIntertravamentoInput6;
    }

    public void setChkIntertravamentoInput6(JCheckBox chkIntertravamentoInput6) {
        this.chkIntertravamentoInput6 = chkIntertravamentoInput6;
    }

    public JCheckBox getChkIntertravamentoInput7() {
        return chkIntertravamentoInput7;
    }

    public void setChkIntertravamentoInput7(JCheckBox chkIntertravamentoInput7) {
        this.chkIntertravamentoInput7 = chkIntertravamentoInput7;
    }

    public JCheckBox getChkIntertravamentoInput8() {
        return chkIntertravamentoInput8;
    }

    public void setChkIntertravamentoInput8(JCheckBox chkIntertravamentoInput8) {
        this.chkIntertravamentoInput8 = chkIntertravamentoInput8;
    }

    public JCheckBox getChkIntertravamentoState1() {
        return chkIntertravamentoState1;
    }

    public void setChkIntertravamentoState1(JCheckBox chkIntertravamentoState1) {
        this.chkIntertravamentoState1 = chkIntertravamentoState1;
    }

    public JCheckBox getChkIntertravamentoState2() {
        return chkIntertravamentoState2;
    }

    public void setChkIntertravamentoState2(JCheckBox chkIntertravamentoState2) {
        this.chkIntertravamentoState2 = chkIntertravamentoState2;
    }

    public JCheckBox getChkIntertravamentoState3() {
        return chkIntertravamentoState3;
    }

    public void setChkIntertravamentoState3(JCheckBox chkIntertravamentoState3) {
        this.chkIntertravamentoState3 = chkIntertravamentoState3;
    }

    public JCheckBox getChkIntertravamentoState4() {
        return chkIntertravamentoState4;
    }

    public void setChkIntertravamentoState4(JCheckBox chkIntertravamentoState4) {
        this.chkIntertravamentoState4 = chkIntertravamentoState4;
    }

    public JCheckBox getChkIntertravamentoState5() {
        return chkIntertravamentoState5;
    }

    public void setChkIntertravamentoState5(JCheckBox chkIntertravamentoState5) {
        this.chkIntertravamentoState5 = chkIntertravamentoState5;
    }

    public JCheckBox getChkIntertravamentoState6() {
        return chkIntertravamentoState6;
    }

    public void setChkIntertravamentoState6(JCheckBox chkIntertravamentoState6) {
        this.chkIntertravamentoState6 = chkIntertravamentoState6;
    }

    public JCheckBox getChkIntertravamentoState7() {
        return chkIntertravamentoState7;
    }

    public void setChkIntertravamentoState7(JCheckBox chkIntertravamentoState7) {
        this.chkIntertravamentoState7 = chkIntertravamentoState7;
    }

    public JCheckBox getChkIntertravamentoState8() {
        return chkIntertravamentoState8;
    }

    public void setChkIntertravamentoState8(JCheckBox chkIntertravamentoState8) {
        this.chkIntertravamentoState8 = chkIntertravamentoState8;
    }

    public JTextField getTxtIntertravamentoDeviceAddress() {
        return txtIntertravamentoDeviceAddress;
    }

    public void setTxtIntertravamentoDeviceAddress(JTextField txtIntertravamentoDeviceAddress) {
        this.txtIntertravamentoDeviceAddress = txtIntertravamentoDeviceAddress;
    }

    public JTextField getTxtIntertravamentoIndex() {
        return txtIntertravamentoIndex;
    }

    /**
     * Replacing the index field changes both the first value enviaComando sends and the index ler
     * requests.
     */
    public void setTxtIntertravamentoIndex(JTextField txtIntertravamentoIndex) {
        this.txtIntertravamentoIndex = txtIntertravamentoIndex;
    }

    public JTextField getTxtIntertravamentoIp() {
        return txtIntertravamentoIp;
    }

    public void setTxtIntertravamentoIp(JTextField txtIntertravamentoIp) {
        this.txtIntertravamentoIp = txtIntertravamentoIp;
    }

    public JTextField getTxtIntertravamentoPort() {
        return txtIntertravamentoPort;
    }

    public void setTxtIntertravamentoPort(JTextField txtIntertravamentoPort) {
        this.txtIntertravamentoPort = txtIntertravamentoPort;
    }

    public JTextField getTxtIntertravamentoReservado1() {
        return txtIntertravamentoReservado1;
    }

    public void setTxtIntertravamentoReservado1(JTextField txtIntertravamentoReservado1) {
        this.txtIntertravamentoReservado1 = txtIntertravamentoReservado1;
    }

    public JTextField getTxtIntertravamentoReservado2() {
        return txtIntertravamentoReservado2;
    }

    public void setTxtIntertravamentoReservado2(JTextField txtIntertravamentoReservado2) {
        this.txtIntertravamentoReservado2 = txtIntertravamentoReservado2;
    }

    public JTextField getTxtIntertravamentoReservado3() {
        return txtIntertravamentoReservado3;
    }

    public void setTxtIntertravamentoReservado3(JTextField txtIntertravamentoReservado3) {
        this.txtIntertravamentoReservado3 = txtIntertravamentoReservado3;
    }

    public JTextField getTxtIntertravamentoReservado4() {
        return txtIntertravamentoReservado4;
    }

    public void setTxtIntertravamentoReservado4(JTextField txtIntertravamentoReservado4) {
        this.txtIntertravamentoReservado4 = txtIntertravamentoReservado4;
    }
    
    
}
