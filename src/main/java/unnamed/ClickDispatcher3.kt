/*
 * Routes click events from many account, address, order, return and wallet screens through one
 * View.OnClickListener. The integer kind picks a branch, and target is cast to the screen, dialog
 * or view holder type that branch expects. Some branches split further on view.id. Each branch
 * does one of four things: forwards to a listener, dismisses a dialog, navigates back, or starts a
 * request. A target whose type does not match its kind throws ClassCastException on the first
 * click. Kind 1 and the fallback branch read a row position from view.tag, so the binding code
 * must set an Int tag before any click.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.login.fragment.LoginOtpFragment
import com.vallelia.ajio.myaccount.address.adapter.RevampAddressAdapter
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.myaccount.address.fragment.DeleteAddressBSDialog
import com.vallelia.ajio.myaccount.address.fragment.NoAddressFragment
import com.vallelia.ajio.myaccount.address.fragment.ResetAddressConfirmationBSDialog
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashImpsStatusBottomSheetFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.SpendHistoryFragmentRefresh
import com.vallelia.ajio.myaccount.ajiocash.viewholder.PendingPointExtraInfoVH
import com.vallelia.ajio.myaccount.feedback.FeedbackCategoryDialogFragment
import com.vallelia.ajio.myaccount.order.MarkDeliveredActivity
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment
import com.vallelia.ajio.myaccount.order.dialogs.CancelConfirmationDialog
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.NewExchangeReturnSelectionListActivity
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnAddressFragmentRevamp
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeFragmentRevamp
import com.vallelia.ajio.myaccount.order.fragment.DateRangeBottomSheetFragment
import com.vallelia.ajio.myaccount.order.fragment.MarkDeliveredFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.myaccount.order.fragment.RefundDetailFragment
import com.vallelia.ajio.myaccount.order.imps.IFSCBottomSheetFragment
import com.vallelia.ajio.myaccount.order.returns.activity.ReturnInfoActivity
import com.vallelia.ajio.myaccount.order.returns.dialog.ProductCodeFragment
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnFragmentRevamp
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ConsigmentProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundNextStepsViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundOriginalOrderViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundTopProductsHolder
import com.vallelia.ajio.myaccount.referral.ReferralViewHolder
import com.vallelia.ajio.myaccount.sharedwithme.adapter.viewholders.SharedWithMeItemHolder
import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

import kotlinx.coroutines.launch

/**
 * kind is fixed at construction and picks exactly one branch per click. Kinds 0 to 28 each have
 * their own case. Any other value, including negatives, falls to the last branch and treats target
 * as a SharedWithMeItemHolder.
 */
class ClickDispatcher3(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as LoginOtpFragment).onActionClick()
            1 -> {
                val adapter = target as RevampAddressAdapter
                // The tag must hold the adapter position as an Int set during binding, and it must
                // still be within addressList when the click arrives.
                val position = view.tag as Int
                when (view.id) {
                    R.id.labTvDelete -> {
                        val listener = adapter.listener
                        val address = adapter.addressList[position]
                        // Delete is the only action that also passes the position, so the listener
                        // can remove that row; edit and mark-default pass only the address.
                        listener.removeAddress(address, position)
                    }
                    R.id.labTvEdit -> {
                        val listener = adapter.listener
                        val address = adapter.addressList[position]
                        listener.editAddress(address)
                    }
                    R.id.labTvMarkDefault -> {
                        val listener = adapter.listener
                        val address = adapter.addressList[position]
                        listener.setAddressAsDefault(address)
                    }
                }
            }
            2 -> {
                (target as AddAddressFragment).activity?.onBackPressed()
            }
            3 -> {
                val dialog = target as DeleteAddressBSDialog
                when (view.id) {
                    // The close view and the close icon behave the same way.
                    R.id.fdaVClose, R.id.fdaIvClose -> dialog.dismissAllowingStateLoss()
                    R.id.fdaTvDeleteAddress -> {
                        // The dialog is dismissed on both paths. onAddressDeleted runs only when
                        // both the listener and the address are set; otherwise the tap just closes
                        // the dialog.
                        if (dialog.deleteAddressDialogListener != null && dialog.cartDeliveryAddress != null) {
                            dialog.dismissAllowingStateLoss()
                            dialog.deleteAddressDialogListener.onAddressDeleted(
                                dialog.cartDeliveryAddress, dialog.position)
                        } else {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            4 -> {
                val dialog = target as NoAddressFragment
                if (view.id == R.id.dnaTvAddAddress) {
                    dialog.dismissAllowingStateLoss()
                    // The target fragment learns of the choice through onActivityResult, with its
                    // own request code, RESULT_OK and no data Intent. If no target fragment is
                    // set, the dialog only closes.
                    dialog.targetFragment?.onActivityResult(dialog.targetRequestCode, Activity.RESULT_OK, null)
                }
            }
            5 -> {
                val dialog = target as ResetAddressConfirmationBSDialog
                when (view.id) {
                    R.id.fracrIvClose, R.id.fracrVClose, R.id.fracrTvCancel -> dialog.dismissAllowingStateLoss()
                    R.id.fracrTvReset -> {
                        // As with the delete dialog, the dialog is dismissed before the callback
                        // runs, and the callback is skipped if no listener is attached.
                        if (dialog.resetAddressListener != null) {
                            dialog.dismissAllowingStateLoss()
                            dialog.resetAddressListener.onResetAddresses()
                        } else {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            6 -> {
                // Hide the current result views, show the shimmer and fetch the status again
                val fragment = target as AjioCashImpsStatusBottomSheetFragment
                fragment.contentView?.visibility = View.GONE
                fragment.errorView?.visibility = View.GONE
                // The overlay gets a new click listener before the shimmer starts and the status
                // request is sent again with the same statusRequest.
                fragment.overlayView?.setOnClickListener(ClickHandler2(2))
                UiUtils.startShimmer(fragment.shimmerLayout)
                fragment.fetchStatus(fragment.statusRequest)
            }
            7 -> {
                val fragment = target as SpendHistoryFragmentRefresh
                // The back press is skipped when the fragment is detached or its activity is
                // already finishing.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    fragment.activity?.onBackPressed()
                }
            }
            8 -> (target as PendingPointExtraInfoVH).pendingPointListener.onTnCClick()
            9 -> {
                (target as FeedbackCategoryDialogFragment).dismiss()
            }
            10 -> {
                val activity = target as MarkDeliveredActivity
                // Opens the fixed invoice help page inside the in-app web view, tagged with the
                // account web view source.
                CustomWebViewActivity.start(
                    activity,
                    "https://www.store.example/_ui/desktop/theme-default/images/returnExchange_invoice_help.jpg",
                    CustomWebViewSource.MY_ACC0UNT)
            }
            11 -> {
                val fragment = target as CancelReasonFragment
                // Spinner position 0 counts as no reason chosen, so submitting is refused with a
                // toast. Both toast arguments carry the same message, one of them wrapped in the
                // alert format string.
                if (fragment.reasonSpinner.selectedItemPosition == 0) {
                    DialogUtil.showShortToast(
                        "Please select the cancellation reason",
                        String.format(UiUtils.getString(R.string.acc_alert_message),
                            "Please select the cancellation reason"))
                } else if (fragment.reasonSpinner.selectedItem != null && fragment.orderEntry.product != null) {
                    // A reason whose text contains the details marker also needs a comment. trim
                    // drops every char up to and including a space, so a comment of only spaces or
                    // control chars counts as empty.
                    if (fragment.reasonSpinner.selectedItem.toString().contains("(please give details)")
                        && fragment.commentsEditText.text != null
                        && fragment.commentsEditText.text.toString().trim { it <= ' ' }.isEmpty()) {
                        DialogUtil.showShortToast(
                            "Please enter cancellation comments",
                            String.format(UiUtils.getString(R.string.acc_alert_message),
                                "Please enter cancellation comments"))
                    } else {
                        // The analytics payload carries product code, product name and order id.
                        // The event label is the selected reason text.
                        val bundle = Bundle()
                        bundle.putString("product_id", fragment.orderEntry.product.code)
                        bundle.putString("product_name", fragment.orderEntry.product.name)
                        bundle.putString("order_id", fragment.orderId)
                        val data = AnalyticsData.Builder().bundle(bundle).build()
                        AnalyticsManager.getInstance().gtmEvents
                            .pushButtonTapEvent("Cancellation reason", fragment.reasonSpinner.selectedItem.toString(),
                                "Order Cancellation Screen", data, null)
                        // With an accessibility screen reader running, the submit button stays
                        // enabled. Otherwise it is disabled before the cancel request is sent.
                        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                            fragment.submitButton.isEnabled = true
                        } else {
                            fragment.submitButton.isEnabled = false
                        }
                        // The request values are read after validation, so reason and comments
                        // match what passed the checks above.
                        val orderId = fragment.orderId
                        val productCode = fragment.orderEntry.product.code
                        val reason = fragment.reasonSpinner.selectedItem.toString()
                        val comments = fragment.commentsEditText.text.toString()
                        val entryNumber = fragment.entryNumber
                        fragment.progressDialog.show()
                        fragment.cancelOrderViewModel.cancelOrder(orderId, productCode, reason, comments, entryNumber)
                    }
                }
            }
            12 -> {
                val fragment = target as CancelConfirmationDialog
                // Missing arguments or a missing flag both yield false.
                val isEndReturn = fragment.arguments?.getBoolean("IS_END_RETURN") ?: false
                fragment.cancelConfirmationDialogListener.onCancelConfirmationClicked(isEndReturn)
            }
            13 -> (target as NewExchangeReturnSelectionListActivity).finish()
            14 -> {
                (target as ExReturnAddressFragmentRevamp).addressActivity?.onBackPressed()
            }
            15 -> {
                val fragment = target as ExchangeFragmentRevamp
                fragment.hostActivity?.onBackPressed()
            }
            16 -> {
                val fragment = target as DateRangeBottomSheetFragment
                fragment.dismissAllowingStateLoss()
            }
            17 -> {
                val fragment = target as MarkDeliveredFragment
                when (view.id) {
                    R.id.fmd_tv_cancel -> fragment.dismissAllowingStateLoss()
                    R.id.fmd_tv_mark_as_delivered -> {
                        // The four digit fields are joined in order. For example, "1","2","3","4"
                        // gives "1234", while an empty third field gives "124", which fails the
                        // length check below.
                        val invoiceNumber =
                            fragment.firstDigit + fragment.secondDigit + fragment.thirdDigit + fragment.fourthDigit
                        if (TextUtils.isEmpty(invoiceNumber)) {
                            showFormattedToast(
                                arrayOf<Any?>("Invoice Number should not be blank."), 1,
                                UiUtils.getString(R.string.acc_error_message), "format(...)",
                                "Invoice Number should not be blank.")
                        } else if (invoiceNumber.length != 4) {
                            showFormattedToast(
                                arrayOf<Any?>("Invoice Number should be 4 digits."), 1,
                                UiUtils.getString(R.string.acc_error_message), "format(...)",
                                "Invoice Number should be 4 digits.")
                        } else if (fragment.targetFragment is OrderListItemDetailFragment) {
                            (fragment.targetFragment as OrderListItemDetailFragment).markAsDelivered(
                                fragment.consignmentCode,
                                fragment.firstDigit + fragment.secondDigit + fragment.thirdDigit + fragment.fourthDigit)
                        }
                    }
                    // Swaps the entry layout for the invoice help image. The back branch below
                    // restores the entry layout.
                    R.id.fmd_tv_find_invoice_number -> {
                        AjioImageLoader.getInstance()
                            .loadResImage(R.drawable.img_new_invoice_format, fragment.mIvInvoiceImage)
                        fragment.mLayout.visibility = View.GONE
                        fragment.mInvoiceLayout.visibility = View.VISIBLE
                    }
                    R.id.fmd_tv_back -> {
                        fragment.mLayout.visibility = View.VISIBLE
                        fragment.mInvoiceLayout.visibility = View.GONE
                    }
                }
            }
            18 -> {
                val fragment = target as OrderListItemDetailFragment
                // Back is pressed only when the fragment is hosted in AjioHomeActivity; in any
                // other host the click does nothing.
                if (fragment.activity is AjioHomeActivity) {
                    fragment.activity?.onBackPressed()
                }
            }
            19 -> {
                val fragment = target as RefundDetailFragment
                fragment.dismiss()
            }
            20 -> {
                (target as IFSCBottomSheetFragment).dismiss()
            }
            21 -> (target as ReturnInfoActivity).onBackPressed()
            22 -> {
                (target as ProductCodeFragment).requireBinding().productTagMissingSpinner?.performClick()
            }
            23 -> {
                val fragment = target as ReturnFragmentRevamp
                fragment.hostActivity?.onBackPressed()
            }
            24 -> {
                val holder = target as ConsigmentProductViewHolder
                holder.orderDetailClickListener?.onFindPacketIdLinkClicked()
                // The listener is notified first. Then FindPacketIdCoroutine starts in the
                // holder's ioScope, so it outlives neither that scope nor the holder's own
                // cancellation rules.
                holder.ioScope.launch(block = FindPacketIdCoroutine(holder, null))
            }
            25 -> {
                val viewHolder = target as ReturnRefundNextStepsViewHolder
                // Sends the consignment together with its code, the order code (null when
                // cartOrder is absent) and its shipment position.
                viewHolder.returnRefundClickListener?.onReturnExchange(viewHolder.consignment, viewHolder.consignment.code, viewHolder.cartOrder?.code, viewHolder.consignment.shipmentPosition)
            }
            26 -> (target as ReturnRefundOriginalOrderViewHolder).clickListener?.onOriginalOrderClicked()
            // The link text argument is empty; only the VIEW_ORDER value tells the listener which
            // link was hit.
            27 -> (target as ReturnRefundTopProductsHolder).clickListener?.onLinkClicked("", ReturnRefundLinksEnum.VIEW_ORDER)
            28 -> (target as ReferralViewHolder).referralClickListener?.onReferralWidgetClick()
            else -> {
                val holder = target as SharedWithMeItemHolder
                when (view.id) {
                    // The parent layout and the view text share one action: the row tag, an Int,
                    // is widened to Long for the listener. Other view ids are ignored.
                    R.id.lswmliParentLayout, R.id.lswmliTvView ->
                        holder.clickListener.onSharedWithMeClicked((view.tag as Int).toLong())
                }
            }
        }
    }
}
