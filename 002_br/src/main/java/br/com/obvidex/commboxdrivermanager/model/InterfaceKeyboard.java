/*
 * Fills a 32-bit send frame with the keyboard identifier's data as a single 17-byte string, using
 * the same field both for registering the identifier and for removing it.
 */
package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.opcodes.InterfaceType;

/**
 * Modelo de um identificador de teclado
 */
public class InterfaceKeyboard extends Model implements InterfaceType {
	/** Senha | 17 Bytes */
	protected String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public void preecherParaCadastro(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoString(this.getData(), 17);
	}

	@Override
	public void preecherParaRemocao(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoString(this.getData(), 17);
	}

}
