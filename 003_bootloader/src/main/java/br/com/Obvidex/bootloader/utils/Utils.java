package br.com.Obvidex.bootloader.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;

public class Utils {

    /**
     * The array must be non-empty, or a[0] throws.
     */
    public static int maior(int[] a) {

        int max = a[0];
        for (int i = 1; i < a.length; i++) {
            if (a[i] > max) {
                max = a[i];
            }
        }

        return max;
    }

    /**
     * Backslashes in the home path become forward slashes.
     */
    public static final String FILE = System.getProperty("user.home").replace("\\", "/") + "/ip.cbx";

    public static void saveFile(String conteudo) {

        try {

            FileWriter out;

            // Replaces the whole file on every save.
            out = new FileWriter(new File(Utils.FILE));
            out.write(conteudo);
            out.close();

        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Returns only the first line: "" when reading fails and null when the file is empty.
     */
    public static String loadFile() {

        String conteudo = "";

        try (BufferedReader in = new BufferedReader(new FileReader(Utils.FILE))) {
            conteudo = in.readLine();
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, null, ex);
        }

        return conteudo;

    }

    /**
     * StringBuffer.reverse keeps surrogate pairs in order.
     */
    public static String stringReverse(String string) {
        return new StringBuffer(string).reverse().toString();
    }

    /**
     * Carrega a lista de valores para a combo serial
     *
     * @return vetor da lista string de serial possivel
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static String[] loadSerialDevices() throws FileNotFoundException, IOException {

        // Every line is printed but only the last is kept and split on commas; an empty file
        // yields one empty entry.
        String linha = "";

        BufferedReader br1 = new BufferedReader(new FileReader("serial_devices.conf"));
        while (br1.ready()) {
            linha = br1.readLine();
            System.out.println(linha);
        }
        br1.close();

        try {
            return linha.split(",");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Carrega a lista de modelos de dispositivos
     *
     * @comentario deve ser Key=id e valor = oModelo para poder retornar os
     * nomes e enviar para o opcode
     * @return chave, valor ex: 1, "No Busy"
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static HashMap<Integer, String> loadDeviceModels() throws FileNotFoundException, IOException {

        // The last line is read as "name=id,name=id"; a later duplicate id replaces the earlier
        // one, and the first malformed entry stops parsing, keeping the entries before it.
        HashMap<Integer, String> result = new HashMap<>();
        String linha = "";

        BufferedReader br1 = new BufferedReader(new FileReader("devices_models.conf"));
        while (br1.ready()) {
            linha = br1.readLine();
        }
        br1.close();

        String[] stringModels = null;

        //Lendo os modelos no formato modelo=id
        try {
            stringModels = linha.split(",");
            for (int i = 0; i < stringModels.length; i++) {
                String[] model = stringModels[i].split("=");
                result.put(Integer.parseInt(model[1]), model[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

}
