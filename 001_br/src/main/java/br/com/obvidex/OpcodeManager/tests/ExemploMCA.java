/*
 * Reads or writes user records on an access-control device over one TCP connection, using 16-bit
 * opcode frames. `main` runs only `lerUsuarios`. That method asks for each user slot in turn,
 * decodes the reply field by field and prints one line per slot. `getOpcode50` and `getOpcode52`
 * build download frames, `enviarUsuarios` sends `getOpcode50` frames for every slot, and
 * `limparMemoria` sends the frame from `clearMemoryUser` and then waits for the device.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode16bitsSend;
import br.com.obvidex.OpcodeManager.defines.Opcodes16bits;
import br.com.obvidex.OpcodeManager.separator.Opcode16bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import org.joda.time.DateTime;

public class ExemploMCA {
	
	/**
	 * Sets the range of both loops: `lerUsuarios` reads slots 1..65000, while `enviarUsuarios`
	 * writes slots 0..65000, which is 65001 frames.
	 */
	public static final int totalUsuarios = 65000;
	
	public static void main(String[] args) throws InterruptedException {

		lerUsuarios();
		
	}

	/**
	 * Decodes the same fixed hex string into a new byte array on every call; `getOpcode52` appends
	 * it as its template payload.
	 */
	public static byte[] getBiometria() {
		return OpcodeUtility.hexStringByteArray("98640AD804861AF4FC5EBF6334217A115A00CD748A3E43CEF363F71C3FEE8007CC401C5FCA72E737D6054F0FF510B04D3FD9EFEDF4F7943E6D799E9182C7682A890048227CD3066D1B662BE4441B40CD6422E667E3A8193E2F939910FA329FACE71B0261864C5126083D10F032B1633464A372D2E32C6A124C0F20BF2B687A5564611618ABB8BB87BD9842CB21AC8E39A6634423C2F7DE1A94BD0C6B8E5EBB6F481E5958909206274C1F83910DAE31343927C289DC525AF0F4855740F97E30D09E38CDDFC08CA81AEA92930BA6F4D16913F69C4EF76D68A5AF376AEC664C175FEDF8005B2A4620881F865375AA720E05D3EF3A29A06FB07E5BCADE4859FD5780981DE4E252E72A7D13E1F5AD1B5E7DF94974414639F7C65D84F580E67642338D63714A03E366F68880E112225101DD23E148CD09227C118F7E07997FEC6454CD17E3A99C42B46B7AB468222DE0C102958DE27155F664F9D38FEE11D7010A265BE91D121D348BDC66FCD145729C751BCDF22AB5F8CFAFCAE84252714652F9C060AC4033F3C890DB02C0F59AFA8F4E5416");
	}
	
	
	public static void lerUsuarios() {
		// Start time, printed with the end time after the loop so a run's duration can be read off
		// the output.
		String inicio = new DateTime().toString("dd/MM/yy HH:mm:ss.SSS");
		// One connection serves every request; the host comes from the `device.ip` system
		// property, with a built-in fallback.
		SocketAgent sa = new SocketAgent(System.getProperty("device.ip", "10.5.5.108"), 4091);
		sa.debug = true;

		for (int i = 1; i <= totalUsuarios; i++) {
			try {
				// Request for slot `i`; each argument is widened to long to match the constructor.
				Opcode16bitsSend opcodeMca = new Opcode16bitsSend((long) Opcodes16bits.UPLOAD_USER, 203L, (long) i);
				byte [] snd = opcodeMca.buildFrame();
				sa.send(snd);
				byte [] buf = sa.receive();
				// Each `getCampo*` call returns the next field of the reply, so the reads below
				// must keep this exact order and widths. Reading one field as the wrong type
				// shifts every value after it.
				Opcode16bitsReceive o16rcv = new Opcode16bitsReceive(buf);
				byte userClass = o16rcv.getCampoByte();
				long userId = o16rcv.getCampoLong();
				int fhIn = o16rcv.getCampoInt();
				int fhOut = o16rcv.getCampoInt();
				int tecIn = o16rcv.getCampoInt();
				int tecOut = o16rcv.getCampoInt();
				int funcaoAcesso = o16rcv.getCampoInt();
				long facilityCode = o16rcv.getCampoLong();
				long cardNumber = o16rcv.getCampoLong();
				byte passSize = o16rcv.getCampoByte();
				long password = o16rcv.getCampoLong();
	
				System.out.println(i+";"+userClass+";"+userId+";"+fhIn+";"+fhOut+";"+tecIn+";"+tecOut+";"+funcaoAcesso+";"+facilityCode+";"+cardNumber+";"+passSize+";"+password);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		sa.close();
		String fim = new DateTime().toString("dd/MM/yy HH:mm:ss.SSS");
		System.out.println(inicio+" - " +fim);
	}

	
	/**
	 * The Java type of each argument picks the `setCampoOpcode` overload and so the field width.
	 * The resulting order is byte, long, five ints, long, long, byte, long, which is the same
	 * layout `lerUsuarios` reads back. `cardNumber` fills both the second field and the ninth.
	 */
	public static byte [] getOpcode50(int slot, long cardNumber) {
		Opcode16bitsSend opcodeMca = new Opcode16bitsSend((long) Opcodes16bits.DOWNLOAD_USER, 203L, (long) slot);
		opcodeMca.setCampoOpcode((byte)0);
		opcodeMca.setCampoOpcode(cardNumber);
		opcodeMca.setCampoOpcode(1);
		opcodeMca.setCampoOpcode(1);
		opcodeMca.setCampoOpcode(3);
		opcodeMca.setCampoOpcode(3);
		opcodeMca.setCampoOpcode(0);
		opcodeMca.setCampoOpcode(0l);
		opcodeMca.setCampoOpcode(cardNumber);
		opcodeMca.setCampoOpcode((byte)0);
		opcodeMca.setCampoOpcode(0l);
		return opcodeMca.buildFrame();
	}	

	public static byte [] getOpcode52(int i) {
		Opcode16bitsSend opcodeMca = new Opcode16bitsSend((long) Opcodes16bits.DOWNLOAD_USER_TEMPLATE, 203L, (long) i);
		// Header fields before the template: a long, two ints, a byte and an int.
		opcodeMca.setCampoOpcode(134l);
		opcodeMca.setCampoOpcode(1);
		opcodeMca.setCampoOpcode(1);
		opcodeMca.setCampoOpcode((byte)3);
		opcodeMca.setCampoOpcode(400);
		byte[] template = getBiometria();
		// Adds the template one byte field at a time through the byte overload.
		for (int j = 0; j < template.length; j++) {
			opcodeMca.setCampoOpcode(template[j]);
		}
		return opcodeMca.buildFrame();
	}

	/**
	 * Sends the clear frame and reads one reply before closing; only then does the pause start.
	 */
	public static void limparMemoria() {
		SocketAgent sa = new SocketAgent(System.getProperty("device.ip", "10.5.5.108"), 4091);
		sa.debug = true;
		
		sa.send(clearMemoryUser());
		sa.receive();
		sa.close(); 		
	
		// aguarda o MCA limpar a memória
		try {
			// Pauses 40 s; an interruption is swallowed, so the method can return early.
			Thread.sleep(40000);
		} catch (Exception e) {
			
		}
	}
	
	public static void enviarUsuarios() {
		String inicio = new DateTime().toString("dd/MM/yy HH:mm:ss.SSS");
		SocketAgent sa = new SocketAgent(System.getProperty("device.ip", "10.5.5.108"), 4091);
		sa.debug = true;
		
		
		// Each send is followed by a `receive`, so only one request is outstanding at a time. No
		// exception is caught here, so one failure ends the whole run.
		for (int i = 0; i <= totalUsuarios; i++) {
			System.out.println(i);
			// Slot i gets card number i; only the last slot, 65000, gets 67229102 instead.
			if(i!=totalUsuarios){
				sa.send(getOpcode50(i, i));
			} else {
				System.out.println("67229102");
				sa.send(getOpcode50(i, 67229102));
			}
			sa.receive();
		}
		
		sa.close();
		
		String fim = new DateTime().toString("dd/MM/yy HH:mm:ss.SSS");
		System.out.println(inicio+" - " +fim);		
	}
	
	/**
	 * zera a memoria de usuarios;
	 */
	public static byte[] clearMemoryUser()
	{
		// Carries no payload fields, only the opcode and the two constructor values 0x08 and 0x02.
		Opcode16bitsSend opcodeMca = new Opcode16bitsSend((long) Opcodes16bits.CLEAR_MEMORY, 0x08L, 0x02L);
		return opcodeMca.buildFrame();
	}	
	
	
}
