package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.opcodes.InterfaceType;

import org.joda.time.DateTime;

/**
 * Módelo para o Identifier Register
 * 
 *
 */
public class IdentifierRegister extends Model {
	
	/**
	 * Codes for interfaceType. getInterface() maps 1 to keyboard, 2 to card, 3 to biometrics and 4
	 * to rfid; any other value makes it throw.
	 */
	public static final byte INTERFACE_TECLADO = 1;
	public static final byte INTERFACE_CARTAO = 2;
	public static final byte INTERFACE_BIOMETRIA = 3;
	public static final byte INTERFACE_RFID = 4;
	
	/** Mark | 4 Bytes | 0x15031501 */
	protected long mark = 0x15031501L;
	/** Identifier ID | 4 Bytes | 0 até 1000 (Somente leitura) */
	protected long identifierId;
	/**
	 * Interface Type | 1 Byte | <table>
	 * <tr>
	 * <th>Valor</th>
	 * <th>Significado</th>
	 * </tr>
	 * <tr>
	 * <td>0x01</td>
	 * <td>Teclado</td>
	 * </tr>
	 * <tr>
	 * <td>0x02</td>
	 * <td>Cartão RFID</td>
	 * </tr>
	 * <tr>
	 * <td>0x03</td>
	 * <td>Template Biometria (SOMENTE LEITURA)</td>
	 * </tr>
	 * <tr>
	 * <td>0x04</td>
	 * <td>Tag RFID (SOMENTE LEITURA)</td>
	 * </tr>
	 * </table>
	 */
	protected byte interfaceType;
	/**
	 * User ID | 4 Bytes | | 65535 (0xFFFF) = Inknown user Obs: Use find user id
	 * para converter para este formato
	 */
	protected long userId;
	/** User Passoword | 4 Bytes | Senha Numérica */
	protected String userPassword;
	/** User Name | 32 bytes | Ex. "Fulano Exemplo da Silva" */
	protected String userName;
	/**
	 * Band Hours In Type | 1 Byte | <table>
	 * <tr>
	 * <th>Valor</th>
	 * <th>Significado</th>
	 * </tr>
	 * <tr>
	 * <td>0 - 30</td>
	 * <td>Band Hours dias</td>
	 * </tr>
	 * <tr>
	 * <td>90 - 90</td>
	 * <td>Band Hours semanal</td>
	 * </tr>
	 * <tr>
	 * <td>60 - 60</td>
	 * <td>Band Hours mensal</td>
	 * </tr>
	 * <tr>
	 * <td>40 - 40</td>
	 * <td>Band Hours anual</td>
	 * </tr>
	 * </table>
	 */
	protected byte bandHoursInType;
	/**
	 * Band Hours In | 2 Bytes <table>
	 * <tr>
	 * <th>Valor</th>
	 * <th>Significado</th>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 288</td>
	 * <td>Quantidade dias liberados</td>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 42</td>
	 * <td>Quantidade de semanas liberadas</td>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 12</td>
	 * <td>Quantidade de meses liberados</td>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 2</td>
	 * <td>Quantidade de anos liberados</td>
	 * </tr>
	 * </table>
	 */

	protected int bandHoursIn;
	/**
	 * Band Hours Out Type | 1 Byte | <table>
	 * <tr>
	 * <th>Valor</th>
	 * <th>Significado</th>
	 * </tr>
	 * <tr>
	 * <td>0 - 30</td>
	 * <td>Band Hours diário</td>
	 * </tr>
	 * <tr>
	 * <td>90 - 90</td>
	 * <td>Band Hours semanal</td>
	 * </tr>
	 * <tr>
	 * <td>60 - 60</td>
	 * <td>Band Hours mensal</td>
	 * </tr>
	 * <tr>
	 * <td>40 - 40</td>
	 * <td>Band Hours anual</td>
	 * </tr>
	 * </table>
	 */
	protected byte bandHoursOutType;
	/**
	 * Band Hours Out | 2 Bytes | <table>
	 * <tr>
	 * <th>Valor</th>
	 * <th>Significado</th>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 288</td>
	 * <td>Quantidade dias liberados</td>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 42</td>
	 * <td>Quantidade de semanas liberadas</td>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 12</td>
	 * <td>Quantidade de meses liberados</td>
	 * </tr>
	 * <tr>
	 * <td>De 1 a 2</td>
	 * <td>Quantidade de anos liberados</td>
	 * </tr>
	 * </table>
	 */
	protected int bandHoursOut;

	/** Validity Begin | 5 Bytes | DD(1) MM(1) YY(1) HH(1) NN(1) */
	protected byte[] validityBegin;
	/** Validity End | 5 Bytes | DD(1) MM(1) YY(1) HH(1) NN(1) */
	protected byte[] validityEnd;

	// Technology horário para entrar
	/** Technology In | 1 Byte | <tabela> <th></th> */
	protected byte technologyIn;

	// Technology horário para sair
	/**
	 * Technology Out | 1 Byte | <tabela> <th></th>
	 */
	protected byte technologyOut;

	/**
	 * Accompanying | 1 Byte | <tabela> <th></th> 0x00 Disabled
	 */
	protected byte accompanying = 0x00;
	/**
	 * MMR Permition | 1 Byte | <tabela> Máscara de 8 MMR´s. Opção de “Revolving. Seriam usados
	 * somente no I854 que geralmente tem um MMR1a e um MMR1b (saídas normais e de incêndio para o MMR1).
	 * 
	 * <table>
	 * <th>b:0</th>
	 * <th>MMR1</th>
	 * <th>b:4</th>
	 * <th>MMR5</th>
	 * <tr>
	 * 
	 * </tr>
	 * </table>
	 */
	protected byte mmrPermission = 0x00;
	/**
	 * <pre>
	 * Flags | 4 Bytes
	 * </pre>
	 * 
	 * 
	 * <table>
	 * <th>Bit</th>
	 * <th>Significado</th>
	 * <tr>
	 * <td>0</td>
	 * <td>DISABLE_FLAGS_ILKCK</td>
	 * </tr>
	 * <tr>
	 * <td>1</td>
	 * <td>DISABLE_FLAGS_APB</td>
	 * </tr>
	 * <tr>
	 * <td>2</td>
	 * <td>TMR_ENTRADA</td>
	 * </tr>
	 * <tr>
	 * <td>3</td>
	 * <td>TMR_SAIDA</td>
	 * </tr>
	 * <tr>
	 * <td>4</td>
	 * <td>TMR_MASTER_ENTRADA</td>
	 * </tr>
	 * <tr>
	 * <td>5</td>
	 * <td>TMR_MASTER_SAIDA</td>
	 * </tr>
	 * 
	 * </table>
	 */
	protected long flags = 0x00;

	// Permission NetEvolo
	/**
	 * PNE (Passage Network unlock Engine) | 1 Byte | 0x00 = Disabled 0x01 =
	 * Activate | bloq. = 0x03
	 */
	protected byte pne = 0x00;
	/**
	 * Blocked | 1 Byte | 0x00 = Unblocked 0x01 = Blocked | Desbloq. = 0x00
	 */
	protected byte blocked = 0x00;
	/**
	 * Coertion | 1 Byte | <table>
	 * <tr>
	 * <th>Valor</th>
	 * <th>Signifcado</th>
	 * </tr>
	 * <tr>
	 * <td>0x00</td>
	 * <td>Disabled</td>
	 * </tr>
	 * <tr>
	 * <td>0x01</td>
	 * <td>Alarme Coertion</td>
	 * </tr>
	 * <tr>
	 * <td>0x02</td>
	 * <td>Usuário de desencadeamento apb </td>
	 * </tr>
	 * </table>
	 */
	protected byte coercion = 0x00;
	/**
	 * Category | 1 Byte | <table>
	 * <tr>
	 * <td>0x00</td>
	 * <td>Normal</td>
	 * </tr>
	 * <tr>
	 * <td>0x01</td>
	 * <td>Gerente</td>
	 * </tr>
	 * <tr>
	 * <td>0x02</td>
	 * <td>Deficiente</td>
	 * </tr>
	 * 
	 * </table>
	 */
	protected byte category = 0x00;
	/**
	 * Número de referência | 1 Byte | 0x00 a 0xFF Para determinar quantas referências
	 * um mesmo usuário possui.Informa o byte da referência que está sendo enviada
	 */
	protected byte nReferences = 0x00;
	/** Partition | X Bytes | Máscara das Partições. 0 até 32 */
	protected boolean[] partitionFlags;

	/** Device deny mask | X Bytes */
	protected boolean[] partDeniedMask;

	/**
	 * Safe Area | 1 Byte | Máscara de 8 áreas. <table>
	 * <tr>
	 * <td>0x00</td>
	 * <td>Normal</td>
	 * </tr>
	 * 
	 * </table>
	 */
	protected byte reserved[] = new byte[9];
	/** Reserve two */
	protected byte reservedTwo[];

	/**
	 * Permite que o usuario sinalize a saida de emergencia através da interlace útil nas aplicações de kiosk mode
	 */
	protected boolean[] safeAreaKioskModeDoorsPermissionFlags;

	/*
	 * Interfaces Configuration
	 */
	/** Teclado */
	protected InterfaceKeyboard keyboard = new InterfaceKeyboard();
	/** Cartão */
	protected InterfaceCard card = new InterfaceCard();
	/** Biometria */
	protected InterfaceBiometrics biometrics = new InterfaceBiometrics();
	/** Rfid */
	protected InterfaceRfid rfid = new InterfaceRfid();

	/**
	 * (MASK) Máscara de Permissão de Porta de Alarmes -> determinar quais portas o
	 * usuário pode controlar, ou seja, para desligar a respectiva cerca e para
	 * emitir o MMR. Onde cada dígito hexadecinal de binario deve ser setado para
	 * cada alarme da porta.
	 * Exemplo: | Porta 1 | Porta 2 | Porta 3 | Porta 4 | Porta 5 | Porta 6 | Porta 7 | [...]
	 * |  (1)|  (1)| (1) | (1) |  (1)|  (This fields is optional)
	 */
	private String alarmDoorsPermissionMask = "0000000000000000";

	/**
	 * Construtor
	 */
	public IdentifierRegister() {
		// Validity is five bytes in the order day, month, year, hour, minute.
		// getValidityBeginDate() and getValidityEndDate() read indexes 0 to 4.
		this.validityBegin = new byte[5];
		this.validityEnd = new byte[5];
		// These repeat the field initializers, so a new register starts with all of these fields
		// at zero whichever place is edited.
		this.accompanying = 0x00;
		this.mmrPermission = 0x00;
		this.flags = 0x00;
		this.pne = 0x00;
		this.blocked = 0x00;
		this.coercion = 0x00;
		this.category = 0x00;
		this.nReferences = 0x00;
		// The reserved block keeps its 9 bytes at zero until setReserved replaces it.
		for (int i = 0; i < reserved.length; i++) {
			reserved[i] = 0x00;
		}
	}

	public byte getnReferences() {
		return nReferences;
	}

	public void setnReferences(byte nReferences) {
		this.nReferences = nReferences;
	}

	/**
	 * @return Retorna o Mark
	 */
	public long getMark() {
		return mark;
	}

	/**
	 * Seta o Mark
	 * 
	 * @param mark
	 */
	public void setMark(long mark) {
		this.mark = mark;
	}

	/**
	 * @return Retorna Accompanying
	 */
	public byte getAccompanying() {
		return accompanying;
	}

	/**
	 * Seta Accompanying
	 * 
	 * @param accompanying
	 */
	public void setAccompanying(byte accompanying) {
		this.accompanying = accompanying;
	}

	/**
	 * @return Retorna Band Hours In
	 */
	public int getBandHoursIn() {
		return bandHoursIn;
	}

	/**
	 * Seta Band Hours In
	 * 
	 * @param bandHoursIn
	 */
	public void setBandHoursIn(int bandHoursIn) {
		this.bandHoursIn = bandHoursIn;
	}

	/**
	 * @return Retorna ão Band Hours In Type
	 */
	public byte getBandHoursInType() {
		return bandHoursInType;
	}

	/**
	 * Seta Banda Hours In Type
	 * 
	 * @param bandHoursInType
	 */
	public void setBandHoursInType(byte bandHoursInType) {
		this.bandHoursInType = bandHoursInType;
	}

	/**
	 * @return Retorna Band Hours Out
	 */
	public int getBandHoursOut() {
		return bandHoursOut;
	}

	/**
	 * Seta Band Hours Out
	 * 
	 * @param bandHoursOut
	 */
	public void setBandHoursOut(int bandHoursOut) {
		this.bandHoursOut = bandHoursOut;
	}

	/**
	 * @return Retorna Band Hours Out Type
	 */
	public byte getBandHoursOutType() {
		return bandHoursOutType;
	}

	/**
	 * Seta Band Hours Out Type
	 * 
	 * @param bandHoursOutType
	 */
	public void setBandHoursOutType(byte bandHoursOutType) {
		this.bandHoursOutType = bandHoursOutType;
	}

	/**
	 * @return Retorna Blocked
	 */
	public byte getBlocked() {
		return blocked;
	}

	/**
	 * Seta Blocked
	 * 
	 * @param blocked
	 */
	public void setBlocked(byte blocked) {
		this.blocked = blocked;
	}

	/**
	 * @return Retorna Card Number
	 */
	@Deprecated
	public long getCardNumber() {
		// The deprecated card accessors act on the card object held at the time of the call. After
		// setCard(null) they throw NullPointerException.
		return this.card.getCardNumber();
	}

	/**
	 * Seta Card Number
	 * 
	 * @param cardNumber
	 */
	@Deprecated
	public void setCardNumber(long cardNumber) {
		// Writes the protected field directly, skipping InterfaceCard.setCardNumber.
		this.card.cardNumber = cardNumber;
	}

	/**
	 * @return Retorna ão Category
	 */
	public byte getCategory() {
		return category;
	}

	/**
	 * Seta Category
	 * 
	 * @param category
	 */
	public void setCategory(byte category) {
		this.category = category;
	}

	/**
	 * @return Retorna Coercion
	 */
	public byte getCoercion() {
		return coercion;
	}

	/**
	 * Seta Coercion
	 * 
	 * @param coercion
	 */
	public void setCoercion(byte coercion) {
		this.coercion = coercion;
	}

	/**
	 * @return Retorna Facility Code
	 */
	@Deprecated
	public long getFacilityCode() {
		return this.card.getFacilityCode();
	}

	/**
	 * Seta faciliy code
	 * 
	 * @param facilityCode
	 */
	@Deprecated
	public void setFacilityCode(long facilityCode) {
		this.card.facilityCode = facilityCode;
	}

	/**
	 * @return Retorna Flags
	 */
	public long getFlags() {
		return flags;
	}

	/**
	 * Seta Flags
	 * 
	 * @param tmrMasterIn
	 * @param tmrMasterOut
	 * @param tmrIn
	 * @param tmrOut
	 * @param apbDisable
	 * @param interlockDisable
	 */
	public void setFlags(boolean tmrMasterIn, boolean tmrMasterOut, boolean tmrIn, boolean tmrOut, boolean apbDisable,
			boolean interlockDisable) {
		// Builds an 8-character binary string, most significant bit first, so bit 5 is
		// tmrMasterOut and bit 0 is interlockDisable. The parameter order is not the bit order.
		// Example: tmrMasterIn and apbDisable set gives "00010010", which is 18 (0x12).
		String flags = "00";
		flags += tmrMasterOut ? "1" : "0";
		flags += tmrMasterIn ? "1" : "0";
		flags += tmrOut ? "1" : "0";
		flags += tmrIn ? "1" : "0";
		flags += apbDisable ? "1" : "0";
		flags += interlockDisable ? "1" : "0";
		// The result is at most 63, so any bit above bit 5 left by setFlags(long) is cleared.
		this.flags = Integer.parseInt(flags, 2);
	}

	/**
	 * Seta Flags
	 * 
	 * @param flags
	 */
	public void setFlags(long flags) {
		// Replaces every bit, including bits the boolean overload never sets.
		this.flags = flags;
	}

	/**
	 * @return Retorna Identifier ID
	 */
	public long getIdentifierId() {
		return identifierId;
	}

	/**
	 * Seta Identifier ID
	 * 
	 * @param identifierId
	 */
	public void setIdentifierId(long identifierId) {
		this.identifierId = identifierId;
	}

	/**
	 * @return Retorna Interface Type
	 */
	public byte getInterfaceType() {
		return interfaceType;
	}

	/**
	 * Seta Interface Type
	 * 
	 * @param interfaceType
	 */
	public void setInterfaceType(byte interfaceType) {
		this.interfaceType = interfaceType;
	}

	/**
	 * @return Retorna MMR Permission
	 */
	public byte getMmrPermission() {
		return mmrPermission;
	}

	/**
	 * Seta MMR Permission
	 * 
	 * @param mmrPermission
	 */
	public void setMmrPermission(byte mmrPermission) {
		this.mmrPermission = mmrPermission;
	}


	/**
	 * @return Retorna PNE
	 */
	public byte getPne() {
		return pne;
	}

	/**
	 * Seta PNE
	 * 
	 * @param pne
	 */
	public void setPne(byte pne) {
		this.pne = pne;
	}

	/**
	 * @return Retorna Technology In
	 */
	public byte getTechnologyIn() {
		return technologyIn;
	}

	/**
	 * Seta Technology In
	 * 
	 * @param technologyIn
	 */
	public void setTechnologyIn(byte technologyIn) {
		this.technologyIn = technologyIn;
	}

	/**
	 * @return Retorna Technology Out
	 */
	public byte getTechnologyOut() {
		return technologyOut;
	}

	/**
	 * Seta Technonology Out
	 * 
	 * @param technologyOut
	 */
	public void setTechnologyOut(byte technologyOut) {
		this.technologyOut = technologyOut;
	}

	/**
	 * @return Retorna UserId
	 */
	public long getUserId() {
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
	 * @return Retorna User Name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Seta User Name
	 * 
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return Retorna User Password
	 */
	public String getUserPassword() {
		return userPassword;
	}

	/**
	 * Seta User Password
	 * 
	 * @param userPassword
	 */
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	/**
	 * @return Retorna Validity Begin
	 */
	public byte[] getValidityBegin() {
		// Returns the stored array itself, so a caller's writes change this register.
		// setValidityBegin also keeps the caller's array.
		return validityBegin;
	}

	/**
	 * @return Retorna Data de início para a validade
	 */
	public DateTime getValidityBeginDate() {
		try {
			// Starts from the current time, so seconds and milliseconds come from the clock.
			// Year (offset from 2000) and month are applied before the day, so the day is
			// checked against its own month.
			DateTime dt = new DateTime();
			dt = dt.withYear(2000 + validityBegin[2]);
			dt = dt.withMonthOfYear(validityBegin[1]);
			dt = dt.withDayOfMonth(validityBegin[0]);
			dt = dt.withHourOfDay(validityBegin[3]);
			dt = dt.withMinuteOfHour(validityBegin[4]);
			return dt;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Seta Validity Begin
	 * 
	 * @param validityBegin
	 */
	public void setValidityBegin(byte[] validityBegin) {
		this.validityBegin = validityBegin;
	}

	/**
	 * @return Retorna Validity End
	 */
	public byte[] getValidityEnd() {
		return validityEnd;
	}

	/**
	 * @return Retorna a data final para a validade
	 */
	public DateTime getValidityEndDate() {
		try {
			// Same conversion as getValidityBeginDate(), with the same null result on a bad field
			// or short array.
			DateTime dt = new DateTime();
			dt = dt.withYear(2000 + validityEnd[2]);
			dt = dt.withMonthOfYear(validityEnd[1]);
			dt = dt.withDayOfMonth(validityEnd[0]);
			dt = dt.withHourOfDay(validityEnd[3]);
			dt = dt.withMinuteOfHour(validityEnd[4]);
			return dt;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Seta Validity End
	 * 
	 * @param validityEnd
	 */
	public void setValidityEnd(byte[] validityEnd) {
		this.validityEnd = validityEnd;
	}

	/**
	 * @return Retorna reserved
	 */
	public byte[] getReserved() {
		return reserved;
	}

	/**
	 * Seta reserved
	 * 
	 * @param reserved
	 */
	public void setReserved(byte[] reserved) {
		// The array is stored without a length check. The constructor's default holds 9 bytes.
		this.reserved = reserved;
	}

	/**
	 * @return Retorna Identifier
	 */
	@Deprecated
	public String getIdentifier() {
		// The deprecated identifier reads the keyboard interface's data.
		return this.keyboard.getData();
	}

	/**
	 * Seta o identifier
	 * 
	 * @param identifier
	 */
	@Deprecated
	public void setIdentifier(String identifier) {
		// Writes into whatever keyboard object is held at the time of the call.
		this.keyboard.setData(identifier);
	}

	/**
	 * @return Retorna reserved two
	 */
	@Deprecated
	public byte[] getReservedTwo() {
		return reservedTwo;
	}

	/**
	 * Seta reserved two
	 * 
	 * @param reservedTwo
	 */
	@Deprecated
	public void setReservedTwo(byte[] reservedTwo) {
		this.reservedTwo = reservedTwo;
	}

	/**
	 * @return Retorna Keyboard
	 */
	public InterfaceKeyboard getKeyboard() {
		return keyboard;
	}

	/**
	 * Seta keyboard
	 * 
	 * @param keyboard
	 */
	public void setKeyboard(InterfaceKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	/**
	 * @return Retorna card
	 */
	public InterfaceCard getCard() {
		return card;
	}

	/**
	 * Seta card
	 * 
	 * @param card
	 */
	public void setCard(InterfaceCard card) {
		this.card = card;
	}

	/**
	 * @return Retorna biometria
	 */
	public InterfaceBiometrics getBiometrics() {
		return biometrics;
	}

	/**
	 * Seta biometria
	 * 
	 * @param biometris
	 */
	public void setBiometrics(InterfaceBiometrics biometris) {
		this.biometrics = biometris;
	}

	/**
	 * @return Retorna RFID
	 */
	public InterfaceRfid getRfid() {
		return rfid;
	}

	/**
	 * Seta rfid
	 * 
	 * @param rfid
	 */
	public void setRfid(InterfaceRfid rfid) {
		this.rfid = rfid;
	}

	/**
	 * @return Retorna Device Deny Mask
	 */
	public boolean[] getPartDeniedMask() {
		return partDeniedMask;
	}

	/**
	 * Seta Device Deny Mask
	 * 
	 * @param deviceDenyMask
	 */
	public void setPartDeniedMask(boolean[] deviceDenyMask) {
		// The parameter name differs from the field. Both refer to the same denied mask.
		this.partDeniedMask = deviceDenyMask;
	}

	/**
	 * @return Retorna máscara de partições
	 */
	public boolean[] getPartitionFlags() {
		return partitionFlags;
	}

	/**
	 * Seta a máscara de partições
	 * 
	 * @param partitionFlags
	 */
	public void setPartitionFlags(boolean[] partitionFlags) {
		this.partitionFlags = partitionFlags;
	}

	/**
	 * @return Retorna as permissões de portas do kiosk mode
	 */
	public boolean[] getSafeAreaKioskModeDoorsPermissionFlags() {
		return safeAreaKioskModeDoorsPermissionFlags;
	}

	/**
	 * Seta as permissões de portas do kiosk mode
	 * 
	 * @param safeAreaKioskModeDoorsPermissionFlags
	 */
	public void setSafeAreaKioskModeDoorsPermissionFlags(boolean[] safeAreaKioskModeDoorsPermissionFlags) {
		this.safeAreaKioskModeDoorsPermissionFlags = safeAreaKioskModeDoorsPermissionFlags;
	}

	/**
	 * <p>
	 * Retorna qual tipo de interface está sendo utilizado pelo usuário a partir do
	 * {@link #getInterfaceType()}
	 * </p>
	 * 
	 * @return Retorna a interface especificada pelo valor de
	 *         {@link #getInterfaceType()}
	 */
	public InterfaceType getInterface() {
		// An unset interfaceType is 0, so calling this before setInterfaceType always throws.
		switch (getInterfaceType()) {
		case INTERFACE_TECLADO:
			return getKeyboard();
		case INTERFACE_CARTAO:
			return getCard();
		case INTERFACE_BIOMETRIA:
			return getBiometrics();
		case INTERFACE_RFID:
			return getRfid();
		default:
			throw new RuntimeException("Interface Type inválido.");
		}
	}

	/**
	 * @return Retorna Máscara de Permissão de Porta de Alarmes
	 */
	public String getAlarmDoorsPermissionMask() {
		return alarmDoorsPermissionMask;
	}

	/**
	 * Seta (MASK) Máscara de Permissão de Porta de Alarmes
	 * 
	 * @param alarmDoorsPermissionMask
	 */
	public void setAlarmDoorsPermissionMask(String alarmDoorsPermissionMask) {
		// After zeros() pads the input, anything that is still not exactly 16 characters is
		// replaced by the all-zero mask. The characters themselves are not checked.
		alarmDoorsPermissionMask = OpcodeUtility.zeros(alarmDoorsPermissionMask, 16);
		if (alarmDoorsPermissionMask.length() > 16 || alarmDoorsPermissionMask.length() < 16)
			this.alarmDoorsPermissionMask = "0000000000000000";
		else
			this.alarmDoorsPermissionMask = alarmDoorsPermissionMask;
	}

}
