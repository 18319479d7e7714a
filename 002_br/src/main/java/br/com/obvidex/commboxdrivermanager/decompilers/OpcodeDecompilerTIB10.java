package br.com.obvidex.commboxdrivermanager.decompilers;

public class OpcodeDecompilerTIB10 extends OpcodeDecompilerGeneric {

	
	
}
