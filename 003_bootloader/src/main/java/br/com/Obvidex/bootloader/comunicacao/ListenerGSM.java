package br.com.Obvidex.bootloader.comunicacao;

import br.com.Obvidex.bootloader.utils.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

/**
 * Listens for UDP datagrams on porta; its EventoGSM prints each one as hex to standard output,
 * decodes it into the panes and answers it when enviaAck is ticked.
 */
public class ListenerGSM implements Runnable {
	private Logger logger;
	private javax.swing.JTextPane log;
	private javax.swing.JTextPane logFull;
	private javax.swing.JCheckBox enviaAck;
	private javax.swing.JCheckBox fecharConexao;
	private int porta;
	private int tempoResposta;
	private boolean parar;
	private boolean erro = false;
	private boolean boasVindas = false;
	Integer sequence = 1;
	DatagramSocket s = null;
	private boolean logListener = true;
	private EventoGSM e;
	private JComboBox apbSentido;
	private javax.swing.JCheckBox apbAck;
	private int appAckDelay = 0;
	private JButton stopButton;
	private JCheckBox acAsAck;
	private JComboBox acAsSentido;

	/**
	 * Only log, logFull, porta and tempoResposta are set.
	 */
	public ListenerGSM(JTextPane log, JTextPane logFull,
			int porta, int tempoResposta){
		this.log = log;
		this.logFull = logFull;
		this.porta = porta;
		this.tempoResposta = tempoResposta;
	}

	/**
	 * The same settings Listener takes, handed on to the EventoGSM that decodes and answers.
	 */
	public ListenerGSM(JTextPane log, JTextPane logFull, JCheckBox enviaAck, JCheckBox fecharConexao,
			int porta, int tempoResposta, JComboBox apbSentido, JCheckBox apbAck, int appAckDelay,
			JButton stopButton, JCheckBox acAsAck, JComboBox acAsSentido){
		this(log, logFull, porta, tempoResposta);
		this.enviaAck = enviaAck;
		this.fecharConexao = fecharConexao;
		this.apbSentido = apbSentido;
		this.apbAck = apbAck;
		this.appAckDelay = appAckDelay;
		this.stopButton = stopButton;
		this.acAsAck = acAsAck;
		this.acAsSentido = acAsSentido;
	}
	
	/**
	 * Closing the socket makes the blocking receive() throw, which ends the loop in iniciaServer.
	 */
	public void parar() {
		try {
			s.close();
			parar = true;
			System.out.println("Stopped listening at the door " + porta);
		} catch (Exception e) {
		}
	}
	
	public void iniciaServer() throws Exception{
		try {
			s = new DatagramSocket(porta);
		    // One buffer is reused for every datagram. A datagram longer than 2048 bytes is
		    // truncated.
		    byte[] receiveData = new byte[2048];
			erro = false;
			if(boasVindas)
				JOptionPane.showMessageDialog(null, "Servidor iniciado com sucesso!");
			
			System.out.println("Listen on port " + porta);
			// EventoGSM receives, prints, decodes and answers every datagram until the socket is
			// closed; the loop below then ends on the closed socket.
			e = new EventoGSM(s, log, logFull, sequence, enviaAck, fecharConexao, tempoResposta,
					apbSentido, apbAck, appAckDelay, acAsAck, acAsSentido);
			e.setListenerGSM(this);
			e.setLogListener(logListener);
			e.run();
			while (!parar) {
				try {
					DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
					s.receive(receivePacket);
					// Only the datagram's own bytes are printed, not the rest of the 2048-byte buffer.
					String frame = printByteArray(Arrays.copyOf(receivePacket.getData(), receivePacket.getLength()));
					System.out.println(frame);
			
				} catch (Exception e) {
					// Any receive failure, including the one caused by parar(), ends listening.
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
			iniciaServer();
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
	
	/**
	 * Each byte is masked with 0xFF so negative values do not sign-extend. For example, {0x0A, -1}
	 * prints as "0AFF". An empty array gives "".
	 */
	public static String printByteArray(byte [] byteArray){
		String recv = "";
		for (int i = 0; i < byteArray.length; i++){
			recv = recv + Evento.zeros(Integer.toHexString(byteArray[i] & 0xFF), 2);
		}
		return recv.toUpperCase();
	}
 
}
