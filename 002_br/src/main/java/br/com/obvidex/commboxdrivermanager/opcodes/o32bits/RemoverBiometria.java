/*
 * Builds the remove-biometrics frame from three text values, which prepararOpcode parses into
 * fields. Subclasses change the opcode and append further fields.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.opcodes.Opcode;

public class RemoverBiometria implements Opcode {
	
	protected String[] dados;
	protected int opcode = 53;
	
	public RemoverBiometria(String[] dados) {
		this.dados = dados;
	}

	@Override
	public int getOpcode() {
		return opcode;
	}

	@Override
	public byte[] gerarBytes() {
		// Any other count returns null instead of a frame, before any value is parsed.
		if(dados.length != 3) {
			return null;
		}
		
		Opcode32bitsSend opcode = new Opcode32bitsSend(Long.valueOf(this.opcode), OpcodeCompilerGeneric.APP_MODE);
		
		prepararOpcode(opcode);
		
		return opcode.buildFrame();
	}
	
	protected void prepararOpcode(Opcode32bitsSend opcode) {
		opcode.setCampoOpcode(Long.parseLong(dados[0]));
		// The cast keeps only the low eight bits, so "300" becomes 44. dados[2] is not read here.
		opcode.setCampoOpcode((byte) Integer.parseInt(dados[1]));
	}

}
