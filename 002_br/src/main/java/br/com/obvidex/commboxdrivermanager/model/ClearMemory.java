package br.com.obvidex.commboxdrivermanager.model;

/**
 * Tipo de memória a limpar (opcode 54).
 */
public class ClearMemory extends Model {
	protected byte type;

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}
}
