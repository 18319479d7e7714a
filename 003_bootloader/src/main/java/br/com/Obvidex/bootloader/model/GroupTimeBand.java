/*
 * Plain holder for an index, a count and a two-dimensional int array, read and written through
 * accessors.
 */
package br.com.Obvidex.bootloader.model;

public class GroupTimeBand{
	private int index;
	private int numberRegOp;
	private int [][] basicBand;
	
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getNumberRegOp() {
		return numberRegOp;
	}
	public void setNumberRegOp(int numberRegOp) {
		this.numberRegOp = numberRegOp;
	}
	public int[][] getBasicBand() {
		return basicBand;
	}
	/**
	 * Keeps the caller's array itself, so the caller's later edits show through getBasicBand.
	 */
	public void setBasicBand(int[][] basicBand) {
		this.basicBand = basicBand;
	}

	
		
}
