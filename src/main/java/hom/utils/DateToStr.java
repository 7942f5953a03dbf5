/*
 * Formats the current system time as "year-month-day_hours:minutes:seconds" in the default time
 * zone.
 */
package hom.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateToStr {
    public static String getCurrentDate(){
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        return dateFormat.format(date);
    }
}
