/*
 * Builds the remove-identifier frame. gerarBytes writes the interface type, then prepararOpcode
 * passes the builder to the register's interface object, which fills in its own removal fields.
 * The per-type layout therefore lives with that interface rather than in a switch here.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;
import br.com.obvidex.commboxdrivermanager.opcodes.Opcode;

public class RemoverIdentificador implements Opcode {
	
	protected int opcode;
	protected IdentifierRegister registro;
	
	public RemoverIdentificador(IdentifierRegister registro) {
		this.registro = registro;
		this.opcode = 56;
	}

	@Override
	public int getOpcode() {
		return opcode;
	}
	
	@Override
	public byte[] gerarBytes() {
		Opcode32bitsSend opcode = new Opcode32bitsSend(Long.valueOf(this.opcode), OpcodeCompilerGeneric.APP_MODE);
		
		opcode.setCampoOpcode(registro.getInterfaceType());
		
		prepararOpcode(opcode);
		
		return opcode.buildFrame();
	}
	
	/**
	 * Subclasses override this hook to replace the delegated fields.
	 */
	protected void prepararOpcode(Opcode32bitsSend opcodeSend) {
		registro.getInterface().preecherParaRemocao(opcodeSend);
	}

}
