/*
 * Gathers stateless helpers for bundles, string joins of several shapes, path-builder steps,
 * intrinsic-measurement pass-throughs and small arithmetic. Most of them return new values, while
 * the `append…` forms and appendFour mutate the builder they are given. The UiHelpers object at
 * the end re-exposes a few as JVM static methods.
 */
package unnamed

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import com.bumptech.glide.request.RequestOptions
import com.galsavik.jioads.util.e_2
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.services.data.Product.ProductsList

import io.reactivex.Single

import okio.Path

/**
 * Builds a bundle holding the single int entry.
 */
fun bundleWithInt(key: String, value: Int): Bundle {
    val b = Bundle()
    b.putInt(key, value)
    return b
}
fun createRequestOptions(view: ImageView, url: String) = RequestOptions()
/**
 * The product list is read through the view model's delegate and may be null.
 */
fun getProductsList2(f: NewProductListFragment): ProductsList? = f.plpViewModel.plpDelegate.getProductsList()
/**
 * onErrorReturn gets an ApiErrorMapper2 built from key and value, so an upstream error becomes
 * whatever that mapper returns instead of an error signal. The cast to an RxJava Function is
 * unchecked.
 */
fun <T> onErrorReturnValue(key: String, value: Int, upstream: Single<T>, operationName: String) =
    upstream.onErrorReturn(ApiErrorMapper2(key, value) as io.reactivex.functions.Function<Throwable, T>)
/**
 * For example, ("page", 3) gives "page3", and the Long form below works the same way.
 */
fun concatWithInt(prefix: String, n: Int) = StringBuilder(prefix).append(n).toString()
fun concatWithLong(prefix: String, n: Long) = StringBuilder(prefix).append(n).toString()
fun concat2(a: String, b: String) = a + b
fun concatWithStringAndInt(a: String, b: String, c: Int) = a + b + c
fun concatPlain3(a: String, b: String, c: String) = a + b + c
fun concat5(a: String, b: String, c: String, d: String, e: String) =
    StringBuilder(a).append(b).append(c).append(d).append(e).toString()
fun concatWithPath(prefix: String, path: Path) = StringBuilder(prefix).append(path).toString()
/**
 * This appends to the caller's builder, so the result keeps the earlier content: a builder holding
 * "a" with 5 and "x" returns "a5x" and stays changed.
 */
fun appendIntAndString(sb: StringBuilder, n: Int, suffix: String): String {
    sb.append(n).append(suffix)
    return sb.toString()
}
fun appendLongAndString(sb: StringBuilder, n: Long, suffix: String): String {
    sb.append(n).append(suffix)
    return sb.toString()
}
fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
    sb.append(a).append(b)
    return sb.toString()
}
fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String): String {
    sb.append(a).append(b).append(c)
    return sb.toString()
}
/**
 * The builder itself is returned, not a string, so callers can keep appending.
 */
fun buildStringBuilder5(a: String, b: String, c: String, d: String, e: String) =
    StringBuilder(a).append(b).append(c).append(d).append(e)
/**
 * Adds a relative reflective curve, closes the subpath, and returns every node in the builder so
 * far, not only the new ones.
 */
fun reflectiveCurveAndGetNodes(pb: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    pb.reflectiveCurveToRelative(x1, y1, x2, y2)
    pb.close()
    return pb.nodes
}
/**
 * Always throws a ClassCastException with no message, whatever `src` is.
 */
fun throwCastError(src: Any?): Nothing = throw ClassCastException()
/**
 * The value follows the message, so (7, "count=") logs "count=7".
 */
fun logWithInt(value: Int, message: String, logger: e_2.a_2) {
    logger.a(message + value)
}
/**
 * Draws a line to absolute (x, y), then a vertical segment of y2 relative to that point, then
 * closes the subpath.
 */
fun appendLineAndClose(pb: PathBuilder, x: Float, y: Float, y2: Float) {
    pb.lineTo(x, y)
    pb.verticalLineToRelative(y2)
    pb.close()
}
fun putConcatenatedString(prefix: String, middle: String, b: Bundle, key: String) {
    b.putString(key, StringBuilder(prefix).append(middle).toString())
}
/**
 * The content description is the three strings joined with no separator.
 */
fun setDescriptionText(a: String, b: String, c: String, view: TextView) {
    view.setContentDescription(a + b + c)
}
/**
 * Mutates the builder and returns nothing.
 */
fun appendFour(sb: StringBuilder, a: String, b: String, c: String, d: String) {
    sb.append(a).append(b).append(c).append(d)
}
fun concatBuilder3(a: String, b: String, c: String) =
    StringBuilder(a).append(b).append(c).toString()

// measureWithPolicy: Compose foundation-layout intrinsic-size measuring internals; the library runs its own copy

fun emptyHook() { }

fun doNothing() { }

/**
 * For example, base 2, scale 3, offset 10 and multiplier 0.5 give (10 − 6) × 0.5 = 2.
 */
fun computeScaled(base: Float, scale: Float, offset: Float, multiplier: Float): Float =
    (offset - base * scale) * multiplier

/**
 * x is replaced by `min` rather than kept from `base`, and only y is shifted: (5, 10) with dy 3
 * and min 0 gives (0, 13).
 */
fun offsetByY(base: IntOffset, dy: Int, min: Int): IntOffset = IntOffset(min, base.y + dy)

/**
 * This and the next three ask the measurable directly for the given height or width, and `scope`
 * is not read.
 */
fun measureMinIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int) =
    measurable.minIntrinsicWidth(height)

fun measureMaxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int) =
    measurable.maxIntrinsicWidth(height)

fun measureMinIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int) =
    measurable.minIntrinsicHeight(width)

fun measureMaxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int) =
    measurable.maxIntrinsicHeight(width)

/**
 * Int overflow wraps silently, so large seeds or scales can give negative results.
 */
fun hashDpScaled(dp: Dp, seed: Int, scale: Int): Int = (seed + dp.hashCode()) * scale

/** Density's Dp.roundToPx called with the Dp as its argument. */
fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()

/** The helpers above, for callers that name them through the class (UiHelpers.concat2(...)). */
object UiHelpers {
    // Each member calls the top-level function by its qualified `unnamed.` name, because an
    // unqualified call inside the object would resolve to the member itself and recurse.
    @JvmStatic fun bundleWithInt(key: String, value: Int): Bundle = unnamed.bundleWithInt(key, value)
    @JvmStatic fun concat2(a: String, b: String): String = unnamed.concat2(a, b)
    @JvmStatic fun concatBuilder3(a: String, b: String, c: String): String = unnamed.concatBuilder3(a, b, c)
    @JvmStatic fun concatWithInt(prefix: String, n: Int): String = unnamed.concatWithInt(prefix, n)
    @JvmStatic fun putConcatenatedString(prefix: String, middle: String, b: Bundle, key: String) =
        unnamed.putConcatenatedString(prefix, middle, b, key)
    @JvmStatic fun setDescriptionText(a: String, b: String, c: String, view: TextView) =
        unnamed.setDescriptionText(a, b, c, view)
    // This exposes logWithInt under the name logWithValue.
    @JvmStatic fun logWithValue(value: Int, message: String, logger: e_2.a_2) = unnamed.logWithInt(value, message, logger)
}
