package br.com.obvidex.ObvidexUtils.utils;

import org.joda.time.DateTime;

/**
 * Keeps each date field in one byte with a two-digit year, matching the GSM III byte layout.
 */
public class Data {
	private byte dia = 0x00;
	private byte mes = 0x00;
	private byte ano = 0x00;
	private byte hora = 0x00;
	private byte minuto = 0x00;
	private byte segundo = 0x00;
	
	private boolean dataValida = false;
	
	/**
	 * Dado uma data no formato DD/MM/YYYY HH:MM (ou DD/MM/YY HH:MM)
	 * @param dataString
	 */
	public void stringToDate(String dataString) throws Exception {
		System.out.println(dataString);
		// Appending ":00" lets "dd/MM/yyyy HH:mm" split into three time parts. If the input
		// already has seconds, the extra fourth part is ignored.
		dataString = dataString + ":00";
		
		// Input without a space throws ArrayIndexOutOfBoundsException when the time part is read.
		String dataHoraArr[] = dataString.split(" ");
		String dataArr[] = dataHoraArr[0].split("/");
		String horaArr[] = dataHoraArr[1].split(":");
		
		this.dia = (byte) Integer.parseInt(dataArr[0]);
		this.mes = (byte) Integer.parseInt(dataArr[1]);
		
		String anoStr = dataArr[2];
		// A four-digit year keeps only its last two digits, e.g. 1999 becomes 99, which also fits
		// in a byte.
		if(anoStr.length() == 4)
			anoStr = dataArr[2].substring(2, 4);
		
		this.ano = (byte) Integer.parseInt(anoStr);
		
		this.hora = (byte) Integer.parseInt(horaArr[0]);
		this.minuto = (byte) Integer.parseInt(horaArr[1]);
		this.segundo = (byte) Integer.parseInt(horaArr[2]);
		
		// Built only so impossible fields (month 13, day 31 in April) throw before dataValida is
		// set. The year checked is the two-digit value.
		new DateTime(this.ano, this.mes, this.dia, this.hora, this.minuto, this.segundo, 0);
		
		this.dataValida = true;
	}
	
	/**
	 * Retorna um Byte Array na ordem de bytes utilizada no GSM III dia, mes, ano, hora, minuto
	 */
	public byte[] getDataByteArray() {
		// Five bytes; segundo is not included.
		return new byte[] {this.dia, this.mes, this.ano, this.hora, this.minuto};
	}
	
	/**
	 * Preenche a data do objeto Data (Data.class) a partir de um byte[] no formato do
	 * GSM III (dia, mes, ano, hora e minuto).
	 * @param date
	 */
	public void getDateByteArray(byte[] date) {
		// Needs at least five bytes. segundo and dataValida are left as they were.
		this.dia = date[0];
		this.mes = date[1];
		this.ano = date[2];
		
		this.hora = date[3];
		this.minuto = date[4];
	}
	
	public String getDateString() {
		// Returns an empty string when day, month or year is zero or negative. Fields are not
		// zero-padded.
		if(this.dia > 0 && this.mes > 0 && this.ano > 0)
			return this.dia + "/" + this.mes + "/" + this.ano + " " + this.hora + ":" + this.minuto;
		else
			return "";
	}
	
	public byte getDia() {
		return this.dia;
	}
	
	public void setDia(byte dia) {
		this.dia = dia;
	}
	
	public byte getMes() {
		return this.mes;
	}
	
	public void setMes(byte mes) {
		this.mes = mes;
	}
	
	public byte getAno() {
		return this.ano;
	}
	
	public void setAno(byte ano) {
		this.ano = ano;
	}
	
	public byte getHora() {
		return this.hora;
	}
	
	public void setHora(byte hora) {
		this.hora = hora;
	}
	
	public byte getMinuto() {
		return this.minuto;
	}
	
	public void setMinuto(byte minuto) {
		this.minuto = minuto;
	}
	
	public byte getSegundo() {
		return this.segundo;
	}
	
	public void setSegundo(byte segundo) {
		this.segundo = segundo;
	}
	
	public boolean isDataValida() {
		return this.dataValida;
	}
	
	public void setDataValida(boolean dataValida) {
		this.dataValida = dataValida;
	}
}
