/*
 * Holds a single arm flag, false by default, in a package-private field.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ArmDisarm {
	
	boolean arm;

	public boolean isArm() {
		return arm;
	}

	public void setArm(boolean arm) {
		this.arm = arm;
	}
}
