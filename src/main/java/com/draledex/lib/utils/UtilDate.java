/*
 * Converts between server ISO timestamps, epoch milliseconds and display strings, and builds
 * French "last connected" phrases from differences in calendar fields. Server strings are parsed
 * and produced in the zone named by a string resource, while display formatting uses the device
 * zone and locale. Two formatters are built lazily on first request and then kept in static
 * fields, so later changes to the locale or the 24-hour setting do not affect them. The parsing
 * variants differ only in how they report failure: by exception, by -1, or by the string "-1".
 */
package com.draledex.lib.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.draledex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UtilDate {

    private static SimpleDateFormat mShortFormater;
    private static SimpleDateFormat mHourFormater;

    public static String getFormattedDate(long time, Context context) {
        // Relative time is given to the second and switches to an absolute date beyond one week.
        // The quotes around à in the produced text are removed.
        return DateUtils.getRelativeDateTimeString(context, time, DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString().replace("'à'", "à");
    }


    /**
     * Swaps the 12-hour and 24-hour hour letters to follow the device setting, e.g. "hh:mm"
     * becomes "HH:mm" when 24-hour time is on.
     */
    public static String replaceHourFormatIfNeeded(String pattern, Context context){
        if(android.text.format.DateFormat.is24HourFormat(context)){
            return pattern.replaceAll("hh", "HH");
        }
        return pattern.replaceAll("HH", "hh");
    }


    /**
     * Picks the coarsest unit whose enclosing fields all match: the same hour gives minutes, the
     * same day gives hours, the same month gives days or weeks, the same year gives months, and
     * anything else gives years. With allAbbreviationOneCharCase the result is a number plus one
     * letter (m, h, j, s, M, A); otherwise it is a French sentence. Differences come from single
     * fields, so 10:50 to 11:05 on one day yields "1h", not minutes.
     */
    public static String getConnectedSince(Long timeInMilli, boolean allAbbreviationOneCharCase, Context context) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMilli);

        Calendar current = Calendar.getInstance(Locale.getDefault());
        if (current.get(Calendar.HOUR_OF_DAY) == cal.get(Calendar.HOUR_OF_DAY)
                && current.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)
                && current.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int a = current.get(Calendar.MINUTE) - cal.get(Calendar.MINUTE);
            return allAbbreviationOneCharCase? a + "m" : "connecté il y a " + a + (a > 1 ? " minutes" : " minute");

        } else if (current.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)
                && current.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int a = current.get(Calendar.HOUR_OF_DAY) - cal.get(Calendar.HOUR_OF_DAY);
            return allAbbreviationOneCharCase? a+ "h" : "connecté il y a " + a + (a > 1 ? " heures" : " heure");

        } else if (current.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int a = current.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH);
            int week = a/7;
            if(a < 7)
                return allAbbreviationOneCharCase? a + "j" : "connecté " + (a == 1 ? "hier" : "il y a " + a + " jours");
            else
                return allAbbreviationOneCharCase? week + "s" : "connecté " + (week != 1? " il y a " +week + " semaines" : " il y a une semaine" );

        } else if (current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int aM = current.get(Calendar.MONTH) - cal.get(Calendar.MONTH);
            // Days across the month boundary assume a 30-day previous month. Last seen on day 28
            // and now day 3 of the next month gives a = 3 + 2 = 5, so "5j".
            int a = current.get(Calendar.DAY_OF_MONTH) + (30 - cal.get(Calendar.DAY_OF_MONTH));
            // When aM is above one, a below 15 counts as a partial month and one month is dropped.
            // Seen on day 25 and now day 5 two months later gives a = 5 + 5 = 10, hence one month;
            // seen on day 20 gives a = 15 and two months.
            if (aM == 1 && a < 7)
                return allAbbreviationOneCharCase? a + "j" : "connecté " + (a != 1 ? " il y a " +a +" jours" : " hier");
            else if (aM == 1 && a < 15)
                return allAbbreviationOneCharCase? (a/7) + "s" : "connecté " + (a/7 != 1? " il y a " +a/7 +" semaines" : " il y a une semaine");
            else
                return  allAbbreviationOneCharCase? (a < 15 ? aM - 1 : aM) + "M" : "connecté il y a " + (a < 15 ?  (aM - 1 > 1 ? aM - 1 + " mois" : "un mois" ) : ( aM > 1 ? aM + " mois" : "un mois" ));

        } else {
            int aY = current.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
            // Adding 12 makes the month difference across a year change positive. Last seen in
            // month 11 (zero-based) and now in month 0 gives aM = 1, so the day and week rules
            // apply again.
            int aM = (current.get(Calendar.MONTH) - cal.get(Calendar.MONTH)) + 12;
            int a = current.get(Calendar.DAY_OF_MONTH) + (30 - cal.get(Calendar.DAY_OF_MONTH));
            if (aM == 1 && a < 7)
                return allAbbreviationOneCharCase? a + "j" : "connecté " + (a != 1 ? " il y a " + a + " jours" : " hier");
            else if (aM == 1 && a < 15)
                return allAbbreviationOneCharCase? (a/7) + "s" : "connecté " + (a/7 != 1? " il y a " +a/7 +" semaines" : " il y a une semaine");
            else{
                // After the partial-month adjustment, months are shown only when the years differ
                // by one and the count is under twelve; otherwise whole years from the year fields
                // are shown.
                aM = a < 15 ? aM - 1 : aM;
                if(aM < 12 && aY == 1)
                    return allAbbreviationOneCharCase? aM + "M" : "connecté il y a " + aM + " mois";
                else
                    return allAbbreviationOneCharCase? aY + "A" : "connecté il y a " + (aY > 1 ? aY + " années" : "un an");
            }
        }
    }

    /**
     * Uses the same field comparisons and 30-day approximation as getConnectedSince, always in the
     * full French "depuis" form. The FRANCE locale only affects the Calendar's week rules; both
     * calendars use the device time zone.
     */
    public static String getConnectedFor(Long timeInMilli) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMilli);

        Calendar current = Calendar.getInstance(Locale.FRANCE);
        if (current.get(Calendar.HOUR_OF_DAY) == cal.get(Calendar.HOUR_OF_DAY)
                && current.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)
                && current.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int a = current.get(Calendar.MINUTE) - cal.get(Calendar.MINUTE);
            return "connecté depuis "+a+ (a > 1 ? " minutes": " minute");

        } else if (current.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)
                && current.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int a = current.get(Calendar.HOUR_OF_DAY) - cal.get(Calendar.HOUR_OF_DAY);
            return "connecté depuis "+a+ (a > 1 ? " heures": " heure");

        } else if (current.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int a = current.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH);

            if(a < 7)
                return "connecté "+(a == 1?" depuis hier":"depuis "+a+ " jours");
            else
                return "connecté "+(a/7 != 1?"depuis "+a/7+ " semaines":"depuis une semaine");
        } else if (current.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            int aM = current.get(Calendar.MONTH) - cal.get(Calendar.MONTH);
            int a = current.get(Calendar.DAY_OF_MONTH) + (30 - cal.get(Calendar.DAY_OF_MONTH));
            if (aM == 1 && a < 7)
                return "connecté "+(a != 1 ? "depuis "+a+ " jours" : "depuis hier");
            else if (aM == 1 && a < 15)
                return "connecté "+(a/7 != 1? "depuis "+a/7+ " semaines" : "depuis une semaine");

            return "connecté depuis " + (a < 15 ? (aM - 1 > 1 ? aM - 1 + " mois" : "un mois") : (aM > 1 ? aM + " mois" : "un mois"));
        } else {
            int aY = current.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
            int aM = (current.get(Calendar.MONTH) - cal.get(Calendar.MONTH)) + 12;
            int a = current.get(Calendar.DAY_OF_MONTH) + (30 - cal.get(Calendar.DAY_OF_MONTH));
            if (aM == 1 && a < 7)
                return "connecté "+(a != 1 ? " depuis "+a+ " jours" : "depuis hier");
            else if (aM == 1 && a < 15)
                return "connecté "+(a/7 != 1? "depuis "+a/7+ " semaines" : "depuis une semaine");

            aM = a < 15 ? aM - 1 : aM;
            if(aM < 12 && aY == 1)
                return "connecté depuis " + aM + " mois";
            else
                return "connecté depuis " + (aY > 1 ? aY + " années" : "un an");

        }
    }


    public static long getTimeStampFromIsoServer(String iso, Context context) throws ParseException {
        // The pattern has no zone field, so the server zone set below decides the instant.
        // parse(String) stops after the milliseconds and ignores any trailing text.
        SimpleDateFormat suppTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRANCE);
        suppTimeFormat.setTimeZone(getCurrentServerTimezone(context));
        Date suppDate = suppTimeFormat.parse(iso);
        return suppDate.getTime();
    }

    /**
     * Returns -1 for null or unparseable input instead of throwing, so callers must treat -1 as
     * missing.
     */
    public static long getTimeStampFromIsoServerNoException(String iso, Context context) {
        if(iso == null)
            return -1;
        SimpleDateFormat suppTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRANCE);
        suppTimeFormat.setTimeZone(getCurrentServerTimezone(context));
        try {
            Date suppDate = suppTimeFormat.parse(iso);
            return suppDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * String form of the same conversion, with "-1" for null or unparseable input, which keeps the
     * result usable with Long.valueOf.
     */
    public static String getTimeStampStringFromIsoServer(String iso, Context context) {

        if(iso == null)
            return "-1";
        SimpleDateFormat suppTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRANCE);
        suppTimeFormat.setTimeZone(getCurrentServerTimezone(context));
        try {
            Date suppDate = suppTimeFormat.parse(iso);
            return "" + suppDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return "-1";
        }
    }


    public static TimeZone getCurrentServerTimezone(Context context){
        // TimeZone.getTimeZone falls back to GMT when the resource holds an unknown zone id.
        return TimeZone.getTimeZone(context.getString(R.string.SERVER_TIMEZONE_FRANCE ));
    }

    /**
     * Expects epoch milliseconds as decimal text; Long.parseLong throws NumberFormatException
     * otherwise. The output is in the device zone, for display.
     */
    public static String getIsoForDisplayFromTimeStamp(String timeStamp) {
        SimpleDateFormat suppTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        suppTimeFormat.setTimeZone(TimeZone.getDefault());
        return suppTimeFormat.format(new Date(Long.parseLong(timeStamp)));
    }

    /**
     * Same formatting in the server zone, so the result parses back to the same millisecond
     * through getTimeStampFromIsoServer.
     */
    public static String getIsoForApiFromTimeStamp(String timeStamp, Context context) {
        SimpleDateFormat suppTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        suppTimeFormat.setTimeZone(getCurrentServerTimezone(context));
        return suppTimeFormat.format(new Date(Long.parseLong(timeStamp)));
    }

    public static boolean recentlyConnected(String iso, long millis, Context context) {
        // A null or unparseable iso yields -1 here.
        long connection = Long.valueOf(getTimeStampStringFromIsoServer(iso, context));
        long user = System.currentTimeMillis();
        // A connection time later than the device clock returns false; otherwise the result is
        // true when less than millis has elapsed.
        if (connection > user)
            return false;
        else
            return System.currentTimeMillis() - connection < millis;
    }

    /**
     * Built once from the first call's default locale and reused by every caller. SimpleDateFormat
     * holds mutable state, so the shared instance should be used from one thread at a time.
     * getBestDateTimePattern reorders the day-month-year skeleton for the locale.
     */
    public static SimpleDateFormat getShortFormater() {
        if (mShortFormater == null) {
            mShortFormater = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yyyy"), Locale.getDefault());
            mShortFormater.setTimeZone(TimeZone.getDefault());
        }
        return mShortFormater;
    }

    public static SimpleDateFormat getHourFormater(final Context context) {
        // The context passed on the first call decides the 12-hour or 24-hour form of the cached
        // formatter.
        if (mHourFormater == null) {
            String pattern = replaceHourFormatIfNeeded("hh:mm", context);
            mHourFormater = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern), Locale.getDefault());
            mHourFormater.setTimeZone(TimeZone.getDefault());
        }
        return mHourFormater;
    }

    public static String getFormatedTimerString(long milisec, Context context) {
        String pattern = replaceHourFormatIfNeeded("mm:ss", context);
        SimpleDateFormat timerFormater = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern), Locale.getDefault());
        // The duration is formatted as an instant after the epoch in the default zone, so 75000 ms
        // reads as 1 minute 15 seconds.
        String time = timerFormater.format(new Date(milisec));
        return time;
    }
}
