/*
 * Builds a 32-bit opcode frame from exactly three strings; gerarBytes returns null for any other
 * count. Otherwise it creates the frame and calls prepararOpcode, which subclasses override to
 * choose which elements are appended.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.opcodes.Opcode;

public class LeituraBiometria implements Opcode {

	protected int opcode = 0x37;

	protected String[] dados;

	public LeituraBiometria(String[] dados) {
		this.dados = dados;
	}

	@Override
	public int getOpcode() {
            return this.opcode;
	}

	@Override
	public byte[] gerarBytes() {

            if (dados.length != 3) return null;
            
            Opcode32bitsSend op32 = new Opcode32bitsSend(Long.valueOf(opcode), OpcodeCompilerGeneric.APP_MODE);
            prepararOpcode(op32);
            
            return op32.buildFrame();
	}
        
        /**
         * Appends element 0 as a long and element 1 as a byte. Element 2 is required by the length
         * check but is not sent here.
         */
        protected void prepararOpcode(Opcode32bitsSend op32) {
            op32.setCampoOpcode(Long.parseLong(dados[0]));
            op32.setCampoOpcode((byte)Integer.parseInt(dados[1]));
        }

}
