/*
 * Lays out the root's hex entries as they are, with no conversion, in tab-separated rows: seven
 * rows of four for the header, one opcode row and four-entry data rows. setTapeOctalHex takes the
 * entry array from TapeRootClass and builds header, opcode and data in that order. The root must
 * have been filled by setTapeRoot beforehand, and its tape must hold at least 32 entries.
 */
package br.com.Obvidex.bootloader.commboxopcodebreaker.tools;

public class TapeOctalHexClass extends TapeClass {

    private TapeRootClass TapeRootClass;
    private String[] tapeOctalHex;
    private String[] headerOctalHex = new String[7];
    /**
     * A tab followed by the four opcode entries, rebuilt by each setOpcodeOctalHex call.
     */
    private String opcode = "\t";
    private String[] dataOctalHex;

    public TapeOctalHexClass(TapeRootClass tapeRootClass) {

        this.TapeRootClass = tapeRootClass;

    }

    /**
     * Gives back the array taken from the root at the last setTapeOctalHex call, and null before
     * that call.
     */
    public String[] getTapeOctalHex() {
        return this.tapeOctalHex;
    }

    public void setHeaderOctalHex() {

        String builder = "";
        int j = 0;
        int iFour = 0;

        // Entries 0 to 27 make seven rows. Each row is stored when the next group begins, and the
        // last one after the loop.
        for (int i = 0; i <= 27; i++) {

            if (iFour == 4) {

                headerOctalHex[j] = "\t" + builder;
                iFour = 0;
                j++;
                builder = "";

            }

            builder = builder + tapeOctalHex[i] + "\t";
            iFour++;

        }

        if (!builder.equals("")) {
            headerOctalHex[j] = "\t" + builder;
        }

    }

    public String[] getHeaderOctalHex() {
        return headerOctalHex;
    }

    public void setOpcodeOctalHex() {

        // The string is reset to a tab first so that a second call does not append onto the
        // previous opcode.
        opcode = "\t";
        for (int i = 28; i <= 31; i++) {

            opcode = opcode + tapeOctalHex[i] + "\t";

        }

    }

    public String getOpcodeOctalHex() {
        return opcode;
    }

    public void setDataOctalHex() {

        String builder = "";
        int j = 0;
        int iFour = 0;
        int tamanhoDados=(int) Math.round(tapeOctalHex.length/ 4.0 + 0.5);
        tamanhoDados = tamanhoDados - 8;
        
        // The final row count is the number of four-entry groups, rounded up, less the 8 taken by
        // header and opcode. For example, 42 entries gives round(10.5 + 0.5) = 11, and 11 - 8 = 3
        // rows for the 10 data entries.
        if (tapeOctalHex.length <= 32) {
            tamanhoDados = 0;
        } else if (tapeOctalHex.length % 4 != 0) {
            tamanhoDados = (int) Math.round(tapeOctalHex.length / 4.0 + 0.5);
            tamanhoDados = tamanhoDados - 8;
        } else {
            tamanhoDados = (tapeOctalHex.length / 4);
            tamanhoDados = tamanhoDados - 8;
        }
        dataOctalHex = new String[tamanhoDados];

        // Data entries run from index 32 to the end, and a partial final group is kept by the
        // check after the loop.
        for (int i = 32; i <= tapeOctalHex.length - 1; i++) {

            if (iFour == 4) {

                dataOctalHex[j] = "\t" + builder;
                iFour = 0;
                j++;
                builder = "";
            }

            builder = builder + tapeOctalHex[i] + "\t";
            iFour++;
        }
        
        if (!"".equals(builder)) {
            dataOctalHex[j] = "\t" + builder;
        }

    }

    public String[] getDataOctalHex() {
        return dataOctalHex;
    }

    public void setTapeOctalHex() {

        this.tapeOctalHex = TapeRootClass.getTapeRoot();

        setHeaderOctalHex();
        setOpcodeOctalHex();
        setDataOctalHex();

    }

}
