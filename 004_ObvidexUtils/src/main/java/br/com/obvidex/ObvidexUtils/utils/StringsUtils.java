package br.com.obvidex.ObvidexUtils.utils;

import java.util.Iterator;

/**
 * Classe responsável por funcionalidades específicas para a manipulação de Strings.
 */
public class StringsUtils {

    
    /**
     * Null or empty input gives an empty string. A null element appears as "null".
     */
    public static String join(Iterable<? extends Object> elements, CharSequence separator) {
        StringBuilder builder = new StringBuilder();
        if (elements != null) {
            Iterator<? extends Object> iter = elements.iterator();
            if (iter.hasNext()) {
                builder.append(String.valueOf(iter.next()));
                while (iter.hasNext()) {
                    builder.append(separator).append(String.valueOf(iter.next()));
                }
            }
        }

        return builder.toString();
    }

    /**
     * Null input throws. Accented letters not listed here pass through unchanged.
     */
    public static String removeAcentos(String str) {
        str = str.replaceAll("[ãâàáä]", "a");
        str = str.replaceAll("[êèéë]", "e");
        str = str.replaceAll("[îìíï]", "i");
        str = str.replaceAll("[õôòóö]", "o");
        str = str.replaceAll("[ûúùü]", "u");
        str = str.replaceAll("[ÃÂÀÁÄ]", "A");
        str = str.replaceAll("[ÊÈÉË]", "E");
        str = str.replaceAll("[ÎÌÍÏ]", "I");
        str = str.replaceAll("[ÕÔÒÓÖ]", "O");
        str = str.replaceAll("[ÛÙÚÜ]", "U");
        str = str.replace('ç', 'c');
        str = str.replace('Ç', 'C');
        str = str.replace('ñ', 'n');
        str = str.replace('Ñ', 'N');
        str = str.replaceAll("!", "");
        
        str = str.replaceAll("[\\´\\`\\?!\\@\\#\\$\\%\\¨\\*]","");
        str = str.replaceAll("[\\=\\{\\}\\[\\]\\~\\^]","");
        // Also strips every slash, so text like dd/MM loses its separators.
        str = str.replaceAll("[\\'\\ª\\º\\/]","");
        
        return str;
    }

    /**
     * Coloca zeros a esquerda da string com a finalidade de deixar a string com o tamanho informado no parâmetro 'tamanho'.
     * @param valor
     * @param tamanho
     * @return
     */
    public static String zeros(String valor, int tamanho) {
        // Longer input is returned unchanged, never cut. ("7", 3) gives "007".
        while (valor.length() < tamanho) {
            valor = "0" + valor;
        }
        return valor;
    }

    /**
     * Coloca zeros a esquerda de cada octeto do IP para que todos os octetos tenho o mesmo tamanho.
     * @param ip
     * @return
     */
    public static String formataIp(String ip) {
        String novoIp = "";
        try {
            String[] ips = ip.split("\\.");
            novoIp = zeros(ips[0], 3) + ".";
            novoIp += zeros(ips[1], 3) + ".";
            novoIp += zeros(ips[2], 3) + ".";
            novoIp += zeros(ips[3], 3);
        } catch (Exception e) {
            novoIp = ip;
        }
        return novoIp;
    }
    
    /**
     * Adiciona caracteres a direita OU a esquerda da string
     * @param origem
     * @param tamanho
     * @param preenche
     * @param dir
     * @return
     */
    public static String strPad(String origem, int tamanho, String preenche, char dir){
    	// Null is padded as "0". ("5", 3, "0", 'L') gives "005". A multi-character fill can exceed
    	// tamanho, and a dir other than 'R' or 'L' returns only the fill.
    	if (origem == null) origem = "0";
    	String ret = new String();
    	int nro = tamanho - origem.length();
    	for (int x=0;x<nro;x++){
    		ret += preenche;
    	}
    	if (dir == 'R'){
    		ret = origem + ret;
    	}else if (dir == 'L'){
    		ret = ret + origem;
    	}
    	return ret;
    }

    
    /**
     * Remove os espaços no começo da String
     * @param source
     * @return
     */
    public static String ltrim(String source) {
        // \s matches only ASCII whitespace by default.
        return source.replaceAll("^\\s+", "");
    }
    /**
     * Remove os espaços no final da String
     * @param source
     * @return
     */
    public static String rtrim(String source) {
        return source.replaceAll("\\s+$", "");
    }
    
   
    /**
	 * Converte um array de status em uma string de bits, opcionalmente em ordem invertida
	 * */
	public static String boolArrToBinStr(boolean[] arr, boolean invert){
		// invert reverses the order: {true,false,false} gives "001" instead of "100".
		char[] chars = new char[arr.length];
		if (invert)
			for(int i=0;i<arr.length;i++)
				chars[arr.length-i-1] = arr[i] ? '1' : '0';
		else 
			for(int i=0;i<arr.length;i++)
				chars[i] = arr[i] ? '1' : '0';
		return new String(chars);
	}
	
    public static boolean[] binStrToBoolArr(String str, boolean invert) {
		// Any character other than '1' reads as false. Using the same invert flag as
		// boolArrToBinStr gives back the original array.
		boolean[] boolArr = new boolean[str.length()];
		if (invert){
			for (int i=0;i<boolArr.length;i++)
				boolArr[boolArr.length-i-1] = str.charAt(i)=='1';
			return boolArr;
		}
		for (int i=0;i<boolArr.length;i++)
			boolArr[i] = str.charAt(i)=='1';
		return  boolArr;
	}
}
