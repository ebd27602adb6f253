/*
 * Turns epoch milliseconds into a Date.
 */
package com.appnext.base.moments.utils;

import java.util.Calendar;
import java.util.Date;

public class TimesUtiles {
    public static Date convertMillisecondsToDate(long millis) {
        // The Calendar's default time zone does not change the instant returned.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.getTime();
    }
}
