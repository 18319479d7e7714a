package br.com.obvidex.commboxdrivermanager.model;

/**
 * Adds a biometric template to IdentifierRegister. templateSize and templateData are set
 * separately and nothing here keeps them in step. Do not assume templateData.length equals
 * templateSize.
 */
public class UserBiometrics extends IdentifierRegister {
  
  //tipo do driver de biometria
  protected byte driver;

  //modo de identificacao
  protected byte identificationMode;

  //referencia
  protected byte reference;

  //tamanho do template de biometria
  protected int templateSize;

  //template de biometria
  protected byte[] templateData;

  /**
   * @return the driver
   */
  public byte getDriver() {
    return driver;
  }

  /**
   * @param driver
   *            the driver to set
   */
  public void setDriver(byte driver) {
    this.driver = driver;
  }

  /**
   * @return the identificationMode
   */
  public byte getIdentificationMode() {
    return identificationMode;
  }

  /**
   * @param identificationMode
   *            the identificationMode to set
   */
  public void setIdentificationMode(byte identificationMode) {
    this.identificationMode = identificationMode;
  }

  /**
   * @return the reference
   */
  public byte getReference() {
    return reference;
  }

  /**
   * @param reference
   *            the reference to set
   */
  public void setReference(byte reference) {
    this.reference = reference;
  }

  /**
   * @return the templateData
   */
  public byte[] getTemplateData() {
    // Returns the stored array itself, so changes made by the caller show through.
    return templateData;
  }

  /**
   * @param templateData
   *            the templateData to set
   */
  public void setTemplateData(byte[] templateData) {
    this.templateData = templateData;
  }

  /**
   * @return the templateSize
   */
  public int getTemplateSize() {
    return templateSize;
  }

  /**
   * @param templateSize
   *            the templateSize to set
   */
  public void setTemplateSize(int templateSize) {
    this.templateSize = templateSize;
  }

}
