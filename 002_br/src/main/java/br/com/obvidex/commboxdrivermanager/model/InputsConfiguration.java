package br.com.obvidex.commboxdrivermanager.model;

/**
 * Módelo para a configuração das entradas
 * 
 *
 */
public class InputsConfiguration {
	
	// Endereço do dispositivo
	byte addressDevice;
	// A configuração dos Flags Devices Enabled é um byte oito vezes para cada sensor, 1 ativo e 0 inativo.
	byte[] flagsEnabled = new byte[8];
	// Nos 8 sensores os espelhos onde podemos configurar a partição de cada sensores
	byte partition[] = new byte[8];
	// Delay de armar/desarmar de cada partição.
	int[] armDelay = new int[8];
	// Delay de desarmar de cada partição.
	int[] desarmDelay = new int[8];
	// Configuração de cada expediente  
	byte[] flagsHours = new byte[8];
	// Configuração de cada Partição Armada.
	byte[] armado = new byte[8];
	// Reservado para mudanças futurar
	byte[] reserved1 = new byte[8];
	// Reservado para mudanças futurar
	byte[] reserved2 = new byte[8];
	// Reservado para mudanças futurar
	byte[] reserved3 = new byte[8];
	// Reservado para mudanças futurar
	byte[] reserved4 = new byte[8];
	// Reservado para mudanças futurar
	byte[] reserved5 = new byte[8];
	// Reservado para mudanças futurar
	byte[] reserved6 = new byte[8];
	

	/**
	 * @return Retorna Endereço do dispositivo.
	 */
	public byte getAddressDevice() {
		// Every array here starts with 8 entries, one per sensor.
		return addressDevice;
	}

	/**
	 * Seta o Endereço do dispositivo
	 * 
	 * @param addressDevice
	 */
	public void setAddressDevice(byte addressDevice) {
		this.addressDevice = addressDevice;
	}

	/**
	 * @return Retorna Delay de armar/desarmar de cada partição.
	 */
	public int[] getArmDelay() {
		// Returns the stored array, so writes by the caller change this configuration directly.
		// This applies to every array getter here.
		return armDelay;
	}

	/**
	 * Seta Delay de armar/desarmar de cada partição.
	 * 
	 * @param armDelay
	 */
	public void setArmDelay(int[] armDelay) {
		// None of these setters checks length or null. A replacement array with other than 8
		// entries, or null, is stored as given.
		this.armDelay = armDelay;
	}

	/**
	 * @return Retorna Configuração de cada Partição Armada.
	 */
	public byte[] getArmado() {
		return armado;
	}

	/**
	 * Seta Configuração de cada Partição Armada.
	 * 
	 * @param armado
	 */
	public void setArmado(byte[] armado) {
		this.armado = armado;
	}

	/**
	 * @return Retorna A configuração dos Flags Devices Enabled
	 */
	public byte[] getFlagsEnabled() {
		return flagsEnabled;
	}

	/**
	 * Seta A configuração dos Flags Devices Enabled
	 * 
	 * @param flagsEnabled
	 */
	public void setFlagsEnabled(byte[] flagsEnabled) {
		// Each entry is 1 for an active sensor and 0 for an inactive one. The values are stored
		// without checking.
		this.flagsEnabled = flagsEnabled;
	}

	/**
	 * @return Retorna Configuração de cada expediente
	 */
	public byte[] getFlagsHours() {
		return flagsHours;
	}

	/**
	 * Seta Configuração de cada expediente
	 * 
	 * @param flagsHours
	 */
	public void setFlagsHours(byte[] flagsHours) {
		this.flagsHours = flagsHours;
	}

	/**
	 * @return Retorna Delay de desarmar de cada partição.
	 */
	public int[] getDesarmDelay() {
		return desarmDelay;
	}

	/**
	 * Seta Delay de desarmar de cada partição.
	 * 
	 * @param desarmDelay
	 */
	public void setDesarmDelay(int[] desarmDelay) {
		this.desarmDelay = desarmDelay;
	}

	/**
	 * @return Retorna Nos 8 sensores os espelhos onde podemos configurar a
	 *         partição de cada sensores
	 */
	public byte[] getPartition() {
		return partition;
	}

	/**
	 * Seta Nos 8 sensores os espelhos onde podemos configurar a partição de cada
	 * sensores
	 * 
	 * @param partition
	 */
	public void setPartition(byte[] partition) {
		// Holds one partition byte per sensor, matched by index to flagsEnabled.
		this.partition = partition;
	}

	/**
	 * @return Retorna parte do valor reservado
	 */
	public byte[] getReserved1() {
		// The reserved blocks start as 8 zero bytes each and are kept only so they can be read
		// back and written out.
		return reserved1;
	}

	/**
	 * Seta parte do valor reservado
	 * 
	 * @param reserved1
	 */
	public void setReserved1(byte[] reserved1) {
		this.reserved1 = reserved1;
	}

	/**
	 * @return Retorna parte do valor reservado
	 */
	public byte[] getReserved2() {
		return reserved2;
	}

	/**
	 * Seta parte do valor reservado
	 * 
	 * @param reserved2
	 */
	public void setReserved2(byte[] reserved2) {
		this.reserved2 = reserved2;
	}

	/**
	 * @return Retorna parte do valor reservado
	 */
	public byte[] getReserved3() {
		return reserved3;
	}

	/**
	 * Seta parte do valor reservado
	 * 
	 * @param reserved3
	 */
	public void setReserved3(byte[] reserved3) {
		this.reserved3 = reserved3;
	}

	/**
	 * @return Retorna parte do valor reservado
	 */
	public byte[] getReserved4() {
		return reserved4;
	}

	/**
	 * Seta parte do valor reservado
	 * 
	 * @param reserved4
	 */
	public void setReserved4(byte[] reserved4) {
		this.reserved4 = reserved4;
	}

	/**
	 * @return Retorna parte do valor reservado
	 */
	public byte[] getReserved5() {
		return reserved5;
	}

	/**
	 * Seta parte do valor reservado
	 * 
	 * @param reserved5
	 */
	public void setReserved5(byte[] reserved5) {
		this.reserved5 = reserved5;
	}

	/**
	 * @return Retorna parte do valor reservado
	 */
	public byte[] getReserved6() {
		return reserved6;
	}

	/**
	 * Seta parte do valor reservado
	 * 
	 * @param reserved6
	 */
	public void setReserved6(byte[] reserved6) {
		this.reserved6 = reserved6;
	}

}
