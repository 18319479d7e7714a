/*
 * Turns a positional String array into a 32-bit opcode frame. gerarBytes parses each element by
 * index, appends the fields to an Opcode32bitsSend in a fixed order and returns buildFrame().
 * Elements 0 to 9 and element 11 are required, because their parses sit outside any try. Element
 * 10 and elements 12 to 18 are optional and fall back to an empty string, "0" or 0 when missing or
 * unparsable. CadastroBiometriaSlot reuses the same layout with a different opcode value.
 */
package br.com.obvidex.commboxdrivermanager.opcodes.o32bits;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.opcodes.Opcode;

public class CadastroBiometria implements Opcode {

	private String[] dados;
	/**
	 * The field is protected and non-final so a subclass constructor can replace it after super
	 * runs; gerarBytes reads it at call time.
	 */
	protected int opcode = 0x34;

	public CadastroBiometria(String[] dados) {
		this.dados = dados;
	}

	@Override
	public int getOpcode() {
		return this.opcode;
	}

	@Override
	public byte[] gerarBytes() {

		// Values are parsed as int and then cast, so only the low 8 bits survive: for example,
		// "300" becomes (byte) 44.
		byte tipoIdentificador = (byte) Integer.parseInt(dados[0]);
		byte driver = (byte) Integer.parseInt(dados[1]);
		// modoIdentificacao is parsed as a long but cast to byte when appended, so the same
		// truncation applies to it.
		long modoIdentificacao = Long.parseLong(dados[2]);
		byte referencia = (byte) Integer.parseInt(dados[3]);
		long bioId = Long.parseLong(dados[4]);
		long userId = Long.parseLong(dados[5]);
		byte tecIn = (byte) Integer.parseInt(dados[6]);
		byte tecOut = (byte) Integer.parseInt(dados[7]);
		int templateSize = Integer.parseInt(dados[8]);
		// Element 9 is decoded from a hex string into the raw template bytes that are appended at
		// the end of the frame.
		byte[] templateData = OpcodeUtility.hexStringByteArray(dados[9]);
		
		String senha = "";
		// The catch covers both an array shorter than 11 elements and a null element; either case
		// yields an empty password.
		try {
			senha = dados[10].trim();
		} catch (Exception e) {
			senha = "";
		}

		// This parse is not guarded, so a missing or null element 11 throws out of gerarBytes.
		String nome = dados[11].trim();

    //opcionais
	  String doorConfig = "";
    try {
      doorConfig = dados[12].trim();
    } catch (Exception e) {
      doorConfig = "0";
    }

    byte tipoFhIn = 0; 
    int indexFhIn = 0; 
    byte tipoFhOut = 0; 
    int indexFhOut = 0;

    try
    {
      tipoFhIn = (byte) Integer.parseInt(dados[13]);
    }
    catch (Exception e)
    {
      tipoFhIn = 0;
    }

    try
    {
      // Sent as two bytes, so "200" stays 200.
      indexFhIn = Integer.parseInt(dados[14]);
    }
    catch (Exception e)
    {
      indexFhIn = 0;
    }

    try
    {
      tipoFhOut = (byte) Integer.parseInt(dados[15]);
    }
    catch (Exception e)
    {
      tipoFhOut = 0;
    }

    try
    {
      indexFhOut = Integer.parseInt(dados[16]);
    }
    catch (Exception e)
    {
      indexFhOut = 0;
    }

    long flags = 0;
    try
    {
      flags = Long.parseLong(dados[17]);
    }
    catch (Exception e)
    {
      flags = 0;
    }

		// Fields are appended in call order, so the sequence of setCampoOpcode calls below is the
		// frame layout. The Java type of each argument selects the overload, which is why literals
		// are cast to byte.
		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(Long.valueOf(opcode),
				OpcodeCompilerGeneric.APP_MODE);

		opcodeSend.setCampoOpcode(bioId);
		opcodeSend.setCampoOpcode(tipoIdentificador);
		opcodeSend.setCampoOpcode(userId);
		opcodeSend.setCampoString(senha, 11);

		opcodeSend.setCampoString(nome, 21);
		opcodeSend.setCampoOpcode(tipoFhIn); // tipo fh entrada
		opcodeSend.setCampoOpcode(indexFhIn); // indice fh entrada
		opcodeSend.setCampoOpcode(tipoFhOut); // tipo fh saida
		opcodeSend.setCampoOpcode(indexFhOut); // indice fh saida

		// Two runs of five zero bytes fill the gap between the Fh fields and tecIn.
		for (int i = 0; i < 5; i++) {
			opcodeSend.setCampoOpcode((byte) 0);
		}

		for (int i = 0; i < 5; i++) {
			opcodeSend.setCampoOpcode((byte) 0);
		}

		opcodeSend.setCampoOpcode(tecIn); // tecIn
		opcodeSend.setCampoOpcode(tecOut); // tecOut

		// dummy
		opcodeSend.setCampoOpcode((byte) 0);
		opcodeSend.setCampoOpcode((byte) 0);

		System.out.println("FLGAS +++ " + flags);
		// flags is appended as a long, unlike the byte fields around it.
		opcodeSend.setCampoOpcode(flags);

		// reserved
		opcodeSend.setCampoOpcode((byte) 0);
		opcodeSend.setCampoOpcode((byte) 0);
		opcodeSend.setCampoOpcode((byte) 0);
		opcodeSend.setCampoOpcode((byte) 0);
		opcodeSend.setCampoOpcode((byte) 0);
		opcodeSend.setCampoOpcode((byte) 0);
		opcodeSend.setCampoOpcode((byte) 0);

		// doorConfig is parsed as base 2, so "101" gives 5, and a blank one gives 0. This parse is
		// outside any try, so a non-binary string throws NumberFormatException.
		opcodeSend.setCampoOpcode(Integer.parseInt(doorConfig.isEmpty() ? "0" : doorConfig, 2));
		
    byte nReferences = 0;
    try
    {
      nReferences = (byte) Integer.parseInt(dados[18]);
    }
    catch (Exception e)
    {
    	nReferences = 0;
    }

		// nReferences is 0 when element 18 is absent or not numeric.
		opcodeSend.setCampoOpcode(nReferences);

		// reserved[9]
		for (int i=0; i<9; i++) {
			opcodeSend.setCampoOpcode((byte) 0);
		}
		
		opcodeSend.setCampoOpcode(driver);
		opcodeSend.setCampoOpcode((byte)modoIdentificacao);
		opcodeSend.setCampoOpcode(referencia);
		opcodeSend.setCampoOpcode(templateSize);
		System.out.println("templateSize :  " + templateSize);

		// templateData must hold at least templateSize bytes, or indexing throws
		// ArrayIndexOutOfBoundsException. A templateSize of 0 appends no template bytes.
		for (int i = 0; i < templateSize; i++) {
			if (i < templateSize) {
				opcodeSend.setCampoOpcode(templateData[i]);
			}
		}

		return opcodeSend.buildFrame();
	}

}
