/*
 * Static helpers turn a Command's text data into outgoing opcode frames for a device, and decode
 * one reply. Each builder creates an Opcode32bitsSend with an opcode identifier and
 * TIBCommand.APP_MODE. It then appends payload fields with setCampoOpcode in exactly the order the
 * frame needs and returns the bytes from buildFrame. Setters split getDados on ';' and parse each
 * field as decimal or base 2; most catch failures and return null, while a few let the exception
 * reach the caller. No state is shared between calls, and getFirmwareVersionDevice is the only
 * method that reads from an Opcode32bitsReceive.
 */
package br.com.Obvidex.bootloader.model;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;

/**
 * Classe que engloba todos os Opcodes para configurar o Device
 */
public class MAPCommand 
{
	/**
	 * Builds the arm/disarm frame from two ';'-separated decimal fields, for example "1;0", each
	 * cast to a byte.
	 */
	public static byte[] armDisarm( Command cmd )
	{
		// The split runs before the try, so an exception from getDados or split here is not caught
		// and reaches the caller.
		String[] dados	= cmd.getDados().split(";");
		byte[] snd		= null;
		
		try
		{
			Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.SET_ARM_DISARM, TIBCommand.APP_MODE );
			// There is no length check: fewer than two fields throws inside the try and the method
			// returns null, and any fields after the second are ignored.
			op32.setCampoOpcode( (byte)Integer.parseInt( dados[0] ) );
			op32.setCampoOpcode( (byte)Integer.parseInt( dados[1] ) );

			snd		= op32.buildFrame();
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	//serial
	/** Gravar a serie
	 * @param cmd
	 * @return
	 */
	public static byte[] sendSetupRedeSerial( Command cmd )
	{
		byte[] snd		= null;
		
		try 
		{
			String[] dados	= cmd.getDados().split(";");
			// Exactly 31 fields are required; any other count skips the frame silently and returns
			// null without printing anything.
			if(dados.length ==31 )
			{
				// All 31 fields are parsed before the frame is created, so one non-numeric field
				// aborts through the catch before any field is appended.
				byte device1 = (byte)Integer.parseInt(dados[0]);
				byte device2 = (byte)Integer.parseInt(dados[1]);
				byte device3 = (byte)Integer.parseInt(dados[2]);
				byte device4 = (byte)Integer.parseInt(dados[3]);
				byte device5 = (byte)Integer.parseInt(dados[4]);
				byte device6 = (byte)Integer.parseInt(dados[5]);
				byte device7 = (byte)Integer.parseInt(dados[6]);
				byte device8 = (byte)Integer.parseInt(dados[7]);
				byte device9 = (byte)Integer.parseInt(dados[8]);
				byte device10 = (byte)Integer.parseInt(dados[9]);
				byte device11 = (byte)Integer.parseInt(dados[10]);
				byte device12 = (byte)Integer.parseInt(dados[11]);
				byte device13 = (byte)Integer.parseInt(dados[12]);
				byte device14 = (byte)Integer.parseInt(dados[13]);
				byte device15 = (byte)Integer.parseInt(dados[14]);
				byte device16 = (byte)Integer.parseInt(dados[15]);
				byte device17 = (byte)Integer.parseInt(dados[16]);
				byte device18 = (byte)Integer.parseInt(dados[17]);
				byte device19 = (byte)Integer.parseInt(dados[18]);
				byte device20 = (byte)Integer.parseInt(dados[19]);
				byte device21 = (byte)Integer.parseInt(dados[20]);
				byte device22 = (byte)Integer.parseInt(dados[21]);
				byte device23 = (byte)Integer.parseInt(dados[22]);
				byte device24 = (byte)Integer.parseInt(dados[23]);
				byte device25 = (byte)Integer.parseInt(dados[24]);
				byte device26 = (byte)Integer.parseInt(dados[25]);
				byte device27 = (byte)Integer.parseInt(dados[26]);
				byte device28 = (byte)Integer.parseInt(dados[27]);
				byte device29 = (byte)Integer.parseInt(dados[28]);
				byte device30 = (byte)Integer.parseInt(dados[29]);
				byte device31 = (byte)Integer.parseInt(dados[30]);
				// The parsed bytes are appended strictly in input order, so field position in the
				// data string is field position in the frame.
				Opcode32bitsSend op32 = new Opcode32bitsSend( DefineOpcodes32bits.SET_SETUP_SERIAL, TIBCommand.APP_MODE );
				op32.setCampoOpcode(device1);
				op32.setCampoOpcode(device2);
				op32.setCampoOpcode(device3);
				op32.setCampoOpcode(device4);
				op32.setCampoOpcode(device5);
				op32.setCampoOpcode(device6);
				op32.setCampoOpcode(device7);
				op32.setCampoOpcode(device8);
				op32.setCampoOpcode(device9);
				op32.setCampoOpcode(device10);
				op32.setCampoOpcode(device11);
				op32.setCampoOpcode(device12);
				op32.setCampoOpcode(device13);
				op32.setCampoOpcode(device14);
				op32.setCampoOpcode(device15);
				op32.setCampoOpcode(device16);
				op32.setCampoOpcode(device17);
				op32.setCampoOpcode(device18);
				op32.setCampoOpcode(device19);
				op32.setCampoOpcode(device20);
				op32.setCampoOpcode(device21);
				op32.setCampoOpcode(device22);
				op32.setCampoOpcode(device23);
				op32.setCampoOpcode(device24);
				op32.setCampoOpcode(device25);
				op32.setCampoOpcode(device26);
				op32.setCampoOpcode(device27);
				op32.setCampoOpcode(device28);
				op32.setCampoOpcode(device29);
				op32.setCampoOpcode(device30);
				op32.setCampoOpcode(device31);
				// Reached only when the count check passed and every parse succeeded; otherwise
				// snd keeps its initial null.
				snd	= op32.buildFrame();
				
			}
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	/** ler a serie 
	 * @return
	 */
	public static byte[] readSetupRedeSerial(  )
	{
		byte[] snd		= null;
		
		// Read request with no payload: the frame carries only the opcode and mode, so no Command
		// is needed.
		Opcode32bitsSend op32 = new Opcode32bitsSend( DefineOpcodes32bits.GET_SETUP_SERIAL, TIBCommand.APP_MODE );
		snd	= op32.buildFrame();
		
		return snd;	
	}
	
	/** ler os tempos de ligar e desligar os outputs
	 * @return
	 */
	public static byte[] readTempoOnOff( )
	{
		byte[] snd		= null;
		
		// The opcode is given as a numeric literal here rather than through DefineOpcodes32bits;
		// the frame has no payload fields.
		Opcode32bitsSend op32	= new Opcode32bitsSend( 7L, TIBCommand.APP_MODE );
		snd		= op32.buildFrame();
		
		return snd;	
	}
	
	/** ler o firmware da placa
	 * @return
	 */
	public static byte[] readFirmware()
	{
		byte[] snd		= null;
		
		Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.GET_FIRMWARE_VERSION, TIBCommand.APP_MODE );

		snd		= op32.buildFrame();
		
		return snd;	
	}
	
	
	
	/** ler o status do arm/desarme
	 * @return
	 */
	public static byte[] readStatusArmDesarm()
	{
		byte[] snd		= null;
		
		Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.GET_STATUS_ARM_DISARM, TIBCommand.APP_MODE );
		snd		= op32.buildFrame();
		
		return snd;	
	}
	
	/** ler o model do device
	 * @return
	 */
	public static byte[] readModelDevice(){
		
		byte[] snd		= null;
		Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.GET_EQUIP_MODEL, TIBCommand.APP_MODE );
		snd		= op32.buildFrame();
		
		return snd;	
	}
	
	
	
	/** ler os field chucking
	 * @return
	 */
	public static byte[] readLenFields()
	{
		byte[] snd		= null;
		
		// Numeric-literal opcode with no payload, built the same way as the other read requests.
		Opcode32bitsSend op32	= new Opcode32bitsSend( 69L, TIBCommand.APP_MODE );

		snd		= op32.buildFrame();
		
		return snd;	
	}
	
	/** gravar os opcodes de ligar e desligar os outputs
	 * @param cmd
	 * @return
	 */
	public static byte[] sendTempoOnOff( Command cmd )
	{
		byte[] snd		= null;
		
		try
		{
			String[] dados	= cmd.getDados().split(";");
			// Exactly two fields, on and off, are required; any other count returns null.
			if(dados.length==2){
				// Long.parseLong makes the long overload of setCampoOpcode apply for both values,
				// unlike the byte casts used elsewhere in this class.
				long on 	= Long.parseLong(dados[0]);
				long off 	= Long.parseLong(dados[1]);
				// The on value is appended before the off value, matching the order of the input
				// fields.
				Opcode32bitsSend op32	= new Opcode32bitsSend( 6L, TIBCommand.APP_MODE );
				op32.setCampoOpcode(on );
				op32.setCampoOpcode(off );
				snd		= op32.buildFrame();
			}
			
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	public static byte[] sendEnabledInterlocking(Command cmd){
		byte[] snd			= null;
		
		try{
			// There is no field count check: fewer than two fields throws
			// ArrayIndexOutOfBoundsException, which the catch turns into a null result.
			String[] dados		= cmd.getDados().split(";");
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_INTERLOCK_ENABLE,TIBCommand.APP_MODE);
			// Each field is cast to byte, so decimal values above 127 wrap around, for example 200
			// becomes -56.
			op32.setCampoOpcode((byte)Integer.parseInt(dados[0]));
			op32.setCampoOpcode((byte)Integer.parseInt(dados[1]));
			snd					= op32.buildFrame();
		}catch (Exception e){
			e.printStackTrace();
		}
		
		
		return snd;
	}
	
	public static byte[] readEnabledInterlocking(){
		byte[] snd = null;
		
		try{
			// Parameterless read request; the try makes any construction or build failure return
			// null instead of throwing.
			Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_INTERLOCK_ENABLE,TIBCommand.APP_MODE);
			snd = op32.buildFrame();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return snd;
	}
	
	/** gravar os opcodes para fazer a leitura do field maquina
	 * @param cmd
	 * @return
	 */
	public static byte[] sendLenFields( Command cmd )
	{
		byte[] snd		= null;
		
		try 
		{
			String[] dados	= cmd.getDados().split(";");
			
			// Exactly two fields, identificador then senha, are required; any other count returns
			// null.
			if( dados.length == 2 ) 
			{
				// Both values go through the byte overload; a value such as 256 wraps to 0 after
				// the cast.
				byte identificador 	= (byte)( Integer.parseInt( dados[0] ) );
				byte senha 			= (byte)( Integer.parseInt( dados[1] ) );
				
				Opcode32bitsSend op32	= new Opcode32bitsSend( 68L, TIBCommand.APP_MODE );
				op32.setCampoOpcode( identificador );
				op32.setCampoOpcode( senha );

				snd		= op32.buildFrame();
			}
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	/** configurar as entradas
	 * @param cmd
	 * @return
	 */
	public static byte[] configInputsOld( Command cmd )
	{
		byte[] snd		= null;
		
		try 
		{
			// Expects 33 fields: an address, then eight in values, eight part values, eight arm
			// values and eight desarm values, each group in input order.
			String[] dados	= cmd.getDados().split(";");
			System.out.println(dados.length);
			if( dados.length == 33 ) 
			{
				byte  endereco 	= (byte) ( Integer.parseInt( dados[0] ) );
				// The in fields are parsed in base 2, so "00000101" gives 5 and "11111111" gives
				// 255, which the byte cast turns into -1.
				byte  in1 		= (byte) ( Integer.parseInt( dados[1], 2 ) );
				byte  in2 		= (byte) ( Integer.parseInt( dados[2], 2 ) );
				byte  in3 		= (byte) ( Integer.parseInt( dados[3], 2 ) );
				byte  in4 		= (byte) ( Integer.parseInt( dados[4], 2 ) );
				byte  in5 		= (byte) ( Integer.parseInt( dados[5], 2 ) );
				byte  in6 		= (byte) ( Integer.parseInt( dados[6], 2 ) );
				byte  in7 		= (byte) ( Integer.parseInt( dados[7], 2 ) );
				byte  in8 		= (byte) ( Integer.parseInt( dados[8], 2 ) );
				byte  part1 	= (byte) ( Integer.parseInt( dados[9] ) );
				byte  part2 	= (byte) ( Integer.parseInt( dados[10] ) );
				byte  part3 	= (byte) ( Integer.parseInt( dados[11] ) );
				byte  part4 	= (byte) ( Integer.parseInt( dados[12] ) );
				byte  part5 	= (byte) ( Integer.parseInt( dados[13] ) );
				byte  part6 	= (byte) ( Integer.parseInt( dados[14] ) );
				byte  part7 	= (byte) ( Integer.parseInt( dados[15] ) );
				byte  part8 	= (byte) ( Integer.parseInt( dados[16] ) );
				// arm and desarm stay int, so the int overload of setCampoOpcode is used for them.
				int  arm1 		= Integer.parseInt( dados[17] );
				int  arm2 		= Integer.parseInt( dados[18] );
				int  arm3 		= Integer.parseInt( dados[19] );
				int  arm4 		= Integer.parseInt( dados[20] );
				int  arm5 		= Integer.parseInt( dados[21] );
				int  arm6 		= Integer.parseInt( dados[22] );
				int  arm7 		= Integer.parseInt( dados[23] );
				int  arm8 		= Integer.parseInt( dados[24] );
				int  desarm1 	= Integer.parseInt( dados[25] );
				int  desarm2 	= Integer.parseInt( dados[26] );
				int  desarm3 	= Integer.parseInt( dados[27] );
				int  desarm4 	= Integer.parseInt( dados[28] );
				int  desarm5 	= Integer.parseInt( dados[29] );
				int  desarm6 	= Integer.parseInt( dados[30] );
				int  desarm7 	= Integer.parseInt( dados[31] );
				int  desarm8 	= Integer.parseInt( dados[32] );
				
				
				Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.SET_INPUTS_CONFIGURATION, TIBCommand.APP_MODE );
				// The frame interleaves the groups per input, so input k takes dados[k],
				// dados[8+k], dados[16+k] and dados[24+k]; for input 3 these are dados[3],
				// dados[11], dados[19] and dados[27].
				op32.setCampoOpcode( endereco );								//1
				
				op32.setCampoOpcode( in1 );										//2
				op32.setCampoOpcode( part1 );									//3
				op32.setCampoOpcode( arm1 );									//4
				op32.setCampoOpcode( desarm1 );									//5
				// Each input ends with two zero fields sent through the long overload, which gives
				// 6 fields per input and 49 fields in total with the address.
				op32.setCampoOpcode( (long)0 );									//6
				op32.setCampoOpcode( (long)0 );									//7
				
				op32.setCampoOpcode( in2 );										//8
				op32.setCampoOpcode( part2 );									//9
				op32.setCampoOpcode( arm2 );									//10
				op32.setCampoOpcode( desarm2 );									//11
				op32.setCampoOpcode( (long)0 );									//12
				op32.setCampoOpcode( (long)0 );									//13
				
				op32.setCampoOpcode( in3 );										//14
				op32.setCampoOpcode( part3 );									//15
				op32.setCampoOpcode( arm3 );									//16
				op32.setCampoOpcode( desarm3 );									//17
				op32.setCampoOpcode( (long)0 );									//18
				op32.setCampoOpcode( (long)0 );									//19
				
				op32.setCampoOpcode( in4 );										//20
				op32.setCampoOpcode( part4 );									//21
				op32.setCampoOpcode( arm4 );									//22
				op32.setCampoOpcode( desarm4 );									//23
				op32.setCampoOpcode( (long)0 );									//24
				op32.setCampoOpcode( (long)0 );									//25
				
				op32.setCampoOpcode( in5 );										//26
				op32.setCampoOpcode( part5 );									//27
				op32.setCampoOpcode( arm5 );									//28
				op32.setCampoOpcode( desarm5 );									//29
				op32.setCampoOpcode( (long)0 );									//30
				op32.setCampoOpcode( (long)0 );									//31
				
				op32.setCampoOpcode( in6 );										//32
				op32.setCampoOpcode( part6 );									//33
				op32.setCampoOpcode( arm6 );									//34
				op32.setCampoOpcode( desarm6 );									//35
				op32.setCampoOpcode( (long)0 );									//36
				op32.setCampoOpcode( (long)0 );									//37
				
				op32.setCampoOpcode( in7 );										//38
				op32.setCampoOpcode( part7 );									//39
				op32.setCampoOpcode( arm7 );									//40
				op32.setCampoOpcode( desarm7 );									//41
				op32.setCampoOpcode( (long)0 );									//42
				op32.setCampoOpcode( (long)0 );									//43
				
				op32.setCampoOpcode( in8 );										//44
				op32.setCampoOpcode( part8 );									//45
				op32.setCampoOpcode( arm8 );									//46
				op32.setCampoOpcode( desarm8 );									//47
				op32.setCampoOpcode( (long)0 );									//48
				op32.setCampoOpcode( (long)0 );									//49
	
				snd		= op32.buildFrame();
			}else{
				// Printed when the count is not 33; snd stays null.
				System.out.println("SDN NULO");
			}
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	public static byte[] configInputs( Command cmd )
	{
		byte[] snd		= null;
		
		try 
		{
			// The field count is printed before it is checked.
			String[] dados	= cmd.getDados().split(";");
			System.out.println(dados.length);
			// 97 fields means an address plus eight blocks of 12 fields, starting at dados[1],
			// dados[13], and so on up to dados[85].
			if( dados.length == 97 ) 
			{
				// Unlike the other fields, the address is parsed into a local before the frame is
				// created, so a bad address throws before Opcode32bitsSend is built.
				byte  endereco 	= (byte) ( Integer.parseInt( dados[0] ) );
				
				
				Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.SET_INPUTS_CONFIGURATION, TIBCommand.APP_MODE );
				op32.setCampoOpcode( endereco ); 			//1
				
				// Each block appends: a base-2 byte, a decimal byte, two ints, another base-2
				// byte, and then seven decimal bytes. The trailing numbers in these comments are
				// 1-based field positions, equal to the dados index plus one.
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[1], 2 ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[2] ) ) );
				// These two fields are not cast, so they are sent through the int overload, in the
				// same way as the arm and desarm fields of configInputsOld.
				op32.setCampoOpcode( Integer.parseInt( dados[3] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[4] ) );
				// The second base-2 field of the block; for example "10" parses to 2.
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[5], 2 ) ) );								//6
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[6] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[7] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[8] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[9] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[10] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[11] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[12] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[13], 2 ) ) );								//14
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[14] ) ) );
				op32.setCampoOpcode( Integer.parseInt( dados[15] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[16] ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[17], 2 ) ) );								//18
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[18] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[19] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[20] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[21] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[22] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[23] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[24] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[25], 2 ) ) );								//26
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[26] ) ) );
				op32.setCampoOpcode( Integer.parseInt( dados[27] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[28] ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[29], 2 ) ) );								//30
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[30] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[31] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[32] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[33] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[34] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[35] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[36] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[37], 2 ) ) );								//38
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[38] ) ) );
				op32.setCampoOpcode( Integer.parseInt( dados[39] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[40] ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[41], 2 ) ) );								//42
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[42] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[43] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[44] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[45] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[46] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[47] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[48] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[49], 2 ) ) );								//50
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[50] ) ) );
				op32.setCampoOpcode( Integer.parseInt( dados[51] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[52] ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[53], 2 ) ) );								//54
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[54] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[55] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[56] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[57] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[58] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[59] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[60] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[61], 2 ) ) );								//62
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[62] ) ) );
				op32.setCampoOpcode( Integer.parseInt( dados[63] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[64] ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[65], 2 ) ) );								//66
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[66] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[67] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[68] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[69] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[70] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[71] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[72] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[73], 2 ) ) );								//74
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[74] ) ) );
				op32.setCampoOpcode( Integer.parseInt( dados[75] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[76] ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[77], 2 ) ) );								//78
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[78] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[79] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[80] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[81] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[82] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[83] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[84] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[85], 2 ) ) );								//86
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[86] ) ) );
				op32.setCampoOpcode( Integer.parseInt( dados[87] ) );
				op32.setCampoOpcode( Integer.parseInt( dados[88] ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[89], 2 ) ) );								//90
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[90] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[91] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[92] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[93] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[94] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[95] ) ) );
				op32.setCampoOpcode( (byte) ( Integer.parseInt( dados[96] ) ) );
				
				// Reached only when all 97 fields parsed; one bad field anywhere leaves snd null.
				snd		= op32.buildFrame();
			}else{
				System.out.println("SDN NULO");
			}
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	//LÊ AS CONFIGURACOES DAS ENTRADAS
	public static byte[] lerConfigInputs( Command cmd )
	{
		// The whole data string is treated as one decimal number and is not split, so input such
		// as "3;4" fails to parse and the method returns null.
		String dados	= cmd.getDados();
		byte[] snd		= null;
		
		try 
		{
			Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.GET_INPUTS_CONFIGURATION, TIBCommand.APP_MODE );
			// The single payload byte is the parsed number cast to byte, for example "2" gives 2.
			op32.setCampoOpcode( (byte)( Integer.parseInt( dados ) ) );

			snd		= op32.buildFrame();
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	/** LER TODOS OS ESTADOS DAS ENTRADAS 
	 * @param cmd
	 * @return
	 */
	public static byte[] lerStatusInputs( Command cmd )
	{
		// Same shape as lerConfigInputs: one decimal value taken from the whole data string, with
		// null returned on a parse failure.
		String dados	= cmd.getDados();
		byte[] snd		= null;
		
		try 
		{
			Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.GET_INPUTS_READING, TIBCommand.APP_MODE );
			op32.setCampoOpcode( (byte)( Integer.parseInt( dados ) ) );

			snd		= op32.buildFrame();
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	/** LER TODOS OS ESTADOS DOS OUTPUTS 
	 * @param cmd
	 * @return
	 */
	public static byte[] lerStatusOutputs( Command cmd )
	{
		String dados	= cmd.getDados();
		byte[] snd		= null;
		
		try 
		{
			// Numeric-literal opcode with one byte payload taken from the whole data string.
			Opcode32bitsSend op32	= new Opcode32bitsSend( 65L, TIBCommand.APP_MODE );
			op32.setCampoOpcode( (byte)( Integer.parseInt( dados ) ) );
			snd		= op32.buildFrame();
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	/** Enviar o comando para Reset 
	 * @return
	 */
	public static byte[] reset() 
	{
		byte[] snd		= null;
		
		try
		{
			// No payload; the try means a failure returns null rather than throwing.
			Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.RESET_EQUIP, TIBCommand.APP_MODE );
			snd		= op32.buildFrame();
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
		
		return snd;	
	}
	
	/** GRAVAR A ATUACAO NOS OUTPUTS
	 * @param cmd
	 * @return
	 */
	public static byte[] atuacaoNosOutputs( Command cmd )
	{
		// There is no try here, so a missing field or a non-numeric field throws to the caller
		// instead of returning null.
		String[] dados	= cmd.getDados().split(";");
		Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.SET_DRIVE_OUTPUTS, TIBCommand.APP_MODE );

		// Six byte fields come first, dados[0] to dados[5], in input order.
		op32.setCampoOpcode( (byte)( Integer.parseInt( dados[0] ) ) );
		op32.setCampoOpcode( (byte)( Integer.parseInt( dados[1] ) ) );
		op32.setCampoOpcode( (byte)( Integer.parseInt( dados[2] ) ) );
		op32.setCampoOpcode( (byte)( Integer.parseInt( dados[3] ) ) );
		op32.setCampoOpcode( (byte)( Integer.parseInt( dados[4] ) ) );
		op32.setCampoOpcode( (byte)( Integer.parseInt( dados[5] ) ) );
		// dados[6] to dados[10] are parsed as int and widened to long, so the long overload is
		// used; the input must still fit in int range.
		op32.setCampoOpcode( (long)( Integer.parseInt( dados[6] ) ) );
		op32.setCampoOpcode( (long)( Integer.parseInt( dados[7] ) ) );
		op32.setCampoOpcode( (long)( Integer.parseInt( dados[8] ) ) );
		op32.setCampoOpcode( (long)( Integer.parseInt( dados[9] ) ) );
		op32.setCampoOpcode( (long)( Integer.parseInt( dados[10] ) ) );
		
		return op32.buildFrame();
	}
	
	/** configurar o modo Debug do device 
	 * @param cmd
	 * @return
	 */
	public static byte[] setupConfigDebug( Command cmd )
	{
		// There is no try and no length check; fewer than two fields or a bad value throws to the
		// caller.
		String[] dados	= cmd.getDados().split(";");
		Opcode32bitsSend op32	= new Opcode32bitsSend( DefineOpcodes32bits.SET_DEBUG_CONFIGURATION, TIBCommand.APP_MODE );
		op32.setCampoOpcode( (byte)( Integer.parseInt( dados[0] ) ) );
		// The second field is parsed in base 2 as a long, so "101" sends 5 through the long
		// overload.
		op32.setCampoOpcode( Long.parseLong( dados[1], 2 ) );
		
		return op32.buildFrame();
	}
	
	/** ler se esta em debug ou nao
	 * @return
	 */
	public static byte[] readConfigDebug() 
	{
		// Request with no payload, built and returned in one expression with no exception
		// handling.
		return ( new Opcode32bitsSend( DefineOpcodes32bits.GET_DEBUG_CONFIGURATION, TIBCommand.APP_MODE ) ).buildFrame();		
	}
	
	/** ler a versao do firmware do Device 
	 * @return
	 */
	public static byte[] readFirmwareVersionDevice() 
	{
		// Numeric-literal opcode with no payload, returned directly from buildFrame.
		return ( new Opcode32bitsSend( 79L, TIBCommand.APP_MODE ) ).buildFrame();		
	}
	
	/** Pegar a versao do firmware do device 
	 * @param op32
	 * @return
	 */
	public static FirmwareVersionDevice getFirmwareVersionDevice( Opcode32bitsReceive op32 ) 
	{
		// Always returns an object and never null: a null op32 yields a version array of fifteen
		// zeros.
		FirmwareVersionDevice firmwareVersionDevice	= new FirmwareVersionDevice();
		// The array is fixed at 15 bytes; the loop below fills indices 0 to 14 inclusive.
		byte firmwareVersion[] 						= {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
		
		if( op32 != null ) 
		{
			for( int i = 0; i <= 14; i++ ) 
			{
				// Fills the array from 15 successive getCampoByte calls, index 0 first, so the
				// reply must carry at least 15 byte fields in this order.
				firmwareVersion[i]	= op32.getCampoByte();
			}
		}
		
		// The array is passed on as the device firmware value whether it was filled from the reply
		// or left as zeros.
		firmwareVersionDevice.setFirmwareDevices( firmwareVersion );
		
		return firmwareVersionDevice;
	}
	
	/** Ajustar o comando para poder habilitar a Sirene dentro no Device 
	 * @param cmd
	 * @return
	 */
	public static byte[] setupConfigurationSiren( Command cmd )
	{
		// Numeric-literal opcode whose single byte payload is the whole data string parsed as
		// decimal; there is no try, so bad input throws to the caller.
		Opcode32bitsSend op32	= new Opcode32bitsSend( 6010L, TIBCommand.APP_MODE );
		op32.setCampoOpcode( (byte)( Integer.parseInt( cmd.getDados() ) ) );
		
		return op32.buildFrame();
	}
	
	/** Ler a configuracao da sirene no device 
	 * @return
	 */
	public static byte[] readConfigurationSiren()
	{
		// Matching read request for the siren setting, with no payload.
		return ( new Opcode32bitsSend( 6011L, TIBCommand.APP_MODE ) ).buildFrame();
	}
}
