/*
 * Runs one of many small UI actions later, picked by an integer code, against a target passed in
 * as an untyped value. Each branch casts the target to one specific activity, fragment, view
 * holder, view or holder object, so a code paired with the wrong target throws ClassCastException
 * when run executes. Most branches move accessibility focus to a toolbar, popup layout, toggle or
 * view, sometimes after setting its content description. Others show a Facebook login error
 * dialog, clear a Compose flag, scroll, push an analytics event, refocus a pin code field, restore
 * a list position or load an image. The only state is the two constructor fields, and run keeps
 * nothing between calls.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.repo.OrderDetailFunctionalRepo
import com.vallelia.ajio.login.activity.LoginActivityRevamp
import com.vallelia.ajio.login.activity.LoginActivityRevampNew
import com.vallelia.ajio.login.fragment.LoginHalfCard
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeConfirmedActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnStoreAddressFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.myaccount.profile.EditProfileFragment
import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment
import com.vallelia.ajio.payment.fragment.InternalWalletDescBottomFragment
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.payment.viewholder.CheckoutPaymentViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkCODViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkCreditCardViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkEMIViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkNetBankingViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkUPIViewHolder
import com.vallelia.ajio.pdp.adapter.ZoomPagerAdapter
import com.vallelia.ajio.pdp.fragment.PDPImagePagerFragment
import com.vallelia.ajio.pdprefresh.bottompopup.BankOffersPopupFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopNewFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopupFragment
import com.vallelia.ajio.pdprefresh.dialog.CouponAppliedDialog
import com.vallelia.ajio.pdprefresh.fragments.NewLuxeColorsFragment
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.glide.AjioImageLoader
import kotlin.jvm.internal.Ref

/**
 * Deferred UI work for several screens; [mode] selects the action run on [target].
 */
class AccessibilityFocusRunnable2(private val target: Any?, private val mode: Int) : Runnable {
        /**
         * Reads only mode and target, so the same instance can be run more than once with the same
         * effect, apart from branch 9, which consumes a shared scroll position.
         */
        override fun run() {
            // Codes 0 to 28 have their own branches; any other value, negatives included, falls
            // through to the else branch.
            when (mode) {
                0 -> {
                    // Branches 0 and 1 are the same except for the activity class and the code, 1
                    // or 2, passed to DialogDismissClickListener.
                    val act = target as LoginActivityRevamp
                    // Facebook login failed: clear the session and show the error dialog
                    LoginManager.getInstance().logOut()
                    // The current access token is also cleared, so no token from the failed
                    // attempt stays set after logOut.
                    AccessToken.setCurrentAccessToken(null)
                    val dialog = Dialog(act)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // With back press and outside taps both disabled, the close view wired below
                    // is the only control on the dialog that dismisses it.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setContentView(R.layout.sociallogin_error_layout)
                    val closeView = dialog.findViewById<TextView>(R.id.close)
                    val failedImage = dialog.findViewById<ImageView>(R.id.social_login_failed_image)
                    val failedMessage = dialog.findViewById<AjioTextView>(R.id.social_login_failed_message)
                    closeView.setOnClickListener(DialogDismissClickListener(dialog, 1))
                    failedImage.setImageDrawable(UiUtils.getDrawable(R.drawable.facebook_failed))
                    failedMessage.text = UiUtils.getString(R.string.facebook_login_failed_messahe)
                    // A dialog shown on a finishing activity can fail with a bad window token, so
                    // showing is skipped then and the built dialog is simply dropped.
                    if (!act.isFinishing) {
                        dialog.show()
                        // Runs after show, so the width helper acts on the dialog's window once it
                        // is displayed.
                        UiUtils.setAlertDialogWidth(dialog)
                    }
                }

                1 -> {
                    val act = target as LoginActivityRevampNew
                    // Facebook login failed: clear the session and show the error dialog
                    LoginManager.getInstance().logOut()
                    AccessToken.setCurrentAccessToken(null)
                    val dialog = Dialog(act)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setContentView(R.layout.sociallogin_error_layout)
                    val closeView = dialog.findViewById<TextView>(R.id.close)
                    val failedImage = dialog.findViewById<ImageView>(R.id.social_login_failed_image)
                    val failedMessage = dialog.findViewById<AjioTextView>(R.id.social_login_failed_message)
                    // Same layout and views as branch 0; only the listener code differs.
                    closeView.setOnClickListener(DialogDismissClickListener(dialog, 2))
                    failedImage.setImageDrawable(UiUtils.getDrawable(R.drawable.facebook_failed))
                    failedMessage.text = UiUtils.getString(R.string.facebook_login_failed_messahe)
                    if (!act.isFinishing) {
                        dialog.show()
                        UiUtils.setAlertDialogWidth(dialog)
                    }
                }

                2 -> {
                    val frag = target as LoginHalfCard
                    // All the work for this case is left to the fragment's own failure handler.
                    frag.onLinkedinLoginFailed()
                }

                3 -> {
                    val frag = target as NewMyAccountFragment
                    // If the toolbar is null, nothing is focused and the branch does nothing.
                    frag.customToolbarViewMerger.toolbar?.let { it.accessibilityFocus() }
                }

                4 -> {
                    // The Boolean type argument is erased, so only MutableState is checked here; a
                    // state holding another type fails when value is read as a condition.
                    val state = target as MutableState<Boolean>
                    // Only a true value is changed, so the state ends up false either way.
                    if (state.value) {
                        state.value = false
                    }

                }

                5 -> {
                    val v = target as NestedScrollView
                    // Scrolls the view to its bottom edge.
                    v.fullScroll(View.FOCUS_DOWN)
                }

                6 -> {
                    val act = target as ExchangeConfirmedActivity
                    act.binding.alfToolbar.accessibilityFocus()
                }

                7 -> {
                    val act = target as ExchangeReturnTabActivity
                    // The order detail view model is used here to send the debug event; when it is
                    // null, no event is sent.
                    val analyticsDebugManager = act.orderDetailViewModel
                    if (analyticsDebugManager != null) {
                        val sb = StringBuilder()
                        // Each image name is followed by "| ", and a null name becomes "empty";
                        // for names a, null and b the result is "a| empty| b| ". A null cart entry
                        // or image list gives an empty string.
                        act.cartEntry?.imageInfoList?.forEach { image ->
                            sb.append((image?.imageName ?: "empty").plus("| "))
                        }
                        val result = sb.toString()
                        val bundle = Bundle().also {
                            // A missing cart entry or order id is sent as an empty order_id.
                            it.putString("order_id", act.cartEntry?.orderId ?: "")
                        }
                        // The category, action, label and screen name are fixed strings; only the
                        // joined image names and the order id bundle vary.
                        analyticsDebugManager.pushCustomEvent("return_debug",
                            "return image upload",
                            "image uuids",
                            result,
                            "return reason selection screen",
                            bundle)
                    }
                }

                8 -> {
                    val frag = target as ExReturnStoreAddressFragment
                    // Leaves run at once when the fragment has no context, since the keyboard
                    // service below needs one.
                    val context = frag.fragmentContext ?: return
                    // The field is checked once, then read again through safe calls, so each later
                    // step still tolerates it becoming null.
                    if (frag.adapter?.pinCodeEt != null) {
                        // The field is cleared and focused before the keyboard is asked for,
                        // because showSoftInput acts on a focused view.
                        frag.adapter?.pinCodeEt?.setText("")
                        frag.adapter?.pinCodeEt?.requestFocus()
                        val imm =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(frag.adapter?.pinCodeEt, InputMethodManager.SHOW_IMPLICIT)
                    }
                }

                9 -> {
                    val frag = target as OrderListItemDetailFragment
                    // Scrolls so the stored item sits at the top with offset 0, then resets the
                    // shared position to 0, so a later run without a new value goes to the first
                    // item.
                    frag.layoutManager.scrollToPositionWithOffset(OrderDetailFunctionalRepo.scrollPosition,
                        0)
                    OrderDetailFunctionalRepo.scrollPosition = 0
                }

                10 -> {
                    val frag = target as ReturnOrderDetailsFragment
                    frag.statusView?.let {
                        // Hides the status view if the fragment has one.
                        it.gone()
                    }
                }

                11 -> {
                    val frag = target as EditProfileFragment
                    frag.toolbarListener?.toolbar?.let {
                        it.accessibilityFocus()
                    }
                }

                12 -> {
                    val frag = target as NewNotificationCenterActivityFragment
                    frag.toolbarViewMerger?.toolbar?.let {
                        it.accessibilityFocus()
                    }
                }

                13 -> {
                    val frag = target as InternalWalletDescBottomFragment
                    // The description is filled from a format string with the loyalty points label
                    // before focus moves, so the new text is in place when focus lands.
                    frag.parentLayout.contentDescription =
                        String.format(UiUtils.getString(R.string.acc_info_popup),
                            UiUtils.getString(R.string.loyalty_pts))
                    frag.parentLayout.accessibilityFocus()
                }

                14 -> {
                    // A nullable cast, so a null target is accepted here and the branch does
                    // nothing.
                    val view = target as RelativeLayout?
                    view?.let { it.accessibilityFocus() }
                }

                15 -> {
                    // The view is read from the holder's element when run executes, so it sees the
                    // latest value stored there, and null means no focus.
                    val ref = target as Ref.ObjectRef<ConstraintLayout?>
                    ref.element?.let { it.accessibilityFocus() }
                }

                16 -> {
                    val payment = target as PaymentActivity
                    payment.appBarLayout?.let { it.accessibilityFocus() }
                }

                17 -> {
                    val creditCard = target as CheckoutPaymentViewHolder
                    creditCard.containerLayout?.let { it.accessibilityFocus() }
                }

                18 -> {
                    val creditCard = target as PesdkCODViewHolder
                    creditCard.expandToggle?.let { it.accessibilityFocus() }
                }

                19 -> {
                    val creditCard = target as PesdkCreditCardViewHolder
                    creditCard.cardToggle?.let { it.accessibilityFocus() }
                }

                20 -> {
                    val netBanking = target as PesdkEMIViewHolder
                    // Unlike the other toggles, emiToggle is used without a null check.
                    netBanking.emiToggle.accessibilityFocus()
                }

                21 -> {
                    val netBanking = target as PesdkNetBankingViewHolder
                    netBanking.expandToggle?.let { it.accessibilityFocus() }
                }

                22 -> {
                    val creditCard = target as PesdkUPIViewHolder
                    creditCard.upiToggle?.let { it.accessibilityFocus() }
                }

                23 -> {
                    val adapter = target as ZoomPagerAdapter
                    // Makes the pager adapter's page indicator visible if it exists.
                    adapter.pageIndicator?.visibility = View.VISIBLE
                }

                24 -> {
                    // This local shadows the target field; its image url is loaded into its
                    // product image view by the shared image loader.
                    val target = target as PDPImagePagerFragment
                    AjioImageLoader.getInstance().loadSrcImagePDP(target.imageUrl, target.productImg)
                }

                25 -> {
                    // Shadows the target field; the layout is read twice through safe calls, and a
                    // null layout skips both steps.
                    val target = target as BankOffersPopupFragment
                    target.parentLayout?.let { layout ->
                        layout.contentDescription = String.format(UiUtils.getString(R.string.acc_info_popup), UiUtils.getString(R.string.acc_bank_offers))
                    }
                    
                    target.parentLayout?.let {
                        it.accessibilityFocus()
                    }
                }

                26 -> {
                    val bankOffersPopup = target as OffersPopNewFragment
                    bankOffersPopup.parentLayout?.let { layout ->
                        layout.contentDescription = String.format(UiUtils.getString(R.string.acc_action_popup), "")
                    }
                    
                    bankOffersPopup.parentLayout?.let {
                        it.accessibilityFocus()
                    }
                }

                27 -> {
                    val bankOffersPopup = target as OffersPopupFragment
                    // Same order as branch 26, description first, then focus, but parentLyt is
                    // used without a null check and takes the info popup format string.
                    bankOffersPopup.parentLyt.contentDescription = String.format(UiUtils.getString(R.string.acc_info_popup), "")
                    bankOffersPopup.parentLyt.accessibilityFocus()
                }

                28 -> {
                    val dialog = target as CouponAppliedDialog
                    // Focuses the coupon name view only when the dialog has one.
                    dialog.couponNameView?.let {
                        it.accessibilityFocus()
                    }
                }

                else -> {
                    // Reached for every mode not matched above; it uses the alert popup format
                    // string with an empty argument before moving focus.
                    val frag = target as NewLuxeColorsFragment
                    frag.parentLayout.contentDescription = String.format(UiUtils.getString(R.string.acc_alert_popup), "")
                    frag.parentLayout.accessibilityFocus()
                }
            }
        }
    }
