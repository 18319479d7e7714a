/*
 * Slot variant of the read-identifier frame. It keeps the same builder and leading interface type,
 * but uses a different opcode and writes the identifier id in place of the per-interface data.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;

public class LeituraIdentificadorSlot extends LeituraIdentificador {
	
	public LeituraIdentificadorSlot(IdentifierRegister registro) {
		super(registro);
		
		opcode = 151;
	}
	
	@Override
	protected void prepararOpcode(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoOpcode(registro.getIdentifierId());
	}
}
