/*
 * Builds a 32-bit opcode frame from an IdentifierRegister. gerarBytes reads the register's getters
 * in a fixed order and appends each value to an Opcode32bitsSend. It packs three boolean arrays
 * into one byte each and parses the alarm-door mask from a binary string, which throws
 * NumberFormatException if that string is not binary. Finally, the register's interface object
 * appends its own fields before buildFrame() is called. CadastroIdentificadorSlot reuses this
 * layout with another opcode value.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;
import br.com.obvidex.commboxdrivermanager.opcodes.Opcode;

public class CadastroIdentificador implements Opcode
{
    //Opcode 32 bit
    protected int opcode = 50;
    
    /**
     * The register is held by reference, so changes made to it between construction and gerarBytes
     * appear in the frame.
     */
    private IdentifierRegister registro;
    
    public CadastroIdentificador(IdentifierRegister registro)
    {
        this.registro = registro;
    }

    @Override
    public int getOpcode() {
        return opcode;
    }

    @Override
    public byte[] gerarBytes() {
        // The order of the setCampoOpcode calls defines each field's position in the frame;
        // reordering or inserting a call shifts every field after it.
        Opcode32bitsSend opcodeSend = new Opcode32bitsSend(Long.valueOf(opcode), OpcodeCompilerGeneric.APP_MODE);
        
		opcodeSend.setCampoOpcode(registro.getIdentifierId());
        opcodeSend.setCampoOpcode(registro.getInterfaceType());
        opcodeSend.setCampoOpcode(registro.getUserId());
        opcodeSend.setCampoString(registro.getUserPassword(), 11);
        opcodeSend.setCampoString(registro.getUserName(), 21);

        opcodeSend.setCampoOpcode(registro.getBandHoursInType());
        opcodeSend.setCampoOpcode(registro.getBandHoursIn());
        opcodeSend.setCampoOpcode(registro.getBandHoursOutType());
        opcodeSend.setCampoOpcode(registro.getBandHoursOut());

        opcodeSend.setCampoOpcode(registro.getValidityBegin());
        opcodeSend.setCampoOpcode(registro.getValidityEnd());

        opcodeSend.setCampoOpcode(registro.getTechnologyIn());
        opcodeSend.setCampoOpcode(registro.getTechnologyOut());

        opcodeSend.setCampoOpcode(registro.getAccompanying());
        opcodeSend.setCampoOpcode(registro.getMmrPermission());
        opcodeSend.setCampoOpcode(registro.getFlags());
        opcodeSend.setCampoOpcode(registro.getPne());
        opcodeSend.setCampoOpcode(registro.getBlocked());
        opcodeSend.setCampoOpcode(registro.getCoercion());
        opcodeSend.setCampoOpcode(registro.getCategory());

        // Array index 0 becomes the least significant bit. For example, reversing {true, false,
        // true, true} gives "1101", which parses to 13 (bits 0, 2 and 3). Masking with 0xFF keeps
        // bits 0 to 7, so entries past index 7 are dropped. An empty array parses "" and throws
        // NumberFormatException, while a null array sends 0.
        boolean pFlags[] = registro.getPartitionFlags();
        if (pFlags != null)
        {
            char flags[] = new char[pFlags.length];
            
            for (int i = 0; i < pFlags.length; i++)
                flags[i] = pFlags[pFlags.length - 1 - i] ? '1' : '0';
            
            int flag = Integer.parseInt(new String(flags), 2);
            opcodeSend.setCampoOpcode((byte)(0xFF & flag));
        }
        else
            opcodeSend.setCampoOpcode((byte)0);

        // Uses the same packing as the partition flags: index 0 becomes bit 0, null sends 0, and
        // an empty array throws.
        boolean pDenyMask[] = registro.getPartDeniedMask();
        if (pDenyMask != null)
        {
            char denyMask[] = new char[pDenyMask.length];
            
            for (int i = 0; i < pDenyMask.length; i++)
                denyMask[i] = pDenyMask[pDenyMask.length - 1 - i] ? '1' : '0';
            
            int flag = Integer.parseInt(new String(denyMask), 2);
            opcodeSend.setCampoOpcode((byte)(0xFF & flag));
        }
        else
            opcodeSend.setCampoOpcode((byte)0);

        // Uses the same packing again for the kiosk-mode door permission flags.
        boolean safeAreaKioskModeDoorsPermissionFlags[] =
            registro.getSafeAreaKioskModeDoorsPermissionFlags();
        
        if (safeAreaKioskModeDoorsPermissionFlags != null)
        {
            char kioskFlags[] = new char[safeAreaKioskModeDoorsPermissionFlags.length];
            
            for (int i = 0; i < safeAreaKioskModeDoorsPermissionFlags.length; i++)
                kioskFlags[i] = safeAreaKioskModeDoorsPermissionFlags[safeAreaKioskModeDoorsPermissionFlags.length - 1 - i]
                              ? '1' : '0';
            
            int flag = Integer.parseInt(new String(kioskFlags), 2);
            opcodeSend.setCampoOpcode((byte)(0xFF & flag));
        }
        else
            opcodeSend.setCampoOpcode((byte)0);

        /*
         * Máscara binária de permissão das portas de alarme.
         */
        opcodeSend.setCampoOpcode(Integer.parseInt(registro.getAlarmDoorsPermissionMask(), 2));

        opcodeSend.setCampoOpcode(registro.getnReferences());

        opcodeSend.setCampoOpcode(registro.getReserved());
        // This call comes last so the interface-specific fields land after all the common ones.
        // The InterfaceType implementation returned by getInterface decides what it appends.
        registro.getInterface().preecherParaCadastro(opcodeSend);
    
        return opcodeSend.buildFrame();
    }

}
