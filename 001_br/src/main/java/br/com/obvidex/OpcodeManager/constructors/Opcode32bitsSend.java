/*
 * Builds a frame with a 32-byte header and exchanges it over the connection inherited from
 * SocketAgent. The constructor lays down eight 4-byte header elements ending with the opcode, and
 * the setCampo methods append payload fields in call order. buildFrame fills in the data size and
 * then the checksum before concatenating. enviarOpcode logs and sends the frame, reads the reply
 * and wraps an acknowledged reply in Opcode32bitsReceive, returning null otherwise. The instance
 * method turns that null into an exception.
 */
package br.com.obvidex.OpcodeManager.constructors;

import br.com.obvidex.ObvidexUtils.utils.Logger;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class Opcode32bitsSend extends SocketAgent {
	
	private ArrayList<byte[]> frame = new ArrayList<byte[]>();
	/**
	 * Set only by calcularDataSize, so it reflects appended fields only after buildFrame has run.
	 */
	private int dataSize = 0;
	/**
	 * Mirrored in the last byte of element 5; setAppMode updates both together.
	 */
	private byte appMode = 0;

	public Opcode32bitsSend(Long opcode, byte appMode) {

		
		this.appMode = appMode;
		// Sync
		this.frame.add(new byte[]{ (byte) 0xAA, (byte) 0x55, (byte) 0xAA, (byte) 0x55 });
		// flags : Ever use, unchanged
		this.frame.add(new byte[]{ 0x00, 0x00, 0x00, 0x01 });
		// Data size
		this.frame.add(new byte[4]);
		// Source id
		this.frame.add(new byte[4]);
		this.frame.add(new byte[]{ (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,(byte) 0xFF });
		// App mode
		this.frame.add(new byte[]{ 0x00, 0x00, 0x00, this.appMode });
		// Check sum
		this.frame.add(new byte[4]);
		// Opcode
		this.frame.add(toByteArray(opcode, 4));
	}

	public void setSourceId(long sourceId) {
		frame.set(3,OpcodeUtility.toByteArray(sourceId, 4));
	}
	public Opcode32bitsSend(Long opcode) {
		this(opcode, (byte)0);
	}
	/**
	 * Only prints the given bytes in hex after a heading line; nothing is added to frame.
	 */
	public Opcode32bitsSend(byte[] frame) {
		System.out.println("Resposta");
		for(int i = 0; i < frame.length; i++ ) {
			System.out.print(zeros(Integer.toHexString(frame[i] & 0xFF), 2));
		}
	}
	
	/**
	 * Elements 0 to 7 make up the 32-byte header, so everything appended after the opcode counts
	 * as data and is written big-endian into element 2.
	 */
	private void calcularDataSize() {
		int total = 0;
		// a partir do 9º elemento
		for(int i = 8; i < this.frame.size(); i++ ) {
			total += this.frame.get(i).length;
		}
		this.dataSize = total;
		this.frame.set(2, toByteArray((long)total, 4));
	}
	
	/**
	 * Sums every byte as unsigned 0 to 255 except element 6 itself, so the data size already
	 * written is included. The sync alone contributes 0xAA+0x55+0xAA+0x55 = 510. The total is
	 * stored as 4 bytes big-endian.
	 */
	private void calcularCheckSum() {
		int total = 0;
		for(int i = 0; i < this.frame.size(); i++ ) {
			// Ignora o check sum
			if( i != 6 ) {
				byte[] byteArray = this.frame.get(i);
				for(int j = 0; j < byteArray.length; j++) {
					total += byteArray[j] & 0xFF;
				}
			}
		}
		this.frame.set(6, toByteArray((long)total, 4)); // Check sum
	}
	
	private byte[] toByteArray( Long value, int length ) {
		byte[] b = new byte[length];
		for (int i = 0; i < length; i++) {
			int offset = (b.length - 1 - i) * 8;
			b[i] = (byte) ((value >>> offset) & 0xFF);
		}
		return b;
	}
	
	public void setCampoString(String string, int tamanho) {
		byte[] byteArray = new byte[tamanho];
		for(int i = 0; i < tamanho; i++) {
			if( i < string.length() ) {
				int codigoAsc = string.charAt(i);
				byteArray[i] = (byte)codigoAsc;
			} else {
				byteArray[i] = 0;
			}
		}
		this.frame.add(byteArray);
	}
	
	public void setCampoOpcode(Long valor) {
		this.frame.add(toByteArray(valor, 4));
	}
	public void setCampoOpcode(int valor) {
		this.frame.add(toByteArray((long)valor, 2));
	}
	//Adiciona um byte
	public void setCampoOpcode(byte valor) {
		this.frame.add(toByteArray((long)valor,1));
	}
	//Adiciona um array
	public void setCampoOpcode(byte[] arrayByte) {
		for(byte valor : arrayByte) {
			this.frame.add(toByteArray((long)valor, 1));
		}
	}
	// Adiciona um booleano
	public void setCampoOpcode(boolean valor) {
		this.frame.add(toByteArray((long)(valor ? 1 : 0), 1));
	}
	
	public static String zeros(String valor, int tamanho) {
		while(valor.length() < tamanho) {
			valor = "0".concat(valor);
		}
		return( valor );
	}
	
	public byte[] buildFrame() {
		
		// Size must be written before the checksum, because the checksum covers element 2.
		this.calcularDataSize();
		this.calcularCheckSum();
		
		// The eight header elements are 4 bytes each, so 32 plus the data size equals the
		// concatenated length.
		byte[] b = new byte[32 + this.dataSize];

		int indiceB = 0;
		for(int i = 0; i < this.frame.size(); i++ ) {
			for(int j = 0; j < this.frame.get(i).length; j++) {
				b[indiceB] = (byte) (frame.get(i)[j] & 0xFF);
				indiceB++;
			}
		}
		return( b );
	}

	public void exibirFrame() {
		for(int i = 0; i < this.frame.size(); i++ ) {
			for(int j = 0; j < this.frame.get(i).length; j++) {
				System.out.print(zeros(Integer.toHexString(this.frame.get(i)[j] & 0xFF), 2));
			}
			System.out.println("");
		}
	}
	
	/**
	 * Reads the big-endian word at offset 28, the opcode slot after seven 4-byte header words,
	 * from the inherited receive bytes. A set top bit marks an ack, and a reply shorter than 32
	 * bytes makes getInt throw.
	 */
	public boolean isAck() {
		ByteBuffer bb = ByteBuffer.wrap(this.receive);
		int opcode = bb.getInt(28);
		if( (opcode & 0x80000000) != 0 ) return( true );
		return( false );
	}

	public byte getAppMode() {
		return appMode;
	}

	public void setAppMode(byte appMode) {
		this.appMode = appMode;
		this.frame.set(5, new byte[]{ 0x00, 0x00, 0x00, this.appMode });
	}
	
	/**
	 * Same exchange as the static method, but a null result (no connection, no reply or NACK)
	 * becomes an exception.
	 */
	public Opcode32bitsReceive enviarOpcode() throws Exception {
    
        Opcode32bitsReceive opcode32bitsReceive = enviarOpcode(this);

        if(opcode32bitsReceive == null){
            throw new Exception("Houve um erro ao executar o opcode.");
        }

        return opcode32bitsReceive;
    }
	
	/**
	 * Returns null when the connection is not up, when no reply arrives, or when isAck32bits
	 * rejects the reply. buildFrame runs twice, once for the log and once to send. Both runs give
	 * the same bytes because the size and checksum are recomputed from unchanged elements.
	 */
	public static Opcode32bitsReceive enviarOpcode(Opcode32bitsSend opcodeSend) {

		Logger.logComunicacaoMensagem("Opcode32bitsSend", opcodeSend.getIp(), Integer.toString(opcodeSend.getPort()), "SND: " + OpcodeUtility.byteArrayToHexString(opcodeSend.buildFrame()));
    	if( opcodeSend.isConnected() ) {
    		opcodeSend.send(opcodeSend.buildFrame());
    		byte[] receive = opcodeSend.receive();
			
    		if( receive != null ) {
    			
    			Logger.logComunicacaoMensagem("Opcode32bitsSend", opcodeSend.getIp(), Integer.toString(opcodeSend.getPort()), "RCV: " + OpcodeUtility.byteArrayToHexString(receive));
			
	    		// Closed before the ack test, so the connection is released for both an ack and a
	    		// NACK.
	    		opcodeSend.close();
	    		if( OpcodeUtility.isAck32bits( receive) )	{
	    			return(new Opcode32bitsReceive(receive));
	    		} else Logger.logComunicacaoMensagem("Opcode32bitsSend", opcodeSend.getIp(), Integer.toString(opcodeSend.getPort()), "Resposta foi um NACK");
    		} else {
    			// Errors from close are swallowed so the no-reply message is still logged.
    			try {
    				opcodeSend.close();
    			} catch(Exception ex) {
    				
    			}
    			Logger.logComunicacaoMensagem("Opcode32bitsSend", opcodeSend.getIp(), Integer.toString(opcodeSend.getPort()), "Sem resposta do equipamento");
    		}
    	} else {
    		Logger.logComunicacaoMensagem("Opcode32bitsSend", opcodeSend.getIp(), Integer.toString(opcodeSend.getPort()), "Nao foi possivel conectar com o equipamento");
    	}
    	return( null );
	}
}
