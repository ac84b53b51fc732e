package unnamed;

import androidx.annotation.Keep;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Date helpers of the chat SDK: the server's timestamp formats, day starts and differences. */
@Keep
public class TimeUtils {

    /** The formats a chat's created_at may come in, tried in this order. */
    public static final SimpleDateFormat[] formats = {
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    };

    /** The time of the date written in the pattern and read back, e.g. its day's start for "MMMM d, yyyy". */
    public static long formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return parseDate(format.format(date), pattern);
    }

    /** The time the text means in the pattern, or now when it does not parse. */
    public static long parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    public static long getDifferenceInDays(long presentTime, long userSetTime) {
        return TimeUnit.MILLISECONDS.toDays(presentTime - userSetTime);
    }

    public static long getDifferenceInHours(long userSetTime) {
        return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - userSetTime);
    }

    public static long daysBetween(long start, long end) {
        return TimeUnit.MILLISECONDS.toDays(end - start);
    }
}
