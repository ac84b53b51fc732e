package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers of the order, shipping and wallet screens: server dates ("yyyy-MM-dd'T'HH:mm:ssZZZZ"
 * or epoch values) shown in India Standard Time, and delivery ranges.
 */
public final class DateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZ";
    private static final TimeZone IST = TimeZone.getTimeZone("Asia/Kolkata");

    private DateUtils() {
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(IST);
        return format;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static long currentTime() {
        return now();
    }

    public static long getCurrentTime() {
        return now();
    }

    public static long getCurrentTimeMillis() {
        return now();
    }

    public static long getCurrentTimeInMillis() {
        return now();
    }

    /** Today in the given pattern, e.g. "ddMMyyyy". */
    public static String getFormattedDate(String pattern) {
        return formatter(pattern).format(new Date());
    }

    /** A server date as a Date, or null when there is none or it does not parse. */
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return formatter(SERVER_FORMAT).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date text in that pattern in milliseconds; 0 when it does not parse. */
    public static long parseDateToMillis(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        try {
            Date parsed = formatter(pattern).parse(date);
            return parsed == null ? 0L : parsed.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * A date as "dd MMM yyyy": the text may be an epoch value (seconds or milliseconds) or a server
     * date; "" when it is neither.
     */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String text = date.trim();
        if (text.matches("\\d+")) {
            long epoch = Long.parseLong(text);
            if (epoch < 1_000_000_000_000L) {
                epoch *= 1000;
            }
            return formatter("dd MMM yyyy").format(new Date(epoch));
        }
        Date parsed = parseDate(text);
        return parsed == null ? "" : formatter("dd MMM yyyy").format(parsed);
    }

    /** Epoch milliseconds in the given pattern, e.g. "dd MMM yyyy". */
    public static String formatDate(long millis, String pattern) {
        return formatter(pattern).format(new Date(millis));
    }

    /** A date as "dd MMM yyyy"; "" when there is none. */
    public static String formatDate(Date date) {
        return date == null ? "" : formatter("dd MMM yyyy").format(date);
    }

    /** Re-formats a date text from one pattern to another; "" when it does not parse. */
    public static String convertDate(String date, String incomingPattern, String outgoingPattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(incomingPattern, Locale.ENGLISH).parse(date);
            return parsed == null ? "" : new SimpleDateFormat(outgoingPattern, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    /** A date text in the incoming pattern shown in the outgoing one; "" when it does not parse. */
    public static String reformat(String date, String outgoingPattern, String incomingPattern) {
        return convertDate(date, incomingPattern, outgoingPattern);
    }

    private static String range(long lower, long upper, String pattern) {
        SimpleDateFormat format = formatter(pattern);
        if (lower <= 0 && upper <= 0) {
            return "";
        }
        if (lower <= 0) {
            return format.format(new Date(upper));
        }
        if (upper <= 0) {
            return format.format(new Date(lower));
        }
        String lowerText = format.format(new Date(lower));
        String upperText = format.format(new Date(upper));
        return lowerText.equals(upperText) ? upperText : lowerText + " - " + upperText;
    }

    /** The delivery range, e.g. "12 Feb - 14 Feb"; one date when the lower bound is -1. */
    public static String formatRange(long lower, long upper) {
        return range(lower, upper, "dd MMM");
    }

    public static String formatRangeLegacy(long lower, long upper) {
        return range(lower, upper, "dd MMMM");
    }

    public static String formatRangeRevamp(long lower, long upper) {
        return range(lower, upper, "EEE, dd MMM");
    }

    public static String formatEddRange(long lower, long upper) {
        return range(lower, upper, "dd MMM");
    }

    public static String formatRevampEddRange(long lower, long upper) {
        return range(lower, upper, "EEE, dd MMM");
    }
}
