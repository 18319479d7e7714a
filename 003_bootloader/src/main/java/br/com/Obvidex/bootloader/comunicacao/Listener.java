/*
 * Runs a TCP or UDP server on porta, with tipoServidor choosing the kind: 0 gives TCP and any
 * other value UDP. Each accepted connection or received datagram goes to a new Evento, wrapped in
 * ListenerChannelTCP or ListenerChannelUDP, along with the UI controls and a sequence number that
 * rises by one per peer. The loop runs until parar() closes the socket or an Evento reports an
 * error. Either way the stop button is then clicked through doClick(), so the UI runs its stop
 * action.
 */
package br.com.Obvidex.bootloader.comunicacao;

import br.com.Obvidex.bootloader.utils.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

public class Listener implements Runnable{
	private Logger logger;
	private javax.swing.JTextPane log;
	private javax.swing.JTextPane logFull;
	private javax.swing.JCheckBox enviaAck;
	private javax.swing.JCheckBox fecharConexao;
	private int porta;
	private int tempoResposta;
	/**
	 * Set from another thread by parar(), and also here when an Evento reports an error or the
	 * socket cannot be opened.
	 */
	private boolean parar;
	private boolean erro = false;
	private boolean boasVindas = false;
	Integer sequence = 1;
	private boolean logListener = true;
	private Evento e;
	private JComboBox apbSentido;
	private javax.swing.JCheckBox apbAck;
	private int appAckDelay = 0;
	private JButton stopButton;
	private JCheckBox acAsAck;
	private JComboBox acAsSentido;
	
	/**
	 * Kept as fields so parar(), called from another thread, can close whichever socket the
	 * running loop is blocked on.
	 */
	private ServerSocketChannel sTCP = null;
	private DatagramSocket sUDP = null;
	private ListenerChannel listenerChannel = null;
	private int tipoServidor;

	public Listener(JTextPane log, JTextPane logFull, JCheckBox enviaAck,
			JCheckBox fecharConexao, int porta, int tempoResposta,
			boolean parar, boolean boasVindas, Logger logger, boolean logListener, JComboBox apbSentido, 
			JCheckBox apbAck, int appAckDelay, JButton stopButton, JCheckBox acAsAck, JComboBox acAsSentido, int tipoServidor){
		this.log = log;
		this.logFull = logFull;
		this.enviaAck = enviaAck;
		this.fecharConexao = fecharConexao;
		this.porta = porta;
		this.tempoResposta = tempoResposta;
		this.parar = parar;
		this.boasVindas = boasVindas;
		this.logger = logger;
		this.logListener = logListener;
		this.apbSentido = apbSentido;
		this.apbAck = apbAck;
		this.appAckDelay = appAckDelay;
		this.stopButton = stopButton;
		this.acAsAck = acAsAck;
		this.acAsSentido = acAsSentido;
		this.tipoServidor = tipoServidor;
	}
	
	/**
	 * Closing the server socket makes the blocking accept() throw, which ends the TCP loop. In UDP
	 * mode the datagram socket is closed first, which makes receive() throw and ends the UDP loop;
	 * sTCP is then null, and that exception is swallowed after parar is set.
	 */
	public void parar() {
		try {
			parar = true;
			if (sUDP != null)
				sUDP.close();
			sTCP.socket().close();
			sTCP.close();
		} catch (Exception e) {
		}
	}
	
	public void iniciaServerTCP() throws Exception{
		try {
			sTCP = ServerSocketChannel.open();
			sTCP.configureBlocking(true);
			InetSocketAddress isa = new InetSocketAddress(porta);
			sTCP.socket().bind(isa);
			erro = false;
			if(boasVindas)
				JOptionPane.showMessageDialog(null, "Servidor iniciado com sucesso!");
			
			System.out.println("Listen on port " + porta);
			
			while (!parar) {
				try {
					e = new Evento(new ListenerChannelTCP(sTCP.accept()), log, logFull, enviaAck,
							fecharConexao, tempoResposta, sequence, logger,
							logListener, apbSentido, apbAck, acAsAck, acAsSentido);
					e.setListenerTIB(this);
					e.setAppAckDelay(appAckDelay);
					e.start();
					if (e.isError()) {
						parar = true;
						new Exception("erro");
						erro = true;
						JOptionPane.showMessageDialog(null,
								"Falha ao iniciar servidor! ");
					}
				} catch (Exception e) {
					// accept() throws once parar() closes the channel, which ends the loop here.
					break;
				}
				// Counts peers handled; each Evento receives the value current when it is built.
				sequence++;
			}
		} catch (Exception e) {
			// Reached when opening or binding fails, for example when the port is already in use.
			parar = true;
			JOptionPane.showMessageDialog(null, "Falha ao iniciar servidor! "
					+ e.getMessage());
			new Exception("erro");
			erro = true;
			e.printStackTrace();
		}
		
		// Runs on every exit path, so the UI's stop action fires both after parar() and after a
		// startup failure.
		stopButton.doClick();
	}
	
	public void iniciaServerUDP() throws Exception{
		try {
			sUDP = new DatagramSocket(porta);
		    // One 2048-byte buffer is reused for every datagram; DatagramSocket cuts longer
		    // datagrams to 2048 bytes, and each ListenerChannelUDP copies its bytes out on read().
		    byte[] receiveData = new byte[2048];
			erro = false;
			if(boasVindas)
				JOptionPane.showMessageDialog(null, "Servidor iniciado com sucesso!");
			
			System.out.println("Listen on port " + porta);
			
			while (!parar) {
				try {
					DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
					sUDP.receive(receivePacket);
					e = new Evento(new ListenerChannelUDP(sUDP, receivePacket), log, logFull, enviaAck,
							fecharConexao, tempoResposta, sequence, logger,
							logListener, apbSentido, apbAck, acAsAck, acAsSentido);
					e.setListenerTIB(this);
					e.setAppAckDelay(appAckDelay);
					// run() is called directly, so each datagram is fully handled on this thread
					// before the next receive() can overwrite the shared buffer.
					e.run();
			
					if (e.isError()) {
						parar = true;
						new Exception("erro");
						erro = true;
						JOptionPane.showMessageDialog(null,
								"Falha ao iniciar servidor! ");
					}
				} catch (Exception e) {
					// receive() throws once parar() closes sUDP.
					break;
				}
				sequence++;
			}
		} catch (Exception e) {
			parar = true;
			JOptionPane.showMessageDialog(null, "Falha ao iniciar servidor! "
					+ e.getMessage());
			new Exception("erro");
			erro = true;
		}
		
		stopButton.doClick();
	}
	
	@Override
	public void run() {
		try {
			System.out.println("tipoServidor " + tipoServidor);
			if(tipoServidor == 0){
				iniciaServerTCP();
			}else{
				iniciaServerUDP();
			}
		} catch (Exception e) {
			try {
				this.finalize();
			} catch (Throwable e1) {
			}
		}
	}

	public int getAppAckDelay() {
		return appAckDelay;
	}

	public void setAppAckDelay(int appAckDelay) {
		this.appAckDelay = appAckDelay;
	}
	
	public boolean isErro() {
		return erro;
	}

	public void setErro(boolean erro) {
		this.erro = erro;
	}

	public boolean isLogListener() {
		return logListener;
	}

	public void setLogListener(boolean logListener) {
		this.logListener = logListener;
		// e is null until the first peer has been handled; later ones take logListener when made.
		if (e != null)
			e.setLogListener(logListener);
		System.out.println("boolean "+ logListener);
	}

	public javax.swing.JTextPane getLog() {
		return log;
	}

	public void setLog(javax.swing.JTextPane log) {
		this.log = log;
	}


	public javax.swing.JCheckBox getApbAck() {
		return apbAck;
	}

	public void setApbAck(javax.swing.JCheckBox apbAck) {
		this.apbAck = apbAck;
	}
}
