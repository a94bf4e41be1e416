/*
 * Three static helpers shift a date written as "dd.MM.yyyy" text by a number of days, months or
 * years and return it in the same format. Each builds its own SimpleDateFormat, parses the text
 * into a Calendar, applies Calendar.add and formats the result. A negative count moves the date
 * back. If parsing fails, the stack trace is printed and the Calendar keeps the current time, so
 * the result is the current date with nothing added.
 */
package com.welvaria;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateCalculator {
	
	
	// Add days to the given date
	
	public static String addDay(String Fromdate, int numberOfDays) {
		
		 SimpleDateFormat dateformat = new SimpleDateFormat("dd.MM.yyyy");
		 Calendar cal = Calendar.getInstance();
		    Date d1 = null;
		    try {
		        // SimpleDateFormat is lenient by default, so an out-of-range field such as day 32
		        // rolls into the next month instead of failing.
		        d1 = dateformat.parse(Fromdate);
		        cal.setTime(d1);
		        // Adding to DAY_OF_YEAR carries over month and year ends, so adding 3 days to the
		        // 30th of the year's last month lands in the next year.
		        cal.add(Calendar.DAY_OF_YEAR, numberOfDays);
		    } catch (ParseException e) {
		        e.printStackTrace();
		    }

		    String newDat = dateformat.format(cal.getTime());
		    return newDat ;
		 
	}	
	// Add months to the given date
	
	public static String addMonth(String Fromdate, int numberOfMonth) {
		
		 SimpleDateFormat dateformat = new SimpleDateFormat("dd.MM.yyyy");
		 Calendar cal = Calendar.getInstance();
		    Date d1 = null;
		    try {
		        d1 = dateformat.parse(Fromdate);
		        cal.setTime(d1);
		        // When the target month is shorter, Calendar moves the day to that month's last
		        // day; the 31st plus one month ends on the 30th if the next month has 30 days.
		        cal.add(Calendar.MONTH, numberOfMonth);
		    } catch (ParseException e) {
		        e.printStackTrace();
		    }

		    String newDat = dateformat.format(cal.getTime());
		    return newDat ;
		 
	}
	// Add years to the given date
	
	public static String addYear(String Fromdate, int numberOfYear) {
		
		 SimpleDateFormat dateformat = new SimpleDateFormat("dd.MM.yyyy");
		 Calendar cal = Calendar.getInstance();
		    Date d1 = null;
		    try {
		        d1 = dateformat.parse(Fromdate);
		        cal.setTime(d1);
		        // A leap day plus one year lands on the last day of February, because the target
		        // year has no 29th.
		        cal.add(Calendar.YEAR, numberOfYear);
		    } catch (ParseException e) {
		        e.printStackTrace();
		    }

		    String newDat = dateformat.format(cal.getTime());
		    return newDat ;
		 	
		 
	}

}
