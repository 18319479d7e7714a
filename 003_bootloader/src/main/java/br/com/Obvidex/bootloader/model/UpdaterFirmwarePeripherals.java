/*
 * Drives reading and updating of peripheral firmware for a Swing panel through
 * Principal.enviarOpcode. readVersion asks for the app (1011) or boot (1006) version and shows it
 * in a text field. It then calls fillTable, which requests the serial status (331), and for boot
 * the per-slot versions (334), and rebuilds the table while keeping ticked boxes. updateVersion
 * turns those ticked boxes, or the COM1/COM2 options, into a bit mask and sends it with 1007 or
 * 1012. The table is the shared state between the two paths, so the column positions must match in
 * fillTable and getAdressForUpdate.
 */
package br.com.Obvidex.bootloader.model;

import br.com.Obvidex.bootloader.principal.Principal;
import br.com.Obvidex.bootloader.utils.Utils;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.decompilers.OpcodeDecompilerGeneric;
import br.com.obvidex.commboxdrivermanager.model.FirmwarePeripherals;
import br.com.obvidex.commboxdrivermanager.model.StatusSerial;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class UpdaterFirmwarePeripherals {

    private ComponentFirmwarePeripherals componentFirmwarePeripherals;
    private Principal principal;
    /**
     * Selects which combo box, table and opcode pair are used. A type that is neither BOOT nor APP
     * makes readVersion and updateVersion do nothing.
     */
    public static final int BOOT = 0;
    public static final int APP = 1;
    //VALORES TABELAS
    private static final int INDEX_COLUMN_UPDATE = 4;
    private static final int INDEX_COLUMN_PERIPHERAL = 0;
    private static final int INDEX_COLUMN_STATUS = 3;
    private static final int STATUS_COMPLETED = 0;
    private static final int STATUS_NOT_COMPLETED = 1;
    private static final int STATUS_ERRO = 2;
    private static final int STATUS_NOT_DO = 3;

    public UpdaterFirmwarePeripherals(ComponentFirmwarePeripherals componentFirmwarePeripherals,
            Principal principal) {
        this.componentFirmwarePeripherals = componentFirmwarePeripherals;
        this.principal = principal;
    }

    /**
     * Shows console output by default.
     */
    public void readVersion(int type) {
        readVersion(type, true);
    }

    /**
     * The combo box index is sent as the peripheral type, and it is -1 when nothing is selected. A
     * null reply leaves the version field and the table unchanged; a reply fills the type's table
     * with the units of that index.
     */
    public void readVersion(int type, boolean showConsole) {
        FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
        if (type == APP) {
            firmwarePeripherals.setTypePeripheral((byte) componentFirmwarePeripherals.getCbxTypePeripheralApp().getSelectedIndex());
            byte[] send = OpcodeCompilerGeneric.getVersionAppPeripherals(firmwarePeripherals);
            // Sent as opcode 1011. The reply is decoded only when enviarOpcode returns non-null.
            Opcode32bitsReceive opcodeReceive = principal.enviarOpcode(1011, send, showConsole);
            if (opcodeReceive != null) {
                firmwarePeripherals = OpcodeDecompilerGeneric.getVersionAppPeripherals(opcodeReceive.getBuffer());
                componentFirmwarePeripherals.getTxtAppFirmwareVersion().setText(String.valueOf(firmwarePeripherals.getVersionFirmware()));
                // fillTable sends its own requests, so one version read also triggers opcode 331.
                fillTable(componentFirmwarePeripherals.getTableAppEquipaments(), showConsole, APP,
                        componentFirmwarePeripherals.getCbxTypePeripheralApp().getSelectedIndex());
            }
        } else if (type == BOOT) {
            firmwarePeripherals.setTypePeripheral((byte) componentFirmwarePeripherals.getCbxTypePeripheralBoot().getSelectedIndex());
            byte[] send = OpcodeCompilerGeneric.getVersionBootPeripherals(firmwarePeripherals);
            Opcode32bitsReceive opcodeReceive = principal.enviarOpcode(1006, send, showConsole);
            if (opcodeReceive != null) {
                firmwarePeripherals = OpcodeDecompilerGeneric.getVersionBootPeripherals(opcodeReceive.getBuffer());
                componentFirmwarePeripherals.getTxtBootFirmwareVersion().setText(String.valueOf(firmwarePeripherals.getVersionFirmware()));
                // For boot, fillTable also sends opcode 334 through getVersionBoot.
                fillTable(componentFirmwarePeripherals.getTableBootEquipaments(), showConsole, BOOT,
                        componentFirmwarePeripherals.getCbxTypePeripheralBoot().getSelectedIndex());
            }
        }
    }

    /**
     * Rebuilds pTable from a fresh serial status reply. It keeps only the rows whose installed
     * code equals indexDevice and carries over the Atualizar ticks by row Index.
     */
    private void fillTable(JTable pTable, boolean showConsole, int type, int indexDevice) {
        ArrayList<String> devices = new ArrayList<>();
        try {
            // Device names are looked up by each unit's installed code, so position 0 is the first
            // name. Any exception while loading falls back to the built-in list.
            devices.addAll(Arrays.asList(Utils.loadSerialDevices()));
        } catch (Exception ex) {
            ex.printStackTrace();
            devices.add("NULL");
            devices.add("UPS1383");
            devices.add("MLW100");
            devices.add("MEO800");
            devices.add("MEI800");
            devices.add("KP50");
            devices.add("MEIO0301");
            devices.add("MRR100");
            devices.add("UPS1385");
            devices.add("KP100");
            devices.add("LM100");
            devices.add("MDL100");
            devices.add("MDT100");
            devices.add("MSL110");
            devices.add("MSL120");
            devices.add("MSL100");
            devices.add("KP110");
            devices.add("KP200");
            devices.add("MCG100mvn ");
        }
        // A null reply leaves the table exactly as it was. The checkbox save and the boot version
        // request below still run.
        Opcode32bitsReceive opcodeReceive = principal.enviarOpcode(331, OpcodeCompilerGeneric.getStatusSerial(), showConsole);
        // One slot per row Index from 1 to 32. Row Index n is saved in checkbox[n - 1], so Index
        // values must stay in that range.
        boolean[] checkbox = new boolean[32];
        //SALVAR OS CHECKBOXS DA TABELA
        for (int i = 0; i < pTable.getRowCount(); i++) {
            // Reads from the model, which holds the Integer that this method wrote as i + 1. The
            // Boolean cell must be non-null, because the if unboxes it.
            Integer index = (Integer) pTable.getModel().getValueAt(i, INDEX_COLUMN_PERIPHERAL);
            Boolean update = (Boolean) pTable.getModel().getValueAt(i, INDEX_COLUMN_UPDATE);

            if (update) {
                checkbox[index - 1] = true;
            }
        }
        // Stays null for APP. The row code reads version[i] only when type is BOOT, so the null is
        // never dereferenced.
        int version[] = null;
        if (type == BOOT) {
            version = getVersionBoot();
        }
        //RECONTRUIR A TABELA
        if (opcodeReceive != null) {
            ArrayList<StatusSerial> statusSerials = OpcodeDecompilerGeneric.getStatusSerial(opcodeReceive.getBuffer());
            // Reporting Boolean.class for the Atualizar column makes JTable draw it as a checkbox.
            // Other columns render as plain objects.
            DefaultTableModel table = new DefaultTableModel() {
                @Override
                public Class<?> getColumnClass(int columnIndex) {
                    if (columnIndex == INDEX_COLUMN_UPDATE) {
                        return Boolean.class;
                    }
                    return Object.class;
                }
            };
            table.addColumn("Index");
            table.addColumn("Device");
            table.addColumn("Firmware");
            table.addColumn("Status");
            table.addColumn("Atualizar");
            for (int i = 0; i < statusSerials.size(); i++) {
                // An indexDevice of 0, or -1 with nothing selected, adds no rows and leaves an
                // empty table.
                if (indexDevice > 0) {
                    if (statusSerials.get(i).getInstalled() == indexDevice) {
                        // Example: the unit at position 2 with installed code 5 and indexDevice 5
                        // gives the row {3, devices.get(5), firmware, online, checkbox[2]}. Its
                        // Index of 3 maps back to checkbox[2] on the next refresh, so its tick
                        // survives. For boot, version[i] requires a position below 32.
                        table.addRow(new Object[]{i + 1, devices.get(statusSerials.get(i).getInstalled()),
                            type == BOOT ? version[i] : (int) statusSerials.get(i).getFirmware(),
                            statusSerials.get(i).getOnline(), checkbox[i]});
                    }
                }

            }
            // Setting a new model resets the column widths, so the widths are applied after it.
            pTable.setModel(table);
            pTable.getColumnModel().getColumn(0).setPreferredWidth(40);
            pTable.getColumnModel().getColumn(0).setMaxWidth(40);
            pTable.getColumnModel().getColumn(INDEX_COLUMN_STATUS).setPreferredWidth(150);
            pTable.getColumnModel().getColumn(INDEX_COLUMN_STATUS).setMaxWidth(150);
            pTable.getColumnModel().getColumn(INDEX_COLUMN_UPDATE).setPreferredWidth(70);
            pTable.getColumnModel().getColumn(INDEX_COLUMN_UPDATE).setMaxWidth(70);
        }
    }

    /**
     * Sends only when the mask is non-zero. Otherwise it shows a dialog and sends nothing.
     */
    public void updateVersion(int type) {
        boolean com1 = componentFirmwarePeripherals.getChkPathPeripheralsCom1().isSelected();
        boolean com2 = componentFirmwarePeripherals.getChkPathPeripheralsCom2().isSelected();

        long addressUpdate = 0;

        if (type == BOOT) {
            FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
            firmwarePeripherals.setTypePeripheral((byte) componentFirmwarePeripherals.getCbxTypePeripheralBoot().getSelectedIndex());
            // When either COM box is ticked, the table is ignored and the mask comes from
            // getAdressForComMcaV1.
            if (!com1 && !com2) {
                addressUpdate = getAdressForUpdate(componentFirmwarePeripherals.getTableBootEquipaments());
            } else {
                addressUpdate = getAdressForComMcaV1(com1, com2);
            }
            if (addressUpdate != 0) {
                firmwarePeripherals.setAdressPeripheralsUpdate(addressUpdate);
                byte[] buffer = OpcodeCompilerGeneric.updateVersionBootPeripherals(firmwarePeripherals);
                // Uses the two-argument enviarOpcode, and the reply is not read.
                principal.enviarOpcode(1007, buffer);
            } else {
                JOptionPane.showMessageDialog(null, "Selecione pelo menos 1 periférico para atualizar");
            }

        } else if (type == APP) {
            FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
            firmwarePeripherals.setTypePeripheral((byte) componentFirmwarePeripherals.getCbxTypePeripheralApp().getSelectedIndex());

            if (!com1 && !com2) {
                addressUpdate = getAdressForUpdate(componentFirmwarePeripherals.getTableAppEquipaments());
            } else {
                addressUpdate = getAdressForComMcaV1(com1, com2);
            }
            if (addressUpdate != 0) {
                firmwarePeripherals.setAdressPeripheralsUpdate(addressUpdate);
                byte[] buffer = OpcodeCompilerGeneric.updateVersionAppPeripherals(firmwarePeripherals);
                principal.enviarOpcode(1012, buffer);
            } else {
                JOptionPane.showMessageDialog(null, "Selecione pelo menos 1 periférico para atualizar");
            }
        }
    }

    /**
     * Sends opcode 334 and reads one byte per slot, in reply order, into an array indexed by
     * serial position.
     */
    private int[] getVersionBoot() {
        Opcode32bitsReceive op32 = principal.enviarOpcode(334, OpcodeCompilerGeneric.getVersionPeripheralBoot());
        int[] versions = new int[32];
        int j = 0;
        // Thirty-one calls to getCampoByte fill slots 0 to 30; slot 31 stays 0. With no reply
        // every slot stays 0.
        for (int i = 30; op32 != null && i >= 0; i--) {
            versions[j] = op32.getCampoByte();
            j++;
        }
        return versions;
    }

    /**
     * COM1 alone gives 0xFFFFFFFF80000001, COM2 alone 0xFFFFFFFF80000002, both together
     * 0xFFFFFFFF80000003, and neither gives 0. Any ticked box therefore gives a non-zero mask.
     */
    private long getAdressForComMcaV1(boolean com1, boolean com2) {
        long result = 0;
        if (com1) {
            result = 0xFFFFFFFF80000001L;
        }
        if (com2) {
            result |= 0xFFFFFFFF80000002L;
        }

        // ANDing with ~0L, which is all ones, leaves the value unchanged.
        return result & ~0L;
    }

    /**
     * Builds a mask where a ticked row with Index n sets bit n - 1. Example: with Index 1 and
     * Index 3 ticked, longAdress[0] and [2] are 1. After reversing, the 33-character string ends
     * in "101" and parses to 5. With nothing ticked, the result is 0.
     */
    private long getAdressForUpdate(JTable table) {
        int longAdress[] = new int[33];
        // Reads rows 33 down to 0. Any exception on a row, whether it is a missing row, a null
        // cell or an Index outside 1..33, skips that row silently.
        for (int i = 33; i >= 0; i--) {
            try {
                Boolean update = (Boolean) table.getModel().getValueAt(i, INDEX_COLUMN_UPDATE);
                Integer index = (Integer) table.getModel().getValueAt(i, INDEX_COLUMN_PERIPHERAL);
                if (update) {
                    longAdress[index - 1] = 1;
                }
            } catch (Exception e) {
            }
        }
        // Reversing puts Index 1 at the end of the string, so it becomes the lowest bit when
        // parsed in base 2.
        reverse(longAdress);
        StringBuilder arrayInString = new StringBuilder();
        for (int i : longAdress) {
            arrayInString.append(i);
        }
        return Long.parseLong(arrayInString.toString(), 2);
    }

    /**
     * Swaps the array ends inward in place. The middle element of an odd-length array stays where
     * it is.
     */
    private void reverse(int[] data) {
        for (int left = 0, right = data.length - 1; left < right; left++, right--) {
            // swap the values at the left and right indices
            int temp = data[left];
            data[left] = data[right];
            data[right] = temp;
        }
    }
}
