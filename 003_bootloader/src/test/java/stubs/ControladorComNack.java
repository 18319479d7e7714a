package stubs;

import java.util.function.Predicate;

/** The stand-in, answering with a NACK (bit 6 in place of bit 7 of byte 28) the requests that nack picks. */
public class ControladorComNack extends Controlador {

	public volatile Predicate<byte[]> nack = req -> false;

	public ControladorComNack() {
		super(0);
	}

	@Override
	byte[] responder(byte[] req) {
		byte[] resposta = super.responder(req);
		if (resposta != null && nack.test(req))
			resposta[28] = (byte) ((resposta[28] & 0x3F) | 0x40);
		return resposta;
	}
}
