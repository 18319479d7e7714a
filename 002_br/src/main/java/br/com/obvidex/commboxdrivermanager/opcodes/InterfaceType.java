package br.com.obvidex.commboxdrivermanager.opcodes;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

/**
 * Each method receives an opcode that is still being filled in. The caller builds the frame
 * afterwards.
 */
public interface InterfaceType {

  /**
   * Preenche os campos adicionais que contém informações sobre a tecnologia
   * de leitura do identificador.
   */
  void preecherParaCadastro(Opcode32bitsSend opcode);

  /**
   * Preenche os campos para a remoção do identificador da memória do equipamento
   */
  void preecherParaRemocao(Opcode32bitsSend opcode);

}
