package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.opcodes.InterfaceType;

/**
 * Modelo para as interfaces biométricas
 * 
 *
 */
public class InterfaceBiometrics extends Model implements InterfaceType {

	protected byte driver;
	protected byte identificationMode;
	protected byte reference;
	protected int templateSize;
	/** Template Data */
	protected byte[] templateData;

	/**
	 * @return Retorna o Driver
	 */
	public byte getDriver() {
		return driver;
	}

	/**
	 * Seta o driver
	 * 
	 * @param driver
	 */
	public void setDriver(byte driver) {
		this.driver = driver;
	}

	/**
	 * @return Retorna Identification Mode
	 */
	public byte getIdentificationMode() {
		return identificationMode;
	}

	/**
	 * Seta Identification Mode
	 * 
	 * @param identificationMode
	 */
	public void setIdentificationMode(byte identificationMode) {
		this.identificationMode = identificationMode;
	}

	/**
	 * @return Retorna Reference
	 */
	public byte getReference() {
		return reference;
	}

	/**
	 * Seta Reference
	 * 
	 * @param reference
	 */
	public void setReference(byte reference) {
		this.reference = reference;
	}

	/**
	 * @return Retorna o template data
	 */
	public byte[] getTemplateData() {
		return templateData;
	}

	/**
	 * Seta Template Data
	 * 
	 * @param templateData
	 */
	public void setTemplateData(byte[] templateData) {
		this.templateData = templateData;
	}

	/**
	 * @return Retorna template size
	 */
	public int getTemplateSize() {
		return templateSize;
	}

	/**
	 * Seta Template size
	 * 
	 * @param templateSize
	 */
	public void setTemplateSize(int templateSize) {
		this.templateSize = templateSize;
	}
	
	

	/**
	 * @return o template data em hexadecimal
	 */
	public String getTemplate() {
		// Hex text of the raw template bytes.
		return OpcodeUtility.byteArrayToHexString(templateData);
	}

	/**
	 * Fields are written in this order: driver, identification mode, reference, template size,
	 * template data.
	 */
	@Override
	public void preecherParaCadastro(Opcode32bitsSend opcodeSend) {
		opcodeSend.setCampoOpcode(this.getDriver());
		opcodeSend.setCampoOpcode(this.getIdentificationMode());
		opcodeSend.setCampoOpcode(this.getReference());
		// templateSize is sent as stored. setTemplateData does not update it, so it must be set to
		// match the data.
		opcodeSend.setCampoOpcode(this.getTemplateSize());
		opcodeSend.setCampoOpcode(this.getTemplateData());
	}
	
	@Override
	public void preecherParaRemocao(Opcode32bitsSend opcodeSend) {

		
	}

}
