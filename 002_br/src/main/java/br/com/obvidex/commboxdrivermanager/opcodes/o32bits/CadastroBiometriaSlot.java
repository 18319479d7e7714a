/*
 * Builds the same frame as CadastroBiometria; only the constructor changes the opcode to 0x98.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

public class CadastroBiometriaSlot extends CadastroBiometria {
	
	
	public CadastroBiometriaSlot(String[] dados) {
		super(dados);
		opcode = 0x98;
	}
	
}
