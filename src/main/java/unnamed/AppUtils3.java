/*
 * Thin static wrappers over Android and JDK calls. They build JobScheduler content-trigger URIs
 * and set their delays on a JobInfo.Builder, do a null-default map lookup, turn three fixed
 * capture tips into styled text, and turn an iterator or a supplier into a Stream. The methods
 * share no state and may be called in any order.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class AppUtils3 {
    public static JobInfo.TriggerContentUri createContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    /**
     * The default is null, so a null result means the key is absent, because ConcurrentHashMap
     * cannot store null values. A null key throws NullPointerException.
     */
    public static Object getValueOrDefault(ConcurrentHashMap concurrentHashMap, Object obj) {
        return concurrentHashMap.getOrDefault(obj, (Object) null);
    }

    public static Spanned getBrandLogoTip() {
        // Flag 63 is Html.FROM_HTML_MODE_COMPACT, and the <b> span renders as bold.
        return Html.fromHtml("1. Brand name/logo, if there, should be <b>visible clearly</b>", 63);
    }

    public static Spanned getFullImageTip() {
        return Html.fromHtml("2. Capture <b>full product image</b> of high quality", 63);
    }

    public static Spanned getCloseupImageTip() {
        return Html.fromHtml("3. For long products, take another detailed <b>closeup image</b> as well", 63);
    }

    public static Spanned fromHtml(String str) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, unlike the tip methods above.
        return Html.fromHtml(str, 0);
    }

    public static Spliterator spliteratorOf(Iterator it) {
        // Characteristic 16 is Spliterator.ORDERED, and the size is reported as unknown.
        return Spliterators.spliteratorUnknownSize(it, 16);
    }

    public static Stream streamOf(SequenceSupplier sequenceSupplier) {
        // Characteristic 16 is ORDERED and false makes the stream sequential. The supplier is
        // invoked at most once, and only after a terminal operation starts.
        return StreamSupport.stream(sequenceSupplier, 16, false);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentUpdateDelay(j);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }
}
