/*
 * Groups ten Swing widgets into a boot set and an app set, each holding a version text field, a
 * peripheral type combo box, an equipment table and a status label, plus two COM path check boxes.
 * The constructor takes all ten in one fixed positional order, and every getter returns the exact
 * reference stored, so callers act on the live widgets, not on copies. Eight fields have setters;
 * the two check boxes are assigned only by the constructor.
 */
package br.com.Obvidex.bootloader.model;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Esta classe tem por objetivo agrupar os objetos relacionados a parte de upload de firmware para os periféricos
 */
public class ComponentFirmwarePeripherals {
    // objetos de boot
    private JTextField txtBootFirmwareVersion;
    /**
     * Declared as a raw JComboBox, so selected items come back as Object and the caller must cast
     * them.
     */
    private JComboBox cbxTypePeripheralBoot;
    private  JTable tableBootEquipaments;
    private JLabel statusUpdateFirmwarePeripheralBoot;
    
    //objetos de app
     private  JTextField txtAppFirmwareVersion;
     private JComboBox cbxTypePeripheralApp ;
     private JTable tableAppEquipaments;
     private JLabel statusUpdateFirmwarePeripheralApp;
    /**
     * These two fields have getters only, so replacing either one means building a new instance.
     */
    private JCheckBox chkPathPeripheralsCom1;
    private JCheckBox chkPathPeripheralsCom2;   
    
    /**
     * Parameters come in same-type pairs for boot and app, so swapping, for example, the two
     * JTextField arguments still compiles but puts boot widgets in the app slots; nulls are stored
     * as given.
     */
    public ComponentFirmwarePeripherals(JTextField txtBootFirmwareVersion, JComboBox cbxTypePeripheralBoot, JTable tableBootEquipaments, JLabel statusUpdateFirmwarePeripheralBoot, JTextField txtAppFirmwareVersion, JComboBox cbxTypePeripheralApp, JTable tableAppEquipaments, JLabel statusUpdateFirmwarePeripheralApp, JCheckBox chkPathPeripheralsCom1, JCheckBox chkPathPeripheralsCom2) {
        this.txtBootFirmwareVersion = txtBootFirmwareVersion;
        this.cbxTypePeripheralBoot = cbxTypePeripheralBoot;
        this.tableBootEquipaments = tableBootEquipaments;
        this.statusUpdateFirmwarePeripheralBoot = statusUpdateFirmwarePeripheralBoot;
        this.txtAppFirmwareVersion = txtAppFirmwareVersion;
        this.cbxTypePeripheralApp = cbxTypePeripheralApp;
        this.tableAppEquipaments = tableAppEquipaments;
        this.statusUpdateFirmwarePeripheralApp = statusUpdateFirmwarePeripheralApp;
        this.chkPathPeripheralsCom1 = chkPathPeripheralsCom1;
        this.chkPathPeripheralsCom2 = chkPathPeripheralsCom2;
    }     

    public JTextField getTxtBootFirmwareVersion() {
        return txtBootFirmwareVersion;
    }

    /**
     * Replaces only the reference kept here; the old widget itself is not changed or removed from
     * any container.
     */
    public void setTxtBootFirmwareVersion(JTextField txtBootFirmwareVersion) {
        this.txtBootFirmwareVersion = txtBootFirmwareVersion;
    }

    public JComboBox getCbxTypePeripheralBoot() {
        return cbxTypePeripheralBoot;
    }

    public void setCbxTypePeripheralBoot(JComboBox cbxTypePeripheralBoot) {
        this.cbxTypePeripheralBoot = cbxTypePeripheralBoot;
    }

    public JTable getTableBootEquipaments() {
        return tableBootEquipaments;
    }

    public void setTableBootEquipaments(JTable tableBootEquipaments) {
        this.tableBootEquipaments = tableBootEquipaments;
    }

    public JLabel getStatusUpdateFirmwarePeripheralBoot() {
        return statusUpdateFirmwarePeripheralBoot;
    }

    public void setStatusUpdateFirmwarePeripheralBoot(JLabel statusUpdateFirmwarePeripheralBoot) {
        this.statusUpdateFirmwarePeripheralBoot = statusUpdateFirmwarePeripheralBoot;
    }

    public JTextField getTxtAppFirmwareVersion() {
        return txtAppFirmwareVersion;
    }

    public void setTxtAppFirmwareVersion(JTextField txtAppFirmwareVersion) {
        this.txtAppFirmwareVersion = txtAppFirmwareVersion;
    }

    public JComboBox getCbxTypePeripheralApp() {
        return cbxTypePeripheralApp;
    }

    public void setCbxTypePeripheralApp(JComboBox cbxTypePeripheralApp) {
        this.cbxTypePeripheralApp = cbxTypePeripheralApp;
    }

    public JTable getTableAppEquipaments() {
        return tableAppEquipaments;
    }

    public void setTableAppEquipaments(JTable tableAppEquipaments) {
        this.tableAppEquipaments = tableAppEquipaments;
    }

    public JLabel getStatusUpdateFirmwarePeripheralApp() {
        return statusUpdateFirmwarePeripheralApp;
    }

    public void setStatusUpdateFirmwarePeripheralApp(JLabel statusUpdateFirmwarePeripheralApp) {
        this.statusUpdateFirmwarePeripheralApp = statusUpdateFirmwarePeripheralApp;
    }

    /**
     * Returns the live check box, so isSelected on it reflects the user's current choice.
     */
    public JCheckBox getChkPathPeripheralsCom1() {
        return chkPathPeripheralsCom1;
    }

    public JCheckBox getChkPathPeripheralsCom2() {
        return chkPathPeripheralsCom2;
    }    
}
