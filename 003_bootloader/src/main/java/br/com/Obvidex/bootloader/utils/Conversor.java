/*
 * Converts a dotted IPv4 string into four bytes.
 */
package br.com.Obvidex.bootloader.utils;

public class Conversor {

    public static byte[] stringToByteIp(String ip) {
        // The dot is escaped because split takes a regex; fewer than four parts throws, and octets
        // above 127 wrap, e.g. "192" becomes -64.
        String[] octetos = ip.split("\\.");
        byte[] byteIp = new byte[4];
        byteIp[0] = (byte) Integer.parseInt(octetos[0]);
        byteIp[1] = (byte) Integer.parseInt(octetos[1]);
        byteIp[2] = (byte) Integer.parseInt(octetos[2]);
        byteIp[3] = (byte) Integer.parseInt(octetos[3]);
        return byteIp;
    }
}
