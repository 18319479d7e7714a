/*
 * Runs one thread per ListenerChannel that reads binary frames with 32-bit opcodes, decodes each
 * frame into labelled fields written to a LoggerPrinter, and can answer each one. run picks a
 * handler from the received opcode: access events go to process, alarm events to quebraAlarm, and
 * generic events to logGenerico. logGenerico decodes fields from layouts read from JSON files
 * through carregarStructs, carregarEvents and carregaValue. Clock, APB and assisted-access
 * requests get a newly built reply frame, and other frames are answered by montaACKNACK32bits.
 * Each decoder reads fields in wire order through its own Opcode32bitsReceive cursor, so the order
 * of the reads is the frame layout. The Swing controls passed in are read again on every packet to
 * decide whether to reply or close, and which values to send back.
 */
package br.com.Obvidex.bootloader.comunicacao;

import br.com.Obvidex.bootloader.commboxopcodebreaker.tools.TapeRootClass;
import br.com.Obvidex.bootloader.model.AccessEvent;
import br.com.Obvidex.bootloader.model.MAPAlarmEvent;
import br.com.Obvidex.bootloader.utils.Logger;
import br.com.Obvidex.bootloader.utils.LoggerPrinter;
import br.com.Obvidex.bootloader.utils.OpcodeEvent;
import br.com.Obvidex.bootloader.utils.OpcodeStruct;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.defines.Opcodes32bits;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Scanner;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextPane;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one ListenerChannel, and start() runs the read loop. The decoded fields
 * below are instance state. Each packet overwrites them, so they hold the values of the last event
 * seen.
 */
public class Evento extends Thread{
    private Logger logger;
    private boolean logListener = true;
	/**
	 * Identifier type codes. Type 1 means the identifier is a 17-byte keypad digit string. Type 2
	 * means a card, sent as two longs followed by 9 bytes.
	 */
	public final static byte TECLADO = 0x01;
	public final static byte CARTAO = 0x02;
	private byte tipoValidacao;
	private byte statusLink;
	private byte dia;
	private  byte mes;
	private  byte ano;
	private  byte hora;
	private byte minuto;
	private byte segundo;
	private long userId;
	private long idKey;
	private byte tipoIdentificador;
	private byte driver;
	/**
	 * Holds 21 bytes, but only the card branches write to it, and they write only the first 9.
	 */
	private byte identificador[] = new byte[21];
	private byte nroLeitora;
	@SuppressWarnings("unused")
    private byte flags_1;
	private DateTime dataHora;
	/**
	 * Starts at 1 and keeps that value until the first 0x1E access event overwrites it.
	 */
	private byte sentido = 1;
	private long facilityCode;
	private long cardNumber;
    private JTextPane log;
    private JTextPane logFull;
	/**
	 * Read on every packet. When it is selected, run writes a reply after decoding.
	 */
	private JCheckBox enviaAck;
	/**
	 * When it is selected, run closes the channel after each reply.
	 */
	private JCheckBox fecharConexao;
	private int total = 0;
	/**
	 * Milliseconds that run sleeps after each packet before reading the next one.
	 */
	private int tempoResposta = 100;
	/**
	 * Passed to each packet's LoggerPrinter.
	 */
	private Integer sequence;
	/**
	 * Its selected index, not its text, is sent as the direction byte of APB replies.
	 */
	private JComboBox apbSentido;
	/**
	 * Selects whether the ack byte of APB replies is 1 or 0.
	 */
	private JCheckBox apbAck;
	/**
	 * Seconds to wait after a frame is received and before it is decoded and answered.
	 */
	private int appAckDelay = 0;
	/**
	 * Nothing in this class clears it once it is set. After the current packet's wait, run stops
	 * listenerTIB and returns.
	 */
	private boolean error = false;
	/**
	 * Must be set through setListenerTIB before error can become true. Otherwise the stop call in
	 * run throws, and the catch closes the channel.
	 */
	private Listener listenerTIB;
	/**
	 * Selects whether the ack byte of assisted-access replies is 1 or 0.
	 */
	private JCheckBox acAsAck;
	/**
	 * Its selected index is sent as the direction byte of assisted-access replies.
	 */
	private JComboBox acAsSentido;
	private ListenerChannel listenerChannel;
	
	public static final int TAMANHO_PACOTE_TIB = 85;
	public static final int ALARM_EVENT_TYPE_ARM_DISARM = 0x00;
	public static final int ALARM_EVENT_INPUT_ALARM = 0x01;
	public static final int ALARM_EVENT_RS485 = 0x02;
	public static final int ALARM_EVENT_TYPE_LOCAL_SETUP = 0x01;

	public static final int VALID_AS_OK                = 0x00;
	public static final int VALID_AS_INVALIDO_TECLADO  = 0x32;
	public static final int ALARM_LOG_VALID_AS_INVALID_KEYBOARD = 0xFA; // 250 Invalid acess key(pin)
	public static final int ALARM_LOG_VALID_AS_INVALID_CARD     = 0xFB; // 251 Invalid acess card
	public static final int ALARM_LOG_VALID_AS_VALID_KEYBOARD   = 0xFC; // 252 Valid acess key(pin)
	public static final int ALARM_LOG_VALID_AS_VALID_CARD       = 0xFD; // 253 Valid access card
	public static final int ALARM_LOG_VALID_AS_TIMEOUT          = 0xFE; // 254  Timeout


	/**
	 * Stores references only. The controls are queried per packet, so a change in the UI applies
	 * from the next packet on.
	 */
	public Evento(ListenerChannel listenerChannel, JTextPane log, JTextPane logFull, JCheckBox enviaAck, JCheckBox fecharConexao, int tempoResposta, Integer sequence, Logger logger, boolean logListener, JComboBox apbSentido, JCheckBox apbAck, JCheckBox acAsAck, JComboBox acAsSentido){
		this.listenerChannel = listenerChannel;
		this.log = log;
		this.logFull = logFull;
		this.enviaAck = enviaAck;
		this.fecharConexao = fecharConexao;
		this.tempoResposta = tempoResposta;
		this.sequence = sequence;
		this.logger = logger;
		this.logListener = logListener;
		this.apbSentido = apbSentido;
		this.apbAck = apbAck;
		this.acAsAck = acAsAck;
		this.acAsSentido = acAsSentido;
	}

	public int getAppAckDelay() {
		return appAckDelay;
	}

	/**
	 * Value is in seconds, multiplied by 1000 in run. It is read on each pass, so a change applies
	 * to the next packet.
	 */
	public void setAppAckDelay(int appAckDelay) {
		this.appAckDelay = appAckDelay;
	}

	/**
	 * Each pass reads one frame, logs it, decodes it by opcode, optionally replies, then waits or
	 * stops. The loop ends on a null read, when the channel is found closed after a packet, when
	 * error is set, or on any exception, which also closes the channel.
	 */
	@Override
	public void run() {
		System.out.println("Entrou");
		// Allocated once for the thread's lifetime and not reallocated per packet.
		ByteBuffer b = ByteBuffer.allocate(2048);
		while (true) {
			System.out.println("while evento");
			// Only TCP channels are given the buffer, and the same instance is handed over again
			// on every pass.
			if(listenerChannel instanceof ListenerChannelTCP){
				((ListenerChannelTCP) listenerChannel).setB(b);
			}
			try {
				// A new printer per packet groups that packet's fields, received and sent bytes.
				// The group is ended by newLine below.
				LoggerPrinter logPrinter = new LoggerPrinter(log, logFull);
				logPrinter.setIp(listenerChannel.getIp());
				logPrinter.setSequence(sequence);
				// A null read is treated as the end of the connection: the channel is closed and
				// the thread ends.
				byte[] buf = listenerChannel.read();
				if(buf == null){
					listenerChannel.close();
					return;
				}

				// TapeRootClass parses the upper-case hex text of the frame. A frame with opcode
				// "5A" and a data length under 40 is flagged as an error. It is still decoded and
				// answered, and the flag stops the loop after the response wait.
				TapeRootClass tapeRootClass = new TapeRootClass();
				tapeRootClass.setTapeRoot(printByteArray(buf));
				if(tapeRootClass.getOpcode().equals("5A") && tapeRootClass.getDataLength() < 40 ){
					System.out.println("BAD OPCODE : " + printByteArray(buf));
					setError(true);
					logPrinter.setError(true);
					logPrinter.setRcv(printByteArray(buf));
				}else{
					System.out.println("RCV : " + printByteArray(buf));
				}

				logPrinter.setRcv(printByteArray(buf));
				
				// Converts seconds to milliseconds, so a delay of 2 sleeps 2000 ms. An interrupted
				// sleep is ignored.
				try{ Thread.sleep(appAckDelay*1000); }catch(Exception e){}
				
				// Each handler below builds its own reader from buf. Their reads therefore start
				// again at the first payload field and are not affected by this reader.
				Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buf);
				System.out.println("o32rcv.getOpcode() : " + o32rcv.getOpcode());
				switch ((int) o32rcv.getOpcode()) {
				case 0x1E:
					process(buf, logPrinter);
					break;
				case Opcodes32bits.ALARM_EVENT:
					quebraAlarm(buf, logPrinter);
					break;
				case Opcodes32bits.EVENT:
				    logGenerico(buf, logPrinter);
					break;
				// buf is replaced by the built clock reply, so the send step below transmits that
				// reply and not the request.
				case Opcodes32bits.ADJUST_CLOCK:
					buf = enviaHorario(buf, logPrinter);
					break;
				case Opcodes32bits.KEEP_ALIVE:
					String dataHora = "";
					try{
					    // String concatenation runs left to right, so the getCampoByte calls
					    // consume day, month, year, hour, minute and second in that order. The
					    // year byte has 2000 added, and the other fields are padded to two digits,
					    // e.g. 7 gives "07". A short payload throws
					    // ArrayIndexOutOfBoundsException, which is caught, and an empty value is
					    // logged.
					    String dataHoraAux = OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()),2) + "/" + OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()),2) + "/" +  (o32rcv.getCampoByte()+2000) + " ";
					    dataHoraAux += OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()),2) + ":" + OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()),2) + ":" + OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()),2);
                        dataHora = dataHoraAux;
					}catch(ArrayIndexOutOfBoundsException exception){
					    System.out.println("Estrutura incompleta esperada.");
					}
					logPrinter.addField("KEEP ALIVE", dataHora);
					break;
				case 0x156:
					buf = acessoAssistido(buf, logPrinter);
					break;
				case 0x2C5:
					// montaACKNACK32bits wraps buf itself, so the call already rewrites buf: it
					// swaps the two addresses, sets bit 0x80 in byte 28, zeroes bytes 8 to 11 and
					// writes a new checksum. The whole modified buf is what gets sent below.
					byte[] bufTemp = montaACKNACK32bits(buf, (byte) 0x80);
					buf[28] = bufTemp[28];
					break;
				case Opcodes32bits.APB:
				    buf = apb(buf, logPrinter);
					break;
				// Unknown opcodes are only printed, but they still get the generic 32-byte ACK
				// when sending is enabled.
				default:
					System.out.println(o32rcv.getOpcode());
				}
				byte[] ret = null;
				if (enviaAck.isSelected()) {
				    // For these four opcodes buf already holds the reply, either built by a
				    // handler or rewritten in place. Every other opcode gets a 32-byte ACK derived
				    // from the request.
				    if((o32rcv.getOpcode() == Opcodes32bits.APB || o32rcv.getOpcode() == Opcodes32bits.ADJUST_CLOCK || o32rcv.getOpcode() == 0x156 || o32rcv.getOpcode() == 0x2C5)){
				        ret = buf;
				    }else{
                        ret = montaACKNACK32bits(buf, (byte) 0x80);
				    }
					System.out.println("SND : " + printByteArray(ret));
					// The reply is written before setSnd, so the log shows the exact bytes that
					// were sent.
					listenerChannel.write(ret);
					logPrinter.setSnd(printByteArray(ret));
				}
				logPrinter.newLine();
				System.out.println("listenerChannel.isClose() " + listenerChannel.isClose());
				if (!listenerChannel.isClose()) {
					// The 5 ms pause comes before closing. Closing here does not leave the loop:
					// the wait and the error check below still run, and then the next pass calls
					// read again.
					if (fecharConexao.isSelected()) {
						try {
							sleep(5);
						} catch (Exception e) {
						}
						listenerChannel.close();
					}
					try {
						sleep(tempoResposta);
					} catch (Exception e) {
					}
					// Set by a short "5A" frame or by setError. The thread stops its listener and
					// ends without reading again.
					if(error){
						listenerTIB.parar();
						return;
					}

				} else {
					// A channel reported as closed after the packet ends the loop.
					break;
				}
			} catch (Exception e) {
				// Any exception in the pass closes the channel, ignoring failures of close itself,
				// and ends the thread.
				e.printStackTrace();
				try{
					listenerChannel.close();
				}catch(Exception e2){}
				break;
			}
		}
	}
	
	/**
	 * Maps the codes 0 to 4 to their labels. Any other value returns an empty string.
	 */
	public static String getLabelEventType(byte valor)
	  {
	    switch (valor){
	    	case 0: return "acesso";	
	    	case 1: return "alarme";			
	    	case 2: return "I/O";				
	    	case 3: return "serviço";		
	    	case 4: return "auditoria";
			default: return "";
		}
	  }

	/**
	 * Decodes an access event (opcode 0x1E) field by field into the instance fields and the log.
	 * Any exception only marks the log entry as an error; the error field stays false, so the
	 * thread keeps running.
	 */
	public void process(byte[] buf, LoggerPrinter logPrinter) {
		try {
			Opcode32bitsReceive or = new Opcode32bitsReceive(buf);
			switch ((int) or.getOpcode()) {
			case 0x1E:
				// The description is looked up by AccessEvent from the raw byte.
				tipoValidacao = or.getCampoByte();
				logPrinter.addField("tipoValidacao", Integer.toString(tipoValidacao), AccessEvent.getDescriptionAccessEvent(tipoValidacao));
				sentido = or.getCampoByte();
				logPrinter.addField("sentido", Integer.toString(sentido));
				statusLink = or.getCampoByte();
				logPrinter.addField("statusLink", Integer.toString(statusLink));
				// The date bytes are signed and printed as they are. The year has no 2000 added
				// here, unlike KEEP_ALIVE, so a year byte of 9 prints as "09".
				dia = or.getCampoByte();
				mes = or.getCampoByte();
				ano = or.getCampoByte();
				hora = or.getCampoByte();
				minuto = or.getCampoByte();
				segundo = or.getCampoByte();
				String dataHoraEvento = zeros(Integer.toString(dia),2) + "/" + zeros(Integer.toString(mes),2) + "/" + zeros(Integer.toString(ano),2) + " " + zeros(Integer.toString(hora),2) + ":" + zeros(Integer.toString(minuto),2) + ":" + zeros(Integer.toString(segundo),2);
				logPrinter.addField("rtc", dataHoraEvento);
				userId = or.getCampoLong();
				logPrinter.addField("userId", Long.toString(userId));
				idKey = or.getCampoLong();
				logPrinter.addField("idKey", Long.toString(idKey));
				tipoIdentificador = or.getCampoByte();
				logPrinter.addField("tipoIdentificador", Integer.toString(tipoIdentificador));
				driver = or.getCampoByte();
				logPrinter.addField("driver", Integer.toString(driver));
				// Card layout: facility long, card long, then 9 bytes stored in identificador.
				// These 9 bytes are not logged.
				if (tipoIdentificador == CARTAO) {
					facilityCode = or.getCampoLong();
					cardNumber = or.getCampoLong();
					logPrinter.addField("high", Long.toString(facilityCode));
					logPrinter.addField("low", Long.toString(cardNumber));
					for (int i = 0; i < 9; i++) {
						identificador[i] = or.getCampoByte();
					}
				}else if (tipoIdentificador == TECLADO) {
					facilityCode = 0;
					String cartao = "";
					for (int i = 0; i < 17; i++) {
						byte c = or.getCampoByte();
						System.out.print(c);
						if(c != 0){
							cartao += (char)c;
						}
						cardNumber = cartao.isEmpty() ? 0 : Long.parseLong(cartao);
					}
					logPrinter.addField("NUMERO", Long.toString(cardNumber));
				}else{
					logPrinter.addField("NUMERO", "TIPO DE CARTAO DESCONHECIDO.");
				}
				nroLeitora = or.getCampoByte();
				logPrinter.addField("nroLeitora", Integer.toString(nroLeitora));
				
				flags_1 = or.getCampoByte();
				logPrinter.addField("flags_1", Integer.toString(flags_1));
				String reservado = "";
				// Fifteen reserved bytes, each shown in binary and padded to two digits: 1 gives
				// "01" and 5 gives "101". A negative byte is sign-extended and shows 32 digits.
				for(int i=0; i<15; i++){
					reservado += " " + OpcodeUtility.zeros(Integer.toBinaryString((int)or.getCampoByte()), 2);
				}
				logPrinter.addField("reservado", reservado);

				break;
			}
		} catch (Exception e) {
			logPrinter.setError(true);
		}
	}

	public boolean isLogListener() {
		return logListener;
	}

	public void setLogListener(boolean logListener) {
		this.logListener = logListener;
	}

	/**
	 * Decodes in two stages from one reader. A "header" layout first gives the event type and
	 * struct type. These select the body layout named struct name plus "_" plus the struct-type
	 * label, and that layout decodes the remaining bytes.
	 */
	public void logGenerico(byte[] buffer, LoggerPrinter logPrinter){
        System.out.println("OPCODE 90");
        Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(buffer);
        HashMap<String, OpcodeStruct> structs = new HashMap<>();
        HashMap<String, OpcodeEvent> header = new HashMap<>();
        HashMap<String, OpcodeEvent> event = new HashMap<>();
        // The struct table is read from JSON again on every call.
        carregarStructs(structs);
        // Must run before the body: both stages share opcodeReceive's cursor, so the header
        // consumes the leading bytes.
        carregarEvents("header", header, opcodeReceive, logPrinter);
        // This lookup is outside the try. If the header has no "event type" entry, the exception
        // reaches run, which closes the channel.
        String eventType = header.get("event type").getValue();
        // The struct map is keyed by index strings "0", "1", and so on, so the event type value
        // must be one of these strings.
        OpcodeStruct opcodeStruct = structs.get(eventType);
        try{
            // With struct name N and struct-type label L the body layout is "N_L". A missing
            // struct or label throws here and is caught, and the body is then not decoded.
            String nomeEvento = opcodeStruct.getName()+"_"+ opcodeStruct.getLabel(header.get("struct type").getValue());
            System.out.println("Nome do Evento: "+nomeEvento);
            // Logged here with its label because carregarEvents does not log "struct type".
            logPrinter.addField("STRUCT TYPE", header.get("struct type").getValue(), opcodeStruct.getLabel(header.get("struct type").getValue()));
            logPrinter.addField("\n");
            carregarEvents(nomeEvento, event, opcodeReceive, logPrinter);
        }catch(Exception e){
            System.out.println("ERRO: Struct não encontrada!");
        }
	}
	
	/**
	 * Reads exactly the bytes the type string describes and stores them in opcodeEvent. Counted
	 * types take the count between the brackets. An unrecognised type consumes no bytes. Any
	 * exception is caught and printed, and the value may be left unset.
	 */
	public void carregaValue(Opcode32bitsReceive opcodeReceive, OpcodeEvent opcodeEvent){
        try{
            // Exact matches for "byte", "long" and "int" are tested before the bracketed forms, so
            // a plain name never reaches the contains checks.
            if(opcodeEvent.getType().equals("byte")){
                opcodeEvent.setValue(opcodeReceive.getCampoByte());
            }else if(opcodeEvent.getType().equals("long")){
                opcodeEvent.setValue(opcodeReceive.getCampoLong());
            }else if(opcodeEvent.getType().equals("int")){
                opcodeEvent.setValue(opcodeReceive.getCampoInt());
            }else if(opcodeEvent.getType().contains("asci[")){
                // The digits sit between the 5-character prefix and the closing bracket, e.g.
                // "asci[17]" gives 17.
                Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5 , opcodeEvent.getType().length()-1));        
                String data = "";
                for(int i = 0; i < numeroBytes; i++){
                    byte c = opcodeReceive.getCampoByte();
                    if(c!=(byte)00){
                        data += (char) c;
                    }
                }
                opcodeEvent.setValue(Long.parseLong(data));
            }else if(opcodeEvent.getType().contains("byte[")){
                Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5 , opcodeEvent.getType().length()-1));        
                byte[] data = new byte[numeroBytes];
                for(int i = 0; i < numeroBytes; i++){
                    data[i] = opcodeReceive.getCampoByte();
                }
                opcodeEvent.setValue( OpcodeUtility.byteArrayToLong(data));
            }else if(opcodeEvent.getType().contains("int[")){
                // The prefix "int[" is four characters, hence offset 4 here instead of 5.
                Integer numeroBytes = Integer.parseInt( opcodeEvent.getType().substring(4 , opcodeEvent.getType().length()-1) );        
                for(int i = 0; i < numeroBytes; i++){
                    opcodeEvent.appendValue(String.valueOf(opcodeReceive.getCampoInt()));
                }
            }else if(opcodeEvent.getType().contains("long[")){
                Integer numeroBytes = Integer.parseInt( opcodeEvent.getType().substring(5 , opcodeEvent.getType().length()-1) );        
                for(int i = 0; i < numeroBytes; i++){
                    opcodeEvent.appendValue(String.valueOf(opcodeReceive.getCampoLong()));
                }
            }else if(opcodeEvent.getType().contains("hexa[")){
                Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5 , opcodeEvent.getType().length()-1));        
                byte[] data = new byte[numeroBytes];
                for(int i = 0; i < numeroBytes; i++){
                    data[i] = opcodeReceive.getCampoByte();
                }
                opcodeEvent.setValue(OpcodeUtility.byteArrayToHexString(data));
            }else if(opcodeEvent.getType().contains("code[")){
                Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5 , opcodeEvent.getType().length()-1));        
                byte [] dataByte = new byte[numeroBytes];
                long [] dataLong = new long[numeroBytes/4];
                for(int i = 0; i < numeroBytes; i++){
                    dataByte[i] = opcodeReceive.getCampoByte();
                    if(0 == (i + 1) % 4){
                        byte [] toLong = {dataByte[i-3], dataByte[i-2], dataByte[i-1], dataByte[i-0]};
                        dataLong[(i + 1)/4 - 1] = OpcodeUtility.byteArrayToLong(toLong);
                    }
                }
                try{
                    // First tries the bytes as one decimal text. If parsing fails, each 4-byte
                    // group is appended as a separate value instead.
                    opcodeEvent.setValue(Integer.parseInt( OpcodeUtility.byteArrayToString(dataByte)));
                }catch(Exception e){
                    for(int i = 0; i < dataLong.length; i++){
                        opcodeEvent.appendValue(String.valueOf(dataLong[i]));
                    }
                }
            }else if(opcodeEvent.getType().equals("rtc")){
                int dial = opcodeReceive.getCampoByte();
                int mesl = opcodeReceive.getCampoByte();
                int anol = opcodeReceive.getCampoByte();
                int hor = opcodeReceive.getCampoByte();
                int min = opcodeReceive.getCampoByte();
                int seg = opcodeReceive.getCampoByte();
                opcodeEvent.setValue(zeros(Integer.toString(dial),2) + "/" + zeros(Integer.toString(mesl),2) + "/" + (2000+anol) + " " + zeros(Integer.toString(hor),2) + ":" + zeros(Integer.toString(min),2) + ":" + zeros(Integer.toString(seg),2));
            }else if(opcodeEvent.getType().contains("array[")){
                // The prefix "array[" is six characters. Each signed byte is printed in decimal,
                // padded to two characters and followed by a space: 7 gives "07 " and -1 gives "-1
                // ".
                Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(6 , opcodeEvent.getType().length()-1));        
                String arrayString = "";
                for(int i = 0; i < numeroBytes; i++){
                    arrayString += zeros(String.valueOf(opcodeReceive.getCampoByte()), 2) + " ";
                }
                opcodeEvent.setValue( arrayString );
            }else{
                System.out.println("ERRO: Tipo de dado não definido!");
            }
        }catch(Exception e){
            System.out.println("ERRO: Pacote mal formatado!");
            e.printStackTrace();
        }        
	}
	
	/**
	 * Fills opcodeStructs from opcode_struct.json, keyed by the index of each struct. Any failure
	 * is printed, and the map keeps whatever entries were added before it.
	 */
	public void carregarStructs(HashMap<String, OpcodeStruct> opcodeStructs){
        try {

            // The working directory is searched first. Then the classpath resource's file path is
            // tried, and if that is not a real file, for example inside a jar, the resource stream
            // is read instead.
            File file = new File("./opcode_struct.json");
            if (!file.exists() || file.isDirectory()) {
                file = new File(this.getClass().getClassLoader().getResource("json/opcode_struct.json").getFile());
            }
            Scanner scanner = new Scanner(file.exists() ? new FileInputStream(file) : this.getClass().getClassLoader().getResourceAsStream("json/opcode_struct.json"));
            // The \Z delimiter makes the whole stream a single token. An empty file throws, and
            // the exception is caught below.
            String content = scanner.useDelimiter("\\Z").next();
            scanner.close();

            JSONObject structs = new JSONObject(content);
            // Keys must run consecutively from "0", and the first gap ends loading. With keys "0",
            // "1" and "3", only 0 and 1 are loaded.
            for (int i = 0; structs.has(Integer.toString(i)); i++) {
                JSONObject struct = structs.getJSONObject(Integer.toString(i));
                OpcodeStruct opcodeStruct = new OpcodeStruct();
                opcodeStruct.setName(struct.getString("name"));
                JSONObject label = struct.getJSONObject("label");
                // Only label keys from "0" to "255" are copied, and others are ignored.
                for(int j = 0; j <= 255; j++){
                    if(label.has(Integer.toString(j))){
                        opcodeStruct.addLabel(Integer.toString(j), label.getString(Integer.toString(j)));
                    }
                }
                opcodeStructs.put(Integer.toString(i), opcodeStruct);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Loads the field list named opcode from opcode_event.json, decodes each field from
	 * opcodeReceive in list order, logs it and stores it in opcodeEvents by name. Only
	 * file-not-found and JSON errors are caught here. Any other exception reaches the caller.
	 */
	public void carregarEvents(String opcode, HashMap<String, OpcodeEvent> opcodeEvents, Opcode32bitsReceive opcodeReceive, LoggerPrinter logPrinter) {
	    try {
	        File file = new File("./opcode_event.json");
	        if (!file.exists() || file.isDirectory()) {
	            file = new File(this.getClass().getClassLoader().getResource("json/opcode_event.json").getFile());
	        }
	        Scanner scanner = new Scanner(file.exists() ? new FileInputStream(file) : this.getClass().getClassLoader().getResourceAsStream("json/opcode_event.json"));
	        String content = scanner.useDelimiter("\\Z").next();
	        scanner.close();
	        JSONObject structs;
	        structs = new JSONObject(content);
	        if (structs.has(opcode)) {
	            JSONArray events = structs.getJSONArray(opcode);
	            // Each value is read as soon as its field is built, so the JSON array order must
	            // match the wire order exactly.
	            for (int i = 0; i < events.length(); i++) {
	                JSONObject field = events.getJSONObject(i);
	                OpcodeEvent opcodeEvent = new OpcodeEvent();
	                opcodeEvent.setName(field.getString("name"));
	                opcodeEvent.setType(field.getString("type"));
	                // optString gives an empty string when "mode" or "orType" is absent.
	                opcodeEvent.setMode(field.optString("mode"));
	                opcodeEvent.setOrType(field.optString("orType"));
	                if (field.has("label")) {
	                    JSONObject label = field.optJSONObject("label");
	                    for(int j = 0; j <= 255; j++){
	                        if(label.has(Integer.toString(j))){
	                            opcodeEvent.addLabel(Integer.toString(j), label.getString(Integer.toString(j)));
	                        }
	                    }
	                }
	                carregaValue(opcodeReceive, opcodeEvent);
	                // "struct type" is skipped because logGenerico logs it itself with its label.
	                if(!opcodeEvent.getName().equals("struct type")){
	                    logPrinter.addField(opcodeEvent.getName(), opcodeEvent.getValue(), opcodeEvent.getLabel());
	                }
	                // A repeated name replaces the earlier map entry, but both fields still
	                // consume bytes and are logged.
	                opcodeEvents.put(opcodeEvent.getName(), opcodeEvent);
	            }
	        } else {
	            System.out.println("ERRO: Struct não existe");
	        }
        } catch (FileNotFoundException ex) {
            System.out.println("ERRO: Arquivo JSON não encontrado!");
        } catch (JSONException e) {
            System.out.println("ERRO: Falha ao ler o JSON > " + e.getMessage());
        }
	}

    /**
     * Decodes an APB request and returns the reply frame. The reply carries the selected direction
     * byte, the request's user id and an ack byte of 1 or 0.
     */
    private byte[] apb(byte[] buf, LoggerPrinter logPrinter) {
        Opcode32bitsReceive apbReceive = new  Opcode32bitsReceive(buf);
        byte requisicao = apbReceive.getCampoByte();
        String strRequisicao = "";
        // Values other than 0 to 2 are logged with an empty description.
        switch(requisicao){
            case 0:
                strRequisicao = "Sair";
                break;
            case 1:
                strRequisicao = "Entrar";
                break;
            case 2:
                strRequisicao = "Bidirecional";
                break;
        }
        logPrinter.addField("REQ_APB", Integer.toString(requisicao), strRequisicao);
        // A local variable that does not update the userId field. It is echoed in the reply below.
        long userId = apbReceive.getCampoLong();
        logPrinter.addField("USER_ID", Long.toString(userId));
        byte interfaceType = apbReceive.getCampoByte();
        String strInterfaceType = "";
        switch(interfaceType){
            case 0:
                strInterfaceType = "Null";
                break;
            case 1:
                strInterfaceType = "Teclado";
                break;
            case 2:
                strInterfaceType = "Cartao";
                break;
            case 3:
                strInterfaceType = "Biomoetria";
                break;
        }
        logPrinter.addField("INTERFACE_TYPE", Integer.toString(interfaceType), strInterfaceType);
        int driver = apbReceive.getCampoByte();
        String [] strDriver = {"","ASC", "Wiegand", "AbaTrack"};
        // driver indexes a 4-entry array: 0 has an empty label and 1 to 3 are named. Any other
        // value throws ArrayIndexOutOfBoundsException, which run handles by closing the channel.
        logPrinter.addField("DRIVER", Integer.toString(driver), strDriver[driver]);
        // Card and keypad identifiers use the same layouts as process. Type 3 and unknown types
        // consume no identifier bytes.
        switch (interfaceType) {
        case CARTAO:
            facilityCode = apbReceive.getCampoLong();
            cardNumber = apbReceive.getCampoLong();
            logPrinter.addField("high", Long.toString(facilityCode));
            logPrinter.addField("low", Long.toString(cardNumber));
            for (int i = 0; i < 9; i++) {
                identificador[i] = apbReceive.getCampoByte();
            }
            break;
        case TECLADO:
            facilityCode = 0;
            String cartao = "";
            for (int i = 0; i < 17; i++) {
                byte c = apbReceive.getCampoByte();
                System.out.print(c);
                if(c != 0){
                    cartao += (char)c;
                }
                cardNumber = cartao.isEmpty() ? 0 : Long.parseLong(cartao);
            }
            logPrinter.addField("NUMERO", Long.toString(cardNumber));
            break;
        default:
            logPrinter.addField("NUMERO", "TIPO DE CARTAO DESCONHECIDO.");
            break;
        }

        byte [] opcode58Ack = {(byte)0x80, 0, 0, 58};
        Opcode32bitsSend apbSend = new Opcode32bitsSend(OpcodeUtility.byteArrayToLong(opcode58Ack));
        // Reply fields are written in this order: direction byte, user id long, ack byte.
        apbSend.setCampoOpcode((byte) apbSentido.getSelectedIndex());
        apbSend.setCampoOpcode(userId);
        apbSend.setCampoOpcode((byte) (apbAck.isSelected() ? 0x01 : 0x00) );
        return apbSend.buildFrame();
    }

    /**
     * Decodes an assisted-access request and returns the reply frame. Unlike APB, this request
     * carries no user id or driver field before the identifier.
     */
    private  byte[] acessoAssistido(byte[] buf, LoggerPrinter logPrinter) {
        Opcode32bitsReceive acessoAssistidoRcv = new  Opcode32bitsReceive(buf);
        
        byte requisicao = acessoAssistidoRcv.getCampoByte();
        String strRequisicao = "";
        switch(requisicao){
            case 0:
                strRequisicao = "Sair";
                break;
            case 1:
                strRequisicao = "Entrar";
                break;
            case 2:
                strRequisicao = "Bidirecional";
                break;
        }
        logPrinter.addField("REQ_ACESSO_ASSISTIDO", Integer.toString(requisicao), strRequisicao);
        
        byte interfaceType = acessoAssistidoRcv.getCampoByte();
        String strInterfaceType;
        switch(interfaceType){
            case 0:
                strInterfaceType = "Null";
                break;
            case 1:
                strInterfaceType = "Teclado";
                break;
            case 2:
                strInterfaceType = "Cartao";
                break;
            case 3:
                strInterfaceType = "Biomoetria";
                break;
            default:
                strInterfaceType = "Desconhecido";
        }
        logPrinter.addField("INTERFACE_TYPE", Integer.toString(interfaceType), strInterfaceType);
        
        switch (interfaceType) {
        case CARTAO:
            facilityCode = acessoAssistidoRcv.getCampoLong();
            cardNumber = acessoAssistidoRcv.getCampoLong();
            logPrinter.addField("high", Long.toString(facilityCode));
            logPrinter.addField("low", Long.toString(cardNumber));
            for (int i = 0; i < 9; i++) {
                identificador[i] = acessoAssistidoRcv.getCampoByte();
            }
            break;
        case TECLADO:
            facilityCode = 0;
            String cartao = "";
            for (int i = 0; i < 17; i++) {
                byte c = acessoAssistidoRcv.getCampoByte();
                System.out.print(c);
                if(c != 0){
                    cartao += (char)c;
                }
                cardNumber = cartao.isEmpty() ? 0 : Long.parseLong(cartao);
            }
            logPrinter.addField("NUMERO", Long.toString(cardNumber));
            break;
        default:
            logPrinter.addField("NUMERO", "TIPO DE CARTAO DESCONHECIDO.");
            break;
        }
        
        // 86 is 0x56, so the low bytes 1 and 0x56 match the 0x156 opcode that run dispatches here,
        // with 0x80 in the top byte.
        byte [] opcode342Ack = {(byte)0x80, 0, 1, 86};
        Opcode32bitsSend acessoAssistidoSend = new Opcode32bitsSend(OpcodeUtility.byteArrayToLong(opcode342Ack));
        // The reply order is ack then direction, the reverse of the APB reply.
        acessoAssistidoSend.setCampoOpcode((byte) (acAsAck.isSelected() ? 0x01 : 0x00)); //Ack
        acessoAssistidoSend.setCampoOpcode((byte) acAsSentido.getSelectedIndex()); //Sentido
        return acessoAssistidoSend.buildFrame();
    }

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	/**
	 * Must be called before an error frame can arrive, because run stops this listener when error
	 * is set.
	 */
	public void setListenerTIB(Listener listenerTIB) {
		this.listenerTIB = listenerTIB;
	}

	/**
	 * Ignores the request contents and answers with the host's current time, using Joda's default
	 * time zone.
	 */
	private byte[] enviaHorario(byte[] buf, LoggerPrinter logPrinter) {
		System.out.println("enviaHorario.");
		DateTime dateTime = new DateTime();

		byte dia = (byte) dateTime.getDayOfMonth();
		byte mes = (byte) dateTime.getMonthOfYear();
		// The year is sent as one byte holding the year minus 2000.
		byte ano = (byte) (dateTime.getYear() - 2000);
		byte hora = (byte) dateTime.getHourOfDay();
		byte minuto = (byte) dateTime.getMinuteOfHour();
		byte segundo = (byte) dateTime.getSecondOfMinute();

		byte [] opcode34Ack = {(byte)0x80, 0, 0, 38};
		Opcode32bitsSend resp = new Opcode32bitsSend(OpcodeUtility.byteArrayToLong(opcode34Ack));
		resp.setCampoOpcode(dia);
		resp.setCampoOpcode(mes);
		resp.setCampoOpcode(ano);
		resp.setCampoOpcode(hora);
		resp.setCampoOpcode(minuto);
		resp.setCampoOpcode(segundo);

		return resp.buildFrame();
	}
	

    /**
     * Decodes an alarm event into the log. The common header is the time, online mode, device
     * address and event type. Then the event type selects one of three trailing layouts, and an
     * unknown type reads nothing further.
     */
    public void quebraAlarm(byte[] buf, LoggerPrinter logPrinter) {
        Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buf);
        byte dia = o32rcv.getCampoByte();
        byte mes = o32rcv.getCampoByte();
        byte ano = o32rcv.getCampoByte();
        byte hora = o32rcv.getCampoByte();
        byte minuto = o32rcv.getCampoByte();
        byte segundo = o32rcv.getCampoByte();
        // The year is printed as the raw two-digit byte, without adding 2000.
        String dataHoraEvento = zeros(Integer.toString(dia),2) + "/" + zeros(Integer.toString(mes),2) + "/" + zeros(Integer.toString(ano),2) + " " + zeros(Integer.toString(hora),2) + ":" + zeros(Integer.toString(minuto),2) + ":" + zeros(Integer.toString(segundo),2);
        logPrinter.addField("rtc", dataHoraEvento);
        byte onlineMode = o32rcv.getCampoByte();
        // Only the value 1 is labelled online. Every other value is labelled offline.
        String descriptionOnlineMode = (onlineMode == (byte)1)?"(online)":"(offline)";
        logPrinter.addField("online_mode", Integer.toString(onlineMode), descriptionOnlineMode);
        byte deviceAddress = o32rcv.getCampoByte();
        logPrinter.addField("device_address", Integer.toString(deviceAddress));
        byte eventType = o32rcv.getCampoByte();
        String eventTypeDescription = "";
        switch(eventType){
            case ALARM_EVENT_TYPE_ARM_DISARM:
                eventTypeDescription = "(ARM_DISARM)";
                break;
            case ALARM_EVENT_INPUT_ALARM:
                eventTypeDescription = "(INPUT_ALARM)";
                break;
            case ALARM_EVENT_RS485:
                eventTypeDescription = "(RS485)";
                break;
            default:
                eventTypeDescription = "(N/A)";
                break;
        }
        logPrinter.addField("event_type", Integer.toString(eventType), eventTypeDescription);
        
        // Collects the decoded values. The branches below fill it and read them back for the log.
        MAPAlarmEvent alarm = new MAPAlarmEvent(dia, mes, ano, hora, minuto, segundo, onlineMode, deviceAddress, eventType);
        
        switch(eventType){
            case ALARM_EVENT_TYPE_ARM_DISARM:
                alarm.setInterfaceType(o32rcv.getCampoByte());
                String interfaceTypeDescription = "";
                switch(alarm.getInterfaceType()){
                    case 0:
                        interfaceTypeDescription = "(null)";
                        break;
                    case 1:
                        interfaceTypeDescription = "(teclado)";
                        break;
                    case 2:
                        interfaceTypeDescription = "(cartao)";
                        break;
                    default:
                        // Any interface type other than 0, 1 or 2, negatives included, is labelled
                        // bio.
                        interfaceTypeDescription = "(bio)";
                        break;
                }
                logPrinter.addField("interface_type", Integer.toString(alarm.getInterfaceType()), interfaceTypeDescription);
                alarm.setArm(o32rcv.getCampoByte());
                // Zero shows as disarm. Any other value is shown as "1(arm)" whatever its actual
                // number is.
                logPrinter.addField("arm_cmd", (alarm.getArm()==0)?"0(disarm)":"1(arm)");
                alarm.setValidAs(o32rcv.getCampoByte());
                // Masked with 0xFF so the codes 0xFA to 0xFE show as 250 to 254 and not as
                // negative numbers.
                logPrinter.addField("valid_as", Integer.toString(alarm.getValidAs()&0xFF), "(" + AccessEvent.getDescriptionAccessEvent(alarm.getValidAs()&0xFF) + ")");
                alarm.setUserId(o32rcv.getCampoLong());
                logPrinter.addField("user_id", Long.toString(alarm.getUserId()));
                String codigo = "";
				byte [] c = new byte[17];
				// All 17 bytes are appended as characters, zero bytes included, unlike the keypad
				// path in process, which drops them.
				for(int i=0; i<17; i++){
					c[i] = o32rcv.getCampoByte();
			        codigo += (char)c[i];
				}
				alarm.setIdentifier(c);
                logPrinter.addField("identificador", codigo);
                break;
            case ALARM_EVENT_INPUT_ALARM:
                alarm.setOnState(o32rcv.getCampoByte());
                String onStateDescription = "";
                switch(alarm.getOnState()){
                    case 0:
                        onStateDescription = "(ABERTO)";
                        break;
                    case 1:
                        onStateDescription = "(FECHADO)";
                        break;
                    case 2:
                        onStateDescription = "(FIM DE LINHA)";
                        break;
                    default:
                        onStateDescription = "(N/A)";
                        break;
                }
                logPrinter.addField("on_state", Integer.toString(alarm.getOnState()), onStateDescription);
                alarm.setSensor(o32rcv.getCampoByte());
                logPrinter.addField("input_ix", Integer.toString(alarm.getSensor()));
                alarm.setViolationMode(o32rcv.getCampoByte());
                // Zero is labelled no and any other value yes.
                String descriptionValidationMode = (alarm.getViolationMode() == 0)?"(não)":"(sim)";
                logPrinter.addField("violation_mode", Integer.toString(alarm.getViolationMode()), descriptionValidationMode);
                alarm.setOnDelay(o32rcv.getCampoLong());
                logPrinter.addField("on_delaying", Long.toString(alarm.getOnDelay()));
                break;
            case ALARM_EVENT_RS485:
                alarm.setEvent(o32rcv.getCampoByte());
                // Zero means no communication. Any other value is shown as "1(comunicação ok)".
                logPrinter.addField("event", (alarm.getEvent()==0)?"0(sem comunicação)":"1(comunicação ok)");
                alarm.setDeviceType(o32rcv.getCampoByte());
                String deviceTypeDescription = "";
                switch(alarm.getDeviceType()){
                    case 1:
                        deviceTypeDescription = "(UPS1383)";
                        break;
                    case 2:
                        deviceTypeDescription = "(MLW100)";
                        break;
                    case 3:
                        deviceTypeDescription = "(MEO800)";
                        break;
                    case 4:
                        deviceTypeDescription = "(MEI800)";
                        break;
                    case 5:
                        deviceTypeDescription = "(KP50)";
                        break;
                    default:
                        deviceTypeDescription = "(N/A)";
                        break;
                }
                logPrinter.addField("device_type", Integer.toString(alarm.getDeviceType()), deviceTypeDescription);
                break;
        }
    }
	

    public void printLog(String mensagem) {
        // Replaces the pane's whole text with the message.
        log.setText(mensagem+"\n");
    }

    public void escreveLog(String titulo, String mensagem) {
        // Appends "titulo : mensagem" and then a newline to the existing text.
        log.setText(log.getText() + titulo + " : " + mensagem);
        log.setText(log.getText() + "\n");
    }

	/**
	 * Each byte is masked to 0 to 255, written in hex, padded to two digits and upper-cased:
	 * {0x0A, (byte)0xFF} gives "0AFF".
	 */
	public static String printByteArray(byte[] byteArray) {
		String recv = "";
		for (int i = 0; i < byteArray.length; i++) {
			recv += zeros(Integer.toHexString(byteArray[i]&0xff),2);
		}
		return recv.toUpperCase();
	}
	/**
	 * Pads on the left with '0' up to tamanho. Longer strings are returned unchanged, e.g. "-1"
	 * with size 2 stays "-1".
	 */
	public static String zeros(String valor, int tamanho) {
		while (valor.length() < tamanho) {
			valor = "0" + valor;
		}
		return valor;
	}
	
    /**
     * Turns a received frame into a 32-byte ACK. op must hold at least 32 bytes. Because wrap
     * shares op's array, op itself is rewritten, and the return value is a copy of its first 32
     * bytes.
     */
    private static byte[] montaACKNACK32bits(byte[] op, byte valueACKNACK) {
        ByteBuffer bb = ByteBuffer.wrap(op);
        byte[] ipOrigem = new byte[4];
        byte[] ipDestino = new byte[4];

        // The 4-byte addresses at offsets 12 and 16 are swapped, so the reply goes back to the
        // sender.
        bb.position(12);
        bb.get(ipOrigem, 0, 4);
        bb.get(ipDestino, 0, 4);

        bb.position(12);
        bb.put(ipDestino, 0, 4);
        bb.put(ipOrigem, 0, 4);

        // The absolute put ORs in the flag, setting bit 0x80 of byte 28 and keeping its other
        // bits.
        bb.put(28, (byte) (bb.get(28) | valueACKNACK));

        // Bytes 8 to 11 are zeroed before the checksum is computed, so they add nothing to it.
        bb.position(8);
        bb.putInt(0);

        int soma = 0;
        // The checksum is the sum of the unsigned bytes 0 to 31, skipping its own field at 24 to
        // 27. If only byte 28 is non-zero and becomes 0x80, the sum is 128.
        for (int i = 0; i < 32; i++) {
            if ((i < 24) || (i > 27))
                soma += bb.get(i) & 0x000000FF;
        }

        bb.position(24);
        // Written big-endian by ByteBuffer's default order, so a sum of 128 is stored as 00 00 00
        // 80.
        bb.putInt(soma);

        // Only the first 32 bytes are returned, so any longer request is cut to 32 in the reply.
        byte[] ret = new byte[32];
        bb.position(0);
        bb.get(ret, 0, 32);

        return ret;
    } 
    
}
