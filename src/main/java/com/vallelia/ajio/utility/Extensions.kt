/*
 * Extension functions and properties used across the Android UI and upload code: view visibility
 * and margins, TalkBack descriptions and focus for rating widgets, text watchers, Gson round-trips
 * of objects through Intent and Bundle strings, a file upload body that reports progress, and
 * string and address formatting. Each helper stands alone, with no state shared between calls.
 * Many read string resources through `AJIOApplication.context`, and the focus helpers act only
 * when `AppUtils.getInstance().checkIfTalkbackServiceEnabled()` returns true. `putObject` writes a
 * JSON string that `getObjectExtra` or `getObject` must read back with the same key and type.
 */
package com.vallelia.ajio.utility

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.myaccount.myaccount.SafeClickListener
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.willy.ratingbar.ScaleRatingBar

import java.io.File
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

import org.json.JSONArray

import timber.log.Timber

/**
 * Does nothing unless the TalkBack check passes, and returns the receiver for chaining. A bare
 * call `view.accessibilityFocus()` resolves to this overload rather than the defaulted one further
 * down, because Kotlin prefers the candidate that needs no default arguments.
 */
fun View.accessibilityFocus(): View {
    if (AppUtils.getInstance().checkIfTalkbackServiceEnabled() ) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }
    return this
}

/**
 * Gives each of the first five child views its own star description. Children are fetched with
 * `ViewGroup.get`, which throws if fewer than five exist.
 */
fun ScaleRatingBar.accessibilityForEditRating() {
    for (count in 1..5) {
        this[count - 1].also { childView ->
            childView.contentDescription = if (rating.toInt() == count || count < rating.toInt()) {
                AJIOApplication.context.getString(R.string.acc_rating_selected, count, count)
            } else {
                AJIOApplication.context.getString(R.string.acc_rating_unselected, count, count)
            }
            childView.isFocusable = true
            childView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }
}

/**
 * The plural is chosen on the raw value, so 1.0 reads "1 star" while 1.5 reads "1.5 stars".
 */
fun View.accessibilityForRatingContainer(averageRating: Double, ratingCount: String?) {
    // Trailing zeros and a dangling decimal point are dropped, e.g. "4.0" -> "4"
    val averageRatingStr =
        String.format("%.1f", averageRating).let { averageRatingString ->
            averageRatingString.dropLastWhile { it == '0' }.let {
                it.dropLastWhile { ch -> ch == '.' }
            }
        } + if (averageRating > 1) " stars" else " star"
    // A non-null count uses the per-user string with "<count> users". A null count falls back to
    // the aggregate string, which takes only the rating.
    contentDescription = ratingCount?.let {
        AJIOApplication.context.getString(
            R.string.acc_rating_container_read_only,
            averageRatingStr, "$it users"
        )
    }
        ?: AJIOApplication.context.getString(R.string.acc_rating_container_read_only_aggregate, averageRatingStr)
    isFocusable = true
    isClickable = false
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

/**
 * The default position of -1 gives the plain description. Any other position appends "index
 * <position>" so that list items read differently from one another.
 */
fun ScaleRatingBar.accessibilityForReadOnlyRating(rating: Int, position: Int? = -1) {
    val concatenated =
        AJIOApplication.context.getString(
            R.string.acc_rating_read_only,
            "$rating ${if (rating > 1) "stars" else "star"}"
        )
    contentDescription = if (position == -1)
        concatenated
    else
        "$concatenated index $position"
    isFocusable = true
    isClickable = false
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

/**
 * Unlike `accessibilityFocus`, this only moves focus. It leaves the view's importance alone and
 * sends no selection event.
 */
fun View.accessibilityViewFocus(): View {
    if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }
    return this
}

/**
 * The callback receives `total / fileLength`, a fraction from 0 to 1 rather than a percentage. For
 * example, a 16384-byte file read in 8192-byte chunks reports 0.5 and then 1.0.
 */
fun File.asRequestBodyWithProgress(
    mediaType: MediaType? = null,
    onProgress: ((progressPercent: Float) -> Unit)?
): RequestBody {

    return object : RequestBody() {
        override fun contentLength(): Long = this@asRequestBodyWithProgress.length()

        override fun contentType(): MediaType? = mediaType

        /**
         * The running total is local to each call, so a repeated `writeTo` starts counting again
         * from zero. An empty file reads -1 at once and never reports progress.
         */
        override fun writeTo(sink: BufferedSink) {
            val fileLength = contentLength()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            this@asRequestBodyWithProgress.inputStream().use { inputStream ->
                var read = inputStream.read(buffer)
                val handler = Handler(Looper.getMainLooper())
                var total = 0L
                while (read != -1) {
                    if (onProgress != null) {
                        total += read
                        // Progress is computed before the chunk is written to the sink, so each
                        // report slightly leads the bytes actually sent.
                        val progress = (total.toDouble() / fileLength).toFloat()
                        // Progress is reported on the main thread
                        handler.post { onProgress(progress) }
                    }

                    sink.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
            }
        }
    }
}

/**
 * Returns false for an empty array or a null value. Otherwise an element matches if it equals the
 * String itself, so non-String elements never match by value. An element whose text is "all" in
 * any case matches every value.
 */
fun  JSONArray.contains(value: String?): Boolean {
    var isContains = false
    if (length() == 0 || value == null) {
        return isContains
    }
    for (i in 0 until length()) {
        if (value.equals(get(i))) {
            isContains = true
            break
        } else if (get(i).toString().toLowerCase(Locale.ROOT) == "all") {
            isContains = true
            break
        }
    }
    return isContains
}

/**
 * The result is truncated toward zero. For example, 10 dp at density 2.75 is 27.5, which gives 27.
 */
fun Int.dpToPixels(context: Context?): Int {
    val metrics: DisplayMetrics? = context?.resources?.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics).toInt()
}

/**
 * Unwraps nested ContextWrappers until an Activity is found. A chain that ends without one throws
 * IllegalStateException.
 */
tailrec fun Context.findActivity(): Activity =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> throw IllegalStateException("no activity")
    }

/**
 * Walks up the parent chain. A CoordinatorLayout wins at once, and the content FrameLayout wins
 * when it is reached. Each other FrameLayout overwrites the fallback, so the outermost one seen is
 * returned. A null receiver returns null.
 */
fun View?.findSuitableParent(): ViewGroup? {
    var view = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return view
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = view
            }
        }
        // The walk stops when a parent is not a View, such as the root of the window.
        if (view != null) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            view = view.parent as? View
        }
    } while (view != null)
    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}

/**
 * Only a string with an inner space is trimmed and split. For example, "  Ann Lee" gives "Ann",
 * while " Ann " is returned untouched with its spaces.
 */
fun String.firstWord(): String {
    var firstWord = this@firstWord
    if (this@firstWord.trim().contains(" ")) {
        firstWord = this@firstWord.trim().split(" ".toRegex()).toTypedArray()[0]
    }
    return firstWord
}

/**
 * Builds lines of the form "line1, line2", then "landmark", then "town", then "district", then
 * "state, country - postalCode". Each separator is written whenever its own field is present,
 * independent of the fields before it.
 */
fun CartDeliveryAddress.getFormattedAddressForSelfShip(): String {
    val stringBuilder = StringBuilder()
    if (!this.line1.isNullOrBlank()) {
        stringBuilder.append(
            UiUtils.getFirstCharCamelCase(
                this.line1
            )
        )
    }
    if (!this.line2.isNullOrBlank()) {
        stringBuilder.append(", ")
        stringBuilder.append(
            UiUtils.getFirstCharCamelCase(
                this.line2
            )
        )
    }
    if (!this.landmark.isNullOrBlank()) {
        stringBuilder.append("\n")
        stringBuilder.append(
            UiUtils.getFirstCharCamelCase(
                this.landmark
            )
        )
    }

    // This newline is always written, even when every later field is blank.
    stringBuilder.append("\n")

    if (!this.town.isNullOrBlank()) {
        stringBuilder.append(
            UiUtils.getFirstCharCamelCase(
                this.town
            )
        )
        stringBuilder.append("\n")
    }

    if (!this.district.isNullOrBlank()) {
        stringBuilder.append(
            UiUtils.getFirstCharCamelCase(
                this.district
            )
        )
    }

    if (!this.state.isNullOrBlank()) {
        stringBuilder.append("\n")
        stringBuilder.append(
            UiUtils.getFirstCharCamelCase(
                this.state
            )
        )
    }

    if (!this.country.name.isNullOrEmpty()) {
        stringBuilder.append(", ")
        stringBuilder.append(
            UiUtils.getFirstCharCamelCase(
                this.country.name
            )
        )
    }

    if (!this.postalCode.isNullOrBlank()) {
        stringBuilder.append(" - " + this.postalCode)
    }

    return stringBuilder.toString()
}

/**
 * Reads a JSON string stored under `name` and parses it with Gson as T. Gson returns null when the
 * key is missing. Generic type arguments of T are not carried through `T::class.java`.
 */
inline fun <reified T> Bundle.getObject(name: String): T? {
    val serializedObject = getString(name)
    val gson = Gson()
    return gson.fromJson(serializedObject,T::class.java)
}

/**
 * The Intent counterpart of `getObject`. It is meant to read what `putObject` stored.
 */
inline fun <reified T> Intent.getObjectExtra(name: String): T? {
    val serializedObject = getStringExtra(name)
    val gson = Gson()
    return gson.fromJson(serializedObject,T::class.java)
}

/**
 * A missing file reports 0.0 rather than throwing.
 */
val File.size: Double
    get() {
        return if (!exists()) 0.0 else length().toDouble()
    }

/**
 * Each step divides by 1024. For example, 3145728 bytes gives 3072.0 KB and 3.0 MB.
 */
val File.sizeInKb: Double
    get() {
        return size/(1024f)
    }

val File.sizeInMb: Double
    get() {
        return sizeInKb/(1024f)
    }

/**
 * Returns the text after the last '/'. A string with no slash comes back whole, and a trailing
 * slash yields "".
 */
fun String.getVideoName():String{
    return  this.split("/").last()
}

/** getVideoName in the plain-call form; a null url gives "". */
@JvmName("getVideoNameOf")
fun getVideoName(url: String?): String = url?.getVideoName() ?: ""

fun View.gone() {
    visibility = View.GONE
}

/**
 * Uses this view's window token, so any view attached to the window can close the keyboard.
 */
fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun String.markAsMandatory(): SpannableStringBuilder {
    val ssBuilder = SpannableStringBuilder()
    ssBuilder.append(this)
    val end = ssBuilder.length
    ssBuilder.append(AJIOApplication.context.getString(R.string.star))
    // The grey span covers only the appended star,
    // starting where the original text ended.
    ssBuilder.setSpan(ForegroundColorSpan(Color.GRAY), end, ssBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ssBuilder
}

fun View.noAccessibility(): View {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    return this
}

/**
 * These single-callback helpers delegate to `onChange` and fill the other two slots with no-ops.
 */
fun EditText.onAfterTextChange(afterTextChanged: (CharSequence?) -> Unit) {
    onChange(afterTextChanged, { _, _, _, _ -> }, { _, _, _, _ -> })
}


fun EditText.onBeforeChange(onBeforeChanged: (CharSequence?, Int, Int, Int) -> Unit) {
    onChange({ }, onBeforeChanged, { _, _, _, _ -> })
}

fun EditText.onChange(
    afterTextChanged: (CharSequence?) -> Unit,
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit
) {
    // Each call adds a new watcher and never removes earlier ones, so repeated calls on the same
    // field stack callbacks.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(char: Editable?) {
            afterTextChanged(char)
        }

        override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged(char, start, count, after)
        }

        override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged(char, start, before, count)
        }
    })
}


fun EditText.onTextChange(onTextChanged: (CharSequence?, Int, Int, Int) -> Unit) {
    onChange({ }, { _, _, _, _ -> }, onTextChanged)
}

/**
 * Stores the object as a Gson JSON string extra, so the value must be Gson-serialisable.
 * `getObjectExtra`, or `getObject` on the extras Bundle, reads it back.
 */
fun Intent.putObject(name: String, value: Any) {
    val serializedObject = Gson().toJson(value)
    putExtra(name, serializedObject)
}


/**
 * Collapses any run of whitespace to one space and trims the ends. For example, " a   b\tc " gives
 * "a b c", and an empty string stays "".
 */
fun String.removeExtraSpaceIfAnyAndReturn(): String {
    val strArr: List<String> = Regex("\\s+").split(this.trim(), 0)
    val sb = StringBuilder()

    for (str: String in strArr) {
        sb.append(str).append(" ")
    }

    return sb.toString().trim()
}

fun <T : RecyclerView> T.removeItemDecorations() {
    // Index 0 is removed each time because the remaining decorations shift down after every
    // removal.
    while (itemDecorationCount > 0)
        removeItemDecorationAt(0)
}

/**
 * Padding is captured before the background is cleared and then re-applied with start and end, so
 * the field keeps its padding in both layout directions.
 */
fun AjioEditText.removeUnderline(){
        var bottom = this.paddingBottom
        var start = ViewCompat.getPaddingStart(this)
        var end = ViewCompat.getPaddingEnd(this)
        var top = this.paddingTop
        ViewCompat.setBackground(this, null as Drawable?)
        ViewCompat.setPaddingRelative(this, start, top, end, bottom)
}

/**
 * The block runs only when both arguments are non-null. The result is null either when it is
 * skipped or when the block itself returns null.
 */
inline fun <T1: Any, T2: Any, R: Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun NestedScrollView.scrollToBottom() {
    try {
        // Distance is the last child's bottom plus bottom padding, minus the visible bottom edge.
        // For example, a child bottom of 2000, padding 0, scrollY 500 and height 800 scroll by
        // 700.
        this.smoothScrollBy(
            0,
            getChildAt(childCount-1).bottom + paddingBottom - (scrollY + height)
        )
    }
    catch (e: Exception){
        Timber.d("Exception while scrolling to bottom")
    }

}

fun View.setHeading() {
    // Installs a new delegate, replacing any accessibility delegate the view already had.
    ViewCompat.setAccessibilityDelegate(
        this,
        object :
            androidx.core.view.AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isHeading = true
            }
        })
}

/**
 * Each default reads the current margin, so `setMargins(top = 8)` changes only the top. The layout
 * params must be MarginLayoutParams, or the cast below throws.
 */
fun View.setMargins(left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    // Reassigning the params makes the view request a new layout with the new margins.
    layoutParams = params
}

/**
 * Replaces any existing click listener. The 1000 argument is passed through to `SafeClickListener`
 * unchanged.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener =
        SafeClickListener(1000) {
            onSafeClick(it)
        }
    setOnClickListener(safeClickListener)
}

fun TextView.setTextStyle(textFont:Typeface , textSize: Float = 12f, color:Int=UiUtils.getColor(R.color.accent_color_10)){
    typeface = textFont
    // The single-argument `setTextSize` takes scaled pixels, so the default is 12 sp.
    setTextSize(textSize)
    setTextColor(color)
}

fun Toast.showCustomToast(activity: Activity) {
    val layout: View = activity.layoutInflater.inflate(R.layout.custom_toast_layout, activity.findViewById(R.id.toast_container) as ViewGroup?)
    // Places the toast at the bottom, with a vertical offset of 13 pixels.
    setGravity(Gravity.BOTTOM, 0,13)
    setDuration(Toast.LENGTH_SHORT)
    setView(layout)
    show()
}

/**
 * A null or empty value hides the view, but a blank string such as " " is still shown.
 */
fun TextView.textOrGone(value: String?) {
    if (value.isNullOrEmpty()) {
        gone()
    } else {
        setText(value)
        visible()
    }
}

@Suppress("DEPRECATION")
fun TextView.textOrGoneHtml(value: String?) {
    if (value.isNullOrEmpty()) {
        gone()
    } else {
        // Legacy mode separates block-level elements with blank lines.
        setText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY))
        visible()
    }
}

/**
 * Each conversion copies the elements into a new list, so later changes to the source do not reach
 * the copy.
 */
fun <T> SnapshotStateList<T>.toArrayList(): ArrayList<T> {
    return ArrayList<T>().apply {
        addAll(this@toArrayList)
    }
}

fun <T> List<T>.toSnapShotStateList(): SnapshotStateList<T> {
    return SnapshotStateList<T>().apply {
        addAll(this@toSnapShotStateList)
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList<T>().apply {
        addAll(this@toArrayList)
    }
}

/**
 * Only a TextView is made selectable. A null `contentDesc` leaves the existing description in
 * place. As in the first overload, nothing changes unless the TalkBack check passes.
 */
fun View.accessibilityFocus(
    setSelectable: Boolean=false,
    contentDesc: String?=null,
    clickable:Boolean=true,
    longClickable:Boolean=true
): View {
    if (AppUtils.getInstance().checkIfTalkbackServiceEnabled() ) {
        if (setSelectable && this is TextView){
            this.setTextIsSelectable(true)
        }
        this.isClickable=clickable
        this.isLongClickable=longClickable
        contentDesc?.let{
            this.contentDescription = contentDesc
        }

        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }
    return this
}

/**
 * Works the same way as the `AjioEditText` version: padding is saved before the background is
 * cleared and restored afterwards.
 */
fun AutoCompleteTextView.removeUnderline(){
        var bottom = this.paddingBottom
        var start = ViewCompat.getPaddingStart(this)
        var end = ViewCompat.getPaddingEnd(this)
        var top = this.paddingTop
        ViewCompat.setBackground(this, null as Drawable?)
        ViewCompat.setPaddingRelative(this, start, top, end, bottom)
}

/**
 * The `rated_text` prefix is joined to the rating text with no separator. Unlike the rating bar
 * version, this leaves focusability and accessibility importance unchanged.
 */
fun TextView.accessibilityForReadOnlyRating(rating: Int, position: Int? = -1) {
    val concatenated = UiUtils.getString(R.string.rated_text) +
        AJIOApplication.context.getString(
            R.string.acc_rating_read_only,
            "$rating ${if (rating > 1) "stars" else "star"}"
        )
    contentDescription = if (position == -1) concatenated else "$concatenated index $position"
    isClickable = false
}

/**
 * Uses the system display density rather than a Context's and truncates the result. For example, 3
 * at density 2.625 is 7.875, which gives 7.
 */
val Int.DP: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Any?.isNull(): Boolean {
    return this == null
}
