/*
 * Runs a UDP listener thread that receives frames carrying 32-bit opcodes, decodes each frame into
 * named fields for the Swing log panes, and optionally answers. run reads one datagram at a time,
 * picks a decoder by opcode, and then sends one of two replies: a frame the decoder built, or an
 * ACK derived from the request by montaACKNACK32bits. Generic events (Opcodes32bits.EVENT) are
 * decoded from JSON layouts: carregarStructs and carregarEvents load the layouts, and carregaValue
 * consumes bytes for each declared type. Each decoder reads fields in order from its own
 * Opcode32bitsReceive cursor, so the read order is the wire layout. The card data decoded by
 * process, apb and acessoAssistido lands in shared instance fields, which the next such frame
 * overwrites.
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
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedByInterruptException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextPane;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventoGSM extends Thread {
	private Logger logger;
	private boolean logListener = true;	
		
	public static final byte TECLADO = 1;
	public static final byte CARTAO = 2;
	/**
	 * The fields from tipoValidacao down to flags_1 hold the last access event decoded by process.
	 * apb and acessoAssistido also overwrite facilityCode, cardNumber and identificador.
	 */
	private byte tipoValidacao;
	private byte statusLink;
	private byte dia;
	private byte mes;
	private byte ano;
	private byte hora;
	private byte minuto;
	private byte segundo;
	private long userId;
	private long idKey;
	private byte tipoIdentificador;
	private byte driver;
	/**
	 * Only indexes 0 to 8 are written, by the card branches. The remaining bytes keep whatever
	 * they held before.
	 */
	private byte[] identificador = new byte[21];
	private byte nroLeitora;
	private byte flags_1;
	private DateTime dataHora;
	/**
	 * Starts at 1 and is replaced by the direction byte each time process decodes an access event.
	 */
	private byte sentido = 1;
	private long facilityCode;
	private long cardNumber;
	private DatagramSocket s;
	private JTextPane log;
	private JTextPane logFull;
	private JCheckBox enviaAck;
	private JCheckBox fecharConexao;
	private int total = 0;
	/**
	 * Pause in milliseconds after every handled datagram, passed straight to Thread.sleep at the
	 * end of the loop.
	 */
	private int tempoResposta = 100;
	private Integer sequence;
	private JComboBox apbSentido;
	private JCheckBox apbAck;
	/**
	 * Processing delay in seconds before each frame is decoded. run multiplies it by 1000.
	 */
	private int appAckDelay = 0;
	/**
	 * Once true, run finishes the current datagram and then leaves its loop.
	 */
	private boolean error = false;
	private ListenerGSM listenerGSM; 
	
	private JCheckBox acAsAck;	
	private JComboBox acAsSentido;
	
	public static final int TAMANHO_PACOTE_TIB = 85;
	
	
	public static final int ALARM_EVENT_TYPE_ARM_DISARM =0;
	public static final int ALARM_EVENT_INPUT_ALARM =1;
	public static final int ALARM_EVENT_RS485 =2;
	
	public static final int ALARM_EVENT_TYPE_LOCAL_SETUP =1;
	public static final int VALID_AS_OK = 0;
    public static final int VALID_AS_INVALIDO_TECLADO = 50;
    
	
	public static final int ALARM_LOG_VALID_AS_INVALID_KEYBOARD =250 ;
    public static final int ALARM_LOG_VALID_AS_INVALID_CARD	=251 ;    
    public static final int ALARM_LOG_VALID_AS_VALID_KEYBOARD = 252; 
    public static final int ALARM_LOG_VALID_AS_VALID_CARD = 253; 
    public static final int ALARM_LOG_VALID_AS_TIMEOUT =254;
	
	/**
	 * Sets only the socket, log panes and sequence. run also reads enviaAck and fecharConexao, so
	 * the thread must be built with the twelve-argument constructor before it is started.
	 */
	public EventoGSM(DatagramSocket s, JTextPane log,JTextPane logFull, Integer sequence) {
		this.s = s;
		this.sequence = sequence;
		this.log = log;
		this.logFull = logFull;
	}

	/**
	 * Supplies the Swing controls that run and the reply builders read on every frame. The
	 * controls are read live, so changing a checkbox or combo takes effect on the next datagram.
	 */
	public EventoGSM(DatagramSocket s, JTextPane log, JTextPane logFull, Integer sequence, JCheckBox enviaAck,
			JCheckBox fecharConexao, int tempoResposta, JComboBox apbSentido, JCheckBox apbAck, int appAckDelay,
			JCheckBox acAsAck, JComboBox acAsSentido) {
		this(s, log, logFull, sequence);
		this.enviaAck = enviaAck;
		this.fecharConexao = fecharConexao;
		this.tempoResposta = tempoResposta;
		this.apbSentido = apbSentido;
		this.apbAck = apbAck;
		this.appAckDelay = appAckDelay;
		this.acAsAck = acAsAck;
		this.acAsSentido = acAsSentido;
	}

	@Override	
	public void run() {
		// Reused for every datagram. 2048 bytes is the most a single receive can deliver; a longer
		// datagram is truncated by DatagramSocket.receive.
		byte[] receiveData = new byte[2048];
		try {
		do{			
			// A new printer per datagram keeps each frame's fields on their own log line, which
			// newLine closes further down.
			LoggerPrinter logPrinter = new LoggerPrinter(log, logFull);
			logPrinter.setSequence(sequence);
			
			DatagramPacket packet = new DatagramPacket(receiveData,
					receiveData.length);
			
            int numBytesRead;
		
				// Blocks until a datagram arrives. If the socket has been closed, for example by
				// the fecharConexao option below, this throws and the outer catch ends the thread.
				s.receive(packet);				
				String frame = printByteArray(Arrays.copyOf(packet.getData(), packet.getLength()));
                System.out.println(frame);
				
				numBytesRead = packet.getLength();
				
				if (numBytesRead == -1) {
					s.close();
					return;
				}
				
				// buf is trimmed to the real datagram length, so decoders never see leftover bytes
				// from a longer earlier datagram in receiveData.
				byte buf[] = new byte[numBytesRead];
				System.arraycopy(packet.getData(), 0, buf, 0, numBytesRead);
                                                
                                TapeRootClass tapeRootClass = new TapeRootClass(); 
                                tapeRootClass.setTapeRoot(printByteArray(buf));
                                
                                // A frame whose opcode field reads 5A with fewer than 40 data
                                // bytes is flagged in two places. The thread's error flag makes
                                // the loop end after this frame, and the printer's error mark
                                // flags the log line. The frame is still decoded and answered
                                // below.
                                if ((tapeRootClass.getOpcode().equals("5A")) && (tapeRootClass.getDataLength() < 40)){
                                     System.out.println("BAD OPCODE : " + printByteArray(buf));
                                    setError(true);
                                    logPrinter.setError(true);							
                                    logPrinter.setRcv(printByteArray(buf));
                                }else{
                                    System.out.println("RCV : " + printByteArray(buf));
                                } 
                                                                
				logPrinter.setRcv(printByteArray(buf));
                                
				//Sleep de Processamento
                                try {
                                        // The delay is in seconds, so appAckDelay 2 sleeps 2000
                                        // ms. An interrupt is swallowed and the frame is processed
                                        // anyway.
                                        Thread.sleep((appAckDelay*1000));
                                } catch (Exception ex) {
                               }                                
                                
				// This cursor is used only to read the opcode. Each decoder builds its own cursor,
				// so every decoder reads its fields from the start of the payload.
				Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buf);
				
				System.out.println("o32rcv.getOpcode() : " + o32rcv.getOpcode());
				
				// For APB, ADJUST_CLOCK and 0x0156, the handler returns a reply frame. That frame
				// replaces buf, and the ACK block below sends it.
				switch ((int) o32rcv.getOpcode()) {
				
				case 0x001E:
					process(buf, logPrinter);
					break;
				case Opcodes32bits.ALARM_EVENT:
					quebraAlarm(buf, logPrinter);
				break;	
				case Opcodes32bits.ADJUST_CLOCK:
					buf  = enviaHorario(buf, logPrinter);
				break;
				
				case Opcodes32bits.APB:
					buf = apb(buf, logPrinter);
				break;
				case Opcodes32bits.KEEP_ALIVE:
                                    String dataHora = "";
                                    try {
                                        // Six bytes are read in order: day, month, year, hour,
                                        // minute, second. A year byte n is shown as 2000+n and the
                                        // others are padded to two digits. A short frame throws
                                        // ArrayIndexOutOfBoundsException, and KEEP ALIVE is then
                                        // logged with an empty value.
                                        String dataHoraAux = OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()), 2) + "/" +
                                                        OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()), 2) + "/" +
                                                        (o32rcv.getCampoByte()+2000) + " ";

                                        dataHoraAux = dataHoraAux + OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()), 2) + ":" +
                                                        OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()), 2) + ":" +
                                                        OpcodeUtility.zeros(Integer.toString(o32rcv.getCampoByte()), 2);
                                        dataHora = dataHoraAux;
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        System.out.println("Estrutura incompleta esperada.");
                                    }
                                    logPrinter.addField("KEEP ALIVE", dataHora);
                                break;
				case Opcodes32bits.EVENT:
					logGenerico(buf,logPrinter);
				break;
				case 0x0156:
					buf = acessoAssistido(buf, logPrinter);
				break;
					default:
					System.out.println(o32rcv.getOpcode());
					break;
				}			
                                
                                
                                // These three opcodes are answered with the frame their decoder
                                // built, which is now in buf. Every other opcode is answered with
                                // the request itself turned into an ACK, which sets the 0x80 flag.
                                byte[] ret = null;
				//ENVIA ACK
				if (enviaAck.isSelected()) {
					if( ((int)o32rcv.getOpcode() == Opcodes32bits.APB ) 
					||	((int)o32rcv.getOpcode() == Opcodes32bits.ADJUST_CLOCK )
					|| ((int)o32rcv.getOpcode() == 0x0156 )){
						ret = buf;
					}else{                                                
                                            ret = montaACKNACK32bits(buf, (byte) 0x80);
                                        }

					System.out.println("SND : " + printByteArray(ret));							
					logPrinter.setSnd(printByteArray(ret));
					// The reply goes back to the address and port the datagram came from.
					s.send(new DatagramPacket(ret, ret.length, packet.getAddress(), packet.getPort()));
				}
				logPrinter.newLine();
				
				// Closing here makes the next receive throw, which ends run through the catch
				// blocks. A 5 ms pause comes before the close.
				if (fecharConexao.isSelected()) {
					//Sleep de Processamento
					try {
						Thread.sleep(5);
					} catch (Exception ex) {
					}
					
					s.close();
				}
				//Sleep de Processamento
				try {
					Thread.sleep(tempoResposta);
				} catch (Exception ex) {
				}
		}while(!error);
		
		// Reached only when error was set. By then listenerGSM must already have been supplied
		// through setListenerGSM.
		listenerGSM.parar();
		} catch (ClosedByInterruptException cex) {
			// Every other exit, including a receive on a closed socket, closes the socket and ends
			// the thread without calling parar.
			try { s.close();} catch (Exception ignore) {};

		} catch (Exception ex) {
			try { s.close();} catch (Exception ignore) {};
		}
	}


	/**
	 * Maps event type codes 0 to 4 to Portuguese labels. Any other value yields an empty string.
	 */
	public static String getLabelEventType(byte valor){
		switch (valor) {
			case 0x00:
				return "acesso";
			case 0x01:
				return "alarme";
			case 0x02:
				return "I/O";
			case 0x03:
				return "serviço";
			case 0x04:
				return "auditoria";
			default:
				break;
			}
		return "";
	}
	
	// Alarme
	public void quebraAlarm(byte[] buf, LoggerPrinter logPrinter) {
		// The common header is read first: six date bytes, online mode, device address and event
		// type, in that order. The date is printed with the raw byte year, unlike KEEP ALIVE and
		// the rtc type, which add 2000.
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buf);
		
		// data/hora leitora
		byte dia, mes, ano,hora,minuto,segundo;	
		
		dia = o32rcv.getCampoByte();
		mes = o32rcv.getCampoByte();
		ano = o32rcv.getCampoByte();
		hora = o32rcv.getCampoByte();
		minuto = o32rcv.getCampoByte();
		segundo = o32rcv.getCampoByte();
		String dataHoraEvento = zeros( Integer.toString(dia), 2) + "/" + zeros(Integer.toString(mes), 2) + "/" + zeros(Integer.toString(ano), 2) + " " + zeros(Integer.toString(hora), 2) + ":" + zeros(Integer.toString(minuto), 2) + ":" + zeros(Integer.toString(segundo), 2);
		logPrinter.addField("rtc", dataHoraEvento);			
			
		byte onlineMode = o32rcv.getCampoByte();
		// Only the value 1 counts as online; every other byte is labelled offline.
		String descriptionOnlineMode = (onlineMode == 1)? "(online)":"(offline)";
		logPrinter.addField("online_mode", Integer.toString(onlineMode), descriptionOnlineMode);
		
		byte deviceAddress = o32rcv.getCampoByte();
		logPrinter.addField("device_address", Integer.toString(deviceAddress));
		
		byte eventType = o32rcv.getCampoByte();
		String eventTypeDescription = "";
		switch (eventType) {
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
		
		MAPAlarmEvent alarm = new MAPAlarmEvent(dia, mes, ano, hora, minuto, segundo, onlineMode, deviceAddress, eventType);
		
		// The rest of the payload depends on the event type. For an unknown type, nothing further
		// is read.
		switch (eventType) {
		case ALARM_EVENT_TYPE_ARM_DISARM:
			alarm.setInterfaceType(o32rcv.getCampoByte());
			String interfaceTypeDescription = "";
			// Every value other than 0, 1 and 2 is labelled (bio).
			switch (alarm.getInterfaceType()) {							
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
				interfaceTypeDescription = "(bio)";
				break;
			}
			logPrinter.addField("interface_type", Integer.toString(alarm.getInterfaceType()), interfaceTypeDescription);
			alarm.setArm(o32rcv.getCampoByte());
			logPrinter.addField("arm_cmd", (alarm.getArm() == 0) ? "0(disarm)" : "1(arm)");
			alarm.setValidAs(o32rcv.getCampoByte());
			// valid_as is masked with 0xFF, so codes above 127 (such as the ALARM_LOG_VALID_AS
			// values 250 to 254) reach the description lookup as 250 and not as negative bytes.
			logPrinter.addField("valid_as", Integer.toString(alarm.getValidAs() & 0xFF), "("+AccessEvent.getDescriptionAccessEvent(alarm.getValidAs() & 0xFF)+")");
			alarm.setUserId(o32rcv.getCampoLong());
			logPrinter.addField("user_id", Long.toString(alarm.getUserId()));
			
			// identificador
			String codigo = "";
			// Exactly 17 bytes are consumed. Every byte, zeros included, is appended to the logged
			// text as a char.
			byte[] c = new byte[17];
			for (int i = 0; i < 17; i++) {
				c[i] = o32rcv.getCampoByte();
				codigo += (char) c[i];
			}
			alarm.setIdentifier(c);
			logPrinter.addField("identificador", codigo);				
			break;

		case ALARM_EVENT_INPUT_ALARM:							
			alarm.setOnState(o32rcv.getCampoByte());
			String onStateDescription = "";
			switch (alarm.getOnState()) {			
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
			String descriptionValidationMode = (alarm.getViolationMode() == 0) ? "(não)" : "(sim)";
			logPrinter.addField("violation_mode", Integer.toString(alarm.getViolationMode()), descriptionValidationMode);
			
			// The on-delay is read with getCampoLong, so it takes the cursor's long width rather
			// than one byte.
			alarm.setOnDelay(o32rcv.getCampoLong());
			logPrinter.addField("on_delaying", Long.toString(alarm.getOnDelay()));
			break;
		case ALARM_EVENT_RS485:
			alarm.setEvent(o32rcv.getCampoByte());
			logPrinter.addField("event", (alarm.getEvent() == 0) ? "0(sem comunicação)" : "1(comunicação ok)");
			
			alarm.setDeviceType(o32rcv.getCampoByte());
			String deviceTypeDescription = "";
			switch (alarm.getDeviceType()) {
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
			// The RS485 case has no break and runs into default, which does nothing more.
			logPrinter.addField("device_type", Integer.toString(alarm.getDeviceType()), deviceTypeDescription);
		default:
			break;
		}		
	}

	/**
	 * Replaces the whole content of the log pane with the message.
	 */
	public void printLog(String mensagem) {
		log.setText(mensagem + "\n");		
	}

	/**
	 * Appends "titulo : mensagem" and a newline to the log pane's existing text.
	 */
	public void escreveLog(String titulo, String mensagem) {
		log.setText(log.getText() + titulo + " : " + mensagem);
		log.setText(log.getText() + "\n");
	}
    
	/**
	 * Each byte is masked to 0 to 255, written in hex, padded to two digits and upper-cased. For
	 * example, {0x0A, (byte)0xFF} gives "0AFF".
	 */
	public static String printByteArray(byte[] byteArray) {
        String recv = "";
        for (int i = 0; i < byteArray.length; i++) {

            recv += zeros(Integer.toHexString(byteArray[i] & 0xFF), 2);
        }
        return recv.toUpperCase();
    }

    /**
     * Left-pads with '0' up to tamanho. For example, zeros("7", 2) gives "07", while "123" is
     * returned unchanged.
     */
    public static String zeros(String valor, int tamanho) {
        while (valor.length() < tamanho) {
            valor = "0" + valor;
        }
        return valor;
    }    
	
	
	private static byte[] montaACKNACK32bits(byte[] op, byte valueACKNACK) {
        // wrap shares op's array, so the caller's buffer is modified in place. op must hold at
        // least 32 bytes, or the absolute reads below fail.
        ByteBuffer bb = ByteBuffer.wrap(op);
        byte[] ipOrigem = new byte[4];
        byte[] ipDestino = new byte[4];
        // Swaps the 4-byte blocks at offsets 12 and 16, so the reply's origin and destination
        // addresses are reversed.
        bb.position(12);
        bb.get(ipOrigem, 0, 4);
        bb.get(ipDestino, 0, 4);
        bb.position(12);
        bb.put(ipDestino, 0, 4);
        bb.put(ipOrigem, 0, 4);
        // Sets the high bit of the opcode byte at offset 28 to mark the frame as an ACK.
        // valueACKNACK is ORed in, so bits already set stay set.
        bb.put(28, (byte) (bb.get(28) | valueACKNACK));//Atualiza OPCODE ACK
        // Zeroes bytes 8 to 11 before the checksum is computed, so the sum sees the zeros.
        bb.position(8);
        bb.putInt(0);
        // The checksum is the unsigned sum of bytes 0 to 23 and 28 to 31, skipping the slot at 24
        // to 27 that receives it. For example, 28 counted bytes of 0x01 give 28, which is written
        // big-endian as 00 00 00 1C.
        int soma = 0;
        for (int i = 0; i < 32; i++) {
            if ((i < 24) || (i > 27)) {
                soma += (bb.get(i) & 0xFF);
            }
        }
        bb.position(24);
        bb.putInt(soma);
        // Only the first 32 bytes become the ACK. Any payload after them is not sent.
        byte[] ret = new byte[32];
        bb.position(0);
        bb.get(ret, 0, 32);
        return ret;
    }

	public void process(byte[] buf, LoggerPrinter logPrinter) {
		try {
		Opcode32bitsReceive or = new Opcode32bitsReceive(buf);
		// Repeats the opcode check, so a frame with any other opcode logs nothing here.
		switch ((int) or.getOpcode()) {
		case 0x001E:
			tipoValidacao = or.getCampoByte();
			logPrinter.addField("tipoValidacao", Integer.toString(tipoValidacao), AccessEvent.getDescriptionAccessEvent(tipoValidacao));
			sentido = or.getCampoByte();
			logPrinter.addField("sentido", Integer.toString(sentido));

			statusLink = or.getCampoByte();
			logPrinter.addField("statusLink", Integer.toString(statusLink));

			// data/hora leitora
			dia = or.getCampoByte();
			mes = or.getCampoByte();
			ano = or.getCampoByte();
			hora = or.getCampoByte();
			minuto = or.getCampoByte();
			segundo = or.getCampoByte();
			String dataHoraEvento = zeros( Integer.toString(dia), 2) + "/" + zeros(Integer.toString(mes), 2) + "/" + zeros(Integer.toString(ano), 2) + " " + zeros(Integer.toString(hora), 2) + ":" + zeros(Integer.toString(minuto), 2) + ":" + zeros(Integer.toString(segundo), 2);
			logPrinter.addField("rtc", dataHoraEvento);

			// userId
			userId = or.getCampoLong();
			logPrinter.addField("userId", Long.toString(userId));

			// idKey
			idKey = or.getCampoLong();
			logPrinter.addField("idKey", Long.toString(idKey));

			// tipoIdentificador
			tipoIdentificador = or.getCampoByte();
			logPrinter.addField("tipoIdentificador", Integer.toString(tipoIdentificador));
			
			// tipoDriver
			driver = or.getCampoByte();
			logPrinter.addField("driver", Integer.toString(driver));
			
			// numero
			// se tipoIdentificador for cartão
			if (tipoIdentificador == CARTAO) {

				facilityCode = or.getCampoLong();				
				cardNumber = or.getCampoLong();

				logPrinter.addField("high", Long.toString(facilityCode));
				logPrinter.addField("low", Long.toString(cardNumber));

				for (int i = 0; i < 9; i++) {
					identificador[i] = or.getCampoByte();
				}

			// se tipoIdentificador for teclado
			} else {
				if (tipoIdentificador == TECLADO) {

					facilityCode = 0;
					String cartao = "";

					
					// Keypad digits arrive as 17 ASCII bytes, and zero bytes are skipped. For
					// example, '1','2','3' followed by zeros gives cartao "123" and cardNumber
					// 123.
					for (int i = 0; i < 17; i++) {
						byte c = or.getCampoByte();
						System.out.print(c);
						if (c != 0)
							cartao += (char) c;
						// The number is re-parsed after every byte. A non-digit byte throws
						// NumberFormatException, which the catch below turns into a printer error,
						// so later fields are not logged.
						cardNumber = cartao.isEmpty() ? 0 : Long.parseLong(cartao);
					}
					logPrinter.addField("NUMERO", Long.toString(cardNumber));

				} else{
					logPrinter.addField("NUMERO", "TIPO DE CARTAO DESCONHECIDO.");
				}								
			}
			// nroLeitora
			nroLeitora = or.getCampoByte();
			logPrinter.addField("nroLeitora", Integer.toString(nroLeitora));

			// flags_1
			flags_1 = or.getCampoByte();
			logPrinter.addField("flags_1", Integer.toString(flags_1));
			
			// reservado
			String reservado = "";
			// Fifteen reserved bytes are logged, each as a binary string padded to at least two
			// digits.
			for (int i = 0; i < 15; i++) {
				reservado = reservado + " " + OpcodeUtility.zeros(Integer.toBinaryString(or.getCampoByte() ), 2);
			}
			logPrinter.addField("reservado", reservado);
			
			break;
		}
		} catch (Exception ex) {
			// Fields added before the failure stay on the log line. The line is only marked as an
			// error.
			logPrinter.setError(true);
		}
	}

	public boolean isLogListener() {
		return logListener;
	}

	public void setLogListener(boolean logListener) {
		this.logListener = logListener;
	}
		
	
	// OPCODE 090
	
	public void logGenerico(byte[] buffer, LoggerPrinter logPrinter) {
		System.out.println("OPCODE 90");
		Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(buffer);
		HashMap<String, OpcodeStruct> structs = new HashMap<String, OpcodeStruct>();
		HashMap<String, OpcodeEvent> header = new HashMap<String, OpcodeEvent>();
		HashMap<String, OpcodeEvent> event = new HashMap<String, OpcodeEvent>();
		
		carregarStructs(structs);
		carregarEvents("header", header, opcodeReceive, logPrinter);
		
		// The event type value is the key into structs, whose keys are "0", "1" and so on, as
		// built by carregarStructs.
		String eventType = header.get("event type").getValue();
		OpcodeStruct opcodeStruct = structs.get(eventType);
		try {
			// The event layout key is the struct name, "_", and the label of the struct type
			// value. For example, name A with label B selects the layout "A_B".
			String nomeEvento = opcodeStruct.getName() + "_" + opcodeStruct.getLabel(header.get("struct type").getValue());
			System.out.println("Nome do Evento: " + nomeEvento);

			logPrinter.addField("STRUCT TYPE",header.get("struct type").getValue(),opcodeStruct.getLabel(header.get("struct type").getValue()));			
			logPrinter.addField("\n");
						
			carregarEvents(nomeEvento, event, opcodeReceive,logPrinter);
		} catch (Exception e) {
			System.out.println("ERRO: Struct não encontrada!");
		}
	}
	
	/**
	 * Every call advances the shared cursor by the size of the declared type. The calls must
	 * therefore follow the wire order of the fields.
	 */
	public void carregaValue(Opcode32bitsReceive opcodeReceive, OpcodeEvent opcodeEvent) {
		try {			
			if(opcodeEvent.getType().equals("byte")) {
				opcodeEvent.setValue(opcodeReceive.getCampoByte());
			} else if(opcodeEvent.getType().equals("long")) {
				opcodeEvent.setValue(opcodeReceive.getCampoLong());
			} else if(opcodeEvent.getType().equals("int")) {
				opcodeEvent.setValue(opcodeReceive.getCampoInt());				
			} else if (opcodeEvent.getType().contains("asci[")) {
				// substring(5, length-1) strips "asci[" and "]", so "asci[17]" reads 17 bytes.
				// Zero bytes are skipped, and the remaining chars must parse as a long.
				Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5, opcodeEvent.getType().length()-1));
				String data = "";
				for (int i = 0; i < numeroBytes; i++) {
					byte c = opcodeReceive.getCampoByte();
					if ((char)c != 0){
						data += (char)c;
					}
				}
				opcodeEvent.setValue(Long.parseLong(data));
			}
			else if(opcodeEvent.getType().contains("byte[")) {
				// The N bytes are packed into a single number by OpcodeUtility.byteArrayToLong.
				Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5, opcodeEvent.getType().length()-1));
				byte[] data = new byte[numeroBytes];				
				for (int i = 0; i< numeroBytes; i++) {
					data[i] = opcodeReceive.getCampoByte();
				}
				opcodeEvent.setValue(OpcodeUtility.byteArrayToLong(data));
			} 
			else if(opcodeEvent.getType().contains("int[")) {
				// The prefix "int[" is four characters long, so this one cuts at 4 where the
				// others cut at 5 or 6.
				Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(4, opcodeEvent.getType().length()-1));
				for (int i = 0; i< numeroBytes; i++) {
					opcodeEvent.appendValue(String.valueOf(opcodeReceive.getCampoInt()));
				}
			}
			else if(opcodeEvent.getType().contains("long[")) {
				Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5, opcodeEvent.getType().length()-1));
				for (int i = 0; i< numeroBytes; i++) {
					opcodeEvent.appendValue(String.valueOf(opcodeReceive.getCampoLong()));
				}
			}
			else if(opcodeEvent.getType().contains("hexa[")) {
				Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5, opcodeEvent.getType().length()-1));
				byte[] data = new byte[numeroBytes];				
				for (int i = 0; i< numeroBytes; i++) {
					data[i] = opcodeReceive.getCampoByte();
				}
				opcodeEvent.setValue(OpcodeUtility.byteArrayToHexString(data));
			}
			else if(opcodeEvent.getType().contains("code[")) {
				Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(5, opcodeEvent.getType().length()-1));
				byte[] dataByte = new byte[numeroBytes];				
				// Every fourth byte completes a 4-byte group. For code[8], i=3 fills dataLong[0]
				// from bytes 0 to 3 and i=7 fills dataLong[1]. When N is not a multiple of 4, the
				// trailing bytes land in no group.
				long[] dataLong = new long[numeroBytes/4];
				for (int i = 0; i< numeroBytes; i++) {					
					dataByte[i] = opcodeReceive.getCampoByte();
					if (0==(i+1)%4) {						
						byte[] toLong = {dataByte[i-3],dataByte[i-2],dataByte[i-1],dataByte[i-0]};
						dataLong[(i+1)/4-1] = OpcodeUtility.byteArrayToLong(toLong);
					}
				}
				// The bytes are first tried as text holding an integer. If that fails, each 4-byte
				// group is appended as its own number.
				try {
				opcodeEvent.setValue(Integer.parseInt(OpcodeUtility.byteArrayToString(dataByte)));
				} catch (Exception e) {
					for (int i = 0; i < dataLong.length; i++) {
						opcodeEvent.appendValue(String.valueOf(dataLong[i]));
					}
				}				
			}			
			else if(opcodeEvent.getType().equals("rtc")){
				int dial, mesl, anol, hor, min, seg;
				
				dial = opcodeReceive.getCampoByte();
				mesl = opcodeReceive.getCampoByte();
				anol = opcodeReceive.getCampoByte();
				hor = opcodeReceive.getCampoByte();
				min = opcodeReceive.getCampoByte();
				seg = opcodeReceive.getCampoByte();
				
				// The year byte is shown as 2000+n, and the other parts are padded to two digits.
				opcodeEvent.setValue(zeros(Integer.toString(dial), 2) + "/" + zeros(Integer.toString(mesl), 2) + "/" + (2000+anol)+ " "+ zeros(Integer.toString(hor), 2) + ":" + zeros(Integer.toString(min), 2)+ ":" + zeros(Integer.toString(seg), 2));
			}
			else if(opcodeEvent.getType().contains("array[")) {
				Integer numeroBytes = Integer.parseInt(opcodeEvent.getType().substring(6, opcodeEvent.getType().length()-1));
				String arrayString = "";
				for (int i = 0; i < numeroBytes; i++) {
					// Each byte's signed value is padded to two digits and followed by a space.
					arrayString += zeros(String.valueOf(opcodeReceive.getCampoByte()), 2) + " ";
				}
				opcodeEvent.setValue(arrayString);
			}
			else {
				System.out.println("ERRO: Tipo de dado não definido!");
			}	 
		}
		catch(Exception e) {
			System.out.println("ERRO: Pacote mal formatado!");
			e.printStackTrace();
		}		
	}
		
	public void carregarStructs(HashMap<String, OpcodeStruct> opcodeStructs) {
		try {

			// verifica se o arquivo existe
			File file = new File("./opcode_struct.json");
			// A opcode_struct.json in the working directory takes precedence over the classpath
			// copy under json/.
			if (!file.exists() || file.isDirectory()) {
			    file = new File(getClass().getClassLoader().getResource("json/opcode_struct.json").getFile());
			}

			// If the classpath resource is not a plain file on disk, the same resource is read as
			// a stream instead.
			Scanner scanner = new Scanner(file.exists() ? new FileInputStream(file) : getClass().getClassLoader().getResourceAsStream("json/opcode_struct.json"));
			// The \Z delimiter makes the first token the whole input, so the entire JSON is read
			// at once.
			String content = scanner.useDelimiter("\\Z").next(); // Lê todo o arquivo
			scanner.close();

			JSONObject structs = new JSONObject(content);

			// Struct keys must run consecutively from "0". The first missing index stops loading.
			for(int i = 0; structs.has(Integer.toString(i)); i++){
				JSONObject struct = structs.getJSONObject(Integer.toString(i));
				OpcodeStruct opcodeStruct = new OpcodeStruct();
				opcodeStruct.setName(struct.getString("name"));
				JSONObject label = struct.getJSONObject("label");
				// Only label keys "0" to "255" are picked up; any others are ignored.
				for(int j = 0; j <= 255; j++) {
					if(label.has(Integer.toString(j))){
						opcodeStruct.addLabel(Integer.toString(j), label.getString(Integer.toString(j)));
					}
				}
				opcodeStructs.put(Integer.toString(i), opcodeStruct);
			}
		} 	catch (Exception e){
				// On failure the stack trace is printed, and the map keeps the structs loaded up
				// to that point.
				e.printStackTrace();
			}
	}
	
	public void carregarEvents(String opcode, HashMap<String, OpcodeEvent> opcodeEvents, Opcode32bitsReceive opcodeReceive, LoggerPrinter logPrinter) {
		JSONArray events;
		try {
			// verifica se o arquivo existe
			File file = new File("./opcode_event.json");
			if (!file.exists() || file.isDirectory()) {
			    file = new File(getClass().getClassLoader().getResource("json/opcode_event.json").getFile());
			}

			Scanner scanner = new Scanner(file.exists() ? new FileInputStream(file) : getClass().getClassLoader().getResourceAsStream("json/opcode_event.json"));
			String content = scanner.useDelimiter("\\Z").next(); // Lê todo o arquivo
			scanner.close();

			JSONObject structs = new JSONObject(content);
			// The key selects a JSON array of field definitions. The array order must match the
			// byte order in the frame, because each entry consumes bytes in turn.
			if (structs.has(opcode)) {
				events = structs.getJSONArray(opcode);
				for (int i = 0; i < events.length(); i++) {
					JSONObject field = events.getJSONObject(i);
					OpcodeEvent opcodeEvent = new OpcodeEvent();
					opcodeEvent.setName(field.getString("name"));
					opcodeEvent.setType(field.getString("type"));
					opcodeEvent.setMode(field.optString("mode"));
					opcodeEvent.setOrType(field.optString("orType"));					
					if (field.has("label")) {
						JSONObject label = field.optJSONObject("label");
						for (int j = 0; j <= 255; j++) {
							if(label.has(Integer.toString(j))){
								opcodeEvent.addLabel(Integer.toString(j), label.getString(Integer.toString(j)));
							}
						}	
					}
					//Carrega Dados recebidos no pacote do tipo de dado esperado. 
					carregaValue(opcodeReceive, opcodeEvent);
					//Campo struct type já é escrito na linha do evento GENERICO
					if(!opcodeEvent.getName().equals("struct type")) {
						logPrinter.addField(opcodeEvent.getName(), opcodeEvent.getValue(), opcodeEvent.getLabel());		
					}

					// Fields are keyed by name, so a repeated name keeps only the last definition.
					// logGenerico relies on the names "event type" and "struct type".
					opcodeEvents.put(opcodeEvent.getName(),opcodeEvent);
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
			
	// OPCODE 58
	private byte[] apb(byte[] buf, LoggerPrinter logPrinter) {
		// The request carries, in order: request direction, user id, interface type, driver, then
		// the number in a format chosen by the interface type.
		Opcode32bitsReceive apbReceive = new Opcode32bitsReceive(buf);
		// Req
		byte requisicao = apbReceive.getCampoByte();
		String strRequisicao = "";
		switch (requisicao) {
			case 0x00:
				strRequisicao = "Sair";
				break;
			case 0x01:
				strRequisicao = "Entrar";
				break;
			case 0x02:
				strRequisicao = "Bidirecional";
				break;
			default :
				break;
		}
		logPrinter.addField("REQ_APB", Integer.toString(requisicao),strRequisicao);
		
		// This local userId is separate from the field, so decoding an APB frame leaves the
		// field's last access-event value unchanged.
		long userId = apbReceive.getCampoLong(); //userId
		logPrinter.addField("USER_ID", Long.toString(userId));
		
		// InterfaceType
		byte interfaceType = apbReceive.getCampoByte();
		String strInterfaceType = "";
		switch (interfaceType) {
			case 0x00:
				strInterfaceType = "Null";
				break;
			case 0x01:
				strInterfaceType = "Teclado";				
				break;
			case 0x02:
				strInterfaceType = "Cartao";
				break;
			case 0x03:
				strInterfaceType = "Biomoetria";
				break;
			default :
				break;
		}
		logPrinter.addField("INTERFACE_TYPE", Integer.toString(interfaceType), strInterfaceType);		
		
		// Driver
		int driver = apbReceive.getCampoByte();
		String[] strDriver = {"","ASC","Wiegand","AbaTrack"};
		// The driver byte indexes the name table. For example, 2 gives "Wiegand". Any value
		// outside 0 to 3, including bytes above 127 that read as negative, gives an empty label.
		String descricaoDriver = (driver >= 0 && driver < strDriver.length) ? strDriver[driver] : "";
		logPrinter.addField("DRIVER", Integer.toString(driver), descricaoDriver);
		
		// Interface type 3 and unknown values fall to default, and no number bytes are consumed.
		switch (interfaceType) {
		case TECLADO:
			facilityCode = 0;			
			String cartao = "";
			for (int i = 0; i < 17; i++) {
				byte c = apbReceive.getCampoByte();
				System.out.print(c);
				if (c != 0)
					cartao += (char) c;
				cardNumber = cartao.isEmpty() ? 0 : Long.parseLong(cartao);
			}
			logPrinter.addField("NUMERO", Long.toString(cardNumber));
			break;
		case CARTAO:
			facilityCode = apbReceive.getCampoLong();								
			cardNumber = apbReceive.getCampoLong();

			logPrinter.addField("high", Long.toString(facilityCode));
			logPrinter.addField("low", Long.toString(cardNumber));

			for (int i = 0; i < 9; i++) {
				identificador[i] = apbReceive.getCampoByte();
			}						
			break;
		default:
			logPrinter.addField("NUMERO", "TIPO DE CARTAO DESCONHECIDO.");	
			break;
		}				
		// The reply opcode is 0x3A (58) with the 0x80 high bit set, the same bit
		// montaACKNACK32bits sets on plain ACKs.
		byte[] opcode58Ack = {(byte) 0x80, (byte) 0x00, (byte) 0x00, (byte) 0x3A};
		
		Opcode32bitsSend apbSend = new Opcode32bitsSend(OpcodeUtility.byteArrayToLong(opcode58Ack));
		// The field order is the wire order: the direction combo's selected index (not its text),
		// the user id, then 1 or 0 from the ACK checkbox.
		apbSend.setCampoOpcode((byte)apbSentido.getSelectedIndex());
		apbSend.setCampoOpcode(userId);
		apbSend.setCampoOpcode((byte) (apbAck.isSelected() ? 1 : 0));
		
		return apbSend.buildFrame();
	}
	
	private byte[] acessoAssistido(byte[] buf, LoggerPrinter logPrinter) {
		
		Opcode32bitsReceive acessoAssistidoRcv = new Opcode32bitsReceive(buf);
		// Req
		byte requisicao = acessoAssistidoRcv.getCampoByte();
		String strRequisicao = "";
		switch (requisicao) {
			case 0x00:
				strRequisicao = "Sair";
				break;
			case 0x01:
				strRequisicao = "Entrar";
				break;
			case 0x02:
				strRequisicao = "Bidirecional";
				break;
			default :
				break;
		}
		logPrinter.addField("REQ_ACESSO_ASSISTIDO", Integer.toString(requisicao),strRequisicao);
		
		// InterfaceType
		byte interfaceType = acessoAssistidoRcv.getCampoByte();
		String strInterfaceType;
		switch (interfaceType) {
			case 0x00:
				strInterfaceType = "Null";
				break;
			case 0x01:
				strInterfaceType = "Teclado";				
				break;
			case 0x02:
				strInterfaceType = "Cartao";
				break;
			case 0x03:
				strInterfaceType = "Biomoetria";
				break;
			default :
				strInterfaceType = "Desconhecido";
				break;
		}
		logPrinter.addField("INTERFACE_TYPE", Integer.toString(interfaceType), strInterfaceType);		
		
		switch (interfaceType) {
		case TECLADO:	
			facilityCode = 0;			
			String cartao = "";
			for (int i = 0; i < 17; i++) {
				byte c = acessoAssistidoRcv.getCampoByte();
				System.out.print(c);
				if (c != 0)
					cartao += (char) c;
				cardNumber = cartao.isEmpty() ? 0 : Long.parseLong(cartao);
			}
			logPrinter.addField("NUMERO", Long.toString(cardNumber));
			break;
		case CARTAO:
			facilityCode = acessoAssistidoRcv.getCampoLong();								
			cardNumber = acessoAssistidoRcv.getCampoLong();

			logPrinter.addField("high", Long.toString(facilityCode));
			logPrinter.addField("low", Long.toString(cardNumber));

			for (int i = 0; i < 9; i++) {
				identificador[i] = acessoAssistidoRcv.getCampoByte();
			}						
			break;
		default:
			logPrinter.addField("NUMERO", "TIPO DE CARTAO DESCONHECIDO.");	
			break;
		}				
		// The reply opcode is 0x156 (342) with the 0x80 high bit set.
		byte[] opcode342Ack = {(byte) 0x80, (byte) 0x00, (byte) 0x01, (byte) 0x56};
		
		Opcode32bitsSend acessoAssistidoSend = new Opcode32bitsSend(OpcodeUtility.byteArrayToLong(opcode342Ack));
		// The ACK byte comes before the direction index, the reverse of the order apb uses.
		acessoAssistidoSend.setCampoOpcode((byte) (acAsAck.isSelected() ? 1 : 0)); //Acknowledge
		acessoAssistidoSend.setCampoOpcode((byte) acAsSentido.getSelectedIndex()); //Sentido
		
		return acessoAssistidoSend.buildFrame();
	}

    public boolean isError() {
        return error;
    }

    /**
     * Setting this from another thread stops run after the datagram it is currently handling.
     */
    public void setError(boolean error) {
        this.error = error;
    }

	public void setListenerGSM(ListenerGSM listenerGSM) {
		this.listenerGSM = listenerGSM;		
	}	
	
	
	
	/**
	 * The request bytes are ignored. The reply carries the current local time as six bytes: day,
	 * month, year minus 2000 (so it fits in one byte), hour, minute, second.
	 */
	private byte[] enviaHorario (byte[] buf, LoggerPrinter logPrinter) {
		System.out.println("enviaHorario.");
        byte dia, mes, ano,hora,minuto,segundo;
        DateTime dateTime = new DateTime();
        
        dia = (byte) dateTime.getDayOfMonth();
        mes = (byte) dateTime.getMonthOfYear();
        ano = (byte) (dateTime.getYear()- 2000);
        hora = (byte) dateTime.getHourOfDay();
        minuto = (byte) dateTime.getMinuteOfHour();
        segundo = (byte) dateTime.getSecondOfMinute();
        
        // The reply opcode is 0x26 with the 0x80 high bit set.
        byte[] opcode34Ack = {(byte) 0x80, (byte) 0x00, (byte) 0x00, (byte) 0x26};
        Opcode32bitsSend resp = new Opcode32bitsSend(OpcodeUtility.byteArrayToLong(opcode34Ack));
        resp.setCampoOpcode(dia);
        resp.setCampoOpcode(mes);
        resp.setCampoOpcode(ano);
        resp.setCampoOpcode(hora);
        resp.setCampoOpcode(minuto);
        resp.setCampoOpcode(segundo);
        
        return resp.buildFrame();
    }

}
