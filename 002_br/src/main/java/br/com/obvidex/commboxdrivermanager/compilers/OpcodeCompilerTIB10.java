package br.com.obvidex.commboxdrivermanager.compilers;

public class OpcodeCompilerTIB10 extends OpcodeCompilerGeneric {
}
