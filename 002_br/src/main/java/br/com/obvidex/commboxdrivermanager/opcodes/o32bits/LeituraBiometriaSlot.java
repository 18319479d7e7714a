/*
 * Switches the opcode to 0x9b. Through prepararOpcode, it sends element 2 as the long in place of
 * element 0, still followed by element 1 as a byte.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

public class LeituraBiometriaSlot extends LeituraBiometria {

	
	public LeituraBiometriaSlot(String[] dados) {
		super(dados);
		opcode = 0x9b;
	}
        
        @Override
        protected void prepararOpcode(Opcode32bitsSend op32) {
            op32.setCampoOpcode(Long.parseLong(dados[2]));
            op32.setCampoOpcode((byte) Integer.parseInt(dados[1]));
        }

}
