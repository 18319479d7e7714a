/*
 * Wraps one TCP client connection to a host and port, and reports failures through the erro code
 * and lastErrorMessage instead of throwing. The constructor or setConexao stores the address and
 * connects at once. send and receive then use the streams taken from that socket, and each resets
 * erro and lastErrorMessage on entry, so those fields describe only the latest call. Both keep the
 * last frame as an uppercase hex string. Failures clear the connected flag, so a caller can check
 * isConnected and call reconect, which counts attempts until a connect succeeds.
 */
package br.com.obvidex.OpcodeManager.agents;

import br.com.obvidex.ObvidexUtils.utils.Logger;
import br.com.obvidex.OpcodeManager.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketAgent {
	private String  ip;
	private int     port;
	private int     tipo;
	/**
	 * Only appears in the connect log line here.
	 */
	private int     codigoIdentificador = 0;
	private Socket  socket;
	private InputStream inputStream;
	private OutputStream outputStream;
	
	private boolean connected = false;
	private String frameSend = "";
	private String frameReceive = "";
	/**
	 * Only incremented by send, and only when debug is on.
	 */
	private Integer sequencia = 0;
	/**
	 * Counts reconect calls since the last successful connect; connect sets it back to 0 on
	 * success.
	 */
	private Integer tentativaConexao = 0;
	
	public String getFrameReceive() {
		return frameReceive;
	}
	public void setFrameReceive(String frameReceive) {
		this.frameReceive = frameReceive;
	}

	public boolean debug = false;
	public boolean debugExcept = false;
	public int erro = 0;
	/**
	 * Codes stored in erro, where 0 means no error.
	 */
	public static Integer ERRO_CONNECT = 1;
	public static Integer ERRO_RECEIVE = 2;
	public static Integer ERRO_SENT    = 3;
	
	/**
	 * Copy of the bytes from the latest read, or null when nothing was read.
	 */
	public byte[] receive = null;
	
	/**
	 * Read timeout in milliseconds, applied only when connect builds a new socket, so changing it
	 * affects the next connect.
	 */
	public int soTimeout = 10000;
	public int timeoutConnection = 1000;

	public String lastErrorMessage = "";

	public SocketAgent(){}
	
	public SocketAgent(String ip,int port){
		setConexao(ip, port);
	}
	
	public void setConexao(String ip,int port){
		this.ip = ip;
		this.port = port;
		connect();
	}

	/**
	 * The counter rises before connecting, so after two failing calls it reads 2; a success resets
	 * it.
	 */
	public void reconect(){
		tentativaConexao++;
		connect();
	}

	private void connect(){
		erro = 0; lastErrorMessage="";
		try {
			Logger.logComunicacaoMensagem(getClass().getSimpleName(), ip, Integer.toString(port), "Iniciando a comunica\ufffd\ufffdo | id_equipamento : " + codigoIdentificador);
			// On the first connect socket is null, and the resulting NullPointerException is
			// swallowed, as is any error closing an earlier socket.
			try{socket.close();}catch(Exception e){}
			socket = new Socket();
			socket.setSoTimeout(soTimeout);
			// Keeps Nagle's algorithm on, so small writes may be coalesced before going out.
			socket.setTcpNoDelay(false);
			long ini = System.currentTimeMillis();
			socket.connect(new InetSocketAddress(ip, port),timeoutConnection);
			Logger.logComunicacaoMensagem(getClass().getSimpleName(), ip, Integer.toString(port), "Tempo para conex\ufffdo: " + (System.currentTimeMillis()-ini)+"ms");
			outputStream = socket.getOutputStream();
			inputStream  = socket.getInputStream();
			connected = true;
			erro = 0;
			tentativaConexao = 0;
		}catch(Exception e){
			connected = false;
			erro = ERRO_CONNECT ;
			lastErrorMessage = e.getMessage();
			if(debugExcept){e.printStackTrace();}
		}
	}
	public void close(){
		Logger.logComunicacaoMensagem(getClass().getSimpleName(), ip, Integer.toString(port), "Fechando a conex\ufffdo.");
		// Each stream and the socket are closed in their own try, so a failure or a null field
		// does not skip the rest; connected is cleared either way.
		try{inputStream.close();}catch(Exception e){if(debugExcept){e.printStackTrace();}}
		try{outputStream.close();}catch(Exception e){if(debugExcept){e.printStackTrace();}}
		try{socket.close();}catch(Exception e){if(debugExcept){e.printStackTrace();}}
		connected = false;
	}
	
	public byte[] receive(){
		erro = 0;lastErrorMessage = "";frameReceive = "";
		byte[] buf;
		receive = null;
		int q;
		// One read takes at most 1000 bytes, so longer messages need further calls.
		buf = new byte[1000];

		try {
			// Blocks up to soTimeout; a timeout arrives as a SocketTimeoutException, an
			// IOException, and goes to the catch, which marks the agent disconnected.
			q = inputStream.read(buf);
			// A result of -1 (peer closed the stream) or 0 sets ERRO_RECEIVE and returns null
			// without changing connected.
			if(q>0){
				receive = new byte[q];
				// Copies only the q bytes read, so with q = 3 the result has length 3 rather than
				// 1000.
				for(int i=0;i<q;i++){receive[i] = buf[i];}
				frameReceive = printFrame(receive);
				if(debug){Logger.logComunicacaoMensagem(getClass().getSimpleName(), ip, Integer.toString(port), "RCV : "+printFrame(receive));}
			}
			else{erro = ERRO_RECEIVE;}
			return receive;
		}catch(IOException e){
			connected = false;
			erro = ERRO_RECEIVE;
			lastErrorMessage = e.getMessage();
			erro = ERRO_CONNECT;
			if(debugExcept){LogUtils.log(e.getMessage());}
		}
		return null;
	}
	
	public void send(byte[] buf){
		erro = 0;lastErrorMessage = "";
		try {
			outputStream.write(buf);
			outputStream.flush();
			// Reached only after write and flush succeed, so on failure frameSend keeps the
			// previous frame.
			frameSend = printFrame(buf);
			if(debug){
				sequencia++;
				Logger.logComunicacaoMensagem(getClass().getSimpleName(), ip, Integer.toString(port), "SND : "+printFrame(buf));
			}
		}
		catch (Exception e) {
			connected = false;
			erro = ERRO_SENT;
			lastErrorMessage = e.getMessage();
			if(debugExcept){e.printStackTrace();}
		}
	}

	public boolean isConnected(){
		return connected;
	}	
	public void setConnected(boolean connected){
		this.connected = connected;
	}	

	/**
	 * Two hex digits per byte, e.g. {0x0A, 0xFF} gives "0AFF".
	 */
	private String printFrame(byte[] data){
		StringBuffer buf;
		buf = new StringBuffer();
		for(int i=0;i<data.length;i++){buf.append(byteToHex(data[i]));}
		return buf.toString();
	}

	private String byteToHex(byte data){
		StringBuffer buf;
		buf = new StringBuffer();
		// The byte is sign-extended to int before >>>, but & 0x0f keeps only the high nibble: for
		// byte 0xFF, (-1 >>> 4) & 0x0f is 15, giving 'F'.
		buf.append(toHexChar((data >>> 4) & 0x0f));
		buf.append(toHexChar(data & 0x0f));
		return buf.toString();
	}

	private char toHexChar(int i){
		// Values 10 to 15 map to 'A' to 'F', e.g. 12 gives 'A' + 2 = 'C'.
		if ((0 <= i) && (i <= 9)){return (char)('0' + i);}
		else{return (char)('A' + (i-10));}
	}

	public String getFrameSend() {
		return frameSend;
	}

	public void setFrameSend(String frameSend) {
		this.frameSend = frameSend;
	}
	
	public int getErro(){
		return erro;
	}
	public void setErro(int erro){
		this.erro= erro;
	}
	public Integer getTentativaConexao() {
		return tentativaConexao;
	}
	public void setTentativaConexao(Integer tentativaConexao) {
		this.tentativaConexao = tentativaConexao;
	}
	/**
	 * Same increment as reconect, without connecting.
	 */
	public void incTentativaConexao(){
		this.tentativaConexao = tentativaConexao+1;
	}

	public Socket getSocket() {
		return socket;
	}

	public void setSocket(Socket socket) {
		this.socket = socket;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public int getCodigoIdentificador() {
		return codigoIdentificador;
	}

	public void setCodigoIdentificador(int codigoIdentificador) {
		this.codigoIdentificador = codigoIdentificador;
	}

	public int getTimeoutConnection() {
		return timeoutConnection;
	}

	public void setTimeoutConnection(int timeoutConnection) {
		this.timeoutConnection = timeoutConnection;
	}
	public String getIp() {
		return ip;
	}
	public int getPort() {
		return port;
	}
	public String getLastErrorMessage() {
		return lastErrorMessage;
	}
	public void setLastErrorMessage(String lastErrorMessage) {
		this.lastErrorMessage = lastErrorMessage;
	}
	
	
}
