package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modelo para liberar o acesso de um usuário
 * 
 *
 */
public class LiberateAccess {

	/** User Id | 4 Bytes */
	protected long userId;

	protected byte apbCheck;

	/**
	 * Interlock Check | 1 Byte | 0x00 = ignora este passe | 0x01 = considera o passe
	 * no ato da abertura
	 * 
	 */
	protected byte interlockCheck;

	/**
	 * Direction | 1Byte |<table>
	 * <tr>
	 * <th>Valor</th>
	 * <th>Direção</th>
	 * </tr>
	 * <tr>
	 * <td>0x00</td>
	 * <td>Entrada</td>
	 * </tr>
	 * <tr>
	 * <td>0x01</td>
	 * <td>Saída</td>
	 * </tr>
	 * </table>
	 */
	protected byte direction;

	/**
	 * @return Retorna User Id
	 */
	public long getUserId() {
		// A 4-byte user id kept in a long, so the full unsigned 32-bit range stays positive.
		return userId;
	}

	/**
	 * Seta user id
	 * 
	 * @param userId
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * @return Retorna APB Check
	 */
	public byte getApbCheck() {
		return apbCheck;
	}
	
	/**
	 * Seta APB Check
	 * 
	 * @param apbCheck
	 */
	public void setApbCheck(byte apbCheck) {
		this.apbCheck = apbCheck;
	}

	/**
	 * @return Retorna Interlock Check
	 */
	public byte getInterlockCheck() {
		return interlockCheck;
	}

	/**
	 * Seta Interlock Check
	 * 
	 * @param interlockCheck
	 */
	public void setInterlockCheck(byte interlockCheck) {
		// 0x00 ignores the pass and 0x01 counts it at opening.
		this.interlockCheck = interlockCheck;
	}

	/**
	 * @return Retorna Direction
	 */
	public byte getDirection() {
		return direction;
	}

	/**
	 * Seta direction
	 * 
	 * @param direction
	 */
	public void setDirection(byte direction) {
		// 0x00 means entry and 0x01 means exit. Other values are stored unchecked.
		this.direction = direction;
	}

}
