package com.calvitro.mobile.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as the commerce server writes them (ISO 8601).
 */
public final class DateUtil {

    private static final String[] ISO_8601_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    private DateUtil() {
    }

    /**
     * The calendar for an ISO 8601 text ("2016-03-01T10:15:30+0530", a "Z" or "+05:30" zone is
     * accepted too), or null when the text is null or has none of these forms.
     */
    public static Calendar fromIso8601(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.endsWith("Z")) {
            s = s.substring(0, s.length() - 1) + "+0000";
        } else if (s.length() > 6 && s.charAt(s.length() - 3) == ':' && (s.charAt(s.length() - 6) == '+' || s.charAt(s.length() - 6) == '-')) {
            s = s.substring(0, s.length() - 3) + s.substring(s.length() - 2);
        }
        for (String format : ISO_8601_FORMATS) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                parser.setLenient(false);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parser.parse(s));
                return calendar;
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }
}
