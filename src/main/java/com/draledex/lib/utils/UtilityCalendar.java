/*
 * Checks the device calendar provider for an event matching a live event's title and start time,
 * first converting the server-zone start string to epoch milliseconds. A small helper also turns
 * milliseconds into a Date.
 */
package com.draledex.lib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.draledex.lib.data.live.LiveEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UtilityCalendar {

    /**
     * The start date is parsed in the server timezone, as the lives list does for the calendar
     * entry it adds. If it cannot be parsed, the method returns false without querying the calendar.
     */
    public static boolean isLiveEventInCalendar(Context context, LiveEvent liveEvent){
        SimpleDateFormat suppTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        suppTimeFormat.setTimeZone(UtilDate.getCurrentServerTimezone(context));
        String time;
        try {
            Date suppDate = suppTimeFormat.parse(liveEvent.getStartDate());
            time = suppDate.getTime()+"";
        } catch (ParseException e) {
            return false;
        }

        ContentResolver cr = context.getContentResolver();
        // Querying the calendar provider requires the READ_CALENDAR permission; without it the
        // resolver throws SecurityException.
        Uri uri = Uri.parse("content://com.android.calendar/events");
        Cursor cursor = null;

        // dtstart is stored in milliseconds, so a row matches only when its title is identical and
        // its start equals exactly the parsed instant.
        String selection = "title = ? AND dtstart = ?";
        String[] selectionArgs = new String[]{liveEvent.getTitle(), time};
        cursor = cr.query(uri, new String[]{"calendar_id", // 0
                "title", // 1
                "description", // 2
                "dtstart", // 3
                "dtend", // 4
                "eventLocation"// 5
        }, selection, selectionArgs, null);
        if (cursor == null) {
            return false;
        }
        // Only the row count matters, and the cursor is closed before returning so it is not
        // leaked.
        boolean hasElem = cursor.getCount() > 0;
        cursor.close();
        return hasElem;
    }



    /**
     * Package-private helper that returns the Date for a millisecond timestamp through a
     * default-zone Calendar.
     */
    static Date getDate(long timeStamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        return cal.getTime();
    }
}
