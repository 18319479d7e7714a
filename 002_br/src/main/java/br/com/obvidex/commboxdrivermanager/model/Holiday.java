/*
 * Holds a run of holidays as joda-time DateTime values starting at index, with count kept as a
 * separate field. Nothing here keeps count equal to the list size, and the list is stored as
 * given.
 */
package br.com.obvidex.commboxdrivermanager.model;

import java.util.List;
import org.joda.time.DateTime;

/**
 * Feriados a partir de um índice (opcodes 311-313).
 */
public class Holiday extends Model {
	protected int index;
	protected int count;
	protected List<DateTime> holidays;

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

	public List<DateTime> getHolidays() {
		return holidays;
	}

	public void setHolidays(List<DateTime> holidays) {
		this.holidays = holidays;
	}
}
