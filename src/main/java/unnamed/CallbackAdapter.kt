/*
 * Adapts plain Kotlin functions and stored objects to many callback interfaces behind one class.
 * The function-style methods (apply, onActivityResult, onSuccess, invoke) pick a branch by id and
 * forward to function. The other interfaces ignore id and rely on kind and object, which a
 * secondary constructor sets together. Each of those methods casts object to the type its
 * constructor stored, so calling a method on an adapter built for another kind throws
 * ClassCastException.
 */
package unnamed

import android.app.PendingIntent
import android.content.IntentSender
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function as ArchFunction
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.fragment.app.Fragment
import com.fasterxml.jackson.databind.ObjectReader
import com.galsavik.jiowebviewsdk.JioWebViewFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.internal.ViewOverlayImpl
import com.google.android.material.shadow.ShadowViewDelegate
import com.google.android.play.core.splitcompat.zzl
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.common.base.Preconditions
import com.google.common.base.Splitter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.internal.bind.TreeTypeAdapter
import com.isseiaoki.simplecropview.animation.SimpleValueAnimatorListener
import com.vallelia.ajio.utility.validators.ValidationCallback
import com.vallelia.ajio.utility.validators.ValidationHolder
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import okhttp3.ResponseBody
import retrofit2.Converter


class CallbackAdapter(val id: Int, val function: (Any?) -> Any?) :  ActivityResultCallback<Any?>, Function<Any?, Any?>, ArchFunction<Any?, Any?>, DoubleFunction, OnSuccessListener<Any?>, com.google.android.gms.tasks.OnSuccessListener<Any?>, DownloadCallbackListener, ShadowViewDelegate, ViewOverlayImpl, ResultListener, OnFailureListener, TreeSerializer, JsonSerializationContext, JsonDeserializationContext, SimpleValueAnimatorListener, com.google.android.gms.tasks.OnFailureListener, ValidationCallback, BiConsumer<Any?, Any?>, Converter<ResponseBody, Any?> {

/**
 * Every id except 1 casts input to List, so a non-list throws ClassCastException. Ids 0, 2, 4, 6
 * and 8 pass the whole list to function and cast its result back to List. Ids 3, 5 and 7, and any
 * id outside 0 to 8, call function once per element.
 */
override fun apply(input: Any?) : Any? {

        val ret=when(this.id) {
                0 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                1 ->  {
		function.invoke(input)
}
                2 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                // For example, with id 3, input [1, 2] and a doubling function, the result is [2,
                // 4].
                3 ->  {
		(input as List<*>).map { function.invoke(it) }
}
                4 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                5 ->  {
		(input as List<*>).map { function.invoke(it) }
}
                6 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                7 ->  {
		(input as List<*>).map { function.invoke(it) }
}
                8 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                else ->  {
		(input as List<*>).map { function.invoke(it) }
}
}
		return ret
}

/**
 * Ids 0 and 1 forward result unchanged; any other id first casts it to ActivityResult?, so another
 * type throws here.
 */
override fun onActivityResult(result: Any?) {

        when(this.id) {
                0 ->  {	function.invoke(result)
		}
                1 ->  {	function.invoke(result)
		}
                else ->  {	function.invoke(result as ActivityResult?)
		}
}
}

override fun onSuccess(result: Any?) {

        // kind 5 only releases the latch and skips function, so the function is never called for
        // that kind.
        if (this.kind == 5) {
            (`object` as CountDownLatch).countDown()
            return
        }
        when(this.id) {
                4 ->  {	function.invoke(result)
		}
                5 ->  {	function.invoke(result)
		}
                6 ->  {	function.invoke(result)
		}
                7 ->  {	function.invoke(result)
		}
                8 ->  {	function.invoke(result)
		}
                9 ->  {	function.invoke(result)
		}
                10 ->  {	function.invoke(result)
		}
                else ->  {	function.invoke(result)
		}
}
}

/**
 * Whatever function returns must be a Number; for example, an Integer 3 comes back as 3.0.
 */
override fun invoke(d:Double) : Double {

        val ret=when(this.id) {
                0 ->  {	(function.invoke(d) as Number).toDouble()
		}
                1 ->  {	(function.invoke(d) as Number).toDouble()
		}
                2 ->  {	(function.invoke(d) as Number).toDouble()
		}
                else ->  {	(function.invoke(d) as Number).toDouble()
		}
}
		return ret
}

    /**
     * Chooses which branch the kind-based methods take and so what type object is expected to
     * hold.
     */
    @JvmField
    var kind: Int

    /**
     * The single stored collaborator (latch, field, matcher, adapter, holder and so on), cast back
     * in each method.
     */
    @JvmField
    var `object`: Any? = null

    constructor() {
        this.kind = 1
    }

    /**
     * kind 14 marks a FragmentHolder, which onFailure reads to start a resolution.
     */
    constructor(holder: FragmentHolder) {
        this.kind = 14
        this.`object` = holder
    }

    /**
     * Lets a caller set any kind directly, e.g. 20 for a wrapped Converter in convert.
     */
    constructor(element: Any?, kind: Int) {
        this.kind = kind
        this.`object` = element
    }

    /**
     * kind 6 wraps a matcher; a null matcher fails here rather than later.
     */
    constructor(matcher: Matcher) {
        this.kind = 6
        this.`object` = Preconditions.checkNotNull(matcher)
    }

    // Latch released by the first success or failure callback.
    constructor(ignored: Any?) {
        this.kind = 5
        // The argument is not stored; only a fresh latch with a count of 1 is kept.
        this.`object` = CountDownLatch(1)
    }

    /**
     * kind 10 holds the TreeTypeAdapter used by serialize and deserialize.
     */
    constructor(adapter: TreeTypeAdapter<*>) : this(adapter, 10)

    /**
     * The Int argument is ignored; this behaves the same as the single-field constructor.
     */
    constructor(field: Field, unused: Int) : this(field)

    constructor(field: Field) {
        this.kind = 9
        this.`object` = field
        // Made accessible up front so setFieldValue can write non-public fields.
        field.isAccessible = true
    }

    /**
     * Stored with kind 0.
     */
    constructor(group: MaterialButtonToggleGroup) : this(group, 0)

    /**
     * Stores value in the map under the key that the stored Function computes from it; a later
     * value with the same key replaces the earlier one, e.g. keying by length, "ab" then "cd"
     * leaves {2=cd}.
     */
    override fun accept(map: Any?, value: Any?) {
        (map as MutableMap<Any?, Any?>)[(`object` as Function<Any?, Any?>).apply(value)] = value
    }

    override fun add(drawable: Drawable) {
        val bs = this.`object` as ViewOverlayDrawables
        // A disposed overlay refuses new drawables instead of silently drawing nothing.
        if (bs.disposed) {
            throw IllegalStateException("This overlay was disposed already. Please use a new one via ViewGroupUtils.getOverlay()")
        } else {
            if (bs.drawables == null) {
                bs.drawables = ArrayList()
            }
            // Duplicates are ignored, so a drawable is listed and its callback set only once.
            if (!bs.drawables!!.contains(drawable)) {
                bs.drawables!!.add(drawable)
                bs.invalidate(drawable.bounds)
                // Setting the callback lets the drawable's own invalidations reach the overlay.
                drawable.callback = bs
            }
        }
    }

    /**
     * kind 20 delegates to the stored converter; any other kind reads the body with a Jackson
     * ObjectReader.
     */
    override fun convert(value: ResponseBody): Any? {
        if (this.kind == 20) {
            // A null result from the inner converter becomes an empty Optional.
            return Optional.ofNullable((`object` as Converter<ResponseBody, Any?>).convert(value))
        } else {
            try {
                val value3: Any? = (`object` as ObjectReader).readValue<Any?>(value.charStream())
                return value3
            } finally {
                // The body is closed in finally, so it is released even when parsing throws.
                value.close()
            }
        }
    }

    /**
     * kind 7 builds the iterator from this adapter; otherwise object must be a RegexPattern and a
     * new kind-6 adapter wraps a matcher over sequence.
     */
    fun createSplitIterator(splitter: Splitter, sequence: CharSequence): SplitIteratorBase {
        if (this.kind == 7) {
            return SplitIteratorImpl(this, splitter, sequence, 0)
        } else {
            val regexPattern = `object` as RegexPattern
            val matcherAdapter = CallbackAdapter(regexPattern.pattern.matcher(sequence))
            return SplitIteratorImpl(splitter, sequence, matcherAdapter)
        }
    }

    /**
     * kinds 16 and 17 show holder.errMsg on the first field present, preferring the text view or
     * text input layout over the edit text.
     */
    override fun execute(holder: ValidationHolder) {
        when (this.kind) {
            15 -> {
                // Nothing is shown for this kind.
            }
            16 -> {
                val textView = holder.textView
                // Returning here keeps the edit text from also getting an error once the text view
                // has shown it.
                if (textView != null) {
                    textView.text = holder.errMsg
                    ValidationHolder.showTextViewErrorFields(textView)
                    return
                }
                val editText = holder.editText
                if (editText != null) {
                    editText.error = holder.errMsg
                    editText.requestFocus()
                }
            }
            17 -> {
                val textInputLayout = holder.textInputLayout
                if (textInputLayout != null) {
                    textInputLayout.error = holder.errMsg
                    ValidationHolder.showTextInputLayoutErrorFields(textInputLayout)
                } else {
                    val editText = holder.editText
                    if (editText != null) {
                        editText.error = holder.errMsg
                        editText.requestFocus()
                    }
                }
            }
            else -> {
                // Any kind other than 15, 16 or 17 requires an edit text whose tag is a TextView;
                // a null edit text throws NullPointerException.
                val tag: View = holder.editText!!.tag as TextView
                tag.visibility = View.VISIBLE
                tag.requestFocus()
            }
        }
    }

    /**
     * Requires the kind-10 TreeTypeAdapter as object, like both serialize overloads.
     */
    override fun <T> deserialize(element: JsonElement, type: Type): T {
        return (`object` as TreeTypeAdapter<*>).c.fromJson(element, type)
    }

    override fun getRadius(): Float {
        // Half the button's size dimension, e.g. 56 gives a radius of 28.0.
        return (this.`object` as FloatingActionButton).getSizeDimension() / 2.0F
    }

    override fun isCompatPaddingEnabled(): Boolean {
        return (this.`object` as FloatingActionButton).k
    }

    override fun onAnimationFinished() {
    }

    override fun onAnimationStarted() {
    }

    override fun onAnimationUpdated(animatedFraction: Float) {
    }

    /**
     * A kind-5 adapter releases its latch on failure as well as success. Otherwise only a
     * ResolvableApiException is acted on, and other exceptions are ignored.
     */
    override fun onFailure(e: Exception) {
        if (this.kind == 5) {
            (`object` as CountDownLatch).countDown()
        } else if (e is ResolvableApiException) {
            try {
                val fragment: Fragment = (`object` as FragmentHolder).fragment as JioWebViewFragment
                val resolution: PendingIntent = e.resolution
                // 224 is the request code of the resolution result.
                fragment.startIntentSenderForResult(resolution.intentSender, 224, null, 0, 0, 0, null)
            } catch (sendError: IntentSender.SendIntentException) {
                val errMsg: String? = sendError.message
                // A send error without a message is dropped without being passed on.
                if (errMsg != null) {
                    ((`object` as FragmentHolder).fragment as JioWebViewFragment).j("JioWebViewFragment", "e", errMsg)
                }
            }
        }
    }

    /**
     * Every downloaded file is added to the shared set, whether or not it is final.
     */
    override fun onFileDownloaded(download: zzl, result: File, isFinal: Boolean) {
        val state = this.`object` as DownloadState
        (state.files as MutableSet<Any?>).add(result)
        // One non-final file clears allFinal, and nothing here sets it back to true.
        if (!isFinal) {
            (state.allFinal as AtomicBoolean).set(false)
        }
    }

    /**
     * A drawable that is not listed is still invalidated and has its callback cleared.
     */
    override fun remove(drawable: Drawable) {
        val bs = this.`object` as ViewOverlayDrawables
        val arrayList = bs.drawables
        if (arrayList != null) {
            arrayList.remove(drawable)
            bs.invalidate(drawable.bounds)
            // Clearing the callback stops the removed drawable from invalidating the overlay.
            drawable.callback = null
            if (bs.getChildCount() == 0) {
                val list = bs.drawables
                if (list == null || list.size == 0) {
                    bs.disposed = true
                    // Disposing the last empty overlay always fails here.
                    throw NullPointerException()
                }
            }
        }
    }

    override fun serialize(src: Any?): JsonElement {
        return (`object` as TreeTypeAdapter<*>).c.toJsonTree(src)
    }

    override fun serialize(src: Any?, typeOfSrc: Type): JsonElement {
        return (`object` as TreeTypeAdapter<*>).c.toJsonTree(src, typeOfSrc)
    }

    /**
     * A null background is ignored, so the button keeps its current one.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        if (background != null) {
            FloatingActionButton.a(this.`object` as FloatingActionButton, background)
        }
    }

    /**
     * Requires the kind-9 field constructor, which already made the field accessible.
     */
    fun setFieldValue(o: Any?, value: Any?) {
        try {
            (`object` as Field).set(o, value)
        } catch (e: IllegalAccessException) {
            // The checked IllegalAccessException is rethrown as an unchecked AssertionError.
            throw AssertionError(e)
        }
    }

    override fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (this.`object` as FloatingActionButton).l.set(left, top, right, bottom)
        val floatingActionButton: FloatingActionButton = `object` as FloatingActionButton
        // The raw insets are stored first, then i is added to each side, e.g. a left of 4 with an
        // i of 8 gives a left padding of 12.
        floatingActionButton.setPadding(left + floatingActionButton.i, top + floatingActionButton.i, right + floatingActionButton.i, bottom + floatingActionButton.i)
    }

    /**
     * Fails with ClassCastException if createSplitIterator returns a SplitIteratorBase that is not
     * a SplitIteratorImpl.
     */
    override fun split(splitter: Splitter, sequence: CharSequence): SplitIteratorImpl {
        return this.createSplitIterator(splitter, sequence) as SplitIteratorImpl
    }
}
