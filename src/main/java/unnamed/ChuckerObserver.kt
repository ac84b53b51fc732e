/*
 * Sends each DataCallback update to one of two screens, chosen by caseId when the observer is
 * built: 8 drives a coupon promotion fragment, and any other id treats target as a mark-delivered
 * activity. On both paths the callback is first checked with AppUtils.isValidDataCallback and the
 * progress view is dismissed. Then either the success data or the error is rendered. The observer
 * keeps no state beyond target and caseId; all writes go to fields of the target. So target must
 * be of the class that matches caseId, or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.eosspromotion.PromotionUtils
import com.vallelia.ajio.home.eosspromotion.fragment.CouponPromotionFragment
import com.vallelia.ajio.myaccount.order.MarkDeliveredActivity
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseActivity

/** Observer whose handling of a new value is picked by [caseId] and applied to [target]. */
class ChuckerObserver(val target: Any?, val caseId: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Any caseId other than 8, including 0..7, falls to the else branch and casts target to
        // MarkDeliveredActivity.
        when (caseId) {
            // kinds 0..7: Chucker and lifecycle asFlow internals; the library runs its own copy
            8 -> (target as CouponPromotionFragment).run {
                value as DataCallback<*>
                if (AppUtils.getInstance().isValidDataCallback(value)) {
                    progressView?.dismiss()
                    // Status 0 is treated as success and 1 as failure. Any other status changes
                    // nothing beyond dismissing the progress view.
                    if (value.status == 0) {
                        couponPromotion = value.data as CouponPromotion
                        // checkSaleTime compares the sale window with the server time. A null
                        // result leads to no message, no timer and no change to the button.
                        PromotionUtils.checkSaleTime(
                            couponPromotion.saleStartTime,
                            couponPromotion.saleEndTime, couponPromotion.serverTime
                        )?.let {
                            // An ended sale shows its message and disables actionView, so the
                            // coupon can no longer be acted on.
                            if (it.isSaleEnd) {
                                showMessage(it.message)
                                actionView.isEnabled = false
                            } else if (it.isNeedTimer) {
                                val message = it.message
                                val time = it.time
                                // The same time value is passed for both duration arguments,
                                // together with the message.
                                CouponCountdownTimer(this, time, time, message).start()
                            } else {
                                showMessage(it.message)
                            }
                        }
                    } else if (value.status == 1) {
                        val error = value.error
                        // Errors that have no errorMessage are dropped without any notice.
                        if (error?.errorMessage != null) {
                            // The notification is shown only when the host activity exists, is not
                            // finishing and is a BaseActivity. A null host makes the safe call
                            // yield null, which is not false, so the notification is skipped.
                            if (hostActivity?.isFinishing == false && hostActivity is BaseActivity) {
                                val message = java.lang.String.format(
                                    UiUtils.getString(com.vallelia.ajio.R.string.acc_error_message),
                                    error.errorMessage.message
                                )
                                (hostActivity as BaseActivity).showNotification(
                                    error.errorMessage.message, message
                                )
                            }
                        }
                    }
                }
            }
            else -> (target as MarkDeliveredActivity).run {
                value as DataCallback<*>
                if (AppUtils.getInstance().isValidDataCallback(value)) {
                    progressView.dismiss()
                    // Non-null data takes priority: the error branch runs only when data is null.
                    if (value.data != null) {
                        val invoiceCheckData = value.data as InvoiceCheckData
                        // A non-empty errors string shows the trimmed text inline and keeps the
                        // activity open. Only a null or empty one counts as a validated invoice.
                        if (invoiceCheckData.errors != null && invoiceCheckData.errors.isNotEmpty()) {
                            invoiceErrorView.visibility = View.VISIBLE
                            invoiceErrorView.text = invoiceCheckData.errors.trim()
                        } else {
                            invoiceErrorView.visibility = View.GONE
                            val successMessage =
                                getString(com.vallelia.ajio.R.string.invoice_validated_message)
                            DialogUtil.showLongToast(
                                successMessage,
                                String.format(
                                    UiUtils.getString(com.vallelia.ajio.R.string.acc_alert_message),
                                    successMessage
                                )
                            )
                            // The caller gets RESULT_OK with these four extras. Whatever reads
                            // them must use the same key strings.
                            val returnIntent = Intent()
                            returnIntent.putExtra("product_code", productCode)
                            returnIntent.putExtra("CONSIGNMENT_DATA", consignmentData)
                            returnIntent.putExtra("consignment_code", consignmentCode)
                            returnIntent.putExtra("SELECTED_SHIPMENT", selectedShipment)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                    } else if (value.error != null) {
                        // Only the first entry in errors is read, and it is cast to
                        // DataError.ErrorMessage.
                        val message =
                            (value.error!!.errors[0] as DataError.ErrorMessage).message
                        val formattedMessage = String.format(
                            UiUtils.getString(com.vallelia.ajio.R.string.acc_error_message),
                            message
                        )
                        // The views are looked up and animated only while the activity is not
                        // finishing.
                        if (!isFinishing) {
                            notificationLayout = findViewById<LinearLayout>(com.vallelia.ajio.R.id.notification)
                            val notificationText =
                                findViewById<TextView>(com.vallelia.ajio.R.id.notification_text)

                            // With TalkBack on, the accessibility resource values are used for
                            // both the slide-in duration and the delay before hiding.
                            val animDelayMilli = if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                                UiUtils.getInteger(
                                    com.vallelia.ajio.R.integer.notification_anim_delay_accesibility
                                ).toLong()
                            } else {
                                UiUtils.getInteger(com.vallelia.ajio.R.integer.notification_anim_delay).toLong()
                            }
                            val animPostReleaseDelay = if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                                UiUtils.getInteger(
                                    com.vallelia.ajio.R.integer.notification_anim_post_release_delay_accesibility
                                ).toLong()
                            } else {
                                UiUtils.getInteger(com.vallelia.ajio.R.integer.notification_anim_post_release_delay).toLong()
                            }
                            // A null message falls back to the details-not-available string in the
                            // visible bar.
                            if (message != null) {
                                notificationText.text = message
                            } else {
                                notificationText.text =
                                    UiUtils.getString(com.vallelia.ajio.R.string.pdp_details_not_available)
                            }
                            // The bar slides from 100 pixels above its place down to its resting
                            // position, over animDelayMilli.
                            val top: Animation = TranslateAnimation(0f, 0f, -100f, 0f)
                            top.duration = animDelayMilli
                            notificationLayout.visibility = View.VISIBLE
                            // After 100 ms, a MultiTaskRunnable2 with case 4 gets the formatted
                            // message. Hiding is posted separately on the layout: it runs after
                            // animPostReleaseDelay and is given the slide-in duration.
                            Handler(Looper.getMainLooper()).postDelayed(
                                MultiTaskRunnable2(
                                    this, formattedMessage, 4
                                ), 100
                            )
                            notificationLayout.postDelayed(
                                NotificationHideTask(this, animDelayMilli, 1), animPostReleaseDelay
                            )
                            // The animation starts after both tasks are posted, so their delays
                            // count from about the same moment.
                            notificationLayout.startAnimation(top)
                        }
                    }
                }
            }
        }
    }
}
