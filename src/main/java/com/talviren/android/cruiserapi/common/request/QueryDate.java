package com.talviren.android.cruiserapi.common.request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Represents a {@link Date} associated to a specific format.
 */
public class QueryDate {

    /**
     * Queries are always sent in UTC with minute precision. Seconds are dropped, so two dates
     * within the same minute format identically.
     */
    private static final TimeZone DEFAULT_TIMEZONE = TimeZone.getTimeZone("UTC");
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm";

    /**
     * @param date the date
     * @return the {@link QueryDate} with {@link SimpleDateFormat} "yyyy-MM-dd'T'HH:mm" in UTC
     * timezone for the given {@link Date}
     */
    public static QueryDate get(Date date) {
        return get(date, DEFAULT_DATE_FORMAT, DEFAULT_TIMEZONE);
    }

    private static QueryDate get(Date date, String dateFormat, TimeZone tz) {
        // A null date gives a null QueryDate rather than an instance whose toString would fail.
        if (date == null) {
            return null;
        }

        // The pattern holds only digits and literals, so the locale does not change the output
        // text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.FRENCH);
        simpleDateFormat.setTimeZone(tz);

        return new QueryDate(date, simpleDateFormat);
    }

    private final Date date;
    private final SimpleDateFormat simpleDateFormat;

    public QueryDate(Date date, SimpleDateFormat simpleDateFormat) {
        this.date = date;
        this.simpleDateFormat = simpleDateFormat;
    }

    @Override
    public String toString() {
        // SimpleDateFormat is not thread-safe. Locking on it serializes format calls when one
        // instance is shared.
        synchronized (simpleDateFormat) {
            return simpleDateFormat.format(date);
        }
    }
}
