package br.com.obvidex.ObvidexUtils.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionProjectTest {

	@Test
	public void leAPrimeiraVersaoDoPomDoDiretorio() {
		// the module's pom.xml names its parent's version first
		assertEquals("1.0.0", VersionProject.getVersion());
	}
}
