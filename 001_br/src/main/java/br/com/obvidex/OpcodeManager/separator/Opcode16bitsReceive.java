/*
 * Splits a received 16-bit-format frame into 11 header entries and then reads payload fields one
 * at a time. getOpcode, getComponente and getEndereco decode header entries 8, 9 and 10. Each
 * getCampo* or getString call slices bytes at posicao, appends them to the shared frame list and
 * advances posicao, so calls must follow the payload layout in order.
 */
package br.com.obvidex.OpcodeManager.separator;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.util.ArrayList;

public class Opcode16bitsReceive {
	private ArrayList<byte[]> frame = new ArrayList<byte[]>();
	private byte[] buffer = null;
	/**
	 * First payload byte; the last header entry spans bytes 24 and 25.
	 */
	private int posicao = 26;
	
	public Opcode16bitsReceive(byte[] buf){
		buffer = buf;
		frame.add(OpcodeUtility.subByteArray(buf, 0, 2));
		frame.add(OpcodeUtility.subByteArray(buf, 2, 1));
		frame.add(OpcodeUtility.subByteArray(buf, 3, 1));
		frame.add(OpcodeUtility.subByteArray(buf, 4, 4));
		frame.add(OpcodeUtility.subByteArray(buf, 8, 2));
		frame.add(OpcodeUtility.subByteArray(buf, 10, 4));
		frame.add(OpcodeUtility.subByteArray(buf, 14, 4));
		frame.add(OpcodeUtility.subByteArray(buf, 18, 2));
		// Entry 8 is cut at OpcodeUtility.OPCODE_POS_INI rather than a literal offset, and
		// getOpcode relies on its place in this list.
		frame.add(OpcodeUtility.subByteArray(buf, OpcodeUtility.OPCODE_POS_INI, 2));
		frame.add(OpcodeUtility.subByteArray(buf, 22, 2));
		frame.add(OpcodeUtility.subByteArray(buf, 24, 2));
	}


	public ArrayList<byte[]> getFrame(){
		return frame;
	}
	
	
	/**
	 * Returns 0 if decoding throws, so a 0 result cannot be told apart from a real zero opcode.
	 */
	public int getOpcode(){
		try{
			return OpcodeUtility.byteArrayToInt(frame.get(8));
		}catch(Exception e){
			return 0;
		}
	}
	
	public int getComponente(){
		try{
			return OpcodeUtility.byteArrayToInt(frame.get(9));
		}catch(Exception e){
			return 0;
		}
	}
	
	public int getEndereco(){
		try{
			return OpcodeUtility.byteArrayToInt(frame.get(10));
		}catch(Exception e){
			return 0;
		}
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
	 * Each byte is masked with 0xFF so values above 127 print unsigned; for example, byte 0xC0
	 * gives 192 rather than -64.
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
	 * One-based, inclusive and counted from entry 8: (1, 3) joins entries 8 to 10, the opcode,
	 * componente and endereco bytes, and (4, 4) returns entry 11, the first payload field. A range
	 * past what has been read throws IndexOutOfBoundsException.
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
	
	
	
	public byte[] getBuffer() {
		return buffer;
	}


	public void setBuffer(byte[] buffer) {
		this.buffer = buffer;
	}


	public int getPosicao() {
		return posicao;
	}


	public void setPosicao(int posicao) {
		this.posicao = posicao;
	}
	

}
