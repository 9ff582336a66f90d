/*
 * Converts between ISO-8601 text, epoch milliseconds and a short date-time string for display.
 */
package com.application.xeropan.utils;

import java.text.DateFormat;
import java.time.OffsetDateTime;
import java.util.Date;

public class TimeUtils {

    /**
     * The text must carry an offset such as Z or +02:00; without one, OffsetDateTime.parse throws
     * DateTimeParseException.
     */
    public static long getEpochMillisFromIso8601(String date) {
        return OffsetDateTime.parse(date).toInstant().toEpochMilli();
    }

    /**
     * The date and time in the device's short format.
     */
    public static String makeTimeStamp(long epochMillis) {
        // Uses the default locale and time zone of the device at the time of the call.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(epochMillis));
    }
}
