/*
 * Tests Data, which turns a "dd/MM/yyyy HH:mm" text into five bytes and back, and ObvidexDateTime
 * parsing in UTC or in a named zone, with offset and SQL conversions.
 */
package br.com.obvidex.ObvidexUtils.utils;

import static org.junit.Assert.*;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class DataTest {

	@Test
	public void dataDoGsmEmBytes() throws Exception {
		Data d = new Data();
		d.stringToDate("05/04/2019 13:07");
		assertTrue(d.isDataValida());
		// The bytes are day, month, two-digit year, hour and minute, so 2019 becomes 19.
		assertArrayEquals(new byte[] { 5, 4, 19, 13, 7 }, d.getDataByteArray());
		assertEquals("5/4/19 13:7", d.getDateString());
		Data lida = new Data();
		// getDateByteArray takes the bytes here and fills lida, which must print the same text as
		// d.
		lida.getDateByteArray(d.getDataByteArray());
		assertEquals(d.getDateString(), lida.getDateString());
	}

	@Test
	public void dataImpossivelOuIncompletaNaoValida() {
		Data d = new Data();
		try {
			// April 31 does not exist, so parsing throws and the date stays invalid.
			d.stringToDate("31/04/19 10:00");
			fail();
		} catch (Exception e) {
			assertFalse(d.isDataValida());
		}
		try {
			// Without the time part, parsing fails with ArrayIndexOutOfBoundsException.
			new Data().stringToDate("31/04/19");
			fail();
		} catch (Exception e) {
			assertTrue(e instanceof ArrayIndexOutOfBoundsException);
		}
		assertEquals("", new Data().getDateString());
	}

	@Test
	public void obvidexDateTimeLeEmUtcOuNaZonaPedida() {
		DateTime dt = ObvidexDateTime.parseDateTime("16/07/2010 10:00:07");
		assertEquals(DateTimeZone.UTC, dt.getZone());
		assertEquals(10, dt.getHourOfDay());
		assertNull(ObvidexDateTime.parseDateTime(""));
		assertNull(ObvidexDateTime.parseDateTime(null, "yyyy"));
		DateTime sp = ObvidexDateTime.parseDateTime("2010-07-16 10:00", "yyyy-MM-dd HH:mm", "America/Sao_Paulo");
		// 10:00 in São Paulo is 13:00 UTC, which is 3 hours after dt's 10:00:07 UTC less 7
		// seconds, so the expected value is dt + 10800000 − 7000 ms.
		assertEquals(dt.getMillis() + 3 * 3600000L - 7000, sp.getMillis());
		// An offset of −180 minutes shows the hour as 7 but keeps the same instant, as the SQL
		// date check shows.
		DateTime off = ObvidexDateTime.getDateTimeWithOffsetMinutes(dt, -180);
		assertEquals(7, off.getHourOfDay());
		assertEquals(dt.getMillis(), ObvidexDateTime.dateTimeToDateSql(off).getTime());
		assertEquals(System.currentTimeMillis() / 1000, ObvidexDateTime.millesInSeconds(), 2);
	}
}
