/*
 * Parses a received frame with a 9-byte header: the constructor splits bytes 0 to 8 into 7 entries
 * as labelled, and reads after that start at byte 9. Each getCampo*, getString or getBytes call
 * takes the next bytes at posicao, appends them to the frame list and moves posicao on. Payload
 * fields must therefore be read in their wire order before getCampoOpcode or getNCamposOpcode can
 * index them.
 */
package br.com.obvidex.OpcodeManager.separator;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.util.ArrayList;

public class Opcode485Receive {
	private ArrayList<byte[]> frame = new ArrayList<byte[]>();
	private byte[] buffer = null;
	/**
	 * Byte 9, the first byte after the one-byte command at offset 8.
	 */
	private int posicao = 9;
	
	public Opcode485Receive(byte[] buffer){
		this.buffer = buffer;   
		frame.add(OpcodeUtility.subByteArray(buffer, 0, 2));  //TID       /**Transaction Identifier**/
		frame.add(OpcodeUtility.subByteArray(buffer, 2, 1));  //PID       /**Protocol Identifier **/
	    frame.add(OpcodeUtility.subByteArray(buffer, 3, 1));  //72H       /**Reserved            **/
	    frame.add(OpcodeUtility.subByteArray(buffer, 4, 1));  //LENGTH (LSB)         	 
		frame.add(OpcodeUtility.subByteArray(buffer, 5, 1));  //LENGTH (MSB)         	 
	    frame.add(OpcodeUtility.subByteArray(buffer, 6, 2));  //USER NUMBER (2bytes) 	 
	    frame.add(OpcodeUtility.subByteArray(buffer, 8, 1));  //OPCODE - COMANDO
	
	}
	
	public byte[] getBuffer() {
		return buffer;
	}

	/**
	 * Swapping the array keeps the header entries and posicao.
	 */
	public void setBuffer(byte[] buffer) {
		this.buffer = buffer;
	}
	
	

	/**
	 * The opcode is entry 4, byte 5 of the header, with its ack bit.
	 */
	public long getOpcode(){
		return OpcodeUtility.byteArrayToLong(frame.get(4));
	}
	
	
	/**
	 * Returns the live list, not a copy; adding or removing entries shifts the indexes that
	 * getCampoOpcode and getNCamposOpcode rely on.
	 */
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
	
	/**
	 * Masking with 0xFF prints each byte as 0 to 255, so 0xFF shows as 255, not -1.
	 */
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
	 * Like getString but returns the raw slice, which is also the array stored in the frame list,
	 * so changing it changes that entry.
	 */
	public byte[] getBytes(int length){
		byte[] bufferTemp = OpcodeUtility.subByteArray(buffer, posicao, length);
		frame.add(bufferTemp);
		posicao += length;
		return bufferTemp;
	}
	
	/**
	 * Index 0 maps to entry 7, the first field read after the 7 header entries.
	 */
	public byte[] getCampoOpcode(int index){
		index += 7;
		return frame.get(index);
	}
	
	
	/**
	 * One-based and inclusive: (1, 2) joins entries 7 and 8, the first two fields read.
	 */
	public byte[] getNCamposOpcode(int indexIni, int indexFin){
		indexIni +=7;
		indexFin+=7;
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
