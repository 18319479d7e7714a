/*
 * Reads device memory in blocks over a socket. Each of quantidadeLeitura requests sends opcode
 * 6001 in APP_MODE with the media byte, the current address and nBytes. It then skips the three
 * echoed fields of the reply and turns the next nBytes bytes into uppercase hex. run() is the
 * logging thread body and keeps one hex string per reply in listaBytesLidos. enviaFirmware()
 * repeats the same loop on the caller's thread with no text-area output, appending every reply to
 * dadosBytesLidos.
 */
package br.com.Obvidex.bootloader.comunicacao;

import br.com.Obvidex.bootloader.model.TIBCommand;
import br.com.Obvidex.bootloader.utils.Logger;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.awt.EventQueue;
import java.util.ArrayList;

import javax.swing.JTextArea;

public class LeituraMemoria extends Thread{
	private String ip;
	private int porta;
	private int nBytes;
	private JTextArea logDebug;
	private JTextArea log;
	private Logger logger;
	private byte midia;
	private int memoryAddressInitial;
	private int quantidadeLeitura;
	private int quebra;
	private boolean exibeLog = true;
	private String dadosBytesLidos = "";
	private ArrayList<String> listaBytesLidos = new ArrayList<>();
	
	public LeituraMemoria(){
	}
	
	/**
	 * Sets no Logger or text areas, which run() uses whenever exibeLog is true; build with
	 * exibeLog false to run headless.
	 */
	public LeituraMemoria(String ip, int porta,  byte midia, int memoryAddressInitial, int size, int quebra, int nBytes,boolean exibeLog){
		this.ip = ip;
		this.porta = porta;
		this.midia = midia;
		this.memoryAddressInitial = memoryAddressInitial;
		this.quantidadeLeitura = size;
		this.quebra = quebra;
		this.nBytes = nBytes;
		this.exibeLog = exibeLog;
	}

	public LeituraMemoria(String ip, int porta, JTextArea log, JTextArea logDebug, Logger logger, byte midia, int memoryAddressInitial, int size, int quebra, int nBytes){
		this.ip = ip;
		this.porta = porta;
		this.log = log;
		this.logger = logger;
		this.midia = midia;
		this.memoryAddressInitial = memoryAddressInitial;
		this.quantidadeLeitura = size;
		this.quebra = quebra;
		this.nBytes = nBytes;
		this.logDebug = logDebug;
		exibeLog = true;
	}
	
	public void enviaFirmware(){
		int countQuebra = 0, countLeitura = 0;
		SocketAgent sa = new SocketAgent(ip, porta);
		sa.debugExcept = true;
		sa.debug = true;
		if(sa.isConnected()){
			// quantidadeLeitura counts requests, not bytes: address 0x1000, nBytes 16 and size 3
			// read 0x1000, 0x1010 and 0x1020, 48 bytes in all.
			while(countLeitura < quantidadeLeitura){
				Opcode32bitsSend opcodeSend = new Opcode32bitsSend(6001l, TIBCommand.APP_MODE);
				opcodeSend.setCampoOpcode(midia);
				opcodeSend.setCampoOpcode((long)memoryAddressInitial);
				opcodeSend.setCampoOpcode(nBytes);
				try {
					byte snd [] = opcodeSend.buildFrame();
					sa.send(snd);
					byte rcv[] = sa.receive();
					if(rcv != null){
						Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(rcv);
						// skip the echoed media, initial address and size fields
						opcodeReceive.getCampoByte();
						opcodeReceive.getCampoLong();
						opcodeReceive.getCampoInt();
						String bytesLidos = "";
						for(int i=0; i<nBytes; i++){
							// Masking with 0xFF maps negative Java bytes to 0..255 before the hex
							// conversion, so byte -1 gives "FF" and 10 gives "A", which then goes
							// through OpcodeUtility.zeros with width 2.
							bytesLidos = OpcodeUtility.zeros(Integer.toString((int)opcodeReceive.getCampoByte()&0xFF, 16).toUpperCase(), 2);
							dadosBytesLidos = dadosBytesLidos + bytesLidos;
							if(quebra > 0){
								countQuebra++;
								if((countQuebra%quebra) == 0){
									countQuebra = 0;
								}
							}
						}					
					}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				memoryAddressInitial = memoryAddressInitial + nBytes;
				countLeitura++;
			}
		}
		try{
			if(sa.isConnected())
				sa.close();		
		}catch(Exception ex){}
	}
	
	/**
	 * With no connection nothing is requested. A null reply or an exception adds no list entry, so
	 * list positions stop matching addresses once a block fails.
	 */
	public void run(){
		int countQuebra = 0, countLeitura = 0;
		SocketAgent sa = new SocketAgent(ip, porta);
		sa.debugExcept = false;
		sa.debug = false;
		if(sa.isConnected()){
			while(countLeitura < quantidadeLeitura){
				Opcode32bitsSend opcodeSend = new Opcode32bitsSend(6001l, TIBCommand.APP_MODE);
				opcodeSend.setCampoOpcode(midia);
				opcodeSend.setCampoOpcode((long)memoryAddressInitial);
				opcodeSend.setCampoOpcode(nBytes);
				try {
					if(exibeLog)
						logger.nextSequence();
					byte snd [] = opcodeSend.buildFrame();
					if(exibeLog)
						logger.log("SND: " + OpcodeUtility.byteArrayToHexString(snd), 6001, logDebug);
					sa.send(snd);
					byte rcv[] = sa.receive();
					if(rcv != null){
						if(exibeLog)
							logger.log("RCV: " + OpcodeUtility.byteArrayToHexString(rcv), 6001, logDebug);
						Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(rcv);
						// skip the echoed media, initial address and size fields
						opcodeReceive.getCampoByte();
						opcodeReceive.getCampoLong();
						opcodeReceive.getCampoInt();
						String bytesLidos = "";
						for(int i=0; i<nBytes; i++){
							bytesLidos = OpcodeUtility.zeros(Integer.toString((int)opcodeReceive.getCampoByte()&0xFF, 16).toUpperCase(), 2);
							dadosBytesLidos = dadosBytesLidos + bytesLidos;
							if(exibeLog)
								printLog(bytesLidos);
							if(quebra > 0){
								countQuebra++;
								// countQuebra is declared outside the request loop, so lines break
								// every quebra bytes across reply boundaries: quebra 8 and nBytes
								// 12 break after bytes 8, 16 and 24 of the stream.
								if((countQuebra%quebra) == 0){
									if(exibeLog)
										printLog("\n");
									countQuebra = 0;
								}
							}
						}
						listaBytesLidos.add(dadosBytesLidos);
						dadosBytesLidos = "";
					}else{
						if(exibeLog)
							logger.log("RCV: " + "NULL", 6001, logDebug);
					}
					
					// Queued after this reply's printLog appends, so on the event thread the caret
					// moves to the end only once that text is in, keeping the view scrolled down.
					if(exibeLog)
						EventQueue.invokeLater(() -> log.setCaretPosition(log.getDocument().getLength()));
						
				} catch (Exception ex) {
					 ex.printStackTrace();
					 // Drops a partly parsed reply so its bytes do not prefix the next list entry.
					 dadosBytesLidos = "";
				}
				// The address advances even after a null reply or an exception, so a failed block
				// is skipped, not retried.
				memoryAddressInitial = memoryAddressInitial + nBytes;
				countLeitura++;
			}
		}
		// Ends the last line when the byte total was not a multiple of quebra; quebra 8 and 20
		// bytes leave countQuebra at 4.
		if(countQuebra > 0 && exibeLog)
			printLog("\n");
		try{
			if(sa.isConnected())
				sa.close();
		}catch(Exception e){			
		}
	}
	
	/**
	 * run() executes on a worker thread, so appends are queued to the Swing event thread.
	 */
	public void printLog(String message){
		EventQueue.invokeLater(() -> log.append(message));
	}
	
	/**
	 * Splits nBytes into quebra-byte blocks, with posIni and posFin as offsets into a hex string
	 * of two characters per byte; quebra must be positive, since nBytes % 0 throws
	 * ArithmeticException.
	 */
	public void printBlocks(int memAddress, String buf){
		if(nBytes > quebra){
			int totalBlocos = 0;
			int resto = nBytes % quebra;
			totalBlocos += (resto) > 0 ? 1 : 0;
			// Ceiling of nBytes / quebra: nBytes 20 and quebra 8 give resto 4 and 1 + 16 / 8 = 3
			// blocks.
			totalBlocos += (nBytes - resto) / quebra;
			
			int posIni = 0;
			int posFin = quebra * 2;
			
			for(int i=0; i<totalBlocos; i++){
				if((totalBlocos-1) == i && resto > 0)
					posFin = posIni + resto;						
				
					posIni += (quebra * 2);
					posFin += (quebra * 2);
			}
		}
	}

	public int getnBytes() {
		return nBytes;
	}

	public void setnBytes(int nBytes) {
		this.nBytes = nBytes;
	}

	public int getQuebra() {
		return quebra;
	}

	public void setQuebra(int quebra) {
		this.quebra = quebra;
	}

	public String getDadosBytesLidos() {
		return dadosBytesLidos;
	}

	public void setDadosBytesLidos(String dadosBytesLidos) {
		this.dadosBytesLidos = dadosBytesLidos;
	}

	public ArrayList<String> getListaBytesLidos() {
		return listaBytesLidos;
	}

	public void setListaBytesLidos(ArrayList<String> listaBytesLidos) {
		this.listaBytesLidos = listaBytesLidos;
	}

}
