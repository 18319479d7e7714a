/*
 * Holds the settings for polling one device: Logger, log area, JTextField, Principal, address and
 * port text, plus a SocketAgent aimed at ip and porta when built. It also keeps the flags
 * habilitarPooling, mesmaConexao and parar, all false at first and changed only through their
 * setters.
 */
package br.com.Obvidex.bootloader.comunicacao;

import br.com.Obvidex.bootloader.principal.Principal;
import br.com.Obvidex.bootloader.utils.Logger;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;

import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PoolingOIs extends Thread{
	private boolean parar = false;
	
	private Logger logger;
	private JTextArea txtLog;
	private String ip;
	private String porta;
	private JTextField txtStatusMap;
	
	private Principal principal;
	
	private boolean habilitarPooling = false;		
	private boolean mesmaConexao = false;
	
	private SocketAgent sa = new SocketAgent();

	public PoolingOIs(Logger logger, JTextArea txtLog, String ip, String porta, JTextField txtStatusMap
						, Principal principal) {
		this.logger = logger;
		this.txtLog = txtLog;
		this.ip 	= ip;
		this.porta 	= porta;
		this.txtStatusMap = txtStatusMap;
		this.principal	= principal;
		// porta arrives as text; Integer.parseInt throws NumberFormatException if it is not a
		// decimal integer, and construction fails.
		sa.setConexao(ip,Integer.parseInt(porta));
	}

	public boolean isHabilitarPooling() {
		return habilitarPooling;
	}

	public void setHabilitarPooling(boolean habilitarPooling) {
		this.habilitarPooling = habilitarPooling;
	}

	public boolean isMesmaConexao() {
		return mesmaConexao;
	}

	public void setMesmaConexao(boolean mesmaConexao) {
		this.mesmaConexao = mesmaConexao;
	}

	public boolean isParar() {
		return parar;
	}

	public void setParar(boolean parar) {
		this.parar = parar;
	}

	
	
}
