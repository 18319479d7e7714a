/*
 * Each public method joins its fields with " | " and passes the result to logHeader with a
 * three-digit type code. logHeader adds a millisecond timestamp and prints through LogUtils.log,
 * so every line also carries the thread id. Several methods read the caller's stack frame to add
 * its class or file, method and line. Entries logged under the unknown-error code 301 are also
 * appended, with their stack trace, to a per-day file in the working directory.
 */
package br.com.obvidex.ObvidexUtils.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	
	/**
	 * Every field is prefixed with this separator, so a line reads like "dd/MM/yy HH:mm:ss.SSS |
	 * 200 | Origem | id | msg".
	 */
	public static final String SEPARADOR		 			= " | ";
	/**
	 * Type codes go right after the timestamp; only ERRO_DESCONHECIDO (301) also causes a write to
	 * the error file.
	 */
	public static final String COMUNICACAO 					= "100";
	public static final String MENSAGEM_COMUNICACAO 		= "101";
	public static final String PROCESSO 					= "200";
	public static final String ERRO_CONHECIDO 				= "300";
	public static final String ERRO_DESCONHECIDO 			= "301";
	public static final String DEBUG 						= "400";
	public static final String SCHEDULER_PROCESSES			= "500";
	
	/**
	 * Because this is a compile-time constant true, the check in logHeader always passes.
	 */
	public static final boolean active	= true;
	public static boolean DEBUG_EXCEPTION = true;
	
	/**
	 * Método inicil de log
	 * @param tipoLog
	 * 		@see static final String COMUNICACAO,MENSAGEM_COMUNICACAO,PROCESSO,ERRO,ERRO_DESCONHECIDO,DEBUG
	 * @param log
	 */
	public static void logHeader(String tipoLog,String log){
		// The if covers only the next statement, which is the whole body.
		if (active)
		LogUtils.log(new SimpleDateFormat("dd/MM/yy HH:mm:ss.SSS").format(new Date())+" | "+tipoLog+log);
	}
	
	public static void logProcesso(String classeOrigem,String identificador,String mensagem) {
		String log = "";
		log += SEPARADOR + classeOrigem;			
		log += SEPARADOR + identificador;		
		log += SEPARADOR + mensagem;
		logHeader(PROCESSO, log);
	}	
	
	public static void logComunicacao(String classeOrigem,String ip,String porta, String codigoModelo, String comando,String identificador,String sndRcv,String frame) {
		String log = "";		
		log += SEPARADOR + classeOrigem;		
		log += SEPARADOR + StringsUtils.formataIp(ip);	
		log += SEPARADOR + StringsUtils.zeros(porta,6);
		log += SEPARADOR + codigoModelo;
		log += SEPARADOR + StringsUtils.zeros(comando,3);
		log += SEPARADOR + identificador;
		log += SEPARADOR + sndRcv;
		log += SEPARADOR + frame;		
		logHeader(COMUNICACAO, log);
	}
	
	public static void logComunicacaoMensagem(String classeOrigem,String ip,String porta, String mensagem) {
		String log = "";
		log += SEPARADOR + classeOrigem;			
		log += SEPARADOR +  StringsUtils.formataIp(ip);
		log += SEPARADOR + StringsUtils.zeros(porta,6);
		log += SEPARADOR + mensagem;	
		logHeader(MENSAGEM_COMUNICACAO, log);
	}
	
	/**
	 * This is logged under code 101, the same code as logComunicacaoMensagem, not under an error
	 * code.
	 */
	public static void logComunicacaoErro(String classeOrigem,String ip,String porta, String idIdentificador,String mensagem) {
		String log = "";
		
		log += SEPARADOR + classeOrigem;			
		log += SEPARADOR + StringsUtils.formataIp(ip);
		log += SEPARADOR + StringsUtils.zeros(porta,6);
		log += SEPARADOR + idIdentificador;
		log += SEPARADOR + mensagem;
		
		logHeader(MENSAGEM_COMUNICACAO, log);
	}	
	
	public static void logErro(String classeOrigem,String mensagem) {
		String log = "";
		log += SEPARADOR + classeOrigem;
		
		// Element 0 is getStackTrace and 1 this method, so 2 is its caller.
		StackTraceElement s = Thread.currentThread().getStackTrace()[2];
		String line =s.getClassName()+" - "+"Line : "+s.getLineNumber();
		
				
		log += SEPARADOR + mensagem;		
		log += SEPARADOR + line;
		logHeader(ERRO_CONHECIDO, log);		
	}
	
	public static void logErroIdentificado(String classeOrigem,String idIdentificador,String mensagem) {
		String log = "";
		log += SEPARADOR + classeOrigem;
		log += SEPARADOR + idIdentificador;
		
		// Index 2 is valid only because this method calls getStackTrace directly; moving the
		// lookup into a helper would shift the caller's frame by one.
		StackTraceElement s = Thread.currentThread().getStackTrace()[2];
		String line =s.getClassName()+" - "+"Line : "+s.getLineNumber();
		
				
		log += SEPARADOR + mensagem;		
		log += SEPARADOR + line;
		logHeader(ERRO_CONHECIDO, log);		
	}
	
	
	
	public static void logDebug() {
	}
	
	public static long getIdentificador (){
		// Two calls in the same millisecond return the same identifier.
		return new Date().getTime();
	}
	/**
	 * GERA UMA LINHA NO LOG
	 */
	public static void line(){
		// The type code is empty, so the line reads as the timestamp, a separator and the rule.
		logHeader("", "========================================================================================================================================================================");
	}
	
	@Deprecated
	public static void logErro(String mensagem) {
		StackTraceElement e = Thread.currentThread().getStackTrace()[2];		
		String log = "";
		// The frame gives the caller's file name with ".java" stripped, its method and line,
		// instead of a caller-supplied origin.
		log+=SEPARADOR+e.getFileName().replace(".java", "");
		log+=SEPARADOR+e.getMethodName();
		log+=SEPARADOR+"Line : " + e.getLineNumber();
		log+=SEPARADOR+mensagem;
		logHeader(ERRO_CONHECIDO, log);
	}
	
	public static void logProcesso(Object mensagem) {
		StackTraceElement s = Thread.currentThread().getStackTrace()[2];
		StringBuilder log = new StringBuilder();
		
		log.append(SEPARADOR+s.getFileName().replace(".java", ""));
		log.append(SEPARADOR+s.getMethodName());
		log.append(SEPARADOR+mensagem);
		
		logHeader(PROCESSO, log.toString());		
	}
	
	public static void logComunicacao(String ip,int porta, long identificador,String mensagem) {
		String log = "";
		
		log+=SEPARADOR+StringsUtils.formataIp(ip) ;	
		log+=SEPARADOR+StringsUtils.zeros(Integer.toString(porta),6);
		// A 13-digit millisecond value such as one from getIdentificador fills the width exactly;
		// shorter values are left-padded with spaces.
		log+=SEPARADOR+String.format("%13s", identificador);
		log+=SEPARADOR+mensagem;
		logHeader(COMUNICACAO, log);
	}
	
	public static void logErro(Exception e) {
		logErroGenerico(ERRO_DESCONHECIDO, "ERRO DESCONHECIDO", e);
		// The stack trace goes to standard error after the log line, so it appears even for this
		// unknown-error path that also writes the file.
		e.printStackTrace();
		
	}
	
	public static void logErro(String mensagem,Exception e) {
		logErroGenerico(ERRO_DESCONHECIDO, mensagem, e);
		e.printStackTrace();
	}
	
	public static void logErroIdentificado(String mensagem,Exception e) {
		// Unlike the two logErro variants, known errors print no stack trace and are not saved to
		// the file.
		logErroGenerico(ERRO_CONHECIDO, mensagem, e);
	}
	
	
	public static void logErroGenerico(String tipoErro,String mensagem,Exception e) {
		// Frame 3 skips getStackTrace, this method and the single wrapper that calls it, reaching
		// the wrapper's caller; calling this method directly reports the caller's caller instead.
		StackTraceElement s = Thread.currentThread().getStackTrace()[3];
		StringBuilder log = new StringBuilder();
		
		log.append(SEPARADOR+s.getFileName().replace(".java", ""));
		log.append(SEPARADOR+s.getMethodName());
		log.append(SEPARADOR+"LINE : "+s.getLineNumber());

		log.append(SEPARADOR+mensagem);	
		// A null exception message is appended as "null"; only the immediate cause's message is
		// added, not deeper causes.
		log.append(SEPARADOR+e.getMessage());
		if (e.getCause() != null)
			log.append(SEPARADOR+ e.getCause().getMessage());
		
		// The comparison is by value, so any caller passing "301" as tipoErro also triggers the
		// file write, which happens before the console line.
		if (tipoErro.equals(ERRO_DESCONHECIDO)){
			LogSave(log.toString(), e);
		}
		logHeader(tipoErro, log.toString());
	}
	
	private static void LogSave(String message,Exception exception) {
		try {
			// One file per local calendar day, resolved against the working directory; the append
			// flag keeps earlier entries of that day.
			String filename = "error."+(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))+".log";
			PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(filename, true)));
			// No separator is needed because the message already starts with " | ".
			printWriter.println(new SimpleDateFormat("dd/MM/yy HH:mm:ss.SSS").format(new Date())+""+message);
			exception.printStackTrace(printWriter);
			printWriter.close();
		} catch (IOException e) {
			// If the file cannot be opened, the failure is only printed and the console log still
			// follows.
			e.printStackTrace();
		}
	}
	
	/*
	 * Desliga o sistema
	 */
	public static void shutdown(Exception e){
		System.out.println("SISTEMA SERÁ REINICIADO!");
		e.printStackTrace();
		// Exits the JVM with status 1 right after printing the trace.
		System.exit(1);
	}
	
	public static void logSchedulerProcess(String typeExecution, Integer idScheduler, Integer statusProcess) {
		StringBuilder log = new StringBuilder();
			log.append(SEPARADOR+typeExecution+SEPARADOR+"Agendamento id:"+idScheduler);
		// A null status is omitted, while a null scheduler id would print as "null".
		if (statusProcess != null)
			log.append(SEPARADOR+"Status:"+statusProcess);
		logHeader(SCHEDULER_PROCESSES, log.toString());
	}
}
