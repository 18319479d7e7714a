/*
 * Slot variant of biometrics removal. It uses a new opcode, writes the same first two fields, then
 * appends dados[2] parsed as a long.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

public class RemoverBiometriaSlot extends RemoverBiometria {
	
	public RemoverBiometriaSlot(String[] dados) {
		super(dados);
		
		this.opcode = 153;
	}
	
	@Override
	protected void prepararOpcode(Opcode32bitsSend opcode) {
		super.prepararOpcode(opcode);
		opcode.setCampoOpcode(Long.parseLong(dados[2]));
	}
}
