/*
 * Decodes one fixed hex event with the field layout in opcode_event.json and prints each field as
 * "name => value". The hex string becomes an Opcode32bitsReceive. Each entry of the JSON "access"
 * array then takes its value from the recv getter that matches its "type", in array order.
 * Bit-mode bytes print the labels of their set bits. Other bytes print a label or the number.
 * Byte-array fields are gathered byte by byte and printed as one long.
 */
package br.com.Obvidex.bootloader.utils;

import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.io.File;
import java.io.FileInputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbstractEventManager {

    public static void main(String[] args) {
        new AbstractEventManager();
    }

    public AbstractEventManager() {
        try {

            String evento = "AA55AA550000000000000000000000000000000000000000000000000000000007075812131400000001400502000002000004D200001234200200000000000000000000000000EF4D3E7E0300000000000000000000000000000000";

            Opcode32bitsReceive recv = new Opcode32bitsReceive(OpcodeUtility.hexStringByteArray(evento));

            //Reading Json file
            File file = new File("./opcode_event.json");
            // A missing or directory file in the working directory falls back to the classpath
            // resource; if that resource is absent too, getResource returns null and the exception
            // lands in the catch below.
            if (!file.exists() || file.isDirectory()) {
                file = new File(getClass().getClassLoader().getResource("json/opcode_event.json").getFile());
            }

            // Inside a jar the resource is no file of its own, so it is read as a stream.
            Scanner scanner = new Scanner(file.exists() ? new FileInputStream(file) : getClass().getClassLoader().getResourceAsStream("json/opcode_event.json"));
            // The "\\Z" delimiter makes next() return the whole remaining input as a single token.
            String content = scanner.useDelimiter("\\Z").next();
            scanner.close();

            //Json Object
            JSONObject opcodeEvents = new JSONObject(content);

            JSONArray access = opcodeEvents.getJSONArray("access");
            for (int i = 0; i < access.length(); i++) {

                JSONObject campo = access.getJSONObject(i);
                if (campo.getString("type").equals("byte")) {

                    // optString yields an empty string when "mode" is absent, so only an explicit
                    // "bit" takes this branch.
                    if (campo.optString("mode").equals("bit")) {

                        //Convertendo inteiro para String binária
                        String data = OpcodeUtility.zeros(Integer.toBinaryString(recv.getCampoByte() & 0xff), 8);
                        System.out.print(campo.getString("name") + " => [ ");

                        //Objeto de label
                        JSONObject label = campo.getJSONObject("label");

                        // Index j counts from the left of the padded string, so label key "0" is
                        // the most significant bit; for 0x05 the string is "00000101" and labels
                        // "5" and "7" print.
                        for (int j = 0; j < 8; j++) {
                            if (data.charAt(j) == '1') {
                                // A set bit with no label key prints nothing, and labels are
                                // joined with no separator.
                                System.out.print(label.optString(Integer.toString(j)));
                            }
                        }

                        System.out.println(" ]");

                    } else if (campo.has("label")) {
                        JSONObject label = campo.optJSONObject("label");
                        // The key is the signed byte text, so 0xFF looks up "-1"; a missing key
                        // prints an empty label.
                        System.out.println(campo.getString("name") + " => " + label.optString(String.valueOf(recv.getCampoByte())));
                    } else {
                        System.out.println(campo.getString("name") + " => " + recv.getCampoByte());
                    }
                } else if (campo.getString("type").equals("long")) {
                    System.out.println(campo.getString("name") + " => " + recv.getCampoLong());
                } else if (campo.getString("type").equals("int")) {
                    System.out.println(campo.getString("name") + " => " + recv.getCampoInt());
                } else if (campo.getString("type").contains("byte[")) {
                    // The count sits between "byte[" and the closing bracket, e.g. "byte[4]" gives
                    // 4; plain "byte" was already taken by the first branch.
                    Integer numeroBytes = Integer.parseInt(campo.getString("type").substring(5, campo.getString("type").length() - 1));
                    byte[] data = new byte[numeroBytes];
                    //Recuperando data:
                    for (int j = 0; j < numeroBytes; j++) {
                        data[j] = recv.getCampoByte();
                    }

                    //Utilitário para converter byte[] para inteiro
                    System.out.println(campo.getString("name") + " => " + OpcodeUtility.byteArrayToLong(data));
                }

            }

        } catch (Exception e) {
            // Any failure, such as a missing JSON key or a bad number, ends decoding here and
            // leaves the fields printed so far.
            e.printStackTrace();
        }
    }

}
