/*
 * Fills a 32-bit send frame for an RFID identifier. Registering appends the id, the profile and
 * the reserved bytes, 4 + 4 + 9 = 17 bytes, while removing appends only the id.
 */
package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.opcodes.InterfaceType;

/**
 * Modelo de um identificador RFID
 */
public class InterfaceRfid extends Model implements InterfaceType {
	/** Id | 4 Bytes */
	protected long id;
	/** Perfil | 4 Bytes */
	protected long profileId;
	/** Reservado | 9 Bytes: com id e perfil, os 17 bytes do identificador de teclado */
	protected byte[] reserved = new byte[9];

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getProfileId() {
		return profileId;
	}

	public void setProfileId(long profileId) {
		this.profileId = profileId;
	}

	public byte[] getReserved() {
		return reserved;
	}

	/**
	 * An array whose length is not 9 changes how many bytes preecherParaCadastro appends.
	 */
	public void setReserved(byte[] reserved) {
		this.reserved = reserved;
	}

	@Override
	public void preecherParaCadastro(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoOpcode(this.getId());
		opcodeSend.setCampoOpcode(this.getProfileId());
		// The reserved array is written as it stands, nine zero bytes unless it has been replaced.
		opcodeSend.setCampoOpcode(this.getReserved());
	}

	@Override
	public void preecherParaRemocao(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoOpcode(this.getId());
	}

}
