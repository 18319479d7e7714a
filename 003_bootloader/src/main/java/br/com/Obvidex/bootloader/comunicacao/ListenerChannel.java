package br.com.Obvidex.bootloader.comunicacao;

/**
 * Canal de um evento recebido pelo Listener, TCP ou UDP.
 */
public abstract class ListenerChannel {

	/**
	 * True quando não há mais nada a ler neste canal.
	 */
	protected boolean close = false;

	public boolean isClose() {
		return close;
	}

	public abstract byte[] read();

	public abstract void write(byte[] buf);

	public abstract void close();

	public abstract String getIp();
}
