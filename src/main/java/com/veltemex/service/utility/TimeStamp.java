/*
 * Converts between epoch times, formatted date strings and clock times. Several methods accept
 * either seconds or milliseconds, treating any value below 10^12 as seconds and multiplying it by
 * 1000. formatToSeconds, showDateInUTC and timeToSeconds print parse failures and return 0 or the
 * empty string. The String overloads of millisToFormat let a NumberFormatException through. Local
 * conversions use the device zone that the static tz captures when the class loads.
 */
package com.veltemex.service.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeStamp {


    private static final String DATE_FORMAT_SHOW = "dd-MM-yyyy hh:mm:ss a";
    public static final String TIME_FORMAT_SHOW = "hh:mm a";

    private static TimeZone tz = TimeZone.getDefault();

    /**
     * Parses date with the given pattern in tz and returns whole epoch seconds; an unparseable
     * string gives 0.
     */
    public static long formatToSeconds(String date, String fromFormat) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
            formatter.setTimeZone(tz);
            Date dat = formatter.parse(date);
            return TimeUnit.MILLISECONDS.toSeconds(dat.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * For example, 1700000000 is read as seconds and becomes 1700000000000 ms. The default zone's
     * raw offset and its full DST savings amount are then added to it.
     */
    public static long getUTCTimstamp(long time) {
        long timsstamp;
        if (time < 1000000000000L) {
            timsstamp = time * 1000;
        } else {
            timsstamp = time;
        }

        TimeZone tz = TimeZone.getDefault();

        long dst = (tz.getRawOffset() + tz.getDSTSavings());
        return timsstamp + dst;
    }

    public static String millisToFormat(long dateInMili, String toFormat) {
        // create calendar object and set date in millisecond
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeZone(tz);
        calendar.setTimeInMillis(dateInMili);

        // create your own date format
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(toFormat, Locale.ENGLISH);

        // The formatter's zone decides the output text; the calendar only carries the instant.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        return simpleDateFormat.format(calendar.getTime());
    }

    public static String millisToFormat(Long dateInMili) {
        return millisToFormat(dateInMili, DATE_FORMAT_SHOW);
    }

    /**
     * A non-numeric string throws NumberFormatException from Long.parseLong.
     */
    public static String millisToFormat(String dateInMili) {
        return millisToFormat(Long.parseLong(dateInMili));
    }

    public static String millisToFormat(String dateInMili, String toFormat) {
        return millisToFormat(Long.parseLong(dateInMili), toFormat);
    }

    /**
     * Formats in GMT whatever the device zone is, so 0 with "HH:mm" gives "00:00" on every device.
     */
    public static String showDateInUTC(long millis, String format) {
        if (millis < 1000000000000L) {
            millis *= 1000;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            return sdf.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Expects "h:mm am" or "h:mm pm" and returns seconds since midnight: "12:30 pm" gives (0 + 12)
     * * 3600 + 30 * 60 = 45000. Malformed input, such as a missing am/pm part, is caught and gives
     * 0.
     */
    public static long timeToSeconds(String time) {
        long sec;
        try {
            String[] pieces = time.split(" ");
            String[] values = pieces[0].split(":");
            // 12 o'clock maps to hour 0 before the am/pm offset is applied
            if (pieces[1].equalsIgnoreCase("am")) {
                sec = (Long.parseLong(values[0]) % 12) * 60 * 60 + Long.parseLong(values[1]) * 60;
            } else {
                sec = (Long.parseLong(values[0]) % 12 + 12) * 60 * 60 + Long.parseLong(values[1]) * 60;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0l;
        }

        return sec;
    }

    /**
     * The given millisecond timestamp in epoch seconds; a Calendar's millis do not depend on its
     * zone. A value below 10^12 is not taken as millis and gives 0.
     */
    public static long toUTC(long timstamp) {
        long timsstamp;
        if (timstamp >= 1000000000000L) {
            timsstamp = timstamp;
        } else {
            timsstamp = -1;
        }

        TimeZone tz = TimeZone.getTimeZone("UTC");
        // set time zone, then the given time in place of the current one
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(tz);
        cal.setTimeInMillis(timsstamp);
        long gmtTime = cal.getTimeInMillis();
        long seconds = gmtTime / 1000;

        return seconds;
    }
}
