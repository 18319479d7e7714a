/*
 * Slot variant of identifier removal with a different opcode. After the interface type it writes
 * only the identifier id, skipping the interface's own removal fields.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;

public class RemoverIdentificadorSlot extends RemoverIdentificador {
	
	public RemoverIdentificadorSlot(IdentifierRegister registro) {
		super(registro);
		
		this.opcode = 156;
	}

	@Override
	protected void prepararOpcode(Opcode32bitsSend opcode) {
		opcode.setCampoOpcode(registro.getIdentifierId());
	}
}
