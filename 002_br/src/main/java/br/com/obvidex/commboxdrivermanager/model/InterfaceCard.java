package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.opcodes.InterfaceType;

/**
 * Modelo de um Card
 * 
 *
 */
public class InterfaceCard extends Model implements InterfaceType  {
	
	/** Faciltiy Code | 8 Bytes | Código da Instituição - É um identificador internacional. |  00 a FF  */
	protected long facilityCode;
	
	/** Card Number | 8 Bytes | Em decimal, sempre dois algarismos menos significativos.|  0000 a FFFF  */
	protected long cardNumber; 
	
	
	/**
	 * @return Retorna o Card number
	 */
	public long getCardNumber() {
		return cardNumber;
	}
	
	/**
	 * Seta o card number
	 * @param cardNumber
	 */
	public void setCardNumber(long cardNumber) {
		this.cardNumber = cardNumber;
	}
	
	/**
	 * @return Retorna o Facility Code
	 */
	public long getFacilityCode() {
		return facilityCode;
	}
	
	/**
	 * Seta o facility code
	 * @param facilityCode
	 */
	public void setFacilityCode(long facilityCode) {
		this.facilityCode = facilityCode;
	}


	/**
	 * Registration writes facility code first, then card number. Removal uses the same two fields
	 * in the same order.
	 */
	@Override
	public void preecherParaCadastro(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoOpcode(this.getFacilityCode());
		opcodeSend.setCampoOpcode(this.getCardNumber());
	}

	@Override
	public void preecherParaRemocao(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoOpcode(this.getFacilityCode());
		opcodeSend.setCampoOpcode(this.getCardNumber());
		
	}

}
