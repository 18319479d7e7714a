/*
 * Builds the byte frames of outgoing device commands as static methods over Opcode32bitsSend. Most
 * methods split the ";"-separated text from Command.getDados and check the field count. They then
 * append the fields in a fixed order with setCampoOpcode or setCampoString and return
 * buildFrame(). A wrong field count prints "Pacote Mal Formatado!" and returns null, so callers
 * must test for null. A non-numeric field instead throws NumberFormatException from the parse
 * calls. The order of the append calls is the frame layout, so reordering them changes what the
 * device receives.
 */
package br.com.Obvidex.bootloader.model;

import br.com.Obvidex.bootloader.utils.Conversor;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;

public class MioCommand {

    /**
     * Public and not final, so any code can change it, and every frame built afterwards carries
     * the new mode.
     */
    public static byte APP_MODE = (byte) 0;
    // 35 - Ler Relógio
    public static byte[] lerRelogio() {
        // The frame holds only the opcode and mode, with no payload fields.
        Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_RTC, APP_MODE);
        return op32.buildFrame();
    }

    public static byte[] configurarRelogio(Command cmd) {

        // split(";") drops trailing empty strings, so "1;2;3;4;5;6;" gives six items and is
        // rejected by the count check.
        String dados[] = cmd.getDados().split(";");

        if (dados.length != 7) {

            System.out.println("Pacote Mal Formatado!");
            return null;
        }

        Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_RTC, APP_MODE);
        // Each value is parsed as an int and cast to byte, keeping only its low 8 bits: "300"
        // becomes 44 and "-1" becomes 0xFF.
        op32.setCampoOpcode((byte) Integer.parseInt(dados[0]));
        op32.setCampoOpcode((byte) Integer.parseInt(dados[1]));
        op32.setCampoOpcode((byte) Integer.parseInt(dados[2]));
        op32.setCampoOpcode((byte) Integer.parseInt(dados[3]));
        op32.setCampoOpcode((byte) Integer.parseInt(dados[4]));
        op32.setCampoOpcode((byte) Integer.parseInt(dados[5]));
        op32.setCampoOpcode((byte) Integer.parseInt(dados[6]));

        return op32.buildFrame();
    }
    // 24 - Enviar Configuração de Rede
    public static byte[] configureNetwork(Command cmd) {

        String dados[] = cmd.getDados().split(";");

        if (dados.length != 6) {
            System.out.println("Pacote Mal Formatado!");
            return null;
        }

        Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_NETWORK_CONFIGURATION, APP_MODE);
        // Java picks the setCampoOpcode overload from the argument's static type (byte, int or
        // long), so each cast here decides which overload runs for that field.
        op32.setCampoOpcode((byte) Integer.parseInt(dados[0]));
        // The dotted text is turned into bytes by Conversor.stringToByteIp and packed into a long
        // before it is appended.
        op32.setCampoOpcode(OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[1])));
        op32.setCampoOpcode(OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[2])));
        op32.setCampoOpcode(OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[3])));
        // Passed as an int with no byte cast, so this field goes through the int overload.
        op32.setCampoOpcode(Integer.parseInt(dados[4]));
        op32.setCampoString(dados[5], 32);

        return op32.buildFrame();
    }

    // 520 - Ler Versão do Firmware
    public static byte[] readFirmware() {

        byte snd[] = null;
        Opcode32bitsSend op32 = new Opcode32bitsSend(520L, APP_MODE);
        snd = op32.buildFrame();
        return snd;
    }

    //PROTOCOLO BACNET -----------------------------------------------------|

    //3002 - Enviar Configuração do Dispositivo BACNET

    public static byte[] configureDeviceBacnet(Command cmd) {

        String dados[] = cmd.getDados().split(";");

        if (dados.length != 3) {

            System.out.println("Pacote Mal Formatado!");
            return null;
        }

        // Uses the literal opcode 3002 rather than a DefineOpcodes32bits constant.
        Opcode32bitsSend op32 = new Opcode32bitsSend(3002L, APP_MODE);
        op32.setCampoString(dados[0], 32);
        // Parsed with Long.parseLong, so this field uses the long overload.
        op32.setCampoOpcode(Long.parseLong(dados[1]));
        op32.setCampoOpcode((byte) Integer.parseInt(dados[2]));

        return op32.buildFrame();
    }

    //3000 - Enviar Configuração IP BACNET
    public static byte[] configureIpBacnet(Command cmd) {

        String dados[] = cmd.getDados().split(";");

        if (dados.length != 2) {

            System.out.println("Pacote Mal Formatado!");
            return null;
        }

        Opcode32bitsSend op32 = new Opcode32bitsSend(3000L, APP_MODE);
        op32.setCampoOpcode(Integer.parseInt(dados[0]));
        op32.setCampoOpcode(Integer.parseInt(dados[1]));

        return op32.buildFrame();
    }

    //PROTOCOLO BACNET INPUT/OUTPUT ----------------------------------------|
    //3100 - Enviar Nome OBJETO
    public static byte[] configureInputOutputBacnet(Command cmd) {

        String dados[] = cmd.getDados().split(";");

        if (dados.length != 3) {

            System.out.println("Pacote Mal Formatado!");
            return null;
        }

        // Built with the one-argument constructor, so APP_MODE is not passed for this opcode.
        Opcode32bitsSend op32 = new Opcode32bitsSend(3100L);
        // Byte.parseByte rejects values outside -128..127 with NumberFormatException, unlike the
        // wrapping (byte) Integer.parseInt casts used elsewhere.
        op32.setCampoOpcode(Byte.parseByte(dados[0]));
        op32.setCampoOpcode(Byte.parseByte(dados[1]));
        op32.setCampoString(dados[2], 28);

        return op32.buildFrame();
    }

    //14 Receber Dados Host
    public static byte[] lerHost(Command cmd) {

        Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_HOST_NETWORK_CONFIGURATION, APP_MODE);
        // There is no split or count check, so the whole text must be a single number. This method
        // never returns null; bad text throws instead.
        op32.setCampoOpcode(Long.parseLong(cmd.getDados()));
        return op32.buildFrame();
    }

    //13 Enviar Dados Hosts
    public static byte[] sendHost(Command cmd) {

        //Verifica os Parametros
        String dados[] = cmd.getDados().split(";");

        //Um dado está errado
        if (dados.length != 5) {

            System.out.println("Pacote Mal Formatado!");
            return null;
        }

        // All five fields are parsed before the frame is created, so bad input throws before any
        // frame exists.
        long idHost = Long.parseLong(dados[0]);
        byte enableHost = (byte) Integer.parseInt(dados[1]);
        byte addressType = (byte) Integer.parseInt(dados[2]);
        long addressHost = OpcodeUtility.byteArrayToLong(Conversor.stringToByteIp(dados[3]));
        int portHost = Integer.parseInt(dados[4]);

        Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_HOST_NETWORK_CONFIGURATION, APP_MODE);

        op32.setCampoOpcode(idHost);                //Id Host
        op32.setCampoOpcode(enableHost);            // Enable Host 1 byte
        op32.setCampoOpcode(addressType);            // Address Type 1 byte
        op32.setCampoOpcode(addressHost);            // Host Address
        // Preenchimento com zeros
        for (int i = 0; i < 36; i++) {
            op32.setCampoOpcode((byte) 0);
        }
        op32.setCampoOpcode(portHost);                // Host Port

        return op32.buildFrame();
    }

    //15 Apagar Host
    public static byte[] deleteHost(long idHost) {

        // Takes the host id directly instead of a Command and uses the literal opcode 15.
        Opcode32bitsSend op32 = new Opcode32bitsSend(15L, APP_MODE);
        op32.setCampoOpcode(idHost);
        return op32.buildFrame();
    }
}
