/*
 * Wraps a single byte model number in a mutable holder with one getter and setter.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class EquipModel {

    private byte modelNumber;

    public byte getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(byte modelNumber) {
        this.modelNumber = modelNumber;
    }

}
