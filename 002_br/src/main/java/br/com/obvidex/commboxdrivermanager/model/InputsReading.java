/*
 * Holds the input states read at one address; getInputs returns the stored array itself, so
 * writing into that array changes the model.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * Leitura das entradas de um endereço.
 */
public class InputsReading extends Model {
	protected byte address;
	protected byte[] inputs;

	public byte getAddress() {
		return address;
	}

	public void setAddress(byte address) {
		this.address = address;
	}

	public byte[] getInputs() {
		return inputs;
	}

	public void setInputs(byte[] inputs) {
		this.inputs = inputs;
	}
}
