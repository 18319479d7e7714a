package br.com.Obvidex.bootloader.utils;

import java.util.HashMap;

/**
 * Uma estrutura de opcode_struct.json: o nome e os rótulos de cada tipo de estrutura.
 */
public class OpcodeStruct {

    private String name;
    private HashMap<String, String> label = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addLabel(String key, String text) {
        this.label.put(key, text);
    }

    /**
     * Null para uma chave sem rótulo.
     */
    public String getLabel(String key) {
        return label.get(key);
    }
}
