/*
 * Provides one object whose size and items fields are reinterpreted per role: a bounded pool, a
 * scratch buffer for variable-length integers, a float vector, a lazily filled codec list, a
 * predicate, an activity result callback and a window insets listener. Each constructor prepares
 * the fields for one role. Several methods switch on size to decide what type items is cast to.
 * Callers must use only the methods that fit the constructor they chose, because the other casts
 * throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.widget.ViewUtils
import androidx.compose.runtime.State
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.recyclerview.widget.StableIdStorage.StableIdLookup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.ratings.utils.MultipleImageUploadUtils
import com.vallelia.ajio.services.data.ratings.UploadImageAttributes
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Predicate
import io.reactivex.internal.functions.ObjectHelper
import java.io.IOException

// Shared holder: what size and items mean depends on the constructor used.
class ObjectStack : ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    Predicate<Any>, StableIdLookup, ImageSizeListener {

    /**
     * Depending on role, this is the pool's fill count, the vector length, the codec list kind,
     * the running count of bytes consumed by readVint, or the mode selector for test,
     * localToGlobal, onActivityResult and onApplyWindowInsets.
     */
    @JvmField
    var size = 0

    /**
     * Its type follows the constructor: an object array, a Float array, a ParsableByteArray, a
     * cached MediaCodecInfo array, or a single target such as a supplier, class, manager or
     * layout.
     */
    @JvmField
    var items: Any? = null

    /**
     * Returns the most recently pushed element and nulls its slot so the pool keeps no reference
     * to it; an empty pool returns null. Example: after pushing a and b, size is 2, so pop lowers
     * it to 1 and returns slot 1, which holds b.
     */
    @Suppress("UNCHECKED_CAST")
    fun pop(): Any? {
        if(size > 0) {
            val i = --size
            val item = (items as Array<Any?>)[i]
            (items as Array<Any?>)[i] = null
            return item
        }
        return null
    }

    /**
     * Stores the element in the next free slot only when the array has room; once size equals
     * capacity, the element is dropped and size is unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun push(element: Any?) {
        if(size < (items as Array<*>).size) {
            (items as Array<Any?>)[size++] = element
        }

    }

    // Reads a variable-length integer whose length is given by the leading zero bits of the first byte.
    @Throws(IOException::class)
    fun readVint(input: ExtractorInput): Long {
        (items as ParsableByteArray).data.also {
            // Peeks the first byte into the scratch buffer without consuming input; the 8-byte
            // buffer from the single-Int constructor provides the room.
            input.peekFully(it, 0, 1)
        }
        // Masking reads the byte unsigned, so 0x81 becomes 129 rather than a negative value.
        val firstByteValue = (items as ParsableByteArray).data[0].toInt() and 0xFF
        // A zero first byte has no marker bit to give the length, so Long.MIN_VALUE is returned as
        // a sentinel and size is not advanced.
        if(firstByteValue == 0) {
            return Long.MIN_VALUE
        }
        // Shifts the mask right from the top bit, adding one extra byte for each zero bit before
        // the first set bit. Example: 0x41 (0100 0001) stops at mask 0x40 with length 1.
        var mask = 0x80
        var length = 0
        while ((firstByteValue and mask) == 0) {
            mask = mask shr 1
            length++
        }
        // Clears the marker bit to keep only the value bits: 0x41 with 0x40 cleared gives 0x01.
        var value = firstByteValue and mask.inv()
        // The remaining length bytes are peeked into buffer positions 1 through length, directly
        // after the first byte.
        input.peekFully((items as ParsableByteArray).data, 1, length)
        for (i in 1..length) {
            // Shifts the accumulated value left one byte and adds the next unsigned byte. With
            // bytes 0x41 0x23, this gives (0x01 shl 8) + 0x23 = 0x123.
            value = ((items as ParsableByteArray).data[i].toInt() and 0xFF) + (value shl 8)
        }
        // Adds the full encoded width to size, marker byte included, so size totals the bytes
        // read; the example above adds 2.
        size += length + 1
        return value.toLong()
    }

    /**
     * Stores any object together with a caller-chosen size or mode, unchanged.
     */
    constructor(items: Any?, size: Int) {
        this.size = size
        this.items = items
    }

    /**
     * Wraps the single node in a one-element array and keeps the given size.
     */
    constructor(size: Int, node: Node) {
        this.size = size
        this.items = arrayOf(node)
    }

    /**
     * Keeps both nodes in a two-element array, with size fixed at 62.
     */
    constructor(first: Node, second: Node) {
        this.size = 62
        this.items = arrayOf(first, second)
    }

    /**
     * Leaves items null and sets size to 1 when either flag is true, otherwise 0; as a
     * localToGlobal mode, 1 makes that method return -1.
     */
    constructor(request: Boolean, status: Boolean) {
        this.size = if (request || status) 1 else 0
    }

    /**
     * The argument selects a setup rather than being stored, and size ends at 0 in every branch.
     */
    constructor(size: Int) {
        when(size) {
            // keeps the default field values
            4 -> {
            }
            // Stores TextMode.NUMERIC as items.
            6 -> {
                this.size = 0
                this.items = TextMode.NUMERIC
            }
            else -> {
                // Any other value allocates the 8-byte buffer used by readVint, and its byte count
                // starts from 0.
                this.items = ParsableByteArray(8)
            }
        }
    }

    /**
     * A followUp of 1 builds a pool. Any other value builds a float vector of the given length,
     * filled with 0.0f, with size set to that length for dotProduct.
     */
    constructor(size: Int, followUp: Int) {
        if (followUp != 1) {
            this.size = size
            items = Array(size) {
                0.0f
            }
        } else {
            // Rejects a zero or negative capacity before the pool array is allocated.
            if (size <= 0) {
                throw IllegalArgumentException("The max pool size must be > 0")
            }
            // The pool starts empty with size 0, so push fills it from slot 0 upward.
            items = arrayOfNulls<Any>(size)
        }
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * size selects the predicate. Mode 0 negates the stored BooleanSupplier, re-reading it on each
     * call. Mode 1 tests whether t is an instance of the stored class. Any other size compares t
     * with items using ObjectHelper.equals.
     */
    @Throws(Exception::class)
    override fun test(t: Any): Boolean {
        return when(size) {
            0 -> !(items as BooleanSupplier).asBoolean
            1 -> (items as Class<*>).isInstance(t)
            else -> ObjectHelper.equals(t, items)
        }
    }

    /**
     * The first call to either codec method builds the codec array and caches it in items, so both
     * methods index the same snapshot afterwards.
     */
    override fun getCodecInfo(i: Int): MediaCodecInfo {
        if (items==null) {
            // size holds the codec list kind here
            items = MediaCodecList(size).codecInfos
        }
        // i must lie in 0 until getCodecCount(), otherwise the array access throws.
        return (items as Array<MediaCodecInfo>)[i]
    }

    /**
     * Uses the same cache as getCodecInfo, so the count matches the indices that method accepts.
     */
    override fun getCodecCount(): Int {
        if(items==null) {
            items = MediaCodecList(size).codecInfos
        }
        return (items as Array<MediaCodecInfo>).size
    }

    /**
     * Multiplies the two vectors element by element over this vector's size and sums the products;
     * other must hold at least that many floats. Example: [1, 2] · [3, 4] = 3 + 8 = 11.
     */
    @Suppress("UNCHECKED_CAST")
    fun dotProduct(other: ObjectStack): Float {
        var sum: Float = 0F
        for (i in 0 until size) sum += (other.items as Array<Float>)[i] * (items as Array<Float>)[i]
        return sum
    }

    override fun isFeatureSupported(feature: String?, codecType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun isFeatureRequired(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * Mode 1 yields -1 for any input; every other size returns textLength unchanged.
     */
    override fun localToGlobal(textLength: Long): Long {
        return when(size) {
            1 -> {
                -1L
            }
            else -> {
                textLength
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when(size) {
            // The function is read from the State at call time, so the latest lambda receives the
            // result.
            0 -> {
                ((items as State<*>).value as (Any?) -> Any?).invoke(result)
            }
            // The result is taken as grant flags keyed by permission name and passed on to
            // complete the manager's pending request.
            1 -> {
                val grantResults = result as Map<String, Boolean>
                (items as PermissionManager).finishRequest(grantResults)
            }
            else -> {
                // A null or false result means no image was captured, so nothing is reported.
                val captured = result as Boolean?
                if (captured == true) {
                    // Builds one upload entry from the helper's current photo path and file info,
                    // marked REVIEW_IMAGE with status START, and passes it to the capture listener
                    // as a single-item list.
                    val image = items as MultipleImageUploadUtils
                    val uploadImageAttributes = UploadImageAttributes(image.currentPhotoPath, image.fileInfo, "REVIEW_IMAGE", uploadStatus = "START")
                    val list = ArrayList<UploadImageAttributes>()
                    list.add(uploadImageAttributes)
                    image.imageCaptureListener.onImageCapture(list)
                }
            }
        }
    }

    /**
     * size selects the target. Mode 0 is an AppCompat delegate's action mode bar, 1 a
     * CoordinatorLayout, 2 an AppBarLayout, 3 and 4 the collapsing toolbar layouts, and any other
     * value a ScrimInsetsFrameLayout.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(size) {
            0 -> {
                // Keeps the incoming top inset so the end of this branch can tell whether it was
                // altered.
                val systemWindowInsetTop = insets.systemWindowInsetTop
                val delegate = items as AppCompatDelegateImpl
                var newTop = insets.systemWindowInsetTop
                val showStatusGuard: Boolean
                val actionModeView = delegate.mActionModeView
                // Margins are adjusted only for an existing action mode view with margin layout
                // params; otherwise the status guard ends up hidden.
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val mlp = delegate.mActionModeView.layoutParams as ViewGroup.MarginLayoutParams
                    val mlpChanged: Boolean
                    // While the action mode bar is shown, its top, left and right margins follow
                    // the system insets as adjusted against the sub decor.
                    if (delegate.mActionModeView.isShown) {
                        // Both scratch rects are created together once and reused on later inset
                        // passes.
                        if (delegate.mTempRect1 == null) {
                            delegate.mTempRect1 = Rect()
                            delegate.mTempRect2 = Rect()
                        }
                        val insetsRect = delegate.mTempRect1
                        val localInsets = delegate.mTempRect2
                        insetsRect.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                            insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                        // The new margins are read from insetsRect after this call has adjusted it
                        // against the sub decor.
                        ViewUtils.computeFitSystemWindows(delegate.mSubDecor, insetsRect, localInsets)
                        val newTopMargin = insetsRect.top
                        val newLeftMargin = insetsRect.left
                        val newRightMargin = insetsRect.right
                        val rootInsets = ViewCompat.getRootWindowInsets(delegate.mSubDecor)
                        // The guard's side margins come from the root insets, or 0 when the sub
                        // decor has none.
                        val guardLeft = rootInsets?.systemWindowInsetLeft ?: 0
                        val guardRight = rootInsets?.systemWindowInsetRight ?: 0
                        // Margins are written only when they differ; mlpChanged records whether
                        // layoutParams must be reassigned further down.
                        if (mlp.topMargin == newTopMargin && mlp.leftMargin == newLeftMargin
                            && mlp.rightMargin == newRightMargin) {
                            mlpChanged = false
                        } else {
                            mlp.topMargin = newTopMargin
                            mlp.leftMargin = newLeftMargin
                            mlp.rightMargin = newRightMargin
                            mlpChanged = true
                        }
                        val context: Context = delegate.mContext
                        // A positive top margin creates the guard once, hidden, spanning the width
                        // at the top with height equal to the margin, and adds it to the sub
                        // decor.
                        if (newTopMargin > 0 && delegate.mStatusGuard == null) {
                            delegate.mStatusGuard = View(context)
                            delegate.mStatusGuard.visibility = View.GONE
                            val guardParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                mlp.topMargin, Gravity.TOP or Gravity.LEFT)
                            guardParams.leftMargin = guardLeft
                            guardParams.rightMargin = guardRight
                            delegate.mSubDecor.addView(delegate.mStatusGuard, -1, guardParams)
                        } else {
                            // Otherwise an existing guard is resized only when its height or side
                            // margins no longer match.
                            val existingGuard = delegate.mStatusGuard
                            if (existingGuard != null) {
                                val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                if (guardParams.height != mlp.topMargin || guardParams.leftMargin != guardLeft
                                    || guardParams.rightMargin != guardRight) {
                                    guardParams.height = mlp.topMargin
                                    guardParams.leftMargin = guardLeft
                                    guardParams.rightMargin = guardRight
                                    delegate.mStatusGuard.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.mStatusGuard
                        showStatusGuard = statusGuard != null
                        // A color is assigned only while the guard is not yet visible: the light
                        // variant when the guard's system UI flags request a light status bar.
                        if (showStatusGuard && statusGuard.visibility != View.VISIBLE) {
                            val guard = delegate.mStatusGuard
                            guard.setBackgroundColor(
                                if ((ViewCompat.getWindowSystemUiVisibility(guard) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                                    ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                                else ContextCompat.getColor(context, R.color.abc_decor_view_status_guard))
                        }
                        // Without overlay action mode, a present guard causes the top inset passed
                        // on to be zeroed.
                        if (!delegate.mOverlayActionMode && showStatusGuard) {
                            newTop = 0
                        }
                    } else {
                        // When the bar is hidden, only the top margin is reset to 0; the left and
                        // right margins keep their last values.
                        if (mlp.topMargin != 0) {
                            mlp.topMargin = 0
                            mlpChanged = true
                        } else {
                            mlpChanged = false
                        }
                        showStatusGuard = false
                    }
                    if (mlpChanged) {
                        delegate.mActionModeView.layoutParams = mlp
                    }
                } else {
                    showStatusGuard = false
                }
                // Visibility is set here for every path: VISIBLE only when a guard exists and the
                // action mode bar is shown.
                delegate.mStatusGuard?.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
                // New insets are built only when the top changed. Example: a top of 63 with a
                // shown non-overlay guard is passed on as 0.
                return ViewCompat.onApplyWindowInsets(v,
                    if (systemWindowInsetTop != newTop) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft,
                        newTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                    else insets)
            }
            1 -> {
                val layout = items as CoordinatorLayout
                var result = insets
                // Identical repeated insets skip all work, so they trigger no relayout.
                if (!ObjectsCompat.equals(layout.mLastInsets, insets)) {
                    layout.mLastInsets = insets
                    // The status bar background is drawn only when the top inset is positive;
                    // drawing is skipped only when there is neither that nor a view background.
                    val drawStatusBarBackground = insets.systemWindowInsetTop > 0
                    layout.mDrawStatusBarBackground = drawStatusBarBackground
                    layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
                    if (!insets.isConsumed) {
                        // Unconsumed insets go to the behavior of each fitsSystemWindows child in
                        // order, each one receiving the previous result, and the loop stops as
                        // soon as one consumes them.
                        for (i in 0 until layout.childCount) {
                            val child = layout.getChildAt(i)
                            if (ViewCompat.getFitsSystemWindows(child)) {
                                @Suppress("UNCHECKED_CAST")
                                val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams)
                                    .behavior as CoordinatorLayout.Behavior<View>?
                                if (behavior != null) {
                                    result = behavior.onApplyWindowInsets(layout, child, result)
                                    if (result.isConsumed) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    layout.requestLayout()
                }
                // Returns the behaviors' result, or the input unchanged when the insets repeated
                // or no behavior ran.
                return result
            }
            2 -> {
                val appBarLayout = items as AppBarLayout
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored, which clears any earlier value.
                val newInsets = if (ViewCompat.getFitsSystemWindows(appBarLayout)) insets else null
                if (!ObjectsCompat.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets
                    // Drawing is enabled only when a status bar foreground exists and the top
                    // inset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
                    appBarLayout.requestLayout()
                }
                // Unlike modes 3 and 4, the insets are returned unconsumed.
                return insets
            }
            // Stores the insets for the next layout pass but always reports them consumed.
            3 -> {
                (items as CollapsingToolbarLayout).apply {
                    val newInsets = if (ViewCompat.getFitsSystemWindows(this)) insets else null
                    if (!ObjectsCompat.equals(lastInsets, newInsets)) {
                        lastInsets = newInsets
                        requestLayout()
                    }
                }
                return insets.consumeSystemWindowInsets()
            }
            // Handles the subtitle variant of the toolbar exactly as mode 3 does.
            4 -> {
                (items as SubtitleCollapsingToolbarLayout).apply {
                    val newInsets = if (ViewCompat.getFitsSystemWindows(this)) insets else null
                    if (!ObjectsCompat.equals(lastInsets, newInsets)) {
                        lastInsets = newInsets
                        requestLayout()
                    }
                }
                return insets.consumeSystemWindowInsets()
            }
            else -> {
                val layout = items as ScrimInsetsFrameLayout
                // The rect is allocated on first use and overwritten on each later call.
                if (layout.insets == null) {
                    layout.insets = Rect()
                }
                layout.insets.set(
                    insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                )
                layout.onInsetsChanged(insets)
                // Drawing is skipped when there are no system insets or no foreground to paint
                // into them, and a redraw is then scheduled for the next animation frame.
                layout.setWillNotDraw(!insets.hasSystemWindowInsets() || layout.insetForeground == null)
                ViewCompat.postInvalidateOnAnimation(layout)
                return insets.consumeSystemWindowInsets()
            }
        }
    }

}
