/*
 * Holds three untyped arguments and an integer selector, so one Runnable class can run several
 * deferred jobs. These jobs load a script from app storage, open a web game, push order
 * attribution events, scroll a field into view, animate an indicator and swap rating dialogs.
 * Callers must put each argument in the slot its kind expects, and the secondary constructor does
 * this for the script job. Each branch casts its arguments only when run executes, so a wrong type
 * or a null in a non-null slot fails then. Ref.ObjectRef holders are read at run time.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.affise.attribution.events.parameters.PredefinedCustom
import com.affise.attribution.events.predefined.OrderCancelEvent
import com.affise.attribution.events.predefined.OrderEvent
import com.affise.attribution.events.predefined.OrderReturnRequestEvent
import com.galsavik.jioads.multiad.JsTargetingManager
import com.galsavik.jioads.util.e_2
import com.vallelia.ajio.gamezone.GameZoneWebViewActivity
import com.vallelia.ajio.launch.utils.AffiseUtil
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.ratings.fragment.RatingFeedbackFragment
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.Product
import kotlin.jvm.internal.Ref
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Runs one of several small deferred tasks; [kind] selects the task and
 * [first], [second] and [third] carry its arguments.
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?
) : Runnable {

    /**
     * Moves the arguments into the slots kind 4 reads: context goes to first, the file name to
     * second and the callback to third.
     */
    constructor(fileName: String, context: Context, jsReader: JsTargetingManager.JsScriptCallback) : this(context, fileName, 4, jsReader)

    /**
     * The when has no else, so a kind without a branch here does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each kind fixes the types that first, second and third must have.
        when (kind) {
            // kinds 0, 1, 2, 3: JioAds internals; the library runs its own copy
            // Kind 4 reads a script from the app's files directory and joins its lines.
            4 -> {
                val context = first as Context
                val fileName = second as String
                val jsReader = third as JsTargetingManager.JsScriptCallback
                val sb = StringBuilder()
                try {
                    val stream: FileInputStream
                    // The name is compared ignoring case, so "JIO_JS" also selects the targeting
                    // script; every other name selects the omid_js script.
                    if (fileName.equals("jio_js", true)) {
                        val file = File(context.filesDir.absolutePath, "jio_js")
                        // Path example: <filesDir>/jio_js/TargetingValidator.js, built from the
                        // folder's absolute path plus the platform separator.
                        stream = FileInputStream(File(file.absolutePath + File.separator + "TargetingValidator.js"))
                        e_2.a.a("Reading targeting from file path=" + file.absolutePath)
                    } else {
                        val file2 = File(context.filesDir.absolutePath, "omid_js")
                        stream = FileInputStream(File(file2.absolutePath + File.separator + "OmSdkJs.js"))
                        e_2.a.a("Reading OMID JS from file path=" + file2.absolutePath)
                    }
                    val inputStreamReader = InputStreamReader(stream)
                    val bufferedReader = BufferedReader(inputStreamReader)
                    // readLine drops line terminators and none are added back, so a file with the
                    // lines "a" and "b" yields "ab".
                    while (true) {
                        val readLine = bufferedReader.readLine() ?: break
                        sb.append(readLine)
                    }
                    inputStreamReader.close()
                    bufferedReader.close()
                    // The omid_js callback fires here only after a complete read; if anything
                    // above throws, it is never called.
                    if (!fileName.equals("jio_js", true)) {
                        jsReader.onScriptLoaded(sb.toString())
                    }
                } catch (e: Exception) {
                    // Exceptions from opening, reading or closing end up here; this catch logs
                    // them and does not rethrow.
                    InteropUtils.logExceptionWithStack(e, "Exception while reading JS file: ", e_2.a)
                }
                // The targeting script is delivered even when reading it failed.
                if (fileName.equals("jio_js", true)) {
                    // sb keeps whatever lines were appended before a failure, so the targeting
                    // callback may receive a partial or empty script.
                    jsReader.onScriptLoaded(sb.toString())
                }
            }
            5 -> {
                val activity = first as GameZoneWebViewActivity
                val gameName = second as String
                // loadGameUrl sees the holder's element as it is when the task runs, not as it was
                // when the task was created.
                val absoluteUrl = third as Ref.ObjectRef<String>
                activity.isGameOpened = true
                // The title and the content description are set only if those views exist, and the
                // game URL loads either way; for example, "Puzzle" gives "Puzzle page".
                val textView = activity.titleView
                if (textView != null) {
                    textView.setText(gameName)
                }
                val view = activity.headerView
                if (view != null) {
                    view.contentDescription = gameName + " page"
                }
                activity.loadGameUrl(absoluteUrl.element)
            }
            6 -> {
                val orderCancelEvent = first as OrderCancelEvent
                val objectRef = second as Ref.ObjectRef<String?>
                val product = third as Product?
                val clickId = AffiseUtil.dataSource.affiliateData?.clickId ?: "default_click_id"
                // The click id above falls back to "default_click_id" when the affiliate data or
                // its click id is null.
                val bundle = Bundle()
                val customPredefined: PredefinedCustom = orderCancelEvent.customPredefined()
                // A null order id and a null product both become "", so the id "A1" with no
                // product calls conversionId("A1", "").
                val orderId = objectRef.element ?: ""
                val productCode = product?.code ?: ""
                // The bundle's "order_id" holds the result of conversionId, not the raw order id.
                bundle.putString("order_id", customPredefined.conversionId(orderId, productCode))
                AffiseUtil.pushCustomEvent("affise_validation", "affise validation", "order cancel", clickId, "order cancellation screen", bundle)
            }
            // Follows the same steps as kind 6 for a return request; only the event type and the
            // pushed labels differ.
            7 -> {
                val orderReturnRequestEvent = first as OrderReturnRequestEvent
                val objectRef2 = second as Ref.ObjectRef<String?>
                val product2 = third as Product?
                val clickId2 = AffiseUtil.dataSource.affiliateData?.clickId ?: "default_click_id"
                val bundle2 = Bundle()
                val customPredefined2: PredefinedCustom = orderReturnRequestEvent.customPredefined()
                val orderId2 = objectRef2.element ?: ""
                val productCode2 = product2?.code ?: ""
                bundle2.putString("order_id", customPredefined2.conversionId(orderId2, productCode2))
                AffiseUtil.pushCustomEvent("affise_validation", "affise validation", "order return", clickId2, "order return screen", bundle2)
            }
            8 -> {
                val orderEvent = first as OrderEvent
                val cartOrder = second as CartOrder
                val product3 = third as Product?
                val clickId3 = AffiseUtil.dataSource.affiliateData?.clickId ?: "default_click_id"
                val bundle3 = Bundle()
                val customPredefined3: PredefinedCustom = orderEvent.customPredefined()
                // Here the order id is the CartOrder's non-null code, so no empty-string fallback
                // is needed.
                val code: String = cartOrder.code
                val productCode3 = product3?.code ?: ""
                bundle3.putString("order_id", customPredefined3.conversionId(code, productCode3))
                AffiseUtil.pushCustomEvent("affise_validation", "affise validation", "order confirmation", clickId3, "order confirmation screen", bundle3)
            }
            9 -> {
                val view = first as TextView
                val scrollView = second as ScrollView
                val layout = third as ConstraintLayout
                val rect = Rect()
                // getHitRect gives the text view's bounds in its parent's coordinates.
                // requestChildRectangleOnScreen reads rect relative to layout, and false allows a
                // smooth scroll rather than an immediate jump.
                view.getHitRect(rect)
                scrollView.requestChildRectangleOnScreen(layout, rect, false)
            }
            10 -> {
                val color = first as Drawable
                val colorForIndexSelected = second as Drawable
                val indicatorView = third as View
                val transitionDrawable = TransitionDrawable(arrayOf(color, colorForIndexSelected))
                // With cross-fade on, the first drawable fades out as the second fades in, rather
                // than the second fading in over an opaque first.
                transitionDrawable.isCrossFadeEnabled = true
                indicatorView.background = transitionDrawable
                // Animates from the first drawable to the second over 500 milliseconds.
                transitionDrawable.startTransition(500)
            }
            11 -> {
                val ratingBottomSheetFragment = first as RatingBottomSheetFragment
                val mActivity = second as FragmentActivity
                val feedbackFragment = third as RatingFeedbackFragment
                // Shows the rating sheet on the activity's fragment manager under a fixed tag,
                // then dismisses the feedback dialog.
                ratingBottomSheetFragment.show(mActivity.supportFragmentManager, "RatingBottomSheetFragment")
                feedbackFragment.dismiss()
            }
            // kind 12 and the else branch: Retrofit call-adapter internals; the library runs its own copy
        }
    }
}
