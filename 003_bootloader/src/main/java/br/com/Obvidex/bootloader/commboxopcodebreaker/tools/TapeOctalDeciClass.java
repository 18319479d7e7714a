/*
 * Shows the same tape as TapeOctalAsciiClass does, but as zero-padded three-digit decimals: a
 * 28-entry header, a 4-entry opcode and a data tail. setTapeOctalDeci takes the root's entry array
 * and fills header, opcode and data in that order. Header and data are cut into tab-separated rows
 * of four. TapeRootClass.setTapeRoot must have filled the root first.
 */
package br.com.Obvidex.bootloader.commboxopcodebreaker.tools;

public class TapeOctalDeciClass extends TapeClass{
    
    private TapeRootClass TapeRootClass;
    private String[] tapeOctalDeci;
    private String[] headerOctalDeci = new String[7];
    private String opcodeOctalDeci;
    private String[] dataOctalDeci;
    
    public TapeOctalDeciClass(TapeRootClass TapeRootClass){
        this.TapeRootClass = TapeRootClass;
    }
    
    /**
     * A row is written when the fifth entry starts a new group, so the check after the loop stores
     * the seventh row.
     */
    public void setHeaderOctalDeci() {
        
        String builder = "";
        int j = 0;
        int iFour = 0;

        for (int i = 0; i <= 27; i++) {

            if (iFour == 4) {

                headerOctalDeci[j] = "\t" + builder;
                iFour = 0;
                j++;
                builder = "";

            }

            int hexToInt = Integer.parseInt(tapeOctalDeci[i], 16);
            // For example, entry "0A" parses to 10 and is written as "010", and "FF" becomes
            // "255".
            builder = builder + decimalZeros(hexToInt) + hexToInt + "\t";
            iFour++;

        }
        if (!builder.equals("")) {
            headerOctalDeci[j] = "\t" + builder;
        }

    }

    public String[] getHeaderOctalDeci() {
        return headerOctalDeci;
    }

    public void setOpcodeOctalDeci() {
        String builder = "";

        // The opcode is entries 28 to 31, written as one tab-separated row.
        for (int i = 28; i <= 31; i++) {

            int hexToInt = Integer.parseInt(tapeOctalDeci[i], 16);
            builder = builder + decimalZeros(hexToInt) + hexToInt + "\t";
        }

        opcodeOctalDeci = "\t" + builder;
    }

    public String getOpcodeOctalDeci() {
        return opcodeOctalDeci;
    }

    public void setDataOctalDeci() {

        String builder = "";
        int j = 0;
        int iFour = 0;
        int tamanhoDados;

        // Gives the rounded-up count of four-entry groups minus the 8 used by header and opcode.
        // For example, 33 entries gives round(8.25 + 0.5) = 9, and 9 - 8 = 1 row holding the
        // single data entry.
        if (tapeOctalDeci.length <= 32) {
            tamanhoDados = 0;
        } else if (tapeOctalDeci.length % 4 != 0) {
            tamanhoDados = (int) Math.round(tapeOctalDeci.length / 4.0 + 0.5);
            tamanhoDados = tamanhoDados - 8;
        } else {
            tamanhoDados = (tapeOctalDeci.length / 4);
            tamanhoDados = tamanhoDados - 8;
        }
        dataOctalDeci = new String[tamanhoDados];

        // The data rows begin at entry 32, and a short final group is stored by the check after
        // the loop.
        for (int i = 32; i <= tapeOctalDeci.length - 1; i++) {

            if (iFour == 4) {

                dataOctalDeci[j] = "\t" + builder;
                iFour = 0;
                j++;
                builder = "";
            }
            int hexToInt = Integer.parseInt(tapeOctalDeci[i], 16);
            builder = builder + decimalZeros(hexToInt) + hexToInt + "\t";
            iFour++;
        }
        if (!builder.equals("")) {
            dataOctalDeci[j] = "\t" + builder;
        }

    }

    public String[] getDataOctalDeci() {
        return dataOctalDeci;
    }
    
    /**
     * A tape of fewer than 32 entries makes the header or opcode loop throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setTapeOctalDeci() {
        this.tapeOctalDeci = TapeRootClass.getTapeRoot();
        
        setHeaderOctalDeci();
        setOpcodeOctalDeci();
        setDataOctalDeci();
    }
}
