/*
 * Holds one logging time stamp as calendar fields plus a counter. It is built either from the
 * local clock or by unpacking a byte buffer through CBitOps. Months run 1 to 12 and days of the
 * week run Monday=1 to Sunday=7, unlike Calendar's own numbering. getCalendar and getDate turn the
 * stored fields back into Calendar and Date values. Only the time counter can change after
 * construction.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CLoggingTimeEntry {

	/**
	 * Holds 1 for January through 12 for December, not Calendar's zero-based MONTH value.
	 */
	private int month;
	private int year;
	/**
	 * Holds Monday as 1 through Sunday as 7, the same mapping the constructor and getCalendar use.
	 */
	private int dayOfWeek;
	private int day;
	private int hour;
	private int minute;
	private int second;
	/**
	 * Kept apart from the date fields: getCalendar and getDate ignore it, and it is zero when the
	 * entry is built from the clock.
	 */
	private long timeCounter;
	
	/**
	 * Package-private; it samples the current local time once, so every field comes from the same
	 * instant.
	 */
	CLoggingTimeEntry() {
		Calendar now = new GregorianCalendar();

		// Calendar.MONTH is zero-based, so each constant is mapped to a 1-based month; for
		// example, a March reading gives Calendar.MARCH and stores 3.
		switch(now.get(Calendar.MONTH)) {
		case Calendar.JANUARY : month = 1;
				  break;
		case Calendar.FEBRUARY : month = 2;
				  break;
		case Calendar.MARCH : month = 3;
				  break;
		case Calendar.APRIL : month = 4;
				  break;
		case Calendar.MAY : month = 5;
				  break;
		case Calendar.JUNE : month = 6;
				  break;
		case Calendar.JULY : month = 7;
				  break;
		case Calendar.AUGUST : month = 8;
				  break;
		case Calendar.SEPTEMBER : month = 9;
				  break;
		case Calendar.OCTOBER : month = 10;
				  break;
		case Calendar.NOVEMBER : month = 11;
				  break;
		case Calendar.DECEMBER : month = 12;
				  break;
		}
		
		year = now.get(Calendar.YEAR);

		// Calendar counts Sunday as 1, but here Monday becomes 1 and Sunday moves to 7, so a
		// Sunday reading stores 7.
		switch(now.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY : dayOfWeek = 7;
				   break;
		case Calendar.MONDAY : dayOfWeek = 1;
				   break;
		case Calendar.TUESDAY : dayOfWeek = 2;
				   break;
		case Calendar.WEDNESDAY : dayOfWeek = 3;
				   break;
		case Calendar.THURSDAY : dayOfWeek = 4;
				   break;
		case Calendar.FRIDAY : dayOfWeek = 5;
				   break;
		case Calendar.SATURDAY : dayOfWeek = 6;
				   break;
		}

		day = now.get(Calendar.DAY_OF_MONTH);

		// HOUR_OF_DAY gives the 24-hour value, 0 to 23.
		hour = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		second = now.get(Calendar.SECOND);

		// A clock-built entry has no counter value until setTimeCounter is called.
		timeCounter = 0;
		
	}  // Default constructor ends

	// Decodes a packed time stamp starting at idx
	public CLoggingTimeEntry(byte[] logbytes, int idx) {

		// The entry spans offsets idx through idx+11. Month, year, day of week and day come from
		// bit ranges within the first three bytes, while hour, minute and second take one byte
		// each. The counter takes bytes idx+6 to idx+11.
		this.month = CBitOps.getInt(logbytes, idx + 0, 7, idx + 0, 4);
		this.year = CBitOps.getInt(logbytes, idx + 0, 3, idx + 1, 0) ;
		this.dayOfWeek = CBitOps.getInt(logbytes, idx + 2, 7, idx + 2, 5) ;
		this.day = CBitOps.getInt(logbytes, idx + 2, 4, idx + 2, 0);
		this.hour = CBitOps.getInt(logbytes, idx + 3, idx + 3);
		this.minute = CBitOps.getInt(logbytes, idx + 4, idx + 4);
		this.second = CBitOps.getInt(logbytes, idx + 5, idx + 5);
		this.timeCounter = CBitOps.getLong(logbytes, idx + 6, idx + 11);

	}


	public Calendar getCalendar() {

		// Starts from the current time, so any field not set below, such as milliseconds, keeps
		// its value from now. A stored month or day of week outside the mapped range also leaves
		// the current value in place.
		Calendar myCal = new GregorianCalendar();

                // Reverses the constructor's mapping; for example, a stored 3 sets Calendar.MARCH.
                switch(month) {
                case 1 : myCal.set(Calendar.MONTH, Calendar.JANUARY);
                                  break;
                case 2 : myCal.set(Calendar.MONTH, Calendar.FEBRUARY);
                                  break;
                case 3 : myCal.set(Calendar.MONTH, Calendar.MARCH);
                                  break;
                case 4 : myCal.set(Calendar.MONTH, Calendar.APRIL);
                                  break;
                case 5 : myCal.set(Calendar.MONTH, Calendar.MAY);
                                  break;
                case 6 : myCal.set(Calendar.MONTH, Calendar.JUNE);
                                  break;
                case 7 : myCal.set(Calendar.MONTH, Calendar.JULY);
                                  break;
                case 8 : myCal.set(Calendar.MONTH, Calendar.AUGUST);
                                  break;
                case 9 : myCal.set(Calendar.MONTH, Calendar.SEPTEMBER);
                                  break;
                case 10 : myCal.set(Calendar.MONTH, Calendar.OCTOBER);
                                  break;
                case 11 : myCal.set(Calendar.MONTH, Calendar.NOVEMBER);
                                  break;
                case 12 : myCal.set(Calendar.MONTH, Calendar.DECEMBER);
                                  break;
                }

		myCal.set(Calendar.YEAR, year);
		
		// Maps Monday=1 through Sunday=7 back to Calendar's constants. DAY_OF_MONTH is set
		// afterwards, so that most recently set day of month, with the year and month, decides the
		// date.
		switch(dayOfWeek) {
                case 1 : myCal.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                                   break;
                case 2 : myCal.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                                   break;
                case 3 : myCal.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                                   break;
                case 4 : myCal.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                                   break;
                case 5 : myCal.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                                   break;
                case 6 : myCal.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                                   break;
                case 7 : myCal.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
                                   break;
                }
		myCal.set(Calendar.DAY_OF_MONTH, day);
		myCal.set(Calendar.HOUR_OF_DAY, hour);
		myCal.set(Calendar.MINUTE, minute);
		myCal.set(Calendar.SECOND, second);
		return myCal;
	}


	/**
	 * The millisecond part comes from the clock at call time, so two calls on the same entry can
	 * differ below one second.
	 */
	public Date getDate() {
		return getCalendar().getTime();
	}

	public int getMonth() {
		return month;
	}
	public int getYear() {
		return this.year;
	}
	public int getDayOfWeek() {
		return this.dayOfWeek;
	}
	public int getDay() {
		return this.day;
	}
	public int getHour() {
		return this.hour;
	}
	public int getMinute() {
		return this.minute;
	}
	public int getSecond() {
		return this.second;
	}

	public long getTimeCounter() {
		return timeCounter;
	}

	/**
	 * Only the counter is mutable; the date and time fields are fixed once the entry is
	 * constructed.
	 */
	public void setTimeCounter(long time) {
		timeCounter = time;
	}

	/**
	 * Writes two blank lines, a heading, then one labelled line per field, including the counter
	 * that getCalendar ignores.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("\n\n");
		buf.append("CLoggingTimeEntry Class \n");
		buf.append("month        = ").append(month).append("\n");
		buf.append("year         = ").append(year).append("\n");
		buf.append("day of week  = ").append(dayOfWeek).append("\n");
		buf.append("day          = ").append(day).append("\n");
		buf.append("hour         = ").append(hour).append("\n");
		buf.append("minute       = ").append(minute).append("\n");
		buf.append("second       = ").append(second).append("\n");
		buf.append("time counter = ").append(timeCounter).append("\n");
		return buf.toString();
	}

}
