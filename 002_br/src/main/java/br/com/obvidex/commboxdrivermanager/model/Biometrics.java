/*
 * Holds one biometric template reading as a status byte, a reference byte, a declared template
 * size and the raw template bytes. getTemplate turns those bytes into hex text. The class also
 * defines the status codes 0, 1 and 2.
 */
package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class Biometrics extends Model {
	
	public static final byte STATUS_READY = 0;
	public static final byte STATUS_BUSY = 1;
	public static final byte STATUS_TIMEOUT = 2;
	
	protected byte status, reference;
	/**
	 * The size is stored on its own, and neither setter checks it against templateData.length.
	 */
	protected int templateSize;
	protected byte[] templateData;
	

	public byte getReference() {
		return reference;
	}
	
	public void setReference(byte reference) {
		this.reference = reference;
	}
	
	public byte getStatus() {
		return status;
	}
	
	public void setStatus(byte status) {
		this.status = status;
	}
	
	public byte[] getTemplateData() {
		return templateData;
	}
	
	public void setTemplateData(byte[] templateData) {
		this.templateData = templateData;
	}
	
	public int getTemplateSize() {
		return templateSize;
	}
	
	public void setTemplateSize(int templateSize) {
		this.templateSize = templateSize;
	}
	
	/**
	 * Hex-encodes the whole templateData array through OpcodeUtility; templateSize has no effect
	 * on the result.
	 */
	public String getTemplate() {
		return OpcodeUtility.byteArrayToHexString(templateData);
	}

}
