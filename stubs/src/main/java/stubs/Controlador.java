package stubs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the controller hardware (access-control and alarm controllers), which cannot be had
 * here. It is not the device: it listens on 127.0.0.1 only, answers every 32-bit (AA55AA55) and
 * 16-bit (AAAA) frame with one ACK built the way OpcodeUtility.montaACKNACK32bits/16bits build
 * theirs, keeps the data of each request under its opcode and answers opcode N with the data last
 * kept under N-1 (zeros where nothing was kept); a memory read (6001) gets the bytes it asked for;
 * a firmware update gets its block size, and after its last block the device restarts (silent for
 * a few seconds). Optionally it sends keep-alive events (0x54) on a quiet connection.
 *
 * Server:  java -cp stubs/target/classes stubs.Controlador [--keepalive SEGUNDOS] [--bloco BYTES] PORTA [PORTA ...]
 * Client:  java -cp stubs/target/classes stubs.Controlador --enviar HOST PORTA tcp|udp OPCODE_HEX [DADOS_HEX]
 */
public class Controlador {

	/** data of every 32-bit reply: fills the 1000 bytes that SocketAgent.receive reads at once */
	public static final int BLOCO_32 = 1000 - 32;
	/** data of every 16-bit reply: the longest 16-bit read (ExemploMCA) takes 28 bytes */
	public static final int BLOCO_16 = 32;
	/** memory read: media, address and byte count are echoed before the bytes */
	static final int LEITURA_MEMORIA = 6001;
	/** how long the device stays silent while it applies new firmware */
	public static final int REINICIO_MS = 3000;

	private final Map<Integer, byte[]> dados32 = new ConcurrentHashMap<Integer, byte[]>();
	private final Map<Integer, byte[]> dados16 = new ConcurrentHashMap<Integer, byte[]>();
	private final List<ServerSocket> servidores = new ArrayList<ServerSocket>();
	private final List<Socket> conexoes = new ArrayList<Socket>();
	private final List<Thread> escutas = new ArrayList<Thread>();
	private final double keepAlive;
	/** block size answered to a firmware start request (--bloco) */
	public int blocoFirmware = 512;

	public Controlador(double keepAliveSegundos) {
		this.keepAlive = keepAliveSegundos;
	}

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && args[0].equals("--enviar")) {
			byte[] resposta = enviar(args[1], Integer.parseInt(args[2]), args[3].equalsIgnoreCase("udp"),
					Integer.parseInt(args[4], 16), hex(args.length > 5 ? args[5] : ""));
			System.out.println(resposta == null ? "sem resposta" : hex(resposta));
			return;
		}
		int i = 0;
		double keepAlive = 0;
		String bloco = null;
		for (; i + 1 < args.length && args[i].startsWith("--"); i += 2) {
			if (args[i].equals("--keepalive"))
				keepAlive = Double.parseDouble(args[i + 1]);
			else if (args[i].equals("--bloco"))
				bloco = args[i + 1];
		}
		Controlador c = new Controlador(keepAlive);
		if (bloco != null)
			c.blocoFirmware = Integer.parseInt(bloco);
		for (; i < args.length; i++)
			System.out.println("Controlador ouvindo em 127.0.0.1:" + c.escutar(Integer.parseInt(args[i])));
		Thread.currentThread().join();
	}

	/** Starts listening on 127.0.0.1:porta (0 chooses a free port) and returns the port. */
	public synchronized int escutar(int porta) throws Exception {
		ServerSocket servidor = new ServerSocket();
		servidor.setReuseAddress(true);
		servidor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 1000);
		servidores.add(servidor);
		Thread t = new Thread(() -> {
			while (!servidor.isClosed()) {
				try {
					Socket s = servidor.accept();
					synchronized (conexoes) {
						conexoes.add(s);
					}
					Thread c = new Thread(() -> atender(s), "conexao-" + s.getPort());
					c.setDaemon(true);
					c.start();
				} catch (Exception e) {
					// closed
				}
			}
		}, "controlador-" + porta);
		t.setDaemon(true);
		t.start();
		escutas.add(t);
		return servidor.getLocalPort();
	}

	/** Closes the listening ports and every open connection. */
	public synchronized void parar() {
		for (ServerSocket s : servidores)
			try {
				s.close();
			} catch (Exception e) {
			}
		synchronized (conexoes) {
			for (Socket s : conexoes)
				try {
					s.close();
				} catch (Exception e) {
				}
			conexoes.clear();
		}
		// the port is free only once the thread blocked in accept has let it go
		for (Thread t : escutas)
			try {
				t.join(2000);
			} catch (InterruptedException e) {
			}
		servidores.clear();
		escutas.clear();
	}

	/** Stops answering for REINICIO_MS, as a controller applying new firmware, then listens again. */
	private synchronized void reiniciar() {
		List<Integer> portas = new ArrayList<Integer>();
		for (ServerSocket servidor : servidores)
			portas.add(servidor.getLocalPort());
		Thread t = new Thread(() -> {
			parar();
			try {
				Thread.sleep(REINICIO_MS);
				for (int porta : portas)
					escutar(porta);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}, "reinicio");
		t.setDaemon(true);
		t.start();
	}

	private void atender(Socket s) {
		try {
			s.setSoTimeout(100);
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			ByteArrayOutputStream pendente = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			long ultimo = System.currentTimeMillis();
			while (true) {
				int q;
				try {
					q = in.read(buf);
				} catch (SocketTimeoutException e) {
					if (keepAlive > 0 && System.currentTimeMillis() - ultimo >= keepAlive * 1000) {
						out.write(keepAlive());
						ultimo = System.currentTimeMillis();
					}
					continue;
				}
				if (q < 0)
					break;
				ultimo = System.currentTimeMillis();
				pendente.write(buf, 0, q);
				byte[] b = pendente.toByteArray();
				int usados = 0;
				while (usados < b.length) {
					int n = tamanhoFrame(b, usados);
					if (n == 0)
						break;
					if (n > 0) {
						byte[] resposta = responder(Arrays.copyOfRange(b, usados, usados + n));
						if (resposta != null)
							out.write(resposta);
						if (ultimoBlocoFirmware(b, usados, n))
							reiniciar();
						usados += n;
					} else
						usados++; // not a frame start: skip the byte
				}
				pendente.reset();
				pendente.write(b, usados, b.length - usados);
			}
		} catch (Exception e) {
			// the client went away
		} finally {
			try {
				s.close();
			} catch (Exception e) {
			}
		}
	}

	/** Size of the frame starting at ini, 0 when it is not all in yet, -1 when no frame starts there. */
	static int tamanhoFrame(byte[] b, int ini) {
		int resto = b.length - ini;
		if (resto < 2)
			return 0;
		if ((b[ini] & 0xFF) == 0xAA && (b[ini + 1] & 0xFF) == 0x55) {
			if (resto < 4)
				return 0;
			if ((b[ini + 2] & 0xFF) != 0xAA || (b[ini + 3] & 0xFF) != 0x55)
				return -1;
			if (resto < 32)
				return 0;
			int n = 32 + ByteBuffer.wrap(b, ini + 8, 4).getInt();
			return resto < n ? 0 : n;
		}
		if ((b[ini] & 0xFF) == 0xAA && (b[ini + 1] & 0xFF) == 0xAA)
			// 16-bit frames carry no data size: a request is what one write brought
			return resto < 26 ? 0 : resto;
		return -1;
	}

	/** The reply to one frame, or null for an ACK from the client. */
	byte[] responder(byte[] req) {
		if ((req[1] & 0xFF) == 0xAA) {
			int opcode = ByteBuffer.wrap(req, 20, 2).getShort() & 0xFFFF;
			dados16.put(opcode, Arrays.copyOfRange(req, 26, req.length));
			return resposta16(req, bloco(dados16.get(opcode - 1), BLOCO_16));
		}
		if ((req[28] & 0x80) != 0)
			return null;
		int opcode = ByteBuffer.wrap(req, 28, 4).getInt();
		dados32.put(opcode, Arrays.copyOfRange(req, 32, req.length));
		if (opcode == 1000 || opcode == 1002 || opcode == 1004 || opcode == 1009)
			// firmware start request: the first field is the block size this device accepts
			return resposta32(req, ByteBuffer.allocate(4).putInt(blocoFirmware).array());
		if (ultimoBlocoFirmware(req, 0, req.length))
			// the final, zero-size block: acknowledged, then the device restarts (see atender)
			return resposta32(req, new byte[0]);
		if (opcode == LEITURA_MEMORIA) {
			// echoes media (1), address (4) and byte count (2), then that many bytes: it holds no
			// memory contents, so they are zeros
			int quantidade = ByteBuffer.wrap(req, 37, 2).getShort() & 0xFFFF;
			return resposta32(req, Arrays.copyOf(Arrays.copyOfRange(req, 32, 39), 7 + quantidade));
		}
		return resposta32(req, bloco(dados32.get(opcode - 1), BLOCO_32));
	}

	/** A firmware block frame (1001, 1003, 1005, 1010) whose block size field is zero. */
	static boolean ultimoBlocoFirmware(byte[] b, int ini, int n) {
		if (n < 40 || (b[ini + 1] & 0xFF) != 0x55)
			return false;
		int opcode = ByteBuffer.wrap(b, ini + 28, 4).getInt();
		return (opcode == 1001 || opcode == 1003 || opcode == 1005 || opcode == 1010)
				&& ByteBuffer.wrap(b, ini + 36, 4).getInt() == 0;
	}

	private static byte[] bloco(byte[] guardado, int tamanho) {
		byte[] b = new byte[tamanho];
		if (guardado != null)
			System.arraycopy(guardado, 0, b, 0, Math.min(tamanho, guardado.length));
		return b;
	}

	/** Header of the request made into an ACK (ids swapped, bit 7 of byte 28), then the data. */
	static byte[] resposta32(byte[] req, byte[] dados) {
		byte[] cabecalho = ByteBuffer.allocate(32).put(req, 0, 12).put(req, 16, 4).put(req, 12, 4).put(req, 20, 12).array();
		cabecalho[28] |= (byte) 0x80;
		return frame32(cabecalho, dados);
	}

	/** The 32-byte header followed by the data, with the data size and the checksum filled in. */
	static byte[] frame32(byte[] cabecalho, byte[] dados) {
		ByteBuffer bb = ByteBuffer.allocate(32 + dados.length).put(cabecalho, 0, 32).put(dados);
		bb.putInt(8, dados.length);
		int soma = 0;
		for (int i = 0; i < bb.capacity(); i++)
			if (i < 24 || i > 27)
				soma += bb.get(i) & 0xFF;
		bb.putInt(24, soma);
		return bb.array();
	}

	/** Header of the request made into an ACK the way montaACKNACK16bits does, then the data. */
	static byte[] resposta16(byte[] req, byte[] dados) {
		ByteBuffer bb = ByteBuffer.allocate(26 + dados.length);
		bb.put(req, 0, 10).put(req, 14, 4).put(req, 10, 4).put(req, 18, 8).put(dados);
		bb.put(20, (byte) (req[20] | 0x80));
		bb.putShort(8, (short) dados.length);
		int soma = 0;
		for (int i = 0; i < bb.capacity(); i++)
			if (i < 18 || i > 21)
				soma += bb.get(i) & 0xFF;
		bb.putShort(18, (short) soma);
		return bb.array();
	}

	/** A 32-bit frame of the controller's own (not an ACK). */
	static byte[] frame32(int opcode, byte[] dados) {
		return frame32(ByteBuffer.allocate(32).putInt(0xAA55AA55).putInt(1).putInt(0).putInt(0).putInt(-1).putInt(0)
				.putInt(0).putInt(opcode).array(), dados);
	}

	private static byte[] keepAlive() {
		LocalDateTime d = LocalDateTime.now();
		return frame32(0x54, new byte[] { (byte) d.getDayOfMonth(), (byte) d.getMonthValue(), (byte) (d.getYear() - 2000),
				(byte) d.getHour(), (byte) d.getMinute(), (byte) d.getSecond() });
	}

	/** Client mode: one 32-bit frame to host:porta over TCP or UDP; the reply, or null after 5 s. */
	public static byte[] enviar(String host, int porta, boolean udp, int opcode, byte[] dados) throws Exception {
		byte[] frame = frame32(opcode, dados);
		byte[] buf = new byte[4096];
		if (udp) {
			try (DatagramSocket ds = new DatagramSocket()) {
				ds.setSoTimeout(5000);
				ds.send(new DatagramPacket(frame, frame.length, InetAddress.getByName(host), porta));
				DatagramPacket p = new DatagramPacket(buf, buf.length);
				ds.receive(p);
				return Arrays.copyOf(buf, p.getLength());
			} catch (SocketTimeoutException e) {
				return null;
			}
		}
		try (Socket s = new Socket(host, porta)) {
			s.setSoTimeout(5000);
			s.getOutputStream().write(frame);
			int q = s.getInputStream().read(buf);
			return q <= 0 ? null : Arrays.copyOf(buf, q);
		} catch (SocketTimeoutException e) {
			return null;
		}
	}

	static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b)
			sb.append(String.format("%02X", x));
		return sb.toString();
	}

	static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}
}
