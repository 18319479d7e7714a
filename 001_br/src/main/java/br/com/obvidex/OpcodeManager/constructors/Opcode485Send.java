/*
 * Builds a frame with a 9-byte header and has no connection of its own. The constructor lays down
 * seven header elements, and the setCampo methods append payload fields. buildFrame writes a
 * 2-byte data size and a 1-byte checksum before concatenating. Address and component stay zero
 * because no method here writes elements 1 and 2. isAck inspects a reply that the caller passes
 * in.
 */
package br.com.obvidex.OpcodeManager.constructors;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class Opcode485Send {
	
	private ArrayList<byte[]> frame;
	private int dataSize = 0;

	public Opcode485Send(byte opcode) {
		frame = new ArrayList<byte[]>();
		
		// SYNC
		frame.add(new byte[]{ (byte)0xAA, 0x55 	});
		// Endereco
		frame.add(new byte[1]);
		// Componente
		frame.add(new byte[1]);
		// Protocolo
		frame.add(new byte[]{ (byte)0x01});
		// Opcode
		frame.add(new byte[]{ opcode});
		// Data size
		frame.add(new byte[2]);
		// Checksum
		frame.add(new byte[1]);
	}
	
	/**
	 * Counts every element after the checksum (index 7 on); the 2-byte size field keeps only the
	 * low 16 bits of the total.
	 */
	private void calcularDataSize() {
		int total = 0;
		// a partir do 8º elemento
		for(int i = 7; i < frame.size(); i++ ) {
			total += frame.get(i).length;
		}
		dataSize = total;
		frame.set(5, toByteArray((long)total, 2));
	}
	
	/**
	 * The checksum is the low 8 bits of the unsigned byte sum, excluding element 6. Opcode 0x10
	 * with no data sums 0xAA+0x55+0x01+0x10 = 0x110, giving 0x10.
	 */
	private void calcularCheckSum() {
		int total = 0;
		for(int i = 0; i < frame.size(); i++ ) {
			// Ignora o check sum
			if( i != 6 ) {
				byte[] byteArray = frame.get(i);
				for(int j = 0; j < byteArray.length; j++) {
					total += byteArray[j] & 0xFF;
				}
			}
		}
		frame.set(6, new byte[]{ (byte)(total & 0xFF) }); // Check sum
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
		frame.add(byteArray);
	}
	
	public void setCampoOpcode(Long valor) {
		frame.add(toByteArray(valor, 4));
	}
	public void setCampoOpcode(int valor) {
		frame.add(toByteArray((long)valor, 2));
	}
	//Adiciona um byte
	public void setCampoOpcode(byte valor) {
		frame.add(toByteArray((long)valor,1));
	}
	//Adiciona um array
	public void setCampoOpcode(byte[] arrayByte) {
		// Every byte becomes its own one-byte element.
		for(byte valor : arrayByte) {
			frame.add(toByteArray((long)valor, 1));
		}
	}
	// Adiciona um booleano
	public void setCampoOpcode(boolean valor) {
		frame.add(toByteArray((long)(valor ? 1 : 0), 1));
	}
	
	public static String zeros(String valor, int tamanho) {
		while(valor.length() < tamanho) {
			valor = "0".concat(valor);
		}
		return( valor );
	}
	
	public byte[] buildFrame() {
		
		calcularDataSize();
		// Size goes first because element 5 is part of the checksum.
		calcularCheckSum();
		
		// Header bytes are 2+1+1+1+1+2+1 = 9.
		byte[] b = new byte[9 + dataSize];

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
	
	/**
	 * The reply must be at least 6 bytes or get(5) throws; masking the signed byte with 0x80 tests
	 * its top bit.
	 */
	public boolean isAck(byte[] receive) {
		ByteBuffer bb = ByteBuffer.wrap(receive);
		// The opcode is byte 5 of the 9-byte header; its top bit marks an ack.
		byte opcode = bb.get(5);
		if( (opcode & 0x80) != 0 ) return( true );
		return( false );
	}
}
