/*
 * Stateless helper functions in one object, each a thin wrapper over one platform or library call:
 * closing Compose composer groups, unit conversion, vector path and protobuf field building, Ktor
 * request setup, string and StringBuilder joining, JSON config lookup, canvas restore and
 * bottom-sheet listener wiring. No function calls another except endRow, which delegates to
 * finishComposerGroups. The file-level suppression lets the code reach library members that are
 * not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.os.Message
import android.util.TypedValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import com.clevertap.android.sdk.Logger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.galsavik.jioads.util.Utility
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.utils.io.core.prematureEndOfStream
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Small shared helper functions.
 */
object InteropUtils {
    /**
     * copyOf(index) keeps the first index entries and pads with nulls when index exceeds
     * args.size, which %s prints as "null"; a negative index throws. For example, args
     * ["a","b","c"], index 2 and format "%s %s" give "a b", which becomes the layout's content
     * description.
     */
    fun setFormattedContentDescription(args: Array<Any>,index: Int, format: String, v: String, c: ConstraintLayout){
        var cdStr= String.format(format, *args.copyOf(index))
        c.contentDescription = cdStr
    }

    /**
     * Closes a replaceable group, a node and two more replaceable groups, in that order. The
     * sequence must mirror the start calls of the open groups, innermost first, or the composer's
     * group stack no longer matches. The return value reports whether Compose tracing is active.
     */
    fun finishComposerGroups(composer: Composer): Boolean {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }

    /** Ends an inlined Row: its content group, its node, its layout group and its own group. */
    fun endRow(composer: Composer) {
        // The trace flag returned by finishComposerGroups is discarded here.
        finishComposerGroups(composer)
    }

    // logMeasurementError: Firebase measurement internals; the library runs its own copy

    fun toPixels(format:String, height: Int, density: Float): Int { return TypedValue.applyDimension(height, density, Resources.getSystem().getDisplayMetrics()).roundToInt() }

    /**
     * Starts at the absolute point (offset1X, offset1Y) and draws one line offset by (offset2X,
     * offset2Y) from it. For example, (10, 10) and (5, 0) end at (15, 10). The builder is returned
     * so more path commands can be chained.
     */
    fun buildPath(offset1X: Float, offset1Y: Float, offset2X: Float, offset2Y: Float): PathBuilder { return PathBuilder().moveTo(offset1X, offset1Y).lineToRelative(offset2X, offset2Y) }

    /**
     * The AtProtobuf tag becomes the field's number in the proto encoding, and it is attached as a
     * property before the descriptor is built.
     */
    fun withProtoTag(
        tag: Int,
        format: FieldDescriptor.Builder
    ): FieldDescriptor { return format.withProperty(AtProtobuf.builder().tag(tag).build()).build() }

    /**
     * Posts msg to the handler from getInstance, then calls getInstance again for the return
     * value. The result is the same handler only if getInstance returns one shared instance.
     */
    fun sendAnalyticsMessage(
        companion: AnalyticsGAEventHandler.Companion,
        msg: Message
    ): AnalyticsGAEventHandler { companion.getInstance().sendMessage(msg); return companion.getInstance() }

    /**
     * The URL is set before block runs, so block sees it and can override or extend it. The
     * configured builder is returned without being sent.
     */
    fun buildRequest(urlString: String, block: (HttpRequestBuilder) -> Unit): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.url(urlString)
        block(builder)
        return builder
    }

    /**
     * A null message appends "null". The whole buffer is logged at verbose level through
     * CleverTap's Logger, including anything b already held.
     */
    fun logJsonError(
        e: JSONException,
        b: StringBuilder
    ) { b.append(e.localizedMessage).apply { Logger.v(this.toString())} }

    /**
     * Multiplies before dividing to keep integer precision, truncates toward zero, then adds
     * dstSize. For example, src 100, index 1, total 3 and dstSize 10 give 33 + 10 = 43. A total of
     * 0 throws ArithmeticException, and src * index can overflow Int before the division.
     */
    fun scaleWithOffset(src: Int, index: Int, total: Int, dstSize: Int): Int { return ((src * index) / total) + dstSize }

    fun noOp() { }

    /**
     * Makes the same four end calls as finishComposerGroups but does not query trace state.
     */
    fun endNodeGroups(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    // logMeasurementDebug: Firebase measurement internals; the library runs its own copy

    /**
     * takeFrom copies url into httpRequestBuilder.url first. original then runs on build, not on
     * httpRequestBuilder.
     */
    fun applyUrlAndConfigure(httpRequestBuilder: HttpRequestBuilder, url: Url, original: (HttpRequestBuilder) -> Unit, build: HttpRequestBuilder,) { httpRequestBuilder.url.takeFrom(url).also { original(build) }  }

    /**
     * prefix and the stack-trace text from Utility.printStacktrace are joined with no separator
     * before being passed to logger.b.
     */
    fun logExceptionWithStack(e: Exception,prefix: String, logger: com.galsavik.jioads.util.e_2.a_2){ logger.b(prefix + Utility.printStacktrace(e)) }

    /**
     * Checks the values in order, v1 first, each against its paired name (s for v1, s1 for v2 and
     * so on). The first null throws, and the values after it are not checked.
     */
    fun checkNotNullPairs(v1: String?, s: String,v2: String?, s1: String,v3: String?, s2: String,v4: String?, s3: String,v5: String?, s4: String) {
        Intrinsics.checkNotNullParameter(v1, s)
        Intrinsics.checkNotNullParameter(v2, s1)
        Intrinsics.checkNotNullParameter(v3, s2)
        Intrinsics.checkNotNullParameter(v4, s3)
        Intrinsics.checkNotNullParameter(v5, s4)
    }

    /**
     * Appends to the caller's builder, so the builder keeps s and s1 afterwards. The returned
     * String is a snapshot of the builder's whole contents, not just the two new parts.
     */
    fun appendAndGet(appendable: StringBuilder,s: Any?,s1: String): String{ return appendable.append(s).append(s1).toString() }

    /**
     * For example, ("id=", 5, ";") gives "id=5;".
     */
    fun concatWithInt(s: String, i: Int, s1: String): String { return (s+i+s1) }

    /**
     * o is rendered through toString, and a null o becomes the text "null".
     */
    fun concatWithObject(s: String, o: Any?, s1: String): String { return (s+o+s1) }

    /**
     * cap only presizes the buffer and does not limit its length; a negative cap throws.
     */
    fun newBuilderWithCapacity(cap: Int, s: String): StringBuilder { return StringBuilder(cap).append(s) }

    fun newStringBuilder(s: String, i: Int, s1: String): StringBuilder { return StringBuilder(s).append(i).append(s1) }

    /**
     * For example, ("x", 1, ",", 2, ")") gives "x1,2)".
     */
    fun newFivePartBuilder(a: String, b: Int, s: String, d: Int, e: String): StringBuilder { return StringBuilder(a).append(b).append(s).append(d).append(e) }

    fun newPairBuilder(s: String, s1: String): StringBuilder { return StringBuilder().append(s).append(s1) }

    fun newTripleBuilder(s: String,s1: String, s2: String): StringBuilder { return StringBuilder(s).append(s1).append(s2) }

    /**
     * prematureEndOfStream always throws, so the Nothing return type lets callers use this where
     * an expression is expected.
     */
    fun throwPrematureEnd(i: Int): Nothing { prematureEndOfStream(i) }

    /**
     * Resolves the ConfigManager for the application context, then reads the JSON stored under key
     * from its config provider. The declared return type allows null.
     */
    fun getJsonConfig(c: AJIOApplication.Companion,
                      cm: ConfigManager.Companion,key: String):JSONObject?
    { return cm.getInstance(c.getContext()).getConfigProvider().getJSON(key) }

    /**
     * Appends the Dp's string form, e.g. 4f gives "4.0.dp", followed by s.
     */
    fun appendDp(rawOffset: Float,sb: StringBuilder, s: String) { sb.append((rawOffset).dp).append(s) }

    /**
     * restoreToCount pops every canvas save made after the save that returned sc. The InlineMarker
     * calls mark the restore as the finally section of an inlined block.
     */
    fun restoreCanvasSafely(startMarker: Int, c: Canvas, sc: Int, endMarker: Int) {
        InlineMarker.finallyStart(startMarker)
        c.restoreToCount(sc)
        InlineMarker.finallyEnd(endMarker)
    }

    /**
     * A dialog holds one show listener, so each call replaces the previous one, and index is
     * passed to the new BottomSheetShowListener.
     */
    fun setSheetShowListener(index: Int, sheetDialog: BottomSheetDialog,) { sheetDialog.setOnShowListener(BottomSheetShowListener(index)) }

}
