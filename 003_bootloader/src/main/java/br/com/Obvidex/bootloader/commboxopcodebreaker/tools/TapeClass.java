/*
 * Shared helpers for the tape classes: one cuts a tape string into two-character entries, the
 * other gives the zeros that pad a number to three digits.
 */
package br.com.Obvidex.bootloader.commboxopcodebreaker.tools;

public class TapeClass {
    
    /**
     * The regex puts a colon after each pair of characters, and the split then breaks on those
     * colons. For example, "A1B2C" becomes "A1:B2:C" and then {"A1","B2","C"}, so an odd last
     * character stands alone.
     */
    protected String[] splitString(String fita) {
        String addDivisor = fita.replaceAll("(..)","$1:");
        return addDivisor.split(":");
    }
    
    /**
     * Gives "0" for 10 to 99, "00" for anything at or below 9, and "" otherwise. For example, 7
     * gives "00", which makes "007" once the number is appended.
     */
    protected String decimalZeros(int numero){
        if(numero <=99 && numero >=10)
            return "0";
        else if(numero <=9)
            return "00";
        return "";
    }

}
