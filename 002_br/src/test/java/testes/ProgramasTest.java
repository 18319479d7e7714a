package testes;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.decompilers.OpcodeDecompilerGeneric;
import br.com.obvidex.commboxdrivermanager.model.Tmr;

public class ProgramasTest {

	/**
	 * Swaps System.out for an autoflushing stream into a buffer, runs the program, and restores
	 * the old stream in finally. A program that throws still leaves stdout intact. The captured
	 * text is decoded with the platform charset.
	 */
	static String saida(Runnable programa) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			programa.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void testeImprimeOFrameDoGrupoTmr() {
		String frame = saida(() -> Teste.main(null)).trim();
		assertTrue(frame, frame.startsWith("aa55aa5500000001"));
		// Positions count characters of the printed text, so 56 to 64 is one 4-byte field if each
		// byte prints as two hex digits.
		assertEquals("00000090", frame.substring(56, 64));
		assertEquals("000000070a0a0000000f0a00", frame.substring(64, 88));
	}

	@Test
	public void testeBiometriaDecodificaORegistroCapturado() {
		String registro = saida(() -> TesteBiometria.main(null));
		assertTrue(registro, registro.contains("identifierId: 2, interfaceType: 3, userId: 11, userPassword: 123, userName: 456"));
		assertTrue(registro, registro.contains("nReferences: 0") && registro.contains("reference: 3, templateSize: 400"));
	}

	@Test
	public void decompiladorDecodificaOGrupoTmrDeExemplo() {
		OpcodeDecompilerGeneric.main(null);
		Tmr tmr = OpcodeDecompilerGeneric.getTmrGroup(OpcodeUtility.hexStringByteArray("AA55AA550000000100000042A345A36C00000000000000000000000080000091000000050101000000010300040300010202000000020000000000000202000000030000000000000202000000040000000000000202000000050000000000000202"));
		assertEquals(5, tmr.getUserId());
		assertEquals(1, tmr.getIdsTmr()[0]);
	}
}
