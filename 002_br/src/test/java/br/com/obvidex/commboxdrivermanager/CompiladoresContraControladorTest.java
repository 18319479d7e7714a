/*
 * One Controlador serves the whole class on a port chosen at start, so values set by one test stay
 * on it for later tests. Most tests send a set frame, send the matching get through enviar and
 * read the reply into a model. Others parse a compiled frame locally with Opcode32bitsReceive to
 * check its opcode and field order without sending it.
 */
package br.com.obvidex.commboxdrivermanager;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerMAP10;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerMCAV2;
import br.com.obvidex.commboxdrivermanager.decompilers.OpcodeDecompilerGeneric;
import br.com.obvidex.commboxdrivermanager.decompilers.OpcodeDecompilerMAP10;
import br.com.obvidex.commboxdrivermanager.model.*;
import br.com.obvidex.commboxdrivermanager.opcodes.o32bits.CadastroBiometria;
import stubs.Controlador;

/**
 * Each group of the library's calls as a caller uses them: a set frame compiled from a filled
 * model goes to the controller stand-in, the matching get frame brings it back, decompiled.
 */
public class CompiladoresContraControladorTest {

	private static Controlador controlador;
	private static int porta;

	@BeforeClass
	public static void iniciar() throws Exception {
		controlador = new Controlador(0);
		// Port 0 lets the system pick a free port, and escutar returns the port it bound.
		porta = controlador.escutar(0);
	}

	@AfterClass
	public static void parar() {
		controlador.parar();
	}

	/**
	 * Opens a fresh connection for each frame, fails the test unless the reply has the 32-bit ack
	 * bit, and returns the reply for reading.
	 */
	static byte[] enviar(byte[] frame) {
		SocketAgent sa = new SocketAgent("127.0.0.1", porta);
		sa.send(frame);
		byte[] rcv = sa.receive();
		sa.close();
		assertTrue(OpcodeUtility.isAck32bits(rcv));
		return rcv;
	}

	@Test
	public void redeEHostComOs36BytesNoFrameDoHost() {
		NetworkConfiguration rede = new NetworkConfiguration();
		rede.setDhcp(true);
		rede.setIp("192.168.0.20");
		rede.setMask("255.255.255.0");
		rede.setGateway("192.168.0.1");
		rede.setPort(4091);
		rede.setName("PORTARIA");
		// The reply to the set is only checked for the ack; the values are confirmed by the get
		// that follows.
		enviar(OpcodeCompilerGeneric.setNetworkConfiguration(rede));
		NetworkConfiguration lida = OpcodeDecompilerGeneric.getNetworkConfiguration(enviar(OpcodeCompilerGeneric.getNetworkConfiguration()));
		assertTrue(lida.isDhcp());
		assertEquals(Arrays.asList("192.168.0.20", "255.255.255.0", "192.168.0.1", "PORTARIA"),
				Arrays.asList(lida.getIp(), lida.getMask(), lida.getGateway(), lida.getName()));
		assertEquals(4091, lida.getPort());

		HostNetworkConfiguration host = new HostNetworkConfiguration();
		host.setId(3);
		host.setEnable((byte) 1);
		host.setAddressType((byte) 2);
		host.setAddress("192.168.0.99");
		host.setPort(5090);
		enviar(OpcodeCompilerGeneric.setHostNetworkConfiguration(host));
		HostNetworkConfiguration hostLido = OpcodeDecompilerGeneric.getHostNetworkConfiguration(enviar(OpcodeCompilerGeneric.getHostNetworkConfiguration()));
		assertEquals(3, hostLido.getId());
		assertEquals(2, hostLido.getAddressType());
		// The address goes out as text in the host frame and comes back as the same dotted string.
		assertEquals("192.168.0.99", hostLido.getAddress());
		assertEquals(5090, hostLido.getPort());

		GratuitousARP arp = new GratuitousARP();
		arp.setEnable((byte) 1);
		arp.setTimeout(600);
		enviar(OpcodeCompilerGeneric.setGratuitousARP(arp));
		assertEquals(600, OpcodeDecompilerGeneric.getGratuitousARP(enviar(OpcodeCompilerGeneric.getGratuitousARP())).getTimeout());
	}

	@Test
	public void hostsDeAcessoComLinhaEmBrancoEModoDeLogin() {
		AccessHostsConfigurations[] hosts = new AccessHostsConfigurations[10];
		for (int i = 0; i < 10; i++)
			hosts[i] = new AccessHostsConfigurations();
		hosts[0].setIp("10.0.0.7");
		hosts[0].setTimeout(30);
		hosts[0].setCodigo(1234);
		enviar(OpcodeCompilerGeneric.setAccessHostsConfigurations(hosts));
		// This reader takes an Opcode32bitsReceive rather than raw bytes.
		AccessHostsConfigurations[] lidos = OpcodeDecompilerGeneric.getAccessHostsConfigurations(
				new Opcode32bitsReceive(enviar(OpcodeCompilerGeneric.getAccessHostsConfigurations())));
		assertEquals("10.0.0.7", lidos[0].getIp());
		assertEquals(30, lidos[0].getTimeout());
		assertEquals(1234, lidos[0].getCodigo());
		assertEquals("255.255.255.255", lidos[9].getIp());
		assertEquals(0xFFFFFFFFL, lidos[9].getCodigo());

		LoginMode login = new LoginMode();
		login.setLoginMode((byte) 2);
		enviar(OpcodeCompilerGeneric.setLoginMode(login));
		assertEquals(2, OpcodeDecompilerGeneric.getLoginMode(enviar(OpcodeCompilerGeneric.getLoginMode())).getLoginMode());
	}

	@Test
	public void manutencaoDepuracaoELimpezaDeMemoria() {
		DebugConfiguration debug = new DebugConfiguration();
		debug.setFlags(0x81L);
		enviar(OpcodeCompilerGeneric.setDebugConfiguration(debug));
		assertEquals(0x81L, OpcodeDecompilerGeneric.getDebugConfiguration(enviar(OpcodeCompilerGeneric.getDebugConfiguration())).getFlags());

		ClearMemory limpar = new ClearMemory();
		limpar.setType((byte) 3);
		// Parsed locally: opcode 54, with the memory type as its first field, a byte.
		Opcode32bitsReceive frame = new Opcode32bitsReceive(OpcodeCompilerGeneric.setClearMemory(limpar));
		assertEquals(54, frame.getOpcode());
		assertEquals(3, frame.getCampoByte());
		LogToSend log = new LogToSend();
		log.setInfo("diagnostico");
		frame = new Opcode32bitsReceive(OpcodeCompilerGeneric.sendLogConfig(log));
		assertEquals(105, frame.getOpcode());
		// The info goes out as a 32-byte string field after opcode 105.
		assertEquals("diagnostico", frame.getString(32));
	}

	@Test
	public void mensagemDoDisplayEmTresLinhas() {
		DisplayMessage msg = new DisplayMessage();
		msg.setLine1("BEM VINDO");
		msg.setLine2("PORTA 1");
		// An empty line is sent and comes back empty.
		msg.setLine3("");
		enviar(OpcodeCompilerGeneric.setDisplayMessage(msg));
		DisplayMessage lida = OpcodeDecompilerGeneric.getDisplayMessage(enviar(OpcodeCompilerGeneric.getDisplayMessage()));
		assertEquals(Arrays.asList("BEM VINDO", "PORTA 1", ""), Arrays.asList(lida.getLine1(), lida.getLine2(), lida.getLine3()));

		// a fourth line has no room on the display
		msg.setLine3("SALA\nB");
		enviar(OpcodeCompilerGeneric.setDisplayMessage(msg));
		lida = OpcodeDecompilerGeneric.getDisplayMessage(enviar(OpcodeCompilerGeneric.getDisplayMessage()));
		assertEquals(Arrays.asList("BEM VINDO", "PORTA 1", "SALA"), Arrays.asList(lida.getLine1(), lida.getLine2(), lida.getLine3()));
	}

	@Test
	public void antiPassbackEAcessoAssistido() {
		ApbConfiguration apb = new ApbConfiguration();
		apb.setFlags((byte) 5);
		apb.setTimeOut((byte) 9);
		enviar(OpcodeCompilerGeneric.setApbConfiguration(apb));
		ApbConfiguration lida = OpcodeDecompilerGeneric.getApbConfiguration(enviar(OpcodeCompilerGeneric.getApbConfiguration()));
		assertEquals(5, lida.getFlags());
		assertEquals(9, lida.getTimeOut());

		ConfAcessoAssistido conf = new ConfAcessoAssistido();
		conf.setAllowOfflineAccess(true);
		conf.setEnabled(true);
		conf.setSegundos((byte) 20);
		conf.setMinutos((byte) 1);
		Opcode32bitsReceive frame = new Opcode32bitsReceive(OpcodeCompilerMCAV2.setConfAcessoAssistido(conf));
		assertEquals(341, frame.getOpcode());
		// allowOfflineAccess and enabled arrive together as the single byte 5, followed by the
		// seconds and the minutes, one byte each.
		assertEquals(5, frame.getCampoByte());
		assertEquals(20, frame.getCampoByte());
		assertEquals(1, frame.getCampoByte());
	}

	@Test
	public void identificadorGravadoELidoComNReferences() {
		IdentifierRegister registro = new IdentifierRegister();
		registro.setIdentifierId(2);
		registro.setInterfaceType(IdentifierRegister.INTERFACE_CARTAO);
		registro.setUserId(11);
		registro.setUserPassword("123");
		registro.setUserName("MARIA");
		registro.setAlarmDoorsPermissionMask("101");
		// nReferences is part of the record and must come back as 2.
		registro.setnReferences((byte) 2);
		// The validity bytes hold day, month, year, hour and minute.
		registro.setValidityBegin(new byte[] { 31, 12, 24, 8, 30 });
		registro.setValidityEnd(new byte[] { 29, 2, 28, 18, 0 });
		InterfaceCard cartao = new InterfaceCard();
		cartao.setFacilityCode(201);
		cartao.setCardNumber(67229102);
		registro.setCard(cartao);
		enviar(OpcodeCompilerGeneric.setIdentifierRegister(registro));
		IdentifierRegister lido = OpcodeDecompilerGeneric.getIdentifierRegister(enviar(OpcodeCompilerGeneric.getIdentifierRegister(registro)));
		assertEquals(11, lido.getUserId());
		assertEquals("MARIA", lido.getUserName());
		assertEquals(2, lido.getnReferences());
		assertEquals(201, lido.getCard().getFacilityCode());
		assertEquals(67229102, lido.getCard().getCardNumber());
		// the year byte counts from 2000, and day 31 is read whatever month it is today
		DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 11, 15, 10, 0).getMillis());
		try {
			// Seconds and milliseconds are zeroed before comparing, since the five bytes carry
			// neither.
			assertEquals(new DateTime(2024, 12, 31, 8, 30).getMillis(), lido.getValidityBeginDate().withSecondOfMinute(0).withMillisOfSecond(0).getMillis());
			assertEquals(new DateTime(2028, 2, 29, 18, 0).getMillis(), lido.getValidityEndDate().withSecondOfMinute(0).withMillisOfSecond(0).getMillis());
		} finally {
			DateTimeUtils.setCurrentMillisSystem();
		}

		// Switching the type to RFID reuses the same record; getRfid already returns an object to
		// fill.
		registro.setInterfaceType(IdentifierRegister.INTERFACE_RFID);
		registro.getRfid().setId(77);
		registro.getRfid().setProfileId(5);
		enviar(OpcodeCompilerGeneric.setIdentifierRegister(registro));
		lido = OpcodeDecompilerGeneric.getIdentifierRegister(enviar(OpcodeCompilerGeneric.getIdentifierRegister(registro)));
		assertEquals(77, lido.getRfid().getId());
		assertEquals(5, lido.getRfid().getProfileId());
	}

	@Test
	public void cadastroDeBiometriaComIndiceAcimaDe127EPortaEmBranco() {
		// Seventeen entries passed as text, the empty ones included.
		String[] dados = { "1", "2", "3", "4", "5", "11", "1", "1", "2", "ABCD", "", "JOSE", "", "1", "200", "1", "130" };
		Opcode32bitsReceive frame = new Opcode32bitsReceive(new CadastroBiometria(dados).gerarBytes());
		assertEquals(0x34, frame.getOpcode());
		// The fields are read in order: long 5, a byte, long 11, an 11-byte string, the 21-byte
		// name, then byte, int, byte, int.
		assertEquals(5, frame.getCampoLong());
		frame.getCampoByte();
		assertEquals(11, frame.getCampoLong());
		frame.getString(11);
		assertEquals("JOSE", frame.getString(21));
		assertEquals(1, frame.getCampoByte());
		assertEquals(200, frame.getCampoInt());
		assertEquals(1, frame.getCampoByte());
		// 130 is read from a two-byte field, so it stays 130 instead of the negative value a
		// signed byte would give.
		assertEquals(130, frame.getCampoInt());
	}

	@Test
	public void smsEFaixasHorarias() {
		SmsConfiguration sms = new SmsConfiguration();
		for (int i = 0; i < 3; i++) {
			SmsPhone fone = new SmsPhone();
			fone.setEnabled(i == 1);
			fone.setAlarm(true);
			// Each number ends in its index, so phone 1 is 81999000001.
			fone.setPhoneNumber("8199900000" + i);
			// getPhones returns the live list, so add fills the configuration.
			sms.getPhones().add(fone);
		}
		enviar(OpcodeCompilerGeneric.setSmsConfiguration(sms));
		SmsConfiguration lida = OpcodeDecompilerGeneric.getSmsConfiguration(enviar(OpcodeCompilerGeneric.getSmsConfiguration()));
		assertEquals("81999000001", lida.getPhones().get(1).getPhoneNumber());
		assertTrue(lida.getPhones().get(1).isEnabled() && lida.getPhones().get(1).isAlarm());
		// Phone 2 was built with enabled false and arm never set, so both read back false.
		assertFalse(lida.getPhones().get(2).isEnabled() || lida.getPhones().get(2).isArm());

		TimeBandBasic faixas = new TimeBandBasic();
		faixas.setIndex(4);
		faixas.setCount(1);
		TimeBand faixa = new TimeBand();
		faixa.setHourInitial((byte) 8);
		// Only the initial hour and final minute are set; the other fields keep their defaults.
		faixa.setMinuteFinal((byte) 30);
		faixas.setTimeBands(Arrays.asList(faixa));
		Opcode32bitsReceive frame = new Opcode32bitsReceive(OpcodeCompilerGeneric.setTimeBandBasic(faixas));
		assertEquals(300, frame.getOpcode());
		assertEquals(4, frame.getCampoInt());
		assertEquals(1, frame.getCampoInt());
		// Index and count go as two-byte fields ahead of the band's bytes, which start with the
		// initial hour 8.
		assertEquals(8, frame.getCampoByte());
	}

	@Test
	public void acionamentoDeSaida() {
		Output saida = new Output();
		saida.setAdress(2);
		saida.setType((byte) 1);
		saida.setTotalTime(100);
		Opcode32bitsReceive frame = new Opcode32bitsReceive(enviar(OpcodeCompilerGeneric.setActOutput(saida)));
		// The reply to setActOutput is opcode 1 with the ack bit set, 0x80000001.
		assertEquals(0x80000001L, frame.getOpcode());
		// Rebuilt to read the request's own fields: the address as a long, the type as a byte and
		// the total time as a long.
		frame = new Opcode32bitsReceive(OpcodeCompilerGeneric.setActOutput(saida));
		assertEquals(2, frame.getCampoLong());
		assertEquals(1, frame.getCampoByte());
		assertEquals(100, frame.getCampoLong());
	}

	@Test
	public void temporizadorDeCancelamentoLidoPeloOpcode148() {
		CancelTimer timer = new CancelTimer();
		timer.setEnabled((byte) 1);
		timer.setHour_init((byte) 22);
		timer.setMinute_end((byte) 45);
		enviar(OpcodeCompilerMAP10.setCancelTimer(timer));
		// The get frame, built from the timer model, carries opcode 148.
		byte[] get = OpcodeCompilerMAP10.getCancelTimer(timer);
		assertEquals(148, new Opcode32bitsReceive(get).getOpcode());
		CancelTimer lido = OpcodeDecompilerMAP10.getCancelTimer(enviar(get));
		assertEquals(22, lido.getHour_init());
		assertEquals(45, lido.getMinute_end());
	}

	@Test
	public void firmwareDePerifericos() {
		FirmwarePeripherals fw = new FirmwarePeripherals();
		fw.setTypePeripheral((byte) 4);
		fw.setAdressPeripheralsUpdate(3);
		// Parsed without sending: opcode 1007, the peripheral type as a byte and the address as a
		// long.
		Opcode32bitsReceive frame = new Opcode32bitsReceive(OpcodeCompilerGeneric.updateVersionBootPeripherals(fw));
		assertEquals(1007, frame.getOpcode());
		assertEquals(4, frame.getCampoByte());
		assertEquals(3, frame.getCampoLong());
		// the stand-in answers the get (1006) with what was last kept under 1005
		Opcode32bitsSend versao = new Opcode32bitsSend(1005L);
		versao.setCampoOpcode(9L);
		// A raw opcode 1005 frame stores version 9 on the controller for the get to return.
		enviar(versao.buildFrame());
		assertEquals(9, OpcodeDecompilerGeneric.getVersionBootPeripherals(enviar(OpcodeCompilerGeneric.getVersionBootPeripherals(fw))).getVersionFirmware());
	}
}
