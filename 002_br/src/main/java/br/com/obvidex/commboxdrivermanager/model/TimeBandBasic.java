/*
 * Holds a run of basic time bands starting at index. setTimeBandBasic writes opcode 300 with index
 * and count as two-byte fields, such as 4 and 1, followed by each band, which starts with its
 * initial hour.
 */
package br.com.obvidex.commboxdrivermanager.model;

import java.util.List;

/**
 * Faixas horárias básicas a partir de um índice (opcodes 300-302).
 */
public class TimeBandBasic extends Model {
	protected int index;
	protected int count;
	protected List<TimeBand> timeBands;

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

	public List<TimeBand> getTimeBands() {
		return timeBands;
	}

	public void setTimeBands(List<TimeBand> timeBands) {
		this.timeBands = timeBands;
	}
}
