package br.com.obvidex.commboxdrivermanager.opcodes;

/**
 * getOpcode gives the numeric code and gerarBytes gives the finished frame. LeituraBiometria
 * returns null instead of a frame when its input has the wrong size.
 */
public interface Opcode {

  /**
   * @return O opcode associado a esta implementação.
   */
  int getOpcode();
  
  /**
   * @return Monta o array de bytes referente a este opcode e seus
   * parâmetros.
   */
  byte[] gerarBytes();

}
