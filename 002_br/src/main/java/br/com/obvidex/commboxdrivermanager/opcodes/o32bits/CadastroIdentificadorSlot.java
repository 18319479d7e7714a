/*
 * Reuses the CadastroIdentificador frame unchanged. The opcode becomes 0x96, assigned after super
 * so it replaces the inherited 50.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;

public class CadastroIdentificadorSlot extends CadastroIdentificador {
	
	
	public CadastroIdentificadorSlot(IdentifierRegister registro) {
		super(registro);
		opcode = 0x96;
	}
	
}
