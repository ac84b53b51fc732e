/*
 * Handles one RxJava result in the way that count selects. Counts 0 and 1 pass image data to a
 * returns fragment or show a toast. Count 2 disposes a held disposable, and any other count
 * notifies an invoice listener. The context must be of the type that its branch casts to, or the
 * cast throws.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.returns.dialog.ProductCodeFragment
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnFragmentRevamp
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.PDFCreator
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.image.SelfCareFileInfo
import io.reactivex.functions.Consumer

class ResultConsumer(
    private val context: Any,
    private val count: Int
) : Consumer<Any?> {

    override fun accept(result: Any?) {
        when (count) {
            // For count 0, context must be a ProductCodeFragment, and any result that is not a
            // SelfCareFileInfo, null included, gets the generic message.
            0 -> {
                when (result) {
                    is SelfCareFileInfo -> {
                        (context as ProductCodeFragment).setImageData(result)
                    }
                    else -> {
                        // The same text is both the toast text and the value formatted into
                        // acc_error_message.
                        val string = UiUtils.getString(R.string.something_wrong_msg)
                        DialogUtil.showLongToast(string,
                            String.format(UiUtils.getString(R.string.acc_error_message), string))
                    }

                }
            }
            // For count 1, context must be a ReturnFragmentRevamp.
            1 -> {
                when (result) {
                    is SelfCareFileInfo -> {
                        (context as ReturnFragmentRevamp).setImageData(result)
                    }
                    else -> {
                        // A non-null result shows its own toString, and only null falls back to
                        // the generic message, whereas count 0 never shows the result.
                        result?.toString()?.let {
                            DialogUtil.showLongToast(it,
                                java.lang.String.format(UiUtils.getString(R.string.acc_alert_message), it))
                        } ?: run {
                            val err = UiUtils.getString(R.string.something_wrong_msg)
                            DialogUtil.showLongToast(err,
                                java.lang.String.format(UiUtils.getString(R.string.acc_alert_message), err))
                        }
                    }

                }
            }
            // The result is ignored. Disposal happens only when disposable is non-null.
            2 -> {
                (context as ConfigEditDisposables).disposable?.let {
                    it.dispose()
                }
            }
            else -> {
                (context as PDFCreator).onInvoiceListener?.let {
                    it.onInvoiceDownload(false)
                }
            }
        }
    }
}
