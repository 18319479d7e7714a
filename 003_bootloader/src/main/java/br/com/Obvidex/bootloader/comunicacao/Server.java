/*
 * Listens with a blocking ServerSocketChannel on portListen and hands each accepted connection to
 * a new, started ServerEventManager.
 */
package br.com.Obvidex.bootloader.comunicacao;

import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;

import javax.swing.JTextArea;

public class Server implements Runnable{
	
	private int portListen;
	private JTextArea log;
	
	public Server(JTextArea log, int portListen){
		this.log = log;
		this.portListen = portListen;
	}

	public JTextArea getLog() {
		return log;
	}

	public void setLog(JTextArea log) {
		this.log = log;
	}

	public void startServer(){
		ServerSocketChannel s = null;
		try {
			s = ServerSocketChannel.open();
			s.configureBlocking(true);
			InetSocketAddress isa = new InetSocketAddress(portListen);
			s.socket().bind(isa);
		} catch (Exception e) {
			e.printStackTrace();
			// If open() itself threw, s is still null and this close fails; the catch swallows
			// that.
			try { s.close(); } catch (Exception ex) {}
			return;
		}
		
		ServerConnectionManager e;
		System.out.println("Listen on port " + portListen);
		try {
			// Accepts forever; only an exception from accept or from creating or starting a
			// manager ends the loop, after which the channel is closed.
			while(true){
				e = new ServerEventManager(s.accept());
				e.start();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try { s.close(); } catch (Exception ex) {}
	}
	
	public void run(){
		startServer();		
	}
}
