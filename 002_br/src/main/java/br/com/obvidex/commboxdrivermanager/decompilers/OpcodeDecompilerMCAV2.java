/*
 * Decodes a ConfAcessoAssistido reply, which is one flags byte split into four booleans followed
 * by separate byte reads for seconds and minutes.
 */
package br.com.obvidex.commboxdrivermanager.decompilers;

import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.commboxdrivermanager.model.ConfAcessoAssistido;

public class OpcodeDecompilerMCAV2 extends OpcodeDecompilerGeneric {

	public static ConfAcessoAssistido getConfAcessoAssistido(byte[] bufferRead) {
		
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(bufferRead);
		// Integer.toBinaryString drops leading zeros, so the length checks default missing high
		// digits to false. A byte of 5 gives "101", which makes enabled and allowOfflineAccess
		// true and localValidation and multihostCheck false. The flags are indexed from the right,
		// so the 32-digit text of a negative byte still yields its low bits.
		char[] flags = Integer.toBinaryString(opcode.getCampoByte()).toCharArray();
		ConfAcessoAssistido conf = new ConfAcessoAssistido();
		conf.setEnabled(flags.length-1 >= 0 ? flags[flags.length-1] == '1' : false);
		conf.setLocalValidation(flags.length-2 >= 0 ? flags[flags.length-2] == '1' : false);
		conf.setAllowOfflineAccess(flags.length-3 >= 0 ? flags[flags.length-3] == '1' : false);
		conf.setMultihostCheck(flags.length-4 >= 0 ? flags[flags.length-4] == '1' : false);
		conf.setSegundos(opcode.getCampoByte());
		conf.setMinutos(opcode.getCampoByte());
		
		return conf;
	}

}
