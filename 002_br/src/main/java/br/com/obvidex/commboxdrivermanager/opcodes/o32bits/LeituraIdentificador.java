/*
 * Builds the read-identifier frame for an IdentifierRegister. gerarBytes opens a 32-bit send in
 * application mode and writes the interface type. It then calls prepararOpcode for the
 * per-interface fields, which is the one step subclasses replace.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;
import br.com.obvidex.commboxdrivermanager.opcodes.Opcode;

public class LeituraIdentificador implements Opcode {
	
	/**
	 * Protected so subclass constructors can overwrite it after super().
	 */
	protected int opcode;
	protected IdentifierRegister registro;
	
	public LeituraIdentificador(IdentifierRegister registro) {
		this.registro = registro;
		
		opcode = 51;
	}

	@Override
	public int getOpcode() {
		return opcode;
	}
	
	@Override
	public byte[] gerarBytes() {
		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(Long.valueOf(opcode), OpcodeCompilerGeneric.APP_MODE);
		
		opcodeSend.setCampoOpcode(registro.getInterfaceType());
		
		prepararOpcode(opcodeSend);
		
		return opcodeSend.buildFrame();
	}
	
	/**
	 * For a card, the facility code is written before the card number. An interface type that
	 * matches no case adds nothing, so the frame carries only the type.
	 */
	protected void prepararOpcode(Opcode32bitsSend opcodeSend) {
		switch(registro.getInterfaceType()) {
			case IdentifierRegister.INTERFACE_TECLADO:
				opcodeSend.setCampoString(registro.getKeyboard().getData(), 17);
				break;
			case IdentifierRegister.INTERFACE_CARTAO:
				opcodeSend.setCampoOpcode(registro.getCard().getFacilityCode());
				opcodeSend.setCampoOpcode(registro.getCard().getCardNumber());
				break;
			case IdentifierRegister.INTERFACE_RFID:
				opcodeSend.setCampoOpcode(registro.getRfid().getId());
				break;
		}
	}
}
