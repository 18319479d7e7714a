/*
 * Parses a received 32-bit-format frame: the constructor cuts bytes 0 to 31 into eight 4-byte
 * entries, and getOpcode decodes the last of them, bytes 28 to 31. Payload readers then slice from
 * offset 32 onward and append each field to the same frame list in call order, which
 * getCampoOpcode and getNCamposOpcode index into afterwards.
 */
package br.com.obvidex.OpcodeManager.separator;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.util.ArrayList;

public class Opcode32bitsReceive {

	private ArrayList<byte[]> frame = new ArrayList<byte[]>();
	private byte[] buffer = null;
	private int posicao = 32;
	
	public Opcode32bitsReceive(byte[] buffer){
		this.buffer = buffer;
		frame.add(OpcodeUtility.subByteArray(buffer, 0, 4));
		frame.add(OpcodeUtility.subByteArray(buffer, 4, 4));
		frame.add(OpcodeUtility.subByteArray(buffer, 8, 4));
		frame.add(OpcodeUtility.subByteArray(buffer, 12, 4));
		frame.add(OpcodeUtility.subByteArray(buffer, 16, 4));
		frame.add(OpcodeUtility.subByteArray(buffer, 20, 4));
		frame.add(OpcodeUtility.subByteArray(buffer, 24, 4));
		frame.add(OpcodeUtility.subByteArray(buffer, 28, 4));
	}
	
	public byte[] getBuffer() {
		return buffer;
	}

	/**
	 * Replaces the array only; the header entries and posicao are kept, so later reads continue at
	 * the current offset in the new array.
	 */
	public void setBuffer(byte[] buffer) {
		this.buffer = buffer;
	}
	
	

	public long getOpcode(){
		return OpcodeUtility.byteArrayToLong(frame.get(7));
	}
	
	
	/**
	 * Reads bytes 29 to 31, the last three of the opcode entry, leaving out byte 28, which
	 * getOpcode includes.
	 */
	public long getOpcodeSent(){
		return OpcodeUtility.byteArrayToLong(OpcodeUtility.subByteArray(buffer, 29, 3));
	}
	
	public ArrayList<byte[]> getFrame(){
		return frame;
	}

	public void exibirFrame(){
		OpcodeUtility.printByteArrayList(frame);
	}
	
	public int getCampoInt(){
		byte[] campo = OpcodeUtility.subByteArray(buffer, posicao, 2);
		frame.add(campo);
		posicao +=2;
		return OpcodeUtility.byteArrayToInt(campo);
	}
	
	
	public long getCampoLong(){
		byte[] campo = OpcodeUtility.subByteArray(buffer, posicao, 4);
		frame.add(campo);
		posicao += 4;
		return OpcodeUtility.byteArrayToLong(campo);
	}
	
	public String getCampoIp(){
		String ip = "";
		byte[] campo = OpcodeUtility.subByteArray(buffer, posicao, 4);
		frame.add(campo);
		ip = (campo[0] & 0xFF) + "." + (campo[1] & 0xFF) + "." + (campo[2] & 0xFF) + "." + (campo[3] & 0xFF); 
		posicao += 4;
		return ip;
	}
	
	public byte getCampoByte(){
		byte[] campo = OpcodeUtility.subByteArray(buffer, posicao, 1);
		frame.add(campo);
		posicao += 1;
		return OpcodeUtility.byteArrayToByte(campo[0]);
	}
	
	public String getString(int length){
		byte[] bufferTemp = OpcodeUtility.subByteArray(buffer, posicao, length);
		frame.add(bufferTemp);
		posicao += length;
		return OpcodeUtility.byteArrayToString(bufferTemp);
	}
	
	
	/**
	 * Zero-based over payload fields: 0 returns entry 8, the first field read after the header.
	 */
	public byte[] getCampoOpcode(int index){
		index += 8;
		return frame.get(index);
	}
	
	/**
	 * One-based and inclusive: (2, 3) joins entries 9 and 10, the second and third fields read. A
	 * range past the fields read so far throws IndexOutOfBoundsException.
	 */
	public byte[] getNCamposOpcode(int indexIni, int indexFin){
		indexIni +=8;
		indexFin+=8;
		int total = 0;
		
		for(int i=indexIni-1;i<indexFin;i++){
			total += frame.get(i).length;
		}
		
		byte[] b = new byte[total];
		
		int counter = 0;
		
		for(int i=indexIni-1;i<indexFin;i++){
			for(int j = 0; j < frame.get(i).length; j++){
				b[counter++] = (byte)(frame.get(i)[j] & 0xFF);
			}
		}
		
		return b;
	}
	
}
