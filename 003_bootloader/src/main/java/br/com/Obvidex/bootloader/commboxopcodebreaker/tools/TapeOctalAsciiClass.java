/*
 * Turns the two-hex-digit tape entries held by a TapeRootClass into their ASCII characters, split
 * into a 28-entry header, a 4-entry opcode and a data tail. setTapeOctalAscii copies the root's
 * entry array and then fills the three parts in order. Each part is a tab-separated string, and
 * header and data are cut into rows of four entries. The root's setTapeRoot must already have run,
 * and the tape must hold at least 32 entries.
 */
package br.com.Obvidex.bootloader.commboxopcodebreaker.tools;

public class TapeOctalAsciiClass extends TapeClass{
    
    private TapeRootClass TapeRootClass;
    private String[] tapeOctalAscii;
    /**
     * There are seven rows because entries 0 to 27 fill exactly 7 groups of four.
     */
    private String[] headerOctalAscii = new String[7];
    private String opcodeOctalAscii;
    private String[] dataOctalAscii;
    
    public TapeOctalAsciiClass(TapeRootClass TapeRootClass){
        this.TapeRootClass = TapeRootClass;
    }

    /**
     * A row is stored only when a fifth entry arrives, so the last group of four is written by the
     * check after the loop.
     */
    public void setHeaderOctalAscii() {

        String builder = "";
        int j = 0;
        int iFour = 0;

        for (int i = 0; i <= 27; i++) {

            if (iFour == 4) {

                headerOctalAscii[j] = "\t" + builder;
                iFour = 0;
                j++;
                builder = "";

            }

            // Each two-hex-digit entry parses to 0..255 and is then cast straight to a char.
            int hexToInt = Integer.parseInt(tapeOctalAscii[i], 16);
            builder = builder + (char) hexToInt + "\t";
            iFour++;

        }
        if (!builder.equals("")) {
            headerOctalAscii[j] = "\t" + builder;
        }
    }

    public String[] getHeaderOctalAscii() {
        return headerOctalAscii;
    }

    public void setOpcodeOctalAscii() {
        String builder = "";

        // Entries 28 to 31 make up the single opcode row, with no grouping.
        for (int i = 28; i <= 31; i++) {
            int hexToInt = Integer.parseInt(tapeOctalAscii[i], 16);
            builder = builder + (char) hexToInt + "\t";
        }

        opcodeOctalAscii = "\t" + builder;
    }

    public String getOpcodeOctalAscii() {
        return opcodeOctalAscii;
    }

    public void setDataOctalAscii() {

        String builder = "";
        int j = 0;
        int iFour = 0;
        int tamanhoDados;

        // The row count is the number of four-entry groups, rounded up, minus the 8 groups of
        // header and opcode. For example, 38 entries gives round(9.5 + 0.5) = 10, and 10 - 8 = 2
        // rows for the 6 data entries. For 36 entries it is 36 / 4 - 8 = 1.
        if (tapeOctalAscii.length <= 32) {
            tamanhoDados = 0;
        } else if (tapeOctalAscii.length % 4 != 0) {
            tamanhoDados = (int) Math.round(tapeOctalAscii.length / 4.0 + 0.5);
            tamanhoDados = tamanhoDados - 8;
        } else {
            tamanhoDados = (tapeOctalAscii.length / 4);
            tamanhoDados = tamanhoDados - 8;
        }
        dataOctalAscii = new String[tamanhoDados];

        // Data starts at entry 32, right after the opcode, and uses the same rule of storing a row
        // on its fifth entry as the header does.
        for (int i = 32; i <= tapeOctalAscii.length - 1; i++) {

            if (iFour == 4) {

                dataOctalAscii[j] = "\t" + builder;
                iFour = 0;
                j++;
                builder = "";
            }
            int hexToInt = Integer.parseInt(tapeOctalAscii[i], 16);
            builder = builder + (char) hexToInt + "\t";
            iFour++;
        }
        if (!builder.equals("")) {
            dataOctalAscii[j] = "\t" + builder;
        }

    }

    public String[] getDataOctalAscii() {
        return dataOctalAscii;
    }

    /**
     * The header and opcode setters index up to entry 31 without a length check, so a shorter tape
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setTapeOctalAscii() {
        this.tapeOctalAscii = TapeRootClass.getTapeRoot();
        
        setHeaderOctalAscii();
        setOpcodeOctalAscii();
        setDataOctalAscii();
    }
}
