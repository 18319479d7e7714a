/*
 * Manages a TCP client connection for one device and records each failure as an error code plus
 * the exception; send and receive also rethrow theirs. connect stores the address and stamps
 * idCommunication with the current time on first use. It then opens a socket and bumps the attempt
 * counter, and the reconnect flag decides whether a successful open clears that counter first.
 * send and receive each clear the stored error on entry, log the frame as uppercase hex prefixed
 * by the pairs held in information, and keep the last frame for callers. Every log line goes
 * through logCommunication with ip, port and idCommunication.
 */
package br.com.obvidex.OpcodeManager.agents;

import br.com.obvidex.ObvidexUtils.utils.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

public class SocketAgentTwo {

	public static final int ERRO_CONNECT = 1;
	public static final int ERRO_RECEIVE = 2;
	public static final int ERRO_SEND    = 3;
	public static final int ERRO_CLOSE   = 4;
	
	/**
	 * Stays 0 until the first connect sets it to epoch milliseconds; later connects keep it, so
	 * all log lines share one id unless setIdCommunication changes it.
	 */
	private long    idCommunication = 0;
	private int     idDevice = 0;
	private String  ip;
	private int     port;
	private boolean connected = false;
	private Socket  socket;
	private InputStream inputStream;
	private OutputStream outputStream;
	private String frameSend = "";
	private String frameReceive = "";
	
	private byte[] receive = null;
	
	protected int attemptsConnection = 0;	
	/**
	 * Both timeouts are milliseconds read by open, so setters affect only the next open.
	 */
	protected int soTimeout = 10000;
	protected int connectionTimeout = 1000;
	
	public boolean debug = false;
	/**
	 * Starts true, so every setException prints the stack trace by default.
	 */
	public boolean debugExcept = true;
	
	private int errorCode = 0;
	private Exception exception;
	
	private boolean reconnect = false;

	public void connect(String ip, int port){
		this.ip = ip;
		this.port = port;
		if(idCommunication==0)
			this.idCommunication = System.currentTimeMillis();
		open();
		// Runs after open, so a successful open with reconnect false ends with attemptsConnection
		// at 1 (reset to 0, then incremented), while a failing open leaves it one higher than
		// before.
		incAttemptConnection();
	}
	
	private void open(){
		cleanException();
		try {
			logCommunication("Iniciando a comunica\ufffd\ufffdo | Tentativa: " + attemptsConnection + " | idEquipamento: " + idDevice);
			long startAttempt = System.currentTimeMillis();
			// On the first open socket is null; the NullPointerException is ignored, as is any
			// error closing an earlier socket.
			try{socket.close();}catch(Exception e){}
			socket = new Socket();
			socket.setSoTimeout(soTimeout);
			// TCP_NODELAY disables Nagle's algorithm, so each write goes out without waiting to
			// coalesce.
			socket.setTcpNoDelay(true);
			socket.connect(new InetSocketAddress(ip, port),connectionTimeout);
			logCommunication("Tempo para conex\ufffdo: " + (System.currentTimeMillis() - startAttempt)+"ms");
			outputStream = socket.getOutputStream();
			inputStream  = socket.getInputStream();
			connected = true;
			if(!reconnect)
				attemptsConnection = 0;
		} catch(Exception e){
			connected = false;
			try{socket.close();}catch(Exception e2){}
		}
	}

	public void close(){
		cleanException();
		logCommunication("Fechando a conex\ufffdo.");
		// Cleared before closing, so connected is false even if a close below fails; each failure
		// overwrites errorCode and exception, leaving the last one.
		connected = false;
		try{inputStream.close();}catch(Exception e){setException(ERRO_CLOSE, e);}
		try{outputStream.close();}catch(Exception e){setException(ERRO_CLOSE, e);}
		try{socket.close();}catch(Exception e){setException(ERRO_CLOSE, e);}
	}

	public void send(byte[] buffer) throws Exception{
		cleanException();
		try {
			// Emptied first, so after a failed write frameSend reads "" rather than the previous
			// frame.
			frameSend = "";
			outputStream.write(buffer);
			outputStream.flush();
			frameSend = printFrame(buffer);
			// Logged on every send whatever debug holds.
			logCommunication(getInformation()+"SND : "+frameSend);
		}
		catch (Exception e) {
			setException(ERRO_SEND, e);
			// The exception is both stored and rethrown, so callers must catch it and can still
			// query getErrorCode afterwards.
			throw e;
		}
	}
	
	public byte[] receive() throws Exception{
		cleanException();
		try {
			frameReceive = "";
			byte[] buffer = new byte[1000];
			// Reads at most 1000 bytes per call and blocks up to soTimeout; a timeout throws
			// SocketTimeoutException, which is stored as ERRO_RECEIVE and rethrown.
			int howManyBytes = inputStream.read(buffer);
			if(howManyBytes > 0){
				receive = new byte[howManyBytes];
				for(int index = 0 ; index < howManyBytes ; index++)
					receive[index] = buffer[index];
				frameReceive = printFrame(receive);
				logCommunication(getInformation()+"RCV : "+frameReceive);
				return receive;
			}
			// A result of -1 (peer closed) or 0 returns null with no error set; frameReceive stays
			// "" and the receive field keeps its earlier bytes.
			return null;
		}catch(Exception e){
			setException(ERRO_RECEIVE, e);
			throw e;
		}
	}

	public boolean isConnected(){
		return connected;
	}	

	public void setConnected(boolean connected){
		this.connected = connected;
	}	

	public String getFrameReceive() {
		return frameReceive;
	}

	public void setFrameReceive(String frameReceive) {
		this.frameReceive = frameReceive;
	}

	private String printFrame(byte[] data){
		StringBuffer buffer;
		buffer = new StringBuffer();
		for(int i=0;i<data.length;i++){
			buffer.append(byteToHex(data[i]));
		}
		return buffer.toString();
	}

	private String byteToHex(byte data){
		StringBuffer buffer;
		buffer = new StringBuffer();
		buffer.append(toHexChar((data >>> 4) & 0x0f));
		buffer.append(toHexChar(data & 0x0f));
		return buffer.toString();
	}

	private char toHexChar(int i){
		if((i >= 0) && (i <= 9))
			return (char)('0' + i);
		else
			return (char)('A' + (i-10));
	}

	public String getFrameSend() {
		return frameSend;
	}

	public void setFrameSend(String frameSend) {
		this.frameSend = frameSend;
	}
	
	public int getAttemptsConnection() {
		return attemptsConnection;
	}

	public void setAttemptsConnection(int attemptsConnection) {
		this.attemptsConnection = attemptsConnection;
	}
	
	public void incAttemptConnection() {
		attemptsConnection++;
	}

	public void clearAttemptConnection() {
		attemptsConnection = 0;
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

	public int getIdDevice() {
		return idDevice;
	}

	public void setIdDevice(int idDevice) {
		this.idDevice = idDevice;
	}

	public int getSoTimeout() {
		return soTimeout;
	}

	public void setSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(int timeoutConnection) {
		this.connectionTimeout = timeoutConnection;
	}
	
	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public int getErrorCode(){
		return errorCode;
	}
	
	public void setErroCode(int errorCode){
		this.errorCode = errorCode;
	}
	
	/**
	 * getErrorCode, getException and hasException report these until cleanException runs at the
	 * start of the next open, close, send or receive.
	 */
	public void setException(int errorCode, Exception exception){
		this.errorCode = errorCode;
		this.exception = exception;
		if(debugExcept)
			exception.printStackTrace();
	}
	
	public Exception getException(){
		return exception;
	}
	
	public boolean hasException(){
		if(this.exception != null)
			return true;
		return false;
	}
	
	public void cleanException(){
		errorCode = 0;
		exception = null;
	}
	
	public long getIdCommunication() {
		return idCommunication;
	}

	public void setIdCommunication(long idCommunication) {
		this.idCommunication = idCommunication;
	}

	public void logCommunication(String message){
		Logger.logComunicacao(ip, port, getIdCommunication(), message);
	}

	public boolean isReconnect() {
		return reconnect;
	}

	public void setReconnect(boolean reconnect) {
		this.reconnect = reconnect;
	}
	
	/**
	 * Labels that getInformation prefixes to logged frames; addInformation stores values through
	 * String.valueOf, so a null value becomes "null".
	 */
	public HashMap<String, String> information = new HashMap<String, String>();
	public void newInformation(){
		information = new HashMap<String, String>();
	}
	public void addInformation(String key, Object value){
		information.put(key, String.valueOf(value));
	}
	/**
	 * HashMap iteration order is unspecified, so the pair order in logs may vary; each pair ends
	 * with " | ", e.g. {id=7} gives "id : 7 | ".
	 */
	public String getInformation(){
		String print = "";
		for (String key : information.keySet())
			print += key + " : " + information.get(key) + " | ";
		return print;
	}
}
