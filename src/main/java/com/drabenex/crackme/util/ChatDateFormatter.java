/*
 * Turns millisecond timestamps into chat display text: last-seen lines, day labels, relative
 * dates, picture captions and clock times. Each today, yesterday or older choice goes through
 * isToday and isYesterday, which compare the timestamp's calendar fields in the default time zone
 * with the current time. The text comes from string resources filled with the device's short date
 * and time formats. Most methods fetch the context from AppContextProvider on every call, so it
 * must be ready before they run. formatMinutesSeconds, startOfDay and startOfNextDay do not need
 * it.
 */
package com.drabenex.crackme.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.message.Message2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChatDateFormatter {

    /**
     * This single shared instance is used only by formatMinutesSeconds. It uses the default locale
     * fixed when the class loads.
     */
    private static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public static String formatLastSeen(long time) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(time));
        return formatLastSeenWith(time, c);
    }

    /**
     * The resource picked decides the wording. Today and yesterday insert only the time, and older
     * timestamps insert only the short date.
     */
    private static String formatLastSeenWith(long time, Calendar c) {
        Context context = AppContextProvider.getContext();
        String result;
        Date date = new Date(time);
        if(isToday(c)) {
            result = String.format(context.getString(Resources2.StringResources.last_seen_today), formatTime(context, date));
        } else if(isYesterday(c)) {
            result = String.format(context.getString(Resources2.StringResources.last_seen_yesterday), formatTime(context, date));
        } else {
            result = String.format(context.getString(Resources2.StringResources.last_seen_date_only), formatDate(context, date));
        }
        return result;
    }

    /**
     * Both the year and the day of year must line up. So 31 December, seen on 1 January, has a
     * different year, fails this check and is shown as a plain date.
     */
    private static boolean isYesterday(Calendar c) {
        return Calendar.getInstance().get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR) == 1;
    }

    /**
     * Each Calendar.getInstance call reads the current time in the default time zone. Near
     * midnight the two calls could therefore fall on different days.
     */
    private static boolean isToday(Calendar c) {
        return Calendar.getInstance().get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Zeroes the time fields in the default time zone, giving local midnight at the start of that
     * day.
     */
    public static long startOfDay(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Adds one calendar day rather than 24 hours. On a daylight-saving change the result is
     * therefore 23 or 25 hours after startOfDay.
     */
    public static long startOfNextDay(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(timestamp));
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }

    /**
     * Today and yesterday are upper-cased with the default locale, because toUpperCase without an
     * argument uses it. Older days use the long date format.
     */
    public static String formatDayLabel(long timestamp) {
        Context context = AppContextProvider.getContext();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        if(isToday(c)) {
            return context.getString(Resources2.StringResources.today).toUpperCase();
        } else if(isYesterday(c)) {
            return context.getString(Resources2.StringResources.yesterday).toUpperCase();
        } else {
            Date date = new Date(timestamp);
            return DateFormat.getLongDateFormat(context).format(date).toUpperCase(Locale.getDefault());
        }
    }

    /**
     * Today shows only the clock time, yesterday shows the upper-cased word, and anything older
     * shows the short date.
     */
    public static String formatRelativeDate(long timestamp) {
        Context context = AppContextProvider.getContext();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        Date date = new Date(timestamp);
        if(isToday(c)) {
            return formatTime(context, date);
        } else if(isYesterday(c)) {
            return context.getString(Resources2.StringResources.yesterday).toUpperCase();
        } else {
            return formatDate(context, date);
        }
    }

    /**
     * The caption wording is chosen by comparing the message sender with the session user id. The
     * older-date resources take two arguments, the date first and then the time.
     */
    public static String formatPictureMessage(Message2 message) {
        Context context = AppContextProvider.getContext();
        Calendar c = Calendar.getInstance();
        Date date = new Date(message.getCreatedAt());
        c.setTime(date);
        if(message.isFromSender(SessionConfig.getUserId())) {
            if(isToday(c)) {
                return String.format(context.getString(Resources2.StringResources.picture_sent_today), formatTime(context, date));
            } else if(isYesterday(c)) {
                return String.format(context.getString(Resources2.StringResources.picture_sent_yesterday), formatTime(context, date));
            } else {
                return String.format(context.getString(Resources2.StringResources.picture_sent_date), formatDate(context, date), formatTime(context, date));
            }
        } else {
            if(isToday(c)) {
                return String.format(context.getString(Resources2.StringResources.picture_received_today), formatTime(context, date));
            } else if(isYesterday(c)) {
                return String.format(context.getString(Resources2.StringResources.picture_received_yesterday), formatTime(context, date));
            } else {
                return String.format(context.getString(Resources2.StringResources.picture_received_date), formatDate(context, date), formatTime(context, date));
            }
        }
    }

    /**
     * Uses the user's short date format from the device settings.
     */
    private static String formatDate(Context context, Date date) {
        return DateFormat.getDateFormat(context).format(date);
    }

    /**
     * Follows the device's 12 or 24 hour setting.
     */
    private static String formatTime(Context context, Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * Only the minute and second fields are printed, so whole hours in a duration are dropped.
     */
    public static String formatMinutesSeconds(long timestamp) {
        Date date = new Date(timestamp);
        return minuteSecondFormat.format(date);
    }

    public static String formatTimeOfDay(long timestamp) {
        Context context = AppContextProvider.getContext();
        Date date = new Date(timestamp);
        return formatTime(context, date);
    }

    /**
     * Joins the short date and the time with one space.
     */
    public static String formatDateTime(long time) {
        Context context = AppContextProvider.getContext();
        Date date = new Date(time);
        return formatDate(context, date) + " " + formatTime(context, date);
    }
}
