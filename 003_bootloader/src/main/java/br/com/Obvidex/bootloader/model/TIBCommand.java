/*
 * Builds the byte frames sent to a controller and turns some of its replies into model objects,
 * mostly through static helpers that all pass the shared APP_MODE byte. Each request builder
 * splits Command.getDados() on semicolons and, where a count is required, checks it first. It then
 * parses each field, appends it to an Opcode32bitsSend in a fixed order and calls buildFrame. A
 * wrong count prints a message and returns null, while a bad number throws NumberFormatException
 * unless that method catches it. Reply parsers read an Opcode32bitsReceive field by field, so the
 * order of the getCampo calls is the layout they expect. Many names are overloaded in pairs: the
 * version without Opcode32bitsReceive builds the request and the one taking it decodes the answer.
 */
package br.com.Obvidex.bootloader.model;

import br.com.Obvidex.bootloader.utils.Conversor;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;
import br.com.obvidex.commboxdrivermanager.model.AccessHostsConfigurations;
import br.com.obvidex.commboxdrivermanager.model.ClearMemory;
import br.com.obvidex.commboxdrivermanager.model.IpOrigin;
import br.com.obvidex.commboxdrivermanager.model.LogToSend;

/**
 * Holds no instance state; bootLoaderStart is the only instance method, so it alone needs a
 * TIBCommand object to be created.
 */
public class TIBCommand {

	/**
	 * Passed as the second constructor argument of every Opcode32bitsSend built here. It is public
	 * and not final, so assigning it changes the mode of every frame built afterwards.
	 */
	public static byte APP_MODE = 0;
	/**
	 * captureBioStart writes 1 and captureBioPooling writes 2 as their first field, the same
	 * values as these two constants, though those methods use literals.
	 */
	public static final byte START_COMMAND = 1;
	public static final byte POOLING_COMMAND = 2;

	public static final byte STATUS_READY = 0; 
	public static final byte STATUS_BUSY = 1; 
	public static final byte STATUS_TIMEOUT = 2;

	public static final int TAMANHO_CATEGORIA = 15;
	/**
	 * Width of the text form of an identifier: card digits are written one byte per character and
	 * zero-padded up to 17 bytes.
	 */
	public static final int TAMANHO_IDENTIFICADOR = 17;
	
	public static byte[] readBatteryInfo() {
		return new Opcode32bitsSend(0x3AL, APP_MODE).buildFrame();
	}
	
	/**
	 * Reads three single-byte fields in the order volts, shutdown time, reserved flags. A null
	 * reply yields a BatteryInfo with all three set to zero instead of failing, so a caller sees a
	 * missing reply the same way as an all-zero reading.
	 */
	public static BatteryInfo getBatteryInfo(Opcode32bitsReceive op32) {
		BatteryInfo batteryInfo = new BatteryInfo();
		if (op32 != null) {
			batteryInfo.setVolts(op32.getCampoByte());
			batteryInfo.setShutdownTime(op32.getCampoByte());
			batteryInfo.setReservedFlags(op32.getCampoByte());
		} else {
			batteryInfo.setVolts((byte) 0);
			batteryInfo.setShutdownTime((byte) 0);
			batteryInfo.setReservedFlags((byte) 0);
		}
		return batteryInfo;
	}

	public static byte[] readCardSD() {
		return new Opcode32bitsSend(0x39L, APP_MODE).buildFrame();
	}
	
	// OPCODE 3200
	public static byte[] sendUserIdentifier(Command cmd) {
		// Needs exactly 14 semicolon-separated fields in the order listed below; any other count
		// prints a message and returns null. Field 2 must parse as a long or the method throws.
		// Both its number and its raw text are kept, because the identifier block at the end
		// writes one or the other depending on the type.
		String dados[] = cmd.getDados().split(";");

		if(dados.length == 14){
			/*
			tipoIdentificador,		0
			facilityCode32,			1	
			cardNumber32,			2	 
			teclado48BitsMSB,		3	
			teclado48BitsLSB,		4	
			senha,					5	
			nome,					6
			categoria,				7
			eventoHorario1Inicio,	8
			eventoHorario1Fim,		9
			eventoHorario2Inicio,	10
			eventoHorario2Fim,		11
			interlockDisabled,		12
			apbDisable				13
			 */


			long CARD_NUMBER = 0;
			long FACILITY_CODE = 0;


			//Tipo identificador 27 - teclado, 8FFFFFFF
			byte TIPO_IDENTIFICADOR = (byte)Integer.parseInt(dados[0]);
			// Any parse failure, including an empty field, leaves FACILITY_CODE at 0 instead of
			// aborting; only the type 2 branch ever writes it.
			try {
				FACILITY_CODE = Long.parseLong(dados[1]);
			} catch (Exception e) {
			}
			CARD_NUMBER = Long.parseLong(dados[2]);
			String cartaoCompleto = dados[2];

			byte TEC_IN = (byte)Integer.parseInt(dados[3]);
			byte TEC_OUT = (byte)Integer.parseInt(dados[4]); 
			String senha = dados[5].trim();
			String nome = dados[6].trim();
			byte CATEGORIA = (byte)Integer.parseInt(dados[7].trim());

			String interlockDisabled = dados[12].trim();
			String apbDisabled = dados[13].trim();

			// From here the call order is the record layout. Inserting, removing or retyping one
			// call shifts every later field. The Java type of each argument picks the
			// setCampoOpcode overload, so casts such as (byte) and (long) decide which kind of
			// field is written.
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_IDENTIFIER_REGISTER,APP_MODE);
			op32.setCampoOpcode((long) cmd.getIdIdentificador()); // id identificador

			op32.setCampoOpcode(TIPO_IDENTIFICADOR); // tipo_identificador

			op32.setCampoOpcode((long) cmd.getIdUsuario()); // id usuario

			// Password and name go out as string fields with width arguments 11 and 21, after
			// being trimmed above.
			op32.setCampoString(senha, 11); // senha

			op32.setCampoString(nome, 21); // nome de usuario

			// Hours go through the byte overload and minutes through the int overload. (byte)
			// keeps only the low 8 bits, so an hour given as 300 would be sent as 44.
			op32.setCampoOpcode((byte)Integer.parseInt(dados[8])); // byte hora inicial 1
			op32.setCampoOpcode(Integer.parseInt(dados[9])); // word minuto inicial1
			op32.setCampoOpcode((byte)Integer.parseInt(dados[10])); // byte hora final 1
			op32.setCampoOpcode(Integer.parseInt(dados[11])); // word minuto final 1
			// The two runs of five zero bytes, ten in all, keep TEC_IN and TEC_OUT at their fixed
			// offsets.
			for(int i = 0; i < 5; i++){//  nao alimentado para compatibilidade com demais modelos
				op32.setCampoOpcode((byte)0);
			}
			for(int i = 0; i < 5; i++){//  nao alimentado para compatibilidade com demais modelos
				op32.setCampoOpcode((byte)0);
			}

			//	tecladoInicio;//tecladoInicio na vertente 48Bit			
			op32.setCampoOpcode(TEC_IN);
			op32.setCampoOpcode(TEC_OUT);

			// All five date bytes are zero on this path, so no date window comes from the input
			// fields.
			op32.setCampoOpcode((byte)0); // byte dia inicial
			op32.setCampoOpcode((byte)0); // byte mes inicial
			op32.setCampoOpcode((byte)0); // byte ano inicial
			op32.setCampoOpcode((byte)0); // byte dia final
			op32.setCampoOpcode((byte)0); // byte mes final

			// Packs two flags into one byte by parsing "000000"+apb+interlock as binary. For
			// example, apb "1" and interlock "0" give 00000010 = 2, and both "1" give 3. Each flag
			// must be a single 0 or 1 character: a longer value shifts the bits, and any other
			// digit throws NumberFormatException.
			op32.setCampoOpcode((byte)Integer.parseInt("000000"+apbDisabled+interlockDisabled,2)); //  byte ativo/inativo
			op32.setCampoOpcode((byte)0); // byte ativo/inativo				


			op32.setCampoOpcode((byte)0); // qtd execuções 
			op32.setCampoOpcode((byte)0); // MSB qtd execuções dados.
			op32.setCampoOpcode(CATEGORIA); // ativo/inativo				

			// Fifteen zero bytes of filler come before the identifier block.
			for(int i = 0; i < 15; i++){
				op32.setCampoOpcode((byte)0); // tecladoInicioUSR;  // 58  
			}

			//{ tecladoInicio // 60 
			// Dados ou tecladoInicio
			if(TIPO_IDENTIFICADOR == 2) {
				// Type 2 writes the facility code and card number as two numeric long fields,
				// followed by nine zero bytes.
				op32.setCampoOpcode(FACILITY_CODE);
				op32.setCampoOpcode(CARD_NUMBER);
				for(int i = 0; i < 9; i++) {
					op32.setCampoOpcode((byte)0);	
				}
			}else {
				// Every other type writes the card text as ASCII, one byte per character, then
				// zeros up to TAMANHO_IDENTIFICADOR. "12345" gives 5 character bytes and 12 zeros,
				// 17 in all. Text longer than 17 characters is written in full and gets no
				// padding.
				for(int i = 0; i < cartaoCompleto.length(); i++) {
					op32.setCampoOpcode((byte)cartaoCompleto.charAt(i));
				}
				for(int i = 0; i < TIBCommand.TAMANHO_IDENTIFICADOR-cartaoCompleto.length(); i++) {
					op32.setCampoOpcode((byte)0);
				}
			}

			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 3700
	public static byte[] readUserIdentifierByIndex(Command cmd) {
		// There is no field count check, so fewer than two fields throws
		// ArrayIndexOutOfBoundsException. Byte.parseByte rejects values outside -128..127 instead
		// of wrapping them as the (byte) casts elsewhere do.
		String dados[] = cmd.getDados().split(";");	
		Opcode32bitsSend op32 = new Opcode32bitsSend(0x37L,APP_MODE);
		op32.setCampoOpcode(Byte.parseByte(dados[0])); // id identificador
		op32.setCampoOpcode(Long.parseLong(dados[1])); // id usuario	
		return op32.buildFrame();
	}

	// OPCODE 3300
	public static byte[] readUserIdentifier(Command cmd) {
		// Prints the raw data before checking it. Exactly three fields are expected: type,
		// facility code and card number, parsed with the same rules as sendUserIdentifier.
		System.out.println("DADOS "+cmd.getDados());
		String dados[] = cmd.getDados().split(";");	

		if(dados.length == 3) {

			long CARD_NUMBER = 0;
			long FACILITY_CODE = 0;
			//Tipo identificador 27 - teclado, 8FFFFFFF
			byte TIPO_IDENTIFICADOR = (byte)Integer.parseInt(dados[0]);
			try {
				FACILITY_CODE = Long.parseLong(dados[1]);
			} catch (Exception e) {
			}
			CARD_NUMBER = Long.parseLong(dados[2]);
			String cartaoCompleto = dados[2];
			System.out.println("card "+cartaoCompleto);

			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_IDENTIFIER_REGISTER, APP_MODE);
			// The first field written is the identifier type from dados[0]. It is followed by the
			// same identifier block that sendUserIdentifier appends at the end of its record,
			// chosen the same way by type.
			op32.setCampoOpcode(TIPO_IDENTIFICADOR); // id identificador

			// region Dados
			if(TIPO_IDENTIFICADOR == 2) {
				op32.setCampoOpcode(FACILITY_CODE);
				op32.setCampoOpcode(CARD_NUMBER);
				for(int i = 0; i < 9; i++) {
					op32.setCampoOpcode((byte)0);	
				}
			}else {
				for(int i = 0; i < cartaoCompleto.length(); i++) {
					op32.setCampoOpcode((byte)cartaoCompleto.charAt(i));
				}
				for(int i = 0; i < TIBCommand.TAMANHO_IDENTIFICADOR-cartaoCompleto.length(); i++) {
					op32.setCampoOpcode((byte)0);
				}

			}	 
			// endregion				
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 3800
	public static byte[] deleteUserIdentifier(Command cmd) {
		// Takes the same three-field input and builds the same type byte and identifier block as
		// readUserIdentifier; only the opcode differs.
		String dados[] = cmd.getDados().split(";");	

		if(dados.length == 3){
			long CARD_NUMBER = 0;
			long FACILITY_CODE = 0;
			//Tipo identificador 27 - teclado, 8FFFFFFF
			byte TIPO_IDENTIFICADOR = (byte)Integer.parseInt(dados[0]);
			try {
				FACILITY_CODE = Long.parseLong(dados[1]);
			} catch (Exception e) {
			}
			CARD_NUMBER = Long.parseLong(dados[2]);
			String cartaoCompleto = dados[2];
			
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_IDENTIFIER_REGISTER, APP_MODE);
			op32.setCampoOpcode(TIPO_IDENTIFICADOR); // id identificador
			if(TIPO_IDENTIFICADOR == 2) {
				op32.setCampoOpcode(FACILITY_CODE);
				op32.setCampoOpcode(CARD_NUMBER);
				for(int i = 0; i < 9; i++) {
					op32.setCampoOpcode((byte)0);	
				}
			}else {
				for(int i = 0; i < cartaoCompleto.length(); i++) {
					op32.setCampoOpcode((byte)cartaoCompleto.charAt(i));
				}
				for(int i = 0; i < TIBCommand.TAMANHO_IDENTIFICADOR-cartaoCompleto.length(); i++) {
					op32.setCampoOpcode((byte)0);
				}
			}
		
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 3400
	public static byte[] sendUserBio(Command cmd) {
		// Needs exactly 12 fields in the order listed below, or it prints a message and returns
		// null. Field 5 is parsed and then discarded, so a non-numeric card number still makes the
		// whole call throw NumberFormatException.
		String dados[] = cmd.getDados().split(";");	


		if(dados.length == 12){
			/*
			tipoIdentificador,		0
			driver,					1	
			IDModo,					2	 
			IDAutenticacao,			3
			fingerID,				4
			cardNumber32,			5
			tecladoInicio,			6
			tecladoShiftout,		7
			templateSize,			8
			templateData,			9
			senha,					10	
			nome,					11
			 */

			byte TIPO_IDENTIFICADOR = 0;
			byte DRIVER = 0;
			long MODO_IDENTIFICACAO = 0;
			long BIO_ID = 0;
			byte REFERENCIA = 0;
			byte TEC_IN = 0;
			byte TEC_OUT = 0;
			int TEMPLATE_SIZE = 0;
			byte TEMPLATE_DATA[] = null;
			String senha = "";
			String nome = "";
			//Tipo identificador 27 - teclado, 8FFFFFFF
			TIPO_IDENTIFICADOR = (byte)Integer.parseInt(dados[0]);
			//Driver Biometrico DIGITAL - 0, FACE - 1
			DRIVER = (byte)Integer.parseInt(dados[1]);
			//ID de modo = 80 na internet, ou 20 para Rede Local, 0 - False
			MODO_IDENTIFICACAO = Long.parseLong(dados[2]);
			//ID Autenticação= 0 (biometria),11 (biometria/cartão), 12 (biometria/teclado),
			//13 (biometria/(cartão ou teclado)), 1 (cartão aproximação), 2 (cartão magnético), 3 (teclado),
			REFERENCIA = (byte)Integer.parseInt(dados[3]);
			BIO_ID = Long.parseLong(dados[4]);
			// numero do cartao apenas validado, nao enviado
			Long.parseLong(dados[5]);
			TEC_IN = (byte)Integer.parseInt(dados[6]);
			TEC_OUT = (byte)Integer.parseInt(dados[7]); 
			TEMPLATE_SIZE = Integer.parseInt(dados[8]); 
			// OpcodeUtility.hexStringByteArray turns field 9 into bytes. The copy loop at the end
			// reads TEMPLATE_SIZE of them, so field 8 must not exceed the number of decoded bytes
			// or the loop throws ArrayIndexOutOfBoundsException.
			TEMPLATE_DATA = OpcodeUtility.hexStringByteArray(dados[9]);

			senha = dados[10].trim();
			nome = dados[11].trim();

			// The fields up to TEC_IN and TEC_OUT follow the same order as in sendUserIdentifier,
			// but the biometric id is in front and all hour fields are zero. The tail then carries
			// driver, mode, reference, template size and template bytes.
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_USER_BIOMETRICS,APP_MODE);
			op32.setCampoOpcode(BIO_ID); // id identificador
			op32.setCampoOpcode(TIPO_IDENTIFICADOR); // tipo_identificador
			op32.setCampoOpcode((long) cmd.getIdUsuario()); // id usuario
			op32.setCampoString(senha, 11); // senha
			op32.setCampoString(nome, 21); // nome de usuario
			op32.setCampoOpcode((byte)0); // byte hora inicial 1
			op32.setCampoOpcode(0); // word minuto inicial1
			op32.setCampoOpcode((byte)0); // byte hora final 1
			op32.setCampoOpcode(0); // word minuto final 1

			for(int i = 0; i < 5; i++){//  nao alimentado para compatibilidade com demais modelos
				op32.setCampoOpcode((byte)0);
			}
			for(int i = 0; i < 5; i++){//  nao alimentado para compatibilidade com demais modelos
				op32.setCampoOpcode((byte)0);
			}
			op32.setCampoOpcode(TEC_IN);
			op32.setCampoOpcode(TEC_OUT);

			op32.setCampoOpcode((byte)0); // byte dia inicial
			op32.setCampoOpcode((byte)0); // byte mes inicial
			op32.setCampoOpcode((long) 0); // byte ano inicial
			
			op32.setCampoOpcode((byte)0); // byte dia final
			op32.setCampoOpcode((byte)0); // byte mes final
			op32.setCampoOpcode((byte)0); // byte ano final

			
			// Sixteen zero bytes of filler come before the biometric fields.
			for(int i = 0; i < 16; i++){
				op32.setCampoOpcode((byte)0); // tecladoInicioUSR;  // 58  
			}
			
			op32.setCampoOpcode(DRIVER);
			// MODO_IDENTIFICACAO is parsed as a long but sent as one byte, so only its low 8 bits
			// survive: 80 and 20 pass unchanged, while 300 would become 44.
			op32.setCampoOpcode((byte)MODO_IDENTIFICACAO);
			op32.setCampoOpcode(REFERENCIA);
			
			
			// The size goes through the int overload, and exactly that many template bytes follow
			// it; a size of 0 sends no template bytes at all.
			op32.setCampoOpcode(TEMPLATE_SIZE);
			System.out.println("templateSize :  " + TEMPLATE_SIZE);
			for(int i = 0; i < TEMPLATE_SIZE; i++) {
				if(i < TEMPLATE_SIZE) {
					op32.setCampoOpcode(TEMPLATE_DATA[i]);	
				}
			}
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 3500
	public static byte[] deleteUserBio(Command cmd) {
		// Exactly two fields: the biometric id as a long and a one-byte mode. Any other count
		// returns null.
		String dados[] = cmd.getDados().split(";");	

		if(dados.length == 2){
			Opcode32bitsSend op32 = new Opcode32bitsSend(0X35L, APP_MODE);
			op32.setCampoOpcode(Long.parseLong(dados[0])); // biometria id
			op32.setCampoOpcode((byte)Integer.parseInt(dados[1])); // delete 0 template/delete 1 user  
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 3700
	public static byte[] readUserBio(Command command) {
		// Same two-field layout and checks as deleteUserBio, sent with the read opcode.
		String dados[] = command.getDados().split(";");	
		if(dados.length == 2){
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_USER_BIOMETRICS, APP_MODE);
			op32.setCampoOpcode(Long.parseLong(dados[0])); // biometria id
			op32.setCampoOpcode((byte)Integer.parseInt(dados[1])); // delete 0 template/delete 1 user  
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 1900
	public static byte[] readNetwork() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_NETWORK_CONFIGURATION, APP_MODE).buildFrame();
	}

	// OPCODE 1800
	public static byte[] configureNetwork(Command cmd) {
		// Six fields in this order: DHCP flag, IP, gateway, mask, port and DNS text. Any other
		// count returns null.
		String dados[] = cmd.getDados().split(";");	

		if(dados.length == 6){
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_NETWORK_CONFIGURATION, APP_MODE);
			op32.setCampoOpcode((byte)Integer.parseInt(dados[0])); // DHCP
			// Conversor.stringToByteIp converts each dotted address, and
			// OpcodeUtility.byteArrayToLong packs the result into one long, so each address
			// travels as a single numeric field.
			op32.setCampoOpcode(OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[1]))); // IP
			op32.setCampoOpcode(OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[2]))); // GATEWAY
			op32.setCampoOpcode(OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[3]))); // MASK
			op32.setCampoOpcode(Integer.parseInt(dados[4])); // PORT
			// The DNS entry goes out as text with width 32, not packed the way the three addresses
			// before it are.
			op32.setCampoString(dados[5], 32); // DNS
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}


	public static byte[] lerRelogio() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_RTC, APP_MODE).buildFrame();
	}

	/**
	 * Six fields, each cast to one byte. A value above 127, such as 200, becomes the negative byte
	 * -56 but keeps the same low 8 bits.
	 */
	public static byte[] configurarRelogio(Command cmd) {
		String dados[] = cmd.getDados().split(";");	

		if(dados.length == 6){
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_RTC, APP_MODE);
			op32.setCampoOpcode((byte)Integer.parseInt(dados[0])); // hora
			op32.setCampoOpcode((byte)Integer.parseInt(dados[1])); // minuto
			op32.setCampoOpcode((byte)Integer.parseInt(dados[2])); // segundo
			op32.setCampoOpcode((byte)Integer.parseInt(dados[3])); // dia
			op32.setCampoOpcode((byte)Integer.parseInt(dados[4])); // mes
			op32.setCampoOpcode((byte)Integer.parseInt(dados[5])); // ano
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}


	public static byte[] lerDisplay() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_DISPLAY_MESSAGE, APP_MODE).buildFrame();
	}

	/**
	 * Joins up to three display lines with '\n' so each non-empty line keeps its row; blank
	 * earlier lines become empty rows only when a later line needs them. ("A","","C") gives
	 * "A\n\nC", ("","","C") gives "\n\nC", ("","B","") gives "\nB" and ("A","B","") gives "A\nB".
	 * Any exception is printed and the method returns null, as it also does for a count other than
	 * three.
	 */
	public static byte[] configurarDisplay(Command cmd) {
		byte[] snd = null;
		try {
			String dados[] = cmd.getDados().split(";");	
			if(dados.length == 3){
				
				System.out.println("ENTROU");
				StringBuilder str= new StringBuilder("");
				String line1 = dados[0].trim();
				if(!line1.equals("")) {
					str.append(line1);
				}
				
				String line2 = dados[1].trim();
				if(!line2.equals("")) {
					str.append('\n');
					str.append(line2);
				}				
				String line3= dados[2].trim();
				if(!line3.equals("")) {
					if(!line2.trim().equals("")) {
						str.append('\n');
					}else {if(!line1.trim().equals("")) {
						str.append('\n');
						if(line2.equals("")) {
							str.append('\n');
						}
					}else {
						str.append('\n');
						str.append('\n');
					}
					}
					
					str.append(line3);
				}
				
				Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DISPLAY_MESSAGE, APP_MODE);
				System.out.println(str.toString());
				// The joined text, newlines included, goes out as one string field of width 41.
				op32.setCampoString(str.toString(), 41); // dados
				snd = op32.buildFrame();
			}else{
				System.out.println("Pacote Mal Formatado!");
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return snd;
	}


	// OPCODE 9D00
	public static byte[] sendSlotMode(Command cmd) {
		// The whole data string is read as one decimal number and cast to a byte, so "300" becomes
		// 44. A value with spaces or separators throws NumberFormatException.
		Opcode32bitsSend op32 = new Opcode32bitsSend(0x9DL, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(cmd.getDados())); 
		return op32.buildFrame();	
	}


	// OPCODE 9E00
	public static byte[] readSlotMode() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(0x9EL, APP_MODE);
		return op32.buildFrame();	
	}


	// OPCODE 1200
	public static byte[] sendModoFunciomento(Command cmd) {
		// Same single-number, one-byte payload rule as sendSlotMode.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_OPERATION_MODE, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(cmd.getDados())); 
		return op32.buildFrame();	
	}


	// OPCODE 2000
	public static byte[] sendPropriedades(Command cmd) {
		// Exactly eleven fields. Fields 1 and 6 go through the int overload and the other nine are
		// cast to single bytes.
		String dados[] = cmd.getDados().split(";");	
		if(dados.length == 11){
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_CONTROLLER_PROPERTIES, APP_MODE);
			op32.setCampoOpcode((byte)Integer.parseInt(dados[0])); // saida de interlock
			op32.setCampoOpcode(Integer.parseInt(dados[1])); // tempo para abertura 1600
			op32.setCampoOpcode((byte)Integer.parseInt(dados[2])); // beep reles saida de log
			op32.setCampoOpcode((byte)Integer.parseInt(dados[3])); // beep reles chuteira
			op32.setCampoOpcode((byte)Integer.parseInt(dados[4])); // beep reles resultado
			op32.setCampoOpcode((byte)Integer.parseInt(dados[5])); // beep resta massa critica
			op32.setCampoOpcode(Integer.parseInt(dados[6])); // tempo para realce 32
			op32.setCampoOpcode((byte)Integer.parseInt(dados[7])); // beep realce
			op32.setCampoOpcode((byte)Integer.parseInt(dados[8])); // beep resposta - nao utilizado
			op32.setCampoOpcode((byte)Integer.parseInt(dados[9])); // barrier guia
			op32.setCampoOpcode((byte)Integer.parseInt(dados[10])); // armed guia

			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 2100
	public static byte[] lerPropriedades() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_CONTROLLER_PROPERTIES, APP_MODE).buildFrame();
	}


	// OPCODE 3600
	public static byte[] sendClearMemory(ClearMemory clearMemory) {
		// The payload is whatever ClearMemory.getType returns, written through the overload that
		// matches its return type.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.CLEAR_MEMORY, APP_MODE);
		op32.setCampoOpcode(clearMemory.getType());
		return op32.buildFrame();
	}


	// OPCODE 0D00
	// index ; Ativo/Desativo ; ipv4/ipv6 ; ip ; porta
	public static byte[] sendHost(Command cmd) {
		// Exactly five fields, in the order given in the comment above. The address is packed
		// through Conversor and OpcodeUtility the same way configureNetwork packs its addresses.
		String dados[] = cmd.getDados().split(";");	
		if(dados.length == 5){
			long id = Long.parseLong(dados[0]);
			byte enable = (byte)Integer.parseInt(dados[1]);
			byte addressType = (byte)Integer.parseInt(dados[2]);
			long address = OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[3]));
			int sourcePort = Integer.parseInt(dados[4]);

			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_HOST_NETWORK_CONFIGURATION, APP_MODE);
			op32.setCampoOpcode(id);
			op32.setCampoOpcode(enable);
			op32.setCampoOpcode(addressType);
			op32.setCampoOpcode(address);
			// Thirty-six zero bytes sit between the address and the port, keeping the port at its
			// fixed offset in the host record.
			for(int i = 0; i < 36; i++){
				op32.setCampoOpcode((byte)0);
			}
			op32.setCampoOpcode(sourcePort);
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 0E00	
	public static byte[] lerHost(Command cmd) {
		// The entire data string must be one decimal index; it is sent as a long.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_HOST_NETWORK_CONFIGURATION, APP_MODE); 
		op32.setCampoOpcode(Long.parseLong(cmd.getDados()));
		return op32.buildFrame();
	}


	// OPCODE 2B00
	public static byte[] sendReportMode(Command cmd) {
		// Exactly two fields, both cast to single bytes; any other count returns null.
		String dados[] = cmd.getDados().split(";");	
		if(dados.length == 2){
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_LOG_SEND, APP_MODE);
			op32.setCampoOpcode((byte)Integer.parseInt(dados[0])); // modo de log
			op32.setCampoOpcode((byte)Integer.parseInt(dados[1])); // formato de log
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 2C00
	public static byte[] lerReportMode() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_LOG_SEND, APP_MODE).buildFrame();
	}


	// OPCODE 1300
	public static byte[] lerModoFuncionamento() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_OPERATION_MODE, APP_MODE).buildFrame();
	}


	// OPCODE 0200
	public static byte[] lerInputs() {
		// Builds an opcode-only request from the literal 0x02 instead of a DefineOpcodes32bits
		// constant, as lerStatusInputsOutputs does with 0x04.
		return new Opcode32bitsSend(0x02L, APP_MODE).buildFrame();
	}


	// OPCODE 0300
	public static byte[] lerInputsOutputs() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_STATUS_INPUT_OUTPUT, APP_MODE).buildFrame();
	}

	// OPCODE 0400
	public static byte[] lerStatusInputsOutputs() {
		return new Opcode32bitsSend(0x04L, APP_MODE).buildFrame();
	}	

	// OPCODE 2B00
	public static byte[] acionarOutput(Command cmd) {
		String dados[] = cmd.getDados().split(";");	
		// The count check needs six fields, but only dados[0] and dados[1] are written; fields 2
		// to 5 are never parsed.
		if(dados.length == 6){
			Opcode32bitsSend op32 = new Opcode32bitsSend(0x2BL, APP_MODE);
			op32.setCampoOpcode((byte)Integer.parseInt(dados[0])); // dados para reles 1-8
			op32.setCampoOpcode((byte)Integer.parseInt(dados[1])); // dados para reles 1-8
			return op32.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 1A00
	public static byte[] lerMACAddress() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_MAC_ADDRESS, APP_MODE).buildFrame();
	}

	// OPCODE 0F00
	public static byte[] deleteHost(long idHost) {
		// Takes the host index as a long instead of a Command, so no string parsing can fail here.
		Opcode32bitsSend op32 = new Opcode32bitsSend(0x0FL, APP_MODE);
		op32.setCampoOpcode(idHost);
		return op32.buildFrame();	
	}

	//2200BA
	public byte[] bootLoaderStart(Command cmd) {
		// Each field is cast to byte and then widened back to int before the int overload writes
		// it. So "200" is sent as -56 with sign extension, and only values from -128 to 127 arrive
		// unchanged.
		String dados[] = cmd.getDados().split(";");	
		if(dados.length == 3){
			int versao = (byte)(Integer.parseInt(dados[0]));
			int checksum = (byte)(Integer.parseInt(dados[1]));
			int tsize = (byte)(Integer.parseInt(dados[2]));
			Opcode32bitsSend op32 = new Opcode32bitsSend(0x22L,APP_MODE); 
			op32.setCampoOpcode(versao);
			op32.setCampoOpcode(checksum);
			op32.setCampoOpcode(tsize);
			return op32.buildFrame();
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}	
	}

	/**
	 * Differs from captureBioPooling only in the first byte, 1 here against 2 there; the operation
	 * id, timeout and log bytes are identical.
	 */
	public static byte[] captureBioStart() {
		Opcode32bitsSend o32 = new Opcode32bitsSend(DefineOpcodes32bits.CAPTURE_BIOMETRICS,APP_MODE);
		o32.setCampoOpcode((byte)1);//modo de operação
		o32.setCampoOpcode((byte)1);//id de operação
		o32.setCampoOpcode((byte)10);//timeout segundos
		o32.setCampoOpcode((byte)1);//log na memoria
		return o32.buildFrame();
	}

	/**
	 * Same four-byte frame as captureBioStart, with the first byte set to 2, the POOLING_COMMAND
	 * value.
	 */
	public static byte[] captureBioPooling() {
		Opcode32bitsSend o32 = new Opcode32bitsSend(DefineOpcodes32bits.CAPTURE_BIOMETRICS,APP_MODE);
		o32.setCampoOpcode((byte)2);//modo de operação
		o32.setCampoOpcode((byte)1);//id de operação
		o32.setCampoOpcode((byte)10);//timeout segundos
		o32.setCampoOpcode((byte)1);//log na memoria
		return o32.buildFrame();
	}


	/**
	 * Needs exactly 13 numeric fields, each sent as a long. The method then appends 19 zero longs,
	 * so a built frame always carries 32 entries, the 52 and 128 byte totals noted below.
	 */
	public static byte[] sendMemoryMap(Command cmd) {
		String dados[] = cmd.getDados().split(";");	
		if(dados.length == 13){
			long cartao = Long.parseLong(dados[0]);
			long teclado = Long.parseLong(dados[1]);
			long biometria = Long.parseLong(dados[2]);	
			long logAcesso = Long.parseLong(dados[3]);	
			long logAlarme = Long.parseLong(dados[4]);	
			long logServico = Long.parseLong(dados[5]);	
			long faixaHorariaBasica = Long.parseLong(dados[6]);	
			long faixaHorariaAgrupada = Long.parseLong(dados[7]);	
			long rfid = Long.parseLong(dados[8]);	
			long rfidProfile = Long.parseLong(dados[9]);	
			long script = Long.parseLong(dados[10]);	
			long scriptCommand = Long.parseLong(dados[11]);	
			long tmrGroup = Long.parseLong(dados[12]);	



			Opcode32bitsSend opcodeSend	= new Opcode32bitsSend(DefineOpcodes32bits.SET_MEMORY_MAP, APP_MODE);
			opcodeSend.setCampoOpcode(cartao);//1 cartao
			opcodeSend.setCampoOpcode(teclado);//2 teclado
			opcodeSend.setCampoOpcode(biometria);//3 biometria
			opcodeSend.setCampoOpcode(logAcesso);//4 log acesso
			opcodeSend.setCampoOpcode(logAlarme);//5 log alarme
			opcodeSend.setCampoOpcode(logServico);//6 log servico
			opcodeSend.setCampoOpcode(faixaHorariaBasica);//7 faixa horaria basica
			opcodeSend.setCampoOpcode(faixaHorariaAgrupada);//8 faixa horaria agrupada
			opcodeSend.setCampoOpcode(rfid);//9 rfid
			opcodeSend.setCampoOpcode(rfidProfile);//10 perfil rfid
			opcodeSend.setCampoOpcode(script);//11 script
			opcodeSend.setCampoOpcode(scriptCommand);//12 script command
			opcodeSend.setCampoOpcode(tmrGroup);//13 grupo tmr
			//total 52 bytes
			opcodeSend.setCampoOpcode((long)0);//14 grupo mfunc
			opcodeSend.setCampoOpcode((long)0);//15 cartao usr
			opcodeSend.setCampoOpcode((long)0);//16 teclado usr
			opcodeSend.setCampoOpcode((long)0);//17 relays
			opcodeSend.setCampoOpcode((long)0);//18 inputs
			opcodeSend.setCampoOpcode((long)0);//19 inputs filtro
			opcodeSend.setCampoOpcode((long)0);//20 outputs reles
			opcodeSend.setCampoOpcode((long)0);//21 outputs rele schedule
			opcodeSend.setCampoOpcode((long)0);//22 beeps	
			opcodeSend.setCampoOpcode((long)0);//23 display
			opcodeSend.setCampoOpcode((long)0);//24 script var
			opcodeSend.setCampoOpcode((long)0);//25 porta exit
			opcodeSend.setCampoOpcode((long)0);//26 speedgate
			opcodeSend.setCampoOpcode((long)0);//27 frame
			opcodeSend.setCampoOpcode((long)0);//28 quality matcher
			opcodeSend.setCampoOpcode((long)0);//29 reserva
			opcodeSend.setCampoOpcode((long)0);//30 reserva
			opcodeSend.setCampoOpcode((long)0);//31 reserva
			opcodeSend.setCampoOpcode((long)0);//32 reserva
			//total 128 bytes

			return opcodeSend.buildFrame();	
		}else{
			System.out.println("Pacote Mal Formatado!");
			return null;
		}
	}

	// OPCODE 7A00
	public static byte[] readMemoryMap() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_MEMORY_MAP, APP_MODE).buildFrame();
	}

	// OPCODE 7B00
	public static byte[] readMemoryMapCount(Command command) {
		// Same single-number, one-byte payload rule as sendSlotMode, here choosing which memory
		// area to count.
		Opcode32bitsSend opcodeSend	= new Opcode32bitsSend(DefineOpcodes32bits.GET_MEMORY_REGISTER_QUANTITY, APP_MODE);
		opcodeSend.setCampoOpcode((byte)Integer.parseInt(command.getDados()));
		return opcodeSend.buildFrame();	
	}

	// OPCODE 2400
	public static byte[] sendModoFunciomentoDefault(Command cmd) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(0x24L, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(cmd.getDados())); 
		return op32.buildFrame();	
	}

	// OPCODE 1500
	public static byte[] sendConfigApb(Command cmd) {
		// There is no count check. dados[0] is parsed as a binary string, so "101" becomes 5,
		// while dados[1] is decimal.
		String dados[] = cmd.getDados().split(";");	
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_APB_CONFIGURATION, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(dados[0],2)); 
		op32.setCampoOpcode((byte)Integer.parseInt(dados[1])); 
		return op32.buildFrame();	
	}

	// OPCODE 1600
	public static byte[] readConfigApb() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_APB_CONFIGURATION, APP_MODE);
		return op32.buildFrame();	
	}

	// OPCODE 2500
	public static byte[] lerModoFuncionamentoDefault() {
		return new Opcode32bitsSend(0x25L, APP_MODE).buildFrame();
	}


	// 4700
	public static byte[] readIntertravamento(Command cmd) {
		// The whole data string is one decimal interlock index, cast to a byte.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_INTERLOCK_INDEX, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(cmd.getDados()));
		return op32.buildFrame();	
	}

	// 4600
	public static byte[] sendIntertravamento(Command cmd) {
		// Needs at least 11 fields but has no count check; fewer throw
		// ArrayIndexOutOfBoundsException before any frame is returned.
		String dados[] = cmd.getDados().split(";");	
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_INTERLOCK_INDEX, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(dados[0]));
		op32.setCampoOpcode((byte)Integer.parseInt(dados[1]));
		// dados[2] is a dotted address packed into one long, as in configureNetwork, and dados[3]
		// goes through the int overload.
		op32.setCampoOpcode(OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[2])));
		op32.setCampoOpcode(Integer.parseInt(dados[3]));
		// Fields 4 to 6 are binary strings, so "0111110" gives 62. More than eight digits still
		// parse, but the cast keeps only the low 8 bits.
		op32.setCampoOpcode((byte)Integer.parseInt(dados[4],2)); 
		op32.setCampoOpcode((byte)Integer.parseInt(dados[5],2)); // dias
		op32.setCampoOpcode((byte)Integer.parseInt(dados[6],2)); // status
		op32.setCampoOpcode((byte)Integer.parseInt(dados[7])); // inicio hora semana
		op32.setCampoOpcode((byte)Integer.parseInt(dados[8])); // inicio min semana
		op32.setCampoOpcode((byte)Integer.parseInt(dados[9])); // inicio hora ds
		op32.setCampoOpcode((byte)Integer.parseInt(dados[10])); // inicio min ds
		return op32.buildFrame();	
	}

	// 4800
	public static byte[] deleteIntertravamento(Command cmd) {
		// Single decimal index cast to a byte, the same input form as readIntertravamento.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_INTERLOCK_INDEX, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(cmd.getDados()));
		return op32.buildFrame();			
	}

	// 4D00
	public static byte[] lerConfiguracaoDisplay() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_DISPLAY_CONFIGURATION, APP_MODE).buildFrame();
	}

	// 4C00
	public static byte[] gravarConfiguracaoDisplay(Command cmd) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DISPLAY_CONFIGURATION, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(cmd.getDados())); 
		return op32.buildFrame();	
	}

	// 4e00
	public static byte[] resetarDisplay() {
		return new Opcode32bitsSend(DefineOpcodes32bits.RESET_DISPLAY_CONFIGURATION, APP_MODE).buildFrame();
	}

	// 5300
	public static byte[] lerKeepAlive() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_KEEP_ALIVE, APP_MODE).buildFrame();
	}

	// 5200
	public static byte[] gravarKeepAlive(Command cmd) {
		// Three fields with no count check. A shorter list throws ArrayIndexOutOfBoundsException.
		String dados[] = cmd.getDados().split(";");	
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_KEEP_ALIVE, APP_MODE);
		// dados[0] is parsed in base 2 into a long, so "1011" becomes 11, one bit per position,
		// while dados[1] is decimal.
		op32.setCampoOpcode(Long.parseLong(dados[0],2)); // ips ativos
		op32.setCampoOpcode(Long.parseLong(dados[1])); // tempo keep alive
		op32.setCampoOpcode((byte)Integer.parseInt(dados[2])); // status
		return op32.buildFrame();	
	}

	//55
	public static byte[] sendPrintString(Command cmd) {
		// There is no count check. dados[1] is binary and dados[2] goes out as text of width 65.
		// Text containing ';' is cut at the split, because only dados[2] is sent.
		String dados[] = cmd.getDados().split(";");	
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DISPLAY_PRINT_STRING, APP_MODE);
		op32.setCampoOpcode((byte)Integer.parseInt(dados[0])); // tipo de dado
		op32.setCampoOpcode((byte)Integer.parseInt(dados[1],2)); // hora sys/host
		op32.setCampoString(dados[2], 65); // dados
		return op32.buildFrame();	
	}
	
	/**
	 * Any failure, including a short field list or a bad number, is printed and returns null
	 * instead of propagating an exception.
	 */
	public static byte[] writeGARP(Command cmd) {
		byte[] snd = null;
		try {
			String dados[] = cmd.getDados().split(";");	
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_GRATUITOUS_ARP, APP_MODE);
			op32.setCampoOpcode((byte)Integer.parseInt(dados[0])); // tipo de dado
			op32.setCampoOpcode(Long.parseLong(dados[1])); // garp
			snd = op32.buildFrame();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return snd;
	}
	

	// 2900
	public static byte[] readGARP() {
		// An exception while building the frame is printed, and null is returned in that case.
		byte[] snd = null;
		try {
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_GRATUITOUS_ARP, APP_MODE);
			snd = op32.buildFrame();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return snd;
	}


	// 6900
	public static byte[] sendLogConfig(LogToSend logToSend) {
		// The info text is sent as one string field of width 32.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SEND_LOG_CONFIG, APP_MODE);
		op32.setCampoString(logToSend.getInfo(), 32);
		// buildFrame is called once for this printed dump and again for the returned array;
		// setLoginMode and setAccessHostsConfigurations do the same.
		OpcodeUtility.printByteArray(op32.buildFrame());
		return op32.buildFrame();	
	}

	// 6800
	public static byte[] getIpOrigin() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_IP_ORIGIN, APP_MODE).buildFrame();
	}
	
	/**
	 * Reads a single IP field from the reply; the same-named method without parameters builds the
	 * matching request.
	 */
	public static IpOrigin getIpOrigin(Opcode32bitsReceive opcode) {
		IpOrigin ipOrigin = new IpOrigin();
		ipOrigin.setIp(opcode.getCampoIp());
		return ipOrigin;
	}

	// 6700
	public static byte[] getLoginMode() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_LOGIN_MODE, APP_MODE).buildFrame();
	}

	/**
	 * Reads one byte as the login mode; setLoginMode writes it back through the overload matching
	 * getLoginMode's type.
	 */
	public static LoginMode getLoginMode(Opcode32bitsReceive opcode) {
		LoginMode loginMode = new LoginMode();
		loginMode.setLoginMode(opcode.getCampoByte());
		return loginMode;
	}

	// 6600
	public static byte[] setLoginMode(LoginMode loginMode) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_LOGIN_MODE, APP_MODE);
		op32.setCampoOpcode(loginMode.getLoginMode());
		OpcodeUtility.printByteArray(op32.buildFrame());
		return op32.buildFrame();	
	}

	// 6500
	public static byte[] getAccessHostsConfigurations() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_ACCESS_HOSTS_CONFIGURATIONS, APP_MODE).buildFrame();
	}


	/**
	 * Always builds exactly 10 entries, each read as IP, timeout and code in that order.
	 * setAccessHostsConfigurations writes the same 10-slot layout.
	 */
	public static AccessHostsConfigurations[] getAccessHostsConfigurations(Opcode32bitsReceive opcode) {
		AccessHostsConfigurations[] arrayObj = new AccessHostsConfigurations[10];
		for(int i=0;i<10;i++) {
			arrayObj[i] = new AccessHostsConfigurations();
			arrayObj[i].setIp(opcode.getCampoIp());
			arrayObj[i].setTimeout(opcode.getCampoLong());
			arrayObj[i].setCodigo(opcode.getCampoLong());
		}	
		return arrayObj;
	}

	// 6400
	public static byte[] setAccessHostsConfigurations(AccessHostsConfigurations[] arrayObj) {
		// Reads slots 0 to 9 unconditionally, so the array needs at least 10 non-null entries
		// whose IPs are not null.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_ACCESS_HOSTS_CONFIGURATIONS, APP_MODE);
		for(int i=0;i<10;i++) {
			// An empty IP marks an unused slot, and all three of its fields become 0xFFFFFFFF.
			// Otherwise the IP is converted by OpcodeUtility.stringToByteIp rather than the
			// Conversor path used by configureNetwork.
			if(arrayObj[i].getIp().equals("")) {
				op32.setCampoOpcode(0xFFFFFFFFL); // ips ativos
				op32.setCampoOpcode(0xFFFFFFFFL); // time
				op32.setCampoOpcode(0xFFFFFFFFL); // codigo de funcionamento
			} else {
				op32.setCampoOpcode(OpcodeUtility.stringToByteIp(arrayObj[i].getIp())); // ips ativos
				op32.setCampoOpcode(arrayObj[i].getTimeout()); // time
				op32.setCampoOpcode(arrayObj[i].getCodigo()); // codigo de funcionamento
			}
		}
		OpcodeUtility.printByteArray(op32.buildFrame());

		return op32.buildFrame();	
	}

	
	/**
	 * Sends only the index and record count, with their field kinds set by the return types of
	 * BasicTimeBand's getters.
	 */
	public static byte[] deleteBasicTimeBand(BasicTimeBand basicTimeBand) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_TIME_BAND_BASIC, APP_MODE);
		op32.setCampoOpcode(basicTimeBand.getIndex());
		op32.setCampoOpcode(basicTimeBand.getNumberRegOp());
		return op32.buildFrame();	
	}

	/**
	 * Both index and count carry 0xFFFF through the int overload instead of a real position.
	 */
	public static byte[] deleteAllBasicTimeBand() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_TIME_BAND_BASIC, APP_MODE);
		op32.setCampoOpcode(0xFFFF);
		op32.setCampoOpcode(0xFFFF);
		return op32.buildFrame();	
	}
	
	/**
	 * Request form that carries the index and count of the records wanted.
	 */
	public static byte[] getBasicTimeBand(BasicTimeBand basicTimeBand) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_TIME_BAND_BASIC, APP_MODE);
		op32.setCampoOpcode(basicTimeBand.getIndex());
		op32.setCampoOpcode(basicTimeBand.getNumberRegOp());
		return op32.buildFrame();	
	}


	/**
	 * Reads index and count as ints, then count records of five bytes each: begin hour, begin
	 * minute, end hour, end minute and days. A count of 0 gives empty arrays, and a negative one
	 * throws NegativeArraySizeException.
	 */
	public static BasicTimeBand getBasicTimeBand(Opcode32bitsReceive opcode) {
		BasicTimeBand basicTimeBand = new BasicTimeBand();
		basicTimeBand.setIndex(opcode.getCampoInt());
		basicTimeBand.setNumberRegOp(opcode.getCampoInt());

		byte[] beginHour = new byte[basicTimeBand.getNumberRegOp()];
		byte[] beginMin = new byte[basicTimeBand.getNumberRegOp()];
		byte[] endHour = new byte[basicTimeBand.getNumberRegOp()];
		byte[] endMin = new byte[basicTimeBand.getNumberRegOp()];
		byte[] days = new byte[basicTimeBand.getNumberRegOp()];
		int j = 0;
		for(int i=0;i<basicTimeBand.getNumberRegOp();i++) {
			beginHour[j] = opcode.getCampoByte();
			beginMin[j] = opcode.getCampoByte();
			endHour[j] = opcode.getCampoByte();
			endMin[j] = opcode.getCampoByte();
			days[j] = opcode.getCampoByte();
			j++;
		}
		basicTimeBand.setBeginHour(beginHour);
		basicTimeBand.setBeginMin(beginMin);
		basicTimeBand.setEndHour(endHour);
		basicTimeBand.setEndMin(endMin);
		basicTimeBand.setDays(days);

		return basicTimeBand;
	}

	/**
	 * Writes records in the same five-byte order that getBasicTimeBand reads. Each of the five
	 * arrays needs at least getNumberRegOp entries.
	 */
	public static byte[] setBasicTimeBand(BasicTimeBand basicTimeBand) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_TIME_BAND_BASIC, APP_MODE);


		op32.setCampoOpcode(basicTimeBand.getIndex());
		op32.setCampoOpcode(basicTimeBand.getNumberRegOp());
		for(int i=0;i<basicTimeBand.getNumberRegOp();i++) {
			op32.setCampoOpcode(basicTimeBand.getBeginHour()[i]);
			op32.setCampoOpcode(basicTimeBand.getBeginMin()[i]);
			op32.setCampoOpcode(basicTimeBand.getEndHour()[i]);
			op32.setCampoOpcode(basicTimeBand.getEndMin()[i]);
			op32.setCampoOpcode(basicTimeBand.getDays()[i]);
		}

		return op32.buildFrame();	
	}

	
	/**
	 * Index and count only, the same shape as deleteBasicTimeBand.
	 */
	public static byte[] deleteGroupTimeBand(GroupTimeBand groupTimeBand) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_TIME_BAND_GROUPED, APP_MODE);
		op32.setCampoOpcode(groupTimeBand.getIndex());
		op32.setCampoOpcode(groupTimeBand.getNumberRegOp());
		return op32.buildFrame();	
	}
		
	/**
	 * Uses the same 0xFFFF pair as deleteAllBasicTimeBand, sent with the grouped opcode.
	 */
	public static byte[] deleteAllGroupTimeBand() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_TIME_BAND_GROUPED, APP_MODE);
		op32.setCampoOpcode(0xFFFF);
		op32.setCampoOpcode(0xFFFF);
		return op32.buildFrame();	
	}
	
	public static byte[] getGroupTimeBand(GroupTimeBand groupTimeBand) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_TIME_BAND_GROUPED, APP_MODE);
		op32.setCampoOpcode(groupTimeBand.getIndex());
		op32.setCampoOpcode(groupTimeBand.getNumberRegOp());
		return op32.buildFrame();	
	}


	/**
	 * Each record is eight ints, read row by row into a count-by-8 matrix. setGroupTimeBand writes
	 * them in the same order, so its matrix needs count rows of at least eight columns.
	 */
	public static GroupTimeBand getGroupTimeBand(Opcode32bitsReceive opcode) {
		GroupTimeBand groupTimeBand = new GroupTimeBand();
		groupTimeBand.setIndex(opcode.getCampoInt());
		groupTimeBand.setNumberRegOp(opcode.getCampoInt());

		int[][] basicBand = new int[groupTimeBand.getNumberRegOp()][8];
		for (int i = 0; i < groupTimeBand.getNumberRegOp(); i++) {
			for (int j = 0; j < 8; j++) {
				basicBand[i][j] = opcode.getCampoInt();
			}
		}

		groupTimeBand.setBasicBand(basicBand);

		return groupTimeBand;
	}

	public static byte[] setGroupTimeBand(GroupTimeBand groupTimeBand) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_TIME_BAND_GROUPED, APP_MODE);

		op32.setCampoOpcode(groupTimeBand.getIndex());
		op32.setCampoOpcode(groupTimeBand.getNumberRegOp());

		int[][] basicBands = groupTimeBand.getBasicBand();

		for(int i=0;i<groupTimeBand.getNumberRegOp();i++) {
			for(int j=0;j<8;j++) {
				op32.setCampoOpcode(basicBands[i][j]);
			}
		}
		return op32.buildFrame();	
	}

	
	/**
	 * Index and count only, the same request shape as the time-band deletes.
	 */
	public static byte[] deleteHoliday(Holiday holiday) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_HOLIDAY, APP_MODE);
		op32.setCampoOpcode(holiday.getIndex());
		op32.setCampoOpcode(holiday.getNumberRegOp());
		return op32.buildFrame();	
	}
	
	
	public static byte[] getHoliday(Holiday holiday) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_HOLIDAY, APP_MODE);
		op32.setCampoOpcode(holiday.getIndex());
		op32.setCampoOpcode(holiday.getNumberRegOp());
		return op32.buildFrame();	
	}
	
	/**
	 * Each record is three bytes: day, month and year. setHoliday writes them in the same order,
	 * so its three arrays need at least count entries each.
	 */
	public static Holiday getHoliday(Opcode32bitsReceive opcode) {
		Holiday holiday = new Holiday();
		holiday.setIndex(opcode.getCampoInt());
		holiday.setNumberRegOp(opcode.getCampoInt());

		byte[] day = new byte[holiday.getNumberRegOp()];
		byte[] mon = new byte[holiday.getNumberRegOp()];
		byte[] yea = new byte[holiday.getNumberRegOp()];
		
		for (int i = 0; i < holiday.getNumberRegOp(); i++) {
			day[i] = opcode.getCampoByte();
			mon[i] = opcode.getCampoByte();
			yea[i] = opcode.getCampoByte();
		}
		
		holiday.setDay(day);
		holiday.setMon(mon);
		holiday.setYea(yea);
		
		return holiday;
	}
	
	public static byte[] setHoliday(Holiday holiday) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_HOLIDAY, APP_MODE);
		
		op32.setCampoOpcode(holiday.getIndex());
		op32.setCampoOpcode(holiday.getNumberRegOp());
		for(int i=0;i<holiday.getNumberRegOp();i++) {
			op32.setCampoOpcode(holiday.getDay()[i]);
			op32.setCampoOpcode(holiday.getMon()[i]);
			op32.setCampoOpcode(holiday.getYea()[i]);
		}
		
		return op32.buildFrame();	
	}
	

	public static byte[] getMultiHostConfiguration() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_MULTIHOST_CONFIGURATION, APP_MODE).buildFrame();
	}
	
	/**
	 * Reads seven fields in a fixed order: byte, byte, long, long, byte, byte, long.
	 * setMultiHostConfiguration writes them back in the same order, so a change to one must be
	 * mirrored in the other.
	 */
	public static MultiHostConfiguration getMultiHostConfiguration(Opcode32bitsReceive opcode) {
		MultiHostConfiguration multiHostConfiguration = new MultiHostConfiguration();
		
		multiHostConfiguration.setEnabled(opcode.getCampoByte());
		multiHostConfiguration.setHostTries(opcode.getCampoByte());
		multiHostConfiguration.setHostTimeout(opcode.getCampoLong());
		multiHostConfiguration.setHost0FallbackInterval(opcode.getCampoLong());
		multiHostConfiguration.setHostPollingEnabled(opcode.getCampoByte());
		multiHostConfiguration.setHostReconnectionAttempts(opcode.getCampoByte());
		multiHostConfiguration.setHostPollingInterval(opcode.getCampoLong());

		return multiHostConfiguration;
	}
	
	public static byte[] setMultiHostConfiguration(MultiHostConfiguration multiHostConfiguration) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_MULTIHOST_CONFIGURATION, APP_MODE);
		op32.setCampoOpcode(multiHostConfiguration.getEnabled());
		op32.setCampoOpcode(multiHostConfiguration.getHostTries());
		op32.setCampoOpcode(multiHostConfiguration.getHostTimeout());
		op32.setCampoOpcode(multiHostConfiguration.getHost0FallbackInterval());
		op32.setCampoOpcode(multiHostConfiguration.getHostPollingEnabled());
		op32.setCampoOpcode(multiHostConfiguration.getHostReconnectionAttempts());
		op32.setCampoOpcode((multiHostConfiguration.getHostPollingInterval()));
		// 16BYTE
		return op32.buildFrame();	
	}
	
	public static byte[] getStatusMultihost() {
		return new Opcode32bitsSend(DefineOpcodes32bits.GET_STATUS_MULTIHOST, APP_MODE).buildFrame();
	}
	
	/**
	 * Reads the current host as a long, then the status and current try as bytes, then the current
	 * timeout as a long.
	 */
	public static StatusMultihost getStatusMultihost(Opcode32bitsReceive opcode) {
		StatusMultihost statusMultihost = new StatusMultihost();
		
		statusMultihost.setCurrentHost(opcode.getCampoLong());
		statusMultihost.setStatusHost(opcode.getCampoByte());
		statusMultihost.setCurrentTry(opcode.getCampoByte());
		statusMultihost.setCurrentTimeout((opcode.getCampoLong()));
		return statusMultihost;
	}
	
}
