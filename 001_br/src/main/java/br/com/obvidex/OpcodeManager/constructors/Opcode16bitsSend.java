/*
 * Builds an outgoing frame as an ordered list of byte arrays, then joins them into one array. The
 * constructor lays down eleven fixed elements ending with opcode, componente and endereco. The
 * setCampo methods append payload fields in the order they are called, and buildFrame concatenates
 * everything. No size or checksum is computed here, so header elements keep what the constructor
 * or setSourceId put there.
 */
package br.com.obvidex.OpcodeManager.constructors;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.util.ArrayList;

public class Opcode16bitsSend extends SocketAgent {
	
	/**
	 * Each element's index is its field position; setSourceId (index 3) and calcularDataSize (from
	 * index 10) depend on the constructor adding elements in this exact order.
	 */
	private ArrayList<byte[]> frame = new ArrayList<byte[]>();

	public Opcode16bitsSend(Long opcode, Long componente, Long endereco) {
		// Sync1
		frame.add(new byte[]{ (byte)0xAA,(byte)0xAA });
		// flags
		frame.add(new byte[]{ (byte)0x01 });
		// flags : Ever use, 0x0001)
		frame.add(new byte[]{ (byte)0x01 });
		// Source id
		frame.add(new byte[4]);// source id (источник)
		// Target id
		frame.add(new byte[2]); // target id (получатель)
		
		// Tag
		frame.add(new byte[4]);
		// Ack code
		frame.add(new byte[4]);
		
		// Two zero bytes, part of the 24-byte fixed span that buildFrame assumes.
		frame.add(new byte[2]);

		// Opcode, componente e endereco
		frame.add(toByteArray(opcode, 2));
		frame.add(toByteArray(componente, 2));
		frame.add(toByteArray(endereco, 2));

	}

	public void setSourceId(long sourceId) {
		frame.set(3,OpcodeUtility.toByteArray(sourceId, 4));
	}
	
	/**
	 * Writes the low length bytes of value big-endian, dropping higher bytes: 0x1234 with length 4
	 * gives 00 00 12 34, with length 1 gives 34.
	 */
	public static byte[] toByteArray( Long value, int length ) {
		byte[] b = new byte[length];
		for (int i = 0; i < length; i++) {
			int offset = (b.length - 1 - i) * 8;
			b[i] = (byte) ((value >>> offset) & 0xFF);
		}
		return b;
	}
	
	/**
	 * Pads with zeros up to tamanho and then forces the last byte to zero, so at most tamanho-1
	 * characters survive. Each char keeps only its low 8 bits, and tamanho must be at least 1.
	 */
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
		byteArray[ byteArray.length-1 ] = (byte) 0;
		frame.add(byteArray);
	}
	
	public void setCampoOpcode(Long valor) {
		frame.add(toByteArray(valor, 4));
	}
	/**
	 * Keeps only the low 16 bits: 70000 (0x11170) is appended as 11 70.
	 */
	public void setCampoOpcode(int valor) {
		frame.add(toByteArray((long)valor, 2));
	}
	//Adiciona um byte
	public void setCampoOpcode(byte valor) {
		frame.add(toByteArray((long)valor,1));
	}
	//Adiciona um array
	public void setCampoOpcode(byte[] arrayByte) {
		// Every byte becomes its own one-byte element, so the list grows by the array's length.
		for(byte valor : arrayByte) {
			frame.add(toByteArray((long)valor, 1));
		}
	}
	// Adiciona um booleano
	public void setCampoOpcode(boolean valor) {
		frame.add(toByteArray((long)(valor ? 1 : 0), 1));
	}
	
	/**
	 * Elements 0 to 9 always total 24 bytes, which is the constant in buildFrame; endereco at
	 * index 10 and every appended field are counted here.
	 */
	private int calcularDataSize() {
		int total = 0;
		// a partir do 11º elemento
		for(int i = 10; i < frame.size(); i++ ) {
			total += frame.get(i).length;
		}
		return( total );
	}
	
	public byte[] buildFrame() {
		// With one 4-byte and one 1-byte field appended, the sum is 2+4+1=7 and the result is 31
		// bytes.
		byte[] b = new byte[24 + calcularDataSize()];

		int indiceB = 0;
		for(int i = 0; i < frame.size(); i++ ) {
			for(int j = 0; j < frame.get(i).length; j++) {
				b[indiceB] = (byte) (frame.get(i)[j] & 0xFF);
				indiceB++;
			}
		}
		return( b );
	}

	public void exibirFrame() {
		for(int i = 0; i < frame.size(); i++ ) {
			for(int j = 0; j < frame.get(i).length; j++) {
				System.out.print(zeros(Integer.toHexString(frame.get(i)[j] & 0xFF), 2));
			}
			System.out.println("");
		}
	}
	
	public static String zeros(String valor, int tamanho) {
		while(valor.length() < tamanho) {
			valor = "0".concat(valor);
		}
		return( valor );
	}
	
	/**
	 * Each digit fills one nibble over an all-ones start: "1234" gives 0xFFFFFFFFFFFF1234, and
	 * setCampoOpcode(Long) keeps the low 4 bytes FF FF 12 34. With more than eight digits the
	 * earliest ones are shifted out of those 4 bytes.
	 */
	public void setCampoSenha(String string)
	{
		long senha = 0xFFFFFFFFFFFFFFFFL;
		int length = string.length();
		for(int index = length; index > 0; index--)
		{
			senha <<= 4;
			senha |= string.charAt(length - index) - '0';
		}
		setCampoOpcode(senha);
	}

}
