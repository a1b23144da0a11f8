/*
 * Turns date-time text into a Date using one shared US-locale long date and long time format, and
 * returns null, after printing the stack trace, when the text does not match.
 */
package com.cyrorel.Common;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class Utility {

	public static final DateFormat DEFAULT_DATE = DateFormat.getDateTimeInstance(
			DateFormat.LONG, DateFormat.LONG, Locale.US);

	public static Date getDateFromText(String text) {
		Date result = null;
		try {
			result = DEFAULT_DATE.parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
}
