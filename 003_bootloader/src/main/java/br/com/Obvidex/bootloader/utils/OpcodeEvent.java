package br.com.Obvidex.bootloader.utils;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.util.HashMap;

/**
 * One decoded event field: the raw value as a decimal string, plus labels that turn it into text.
 */
public class OpcodeEvent {

    private String name;
    private String type;
    private String orType;
    private String mode;

    //Label will be a key of string representing the position of bits.
    private HashMap<String, String> label = new HashMap<>();

    //Value of label;
    private String value = "";

    /**
     * Name of the field.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Field type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrType() {
        return orType;
    }

    public void setOrType(String orType) {
        this.orType = orType;
    }

    /**
     * Para identificar se o byte deve ser lido como inteiro ou como bit
     */
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String retorno = "";

    public String getRetorno() {
        // retorno is public and can be set to null; the getter maps that to "".
        return retorno != null ? retorno : "";
    }

    public void addRetorno(String retorno) {

        if (this.retorno.isEmpty()) {
            this.retorno = retorno;
        } else {
            this.retorno += ", " + retorno;
        }

    }

    /**
     * The label of the value.
     */
    public String getLabel() {

        // Each call appends to retorno again, so a second call repeats the labels.
        if (label.size() > 0) {

            // mode must be non-null whenever labels exist.
            if (this.mode.equals("bit")) {

                // An empty value counts as 0, so two-part labels still report the clear state.
                if (this.value.isEmpty()) {
                    this.value = "0";
                }

                //Transforma byte em bits.
                String data = OpcodeUtility.zeros(Integer.toBinaryString(Integer.parseInt(value)), 8);

                // Key j names bit j, read at charAt(7 - j). A label "off|on" adds "on" when the
                // bit is set and "off" when clear; a label without '|' appears only when set.
                // Value "5" sets bits 0 and 2.
                for (int j = 0; j < 8; j++) {

                    if (label.containsKey(Integer.toString(j))) {

                        String[] labels = label.get(Integer.toString(j)).split("[|]");

                        if (data.charAt((7 - j)) == '1') {

                            if (labels.length > 1) {
                                addRetorno(labels[1]);
                            } else {
                                addRetorno(labels[0]);
                            }
                        } else {
                            if (labels.length > 1) {
                                addRetorno(labels[0]);
                            }
                        }
                    }
                }
            } else {
                // The key must equal the decimal text of the value, e.g. byte 0xFF is stored as
                // "255". A value without a key adds nothing.
                if (label.containsKey(this.value))
                    addRetorno(label.get(this.value));
            }

        }

        return getRetorno();

    }

    public void addLabel(String key, String value) {
        this.label.put(key, value);
    }

    /**
     * The value of the label.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue(Long value) {
        this.value = Long.toString(value);
    }

    public void setValue(Integer value) {
        this.value = Integer.toString(value);
    }

    /**
     * Stores the byte unsigned: 0xFF becomes "255".
     */
    public void setValue(byte value) {
        this.value = Integer.toString(value & 0xff);
    }

    /**
     * Add one value to anotherone.
     *
     * @param value New Value.
     */
    public void appendValue(String value) {
        // Space-separated; in bit mode a value with several parts cannot be parsed by getLabel().
        this.value += " " + value;
    }

}
