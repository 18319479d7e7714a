/*
 * Holds a tape string cut into two-character entries and joins those entries back into three plain
 * strings. Entries 0 to 27 form the header, 28 to 31 the opcode and 32 onward the data.
 * setTapeRoot splits the tape and then fills header, opcode and data in that order. The Tape*Class
 * views read the resulting entry array through getTapeRoot.
 */
package br.com.Obvidex.bootloader.commboxopcodebreaker.tools;

public class TapeRootClass extends TapeClass{
    
    private String[] tapeRoot;
    private String headerRoot;  
    private String opcodeRoot;
    private String dataRoot;
    private String formatedDataRoot;    
    private String opcode;
    /**
     * Set to the count of all tape entries, header and opcode included, not only the data.
     */
    private int dataLength;
   
    public String getHeaderRoot() {
        return headerRoot;
    }

    public void setHeaderRoot() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i <= 27; i++) {
            builder.append(tapeRoot[i]);
        }

        headerRoot = builder.toString();

    }

    public String getOpcodeRoot() {
        return opcodeRoot;
    }

    public void setOpcodeRoot() {
        StringBuilder builder = new StringBuilder();

        for (int i = 28; i <= 31; i++) {
            builder.append(tapeRoot[i]);
        }

        opcodeRoot = builder.toString();
        
        // Keeps the last two characters of the joined opcode, which is entry 31 when every entry
        // has two characters. For example, "00000105" gives "05".
        opcode = opcodeRoot.substring(opcodeRoot.length() - 2, opcodeRoot.length());

    }
    
    public String getOpcode() {
        return opcode;
    }
        
    public String getDataRoot() {
        return dataRoot;
    }
    
    public String getFormatedDataRoot() {
        return formatedDataRoot;
    }

    public void setDataRoot() {
        StringBuilder builder = new StringBuilder();
        StringBuilder formatedBuilder = new StringBuilder();
        dataLength = tapeRoot.length;
        
        for (int i = 32; i <= tapeRoot.length - 1; i++) {
            builder.append(tapeRoot[i]);
            // Builds the same data a second time with a space after each entry, and the trailing
            // space is trimmed below. For example, "0102" becomes "01 02".
            formatedBuilder.append(tapeRoot[i]).append(" ");
        }
        
        formatedDataRoot = formatedBuilder.toString().trim();
        dataRoot = builder.toString();
        
    }
    
    public int getDataLength() {
        return dataLength;
    }

    public String[] getTapeRoot(){
        return tapeRoot;
    }
    
    /**
     * Fewer than 32 entries makes the header or opcode loop throw ArrayIndexOutOfBoundsException.
     */
    public void setTapeRoot(String tape) {
        
        tapeRoot = splitString(tape);
        setHeaderRoot();
        setOpcodeRoot();
        setDataRoot();
        
    }
}
