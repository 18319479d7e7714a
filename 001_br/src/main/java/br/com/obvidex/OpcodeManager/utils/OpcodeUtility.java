/*
 * Converts byte arrays to and from hex text, big-endian numbers, bit arrays and zero-terminated
 * strings, prints them, and builds ACK/NACK reply frames. The two reply builders wrap the received
 * frame and swap its two 4-byte address fields. They then OR the flag into the opcode byte,
 * rewrite the length field and recompute a byte-sum checksum over the header. The 16-bit layout
 * uses offsets 8, 10, 18 and 20 and a 26-byte header; the 32-bit layout uses offsets 8, 12, 24 and
 * 28 and 32 bytes.
 */
package br.com.obvidex.OpcodeManager.utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class OpcodeUtility
{
	/*
	 * Constantes
	 */
	public static int BYTE = 1;
	public static int INT = 2;
	public static int LONG = 4;
	public static final int OPCODE_POS_INI = 20; // posicao inicial do opcode
	public static final int ACK_VALUE = 32768; // 1000 0000 0000 0000 bit mais
												// significativo em 16 bits
	public static final int NACK_VALUE = 16384; // 0100 0000 0000 0000 segundo
												// bit mais significativo em
												// 16 bits
	
	public static byte[] subByteArray(byte[] array, int posIni, int totalPos)
	{
		// Copies totalPos bytes starting at posIni; throws ArrayIndexOutOfBoundsException if that
		// range runs past the end of array.
		byte[] byteArray = new byte[totalPos];
		int posByteArray = 0;
		for (int i = posIni; i < posIni + totalPos; i++)
		{
			byteArray[posByteArray++] = array[i];
		}
		return byteArray;
	}
	
	public static void printByteArray(byte[] byteArray)
	{
		for (int i = 0; i < byteArray.length; i++)
			System.out.print(zeros(Integer.toHexString(byteArray[i] & 0xff), 2));
		System.out.println("");
	}
	
	public static void printByteArrayList(ArrayList<byte[]> frame)
	{
		for (int i = 0; i < frame.size(); i++)
		{
			for (int j = 0; j < frame.get(i).length; j++)
				System.out.print(zeros(Integer.toHexString(frame.get(i)[j] & 0xff), 2));
			System.out.println("");
		}
	}
	
	public static byte[] byteArrayInvertData(byte[] array)
	{
		byte[] result = new byte[array.length];
		for (int i = 0; i < array.length; i++)
		{
			result[array.length - 1 - i] = array[i];
		}
		return result;
	}
	
	public static byte[] byteToArrayBits(byte b)
	{
		byte[] arrayOfBits = new byte[8];
		for (int i = 0; i < 8; i++)
		{
			// Tests the top bit before each left shift, so bits come out most significant first:
			// 0x05 gives 0,0,0,0,0,1,0,1.
			arrayOfBits[i] = ((b & 0b10000000) < 1) ? (byte) 0 : (byte) 1;
			b <<= 1;
		}
		return arrayOfBits;
	}
	
	public static String zeros(String valor, int tamanho)
	{
		while (valor.length() < tamanho)
			valor = "0" + valor;
		return valor;
	}
	
	public static int byteArrayToInt(byte[] b)
	{
		int l = 0;
		for (int i = 0; i < b.length; i++)
		{
			// Big-endian: each new byte pushes the earlier ones left by 8 bits, so {0x01,0x02}
			// gives 0x0102 = 258; with more than four bytes only the last four remain.
			l <<= 8;
			l ^= b[i] & 0xFF;
		}
		return l;
	}
	
	public static long byteArrayToLong(byte[] b)
	{
		long l = 0;
		for (int i = 0; i < b.length; i++)
		{
			l <<= 8;
			l ^= b[i] & 0xFF;
		}
		return l;
	}
	
	public static byte byteArrayToByte(byte b)
	{
		return (byte) (b & 0xFF);
	}
	
	public static byte[] toByteArray(Long value, int length)
	{
		byte[] b = new byte[length];
		for (int i = 0; i < length; i++)
		{
			// Writes the low length bytes of value in big-endian order: value 258 with length 2
			// gives {0x01,0x02}.
			int offset = (b.length - 1 - i) * 8;
			b[i] = (byte) ((value >>> offset) & 0xFF);
		}
		return b;
	}
	
	public static String byteArrayToString(byte[] byteArray)
	{
		String string = "";
		for (int i = 0; i < byteArray.length; i++)
		{
			// Treats the array as a zero-terminated string and stops at the first zero byte.
			if (byteArray[i] == 0)
				break;
			char c = (char) byteArray[i];
			string += c;
		}
		return string;
	}
	
	public static String byteArrayToHexString(byte[] byteArray)
	{
		String string = "";
		for (int i = 0; i < byteArray.length; i++)
		{
			string += zeros(Integer.toHexString(byteArray[i] & 0xff), 2);
		}
		return string.toUpperCase();
	}
	
	public static String formatByteArray(byte[] byteArray, String formato)
	{
		String result = "";
		for (int i = 0; i < byteArray.length; i++)
		{
			result += (i != 0) ? formato + zeros(Integer.toHexString(byteArray[i] & 0xff), 2)
					: zeros(Integer.toHexString(byteArray[i] & 0xff), 2);
		}
		return result;
	}
	
	public static byte[] hexStringByteArray(String dados)
	{
		// Expects an even number of hex digits, and each pair becomes one byte: "0A1F" gives
		// {0x0A,0x1F}.
		byte[] result = new byte[dados.length() / 2];
		int i = 0;
		for (int cont = 0; cont < dados.length();)
		{
			result[i++] = (byte) ((byte) Integer.parseInt(dados.substring(cont, cont + 2), 16) & 0xFF);
			cont = cont + 2;
		}
		return result;
	}
	
	public static boolean isAck32bits(byte[] buffer)
	{

		byte ackNack = buffer[28];
		// ~0x7F keeps only bit 7 of the sign-extended byte, so this is true exactly when the top
		// bit of byte 28 is set.
		if ((ackNack & ~(0x7F)) != 0)
			return true;

		return false;
	}
	
	public static boolean isAck485(byte[] buffer)
	{
		byte ackNack = buffer[5];
		if ((ackNack & ~(0x7F)) != 0)
			return true;

		return false;
	}
	
	public static boolean isAck16bits(byte[] buffer)
	{
		// 0x40 is NACK_VALUE's bit 14 as seen in the high byte of the 16-bit opcode; the frame
		// counts as an ACK whenever that bit is clear.
		byte NACK_VALUE = (byte) 0b01000000;
		byte ackNack = buffer[OPCODE_POS_INI];
		if ((ackNack & NACK_VALUE) != 0)
			return false;
		return true;
	}
	
	public static byte[] montaACKNACK16bits(byte[] op, byte valueACKNACK)
	{
		// wrap shares op's array, so the swap, flag and checksum are written into the caller's
		// array as well; op must hold at least 26 bytes.
		ByteBuffer bb = ByteBuffer.wrap(op);

		byte[] ipOrigem = new byte[4];
		byte[] ipDestino = new byte[4];
		// substitui origem por destino e vice e versa
		// pega dados da origem
		bb.position(10);
		bb.get(ipOrigem, 0, 4);
		bb.get(ipDestino, 0, 4);
		// substitui
		bb.position(10);
		bb.put(ipDestino, 0, 4);
		bb.put(ipOrigem, 0, 4);

		// seta flag
		bb.put(OPCODE_POS_INI, (byte) (bb.get(OPCODE_POS_INI) | valueACKNACK)); // seta flag

		bb.position(8);
		bb.putShort((short) 6);

		// calcula soma
		int soma = 0;
		// Adds bytes 0 to 25 as unsigned values, skipping 18 to 21, and stores the low 16 bits of
		// the sum at offset 18.
		for (int i = 0; i < 26; i++)
		{
			if (!((i >= 18) && (i <= 21)))
			{
				soma += (bb.get(i) & 0xFF);
			}
		}
		bb.position(18);
		bb.putShort((short) soma);
		byte[] ret = new byte[26];
		bb.position(0);
		bb.get(ret, 0, 26);
		return ret;

	}
	
	public static byte[] montaACKNACK32bits(byte[] op, byte valueACKNACK)
	{
		// Also writes into op in place, and op must hold at least 32 bytes.
		ByteBuffer bb = ByteBuffer.wrap(op);

		byte[] ipOrigem = new byte[4];
		byte[] ipDestino = new byte[4];
		// substitui origem por destino e vice e versa
		// pega dados da origem
		bb.position(12);
		bb.get(ipOrigem, 0, 4);
		bb.get(ipDestino, 0, 4);
		// substitui
		bb.position(12);
		bb.put(ipDestino, 0, 4);
		bb.put(ipOrigem, 0, 4);

		// seta flag
		bb.put(28, (byte) (bb.get(28) | valueACKNACK)); // seta flag

		bb.position(8);
		bb.putInt(0); // tamanho ACK/NACK

		// calcula soma
		int soma = 0;
		// Adds bytes 0 to 31 as unsigned values, skipping the 4-byte checksum at 24 to 27, and
		// stores the sum there as an int.
		for (int i = 0; i < 32; i++)
		{
			if (!((i >= 24) && (i <= 27)))
			{
				soma += (bb.get(i) & 0xFF);
			}
		}
		bb.position(24);
		bb.putInt(soma);
		byte[] ret = new byte[32];
		bb.position(0);
		bb.get(ret, 0, 32);
		return ret;

	}
	
	public static byte[] stringToByteIp(String ip)
	{
		// Expects four dotted decimal octets; values above 127 wrap to negative bytes, so 200
		// becomes -56.
		String[] octetos = ip.split("\\.");
		byte[] byteIp = new byte[4];
		byteIp[0] = (byte) Integer.parseInt(octetos[0]);
		byteIp[1] = (byte) Integer.parseInt(octetos[1]);
		byteIp[2] = (byte) Integer.parseInt(octetos[2]);
		byteIp[3] = (byte) Integer.parseInt(octetos[3]);
		return byteIp;
	}

}
