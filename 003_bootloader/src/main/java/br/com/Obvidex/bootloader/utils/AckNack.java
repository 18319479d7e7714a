package br.com.Obvidex.bootloader.utils;

public class AckNack {

    /**
     * Se receber o opcode de ack retorna true caso contário false
     *
     * @param buffer vindo da serial
     * @return true se for ack
     */
    public static boolean isAck(byte[] buffer) {

        final int ACK_VALUE = 0x80000000;
        // The byte is sign-extended to int, so bit 31 is set exactly when byte 28 is 0x80 or
        // above.
        int opcode = buffer[28];

        if ((opcode & ACK_VALUE) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null buffer gives false; a buffer shorter than 29 bytes throws.
     */
    public static boolean receiveIsValid(byte[] buffer) {
        return buffer == null ? false : isAck(buffer);
    }

}
