/*
 * Holds a run of time band groups starting at index, each group an Integer. count is kept apart
 * from the list, and the list is stored as given, without a copy.
 */
package br.com.obvidex.commboxdrivermanager.model;

import java.util.List;

/**
 * Grupos de faixas horárias a partir de um índice (opcodes 304-306).
 */
public class TimeBandGrouped extends Model {
	protected int index;
	protected int count;
	protected List<Integer> timeBands;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<Integer> getTimeBands() {
		return timeBands;
	}

	public void setTimeBands(List<Integer> timeBands) {
		this.timeBands = timeBands;
	}
}
