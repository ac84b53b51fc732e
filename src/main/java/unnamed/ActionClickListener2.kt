package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.drarorel.ril.core.utils.NetworkUtil
import com.facebook.FacebookButtonBase
import com.facebook.internal.WebDialog
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.adapter.ProductSizeListViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.fragment.CartPDPBSF
import com.vallelia.ajio.cart.cartlist.fragment.CartPDPWebView
import com.vallelia.ajio.cart.cartlist.fragment.RvpInfoBottomSheet
import com.vallelia.ajio.cart.cartlist.util.CartEntryDeleteBottomSheetRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartAssuredGiftHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartAssuredGiftItemsHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartFreeGWPHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartInternalWalletVerifyVH
import com.vallelia.ajio.cart.cartlist.viewholder.CartPriceDropViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartProductViewHolderRefresh
import com.vallelia.ajio.cart.cartlist.viewholder.CartRvpViewHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartWishListHolder
import com.vallelia.ajio.cart.cartlist.viewholder.EmptyCartClosetViewHolderRefresh
import com.vallelia.ajio.cart.quickview.adapter.refresh.QuickViewCartItemViewHolderRefresh
import com.vallelia.ajio.cart.quickview.fragment.refresh.QuickCartViewFragmentRefresh
import com.vallelia.ajio.closet.fragment.LuxeClosetFragment
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.flashsale.FSInitActivity
import com.vallelia.ajio.flashsale.FlashSaleBaseActivity
import com.vallelia.ajio.flashsale.address.AddAddressFragment
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.flashsale.address.AddAddress
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.UiUtils

/**
 * Routes clicks for many screens through one listener, picking the branch by actionType and
 * casting target to the type that branch expects. A target of another type throws
 * ClassCastException. Any actionType outside 0 to 28 falls to the AddAddressFragment branch.
 */
class ActionClickListener2(
    val target: Any, val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType) {
            0 -> {
                val audioTrackSelection = target as androidx.media3.ui.c_2?
                val controlView = audioTrackSelection!!.c
                val player: Player? = controlView.h0
                // With no player, or when the player refuses track-parameter changes, the click
                // does nothing and the popup stays open.
                if (player == null || !player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    return
                }
                val defaultTrackSelectionParameters = controlView.h0.trackSelectionParameters
                // Dropping audio overrides and re-enabling the audio type hands audio choice back
                // to automatic selection.
                Util.castNonNull(controlView.h0)
                    .setTrackSelectionParameters(
                        defaultTrackSelectionParameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                            .build())
                val string: String = controlView.resources.getString(R.string.exo_track_selection_auto)
                // Slot 1 of controlView.f.b is set to the localized "auto" label to match the
                // parameters just applied.
                controlView.f.b.set(1, string)
                controlView.k.dismiss()

            }
            1 -> {
                val settingsViewHolder = target as androidx.media3.ui.f_2?
                if (0 == settingsViewHolder!!.adapterPosition) {
                    val controller = settingsViewHolder.d
                    val subSettingsView = Assertions.checkNotNull(controller.z)
                    controller.d(controller.g, subSettingsView)
                } else if (1 == settingsViewHolder.adapterPosition) {
                    val controller2: PlayerControlView = settingsViewHolder.d
                    val subSettingsView2 = Assertions.checkNotNull(controller2.z)
                    controller2.d(controller2.i, subSettingsView2)
                } else {
                    val popupWindow = settingsViewHolder.d.k
                    popupWindow.dismiss()
                }
            }
            2 -> {
                val textTrackSelection = target as androidx.media3.ui.i?
                val controlView = textTrackSelection!!.c
                val player: Player? = controlView.h0
                // Same guard as the audio branch: no player or no track-parameter command leaves
                // everything untouched.
                if (player == null || !player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    return
                }
                val defaultTrackSelectionParameters = controlView.h0.trackSelectionParameters
                controlView.h0.setTrackSelectionParameters(
                    defaultTrackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv())
                        .build())
                controlView.k.dismiss()
            }

            3 -> {
                val directions = target as NavDirections
                Navigation.findNavController(view!!).navigate(directions)

            }
            4 -> {
                val buttonBase = target as FacebookButtonBase?
                if (CrashShieldHandler.isObjectCrashing(FacebookButtonBase::class.java)) {
                    return
                }
                // Any Throwable goes to CrashShieldHandler instead of propagating out of onClick.
                try {
                    buttonBase!!.logButtonTapped(buttonBase.context)
                    val onClickListener = buttonBase.d
                    // Listener d wins; c runs only when d is null, so at most one of them fires.
                    onClickListener?.onClick(view) ?: buttonBase.c?.onClick(view)
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, FacebookButtonBase::class.java)
                }
            }
            5 -> {
                val webDialog = target as WebDialog?
                webDialog!!.cancel()
            }
            6 -> {
                val deviceAuthDialog = target as DeviceAuthDialog?
                deviceAuthDialog!!.onCancel()
            }
            7 -> {
                val tooltipPopup = target as ToolTipPopup?

                if (CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    return
                }
                try {
                    tooltipPopup!!.dismiss()
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, ToolTipPopup::class.java)
                }
            }

            8 -> {
                val controller = target as com.galsavik.jioads.instreamads.audioad.b_2?
                com.galsavik.jioads.util.e_2.a.a("${controller!!.o} :skip ad called")
                controller.j()
                controller.t()
            }
            9 -> {
                val videoPlayer = target as com.galsavik.jioads.screensaver.b_2?
                com.galsavik.jioads.screensaver.b_2.g(videoPlayer!!)
            }
            10 -> {
                val viewHolder = target as ProductSizeListViewHolderRefresh?
                val productOptionItem = view!!.tag as ProductOptionItem;
                viewHolder!!.clickListener?.handleSizeClick(productOptionItem)
            }
            11 -> {
                val bottomSheetDialogFragment = target as CartPDPBSF?
                bottomSheetDialogFragment!!.dismiss()

            }
            12 -> {
                val cartPdpWebView = target as CartPDPWebView?;
                // Back handling is delegated only when hosted inside CartPDPBSF; under any other
                // parent the click is a no-op.
                if (cartPdpWebView!!.parentFragment is CartPDPBSF) {
                    val parent = cartPdpWebView!!.parentFragment as CartPDPBSF
                    parent.handleBackPress();
                }

            }
            13 -> {
                val rvpInfoBottomSheet = target as RvpInfoBottomSheet?;
                val eventLabel = rvpInfoBottomSheet!!.eventLabel
                // The close event is logged only when a label exists, but the sheet is always
                // dismissed.
                if (eventLabel != null) {
                    rvpInfoBottomSheet.rvprvpHalfCardCloseEvent(eventLabel);
                }
                rvpInfoBottomSheet.dismiss();
            }
            14 -> {
                val bottomSheetDialog = target as CartEntryDeleteBottomSheetRefresh?
                bottomSheetDialog!!.dismiss();

            }
            15 -> {
                val viewHolder = target as CartAssuredGiftHolder?


                AnalyticsManager.getInstance().getGtmEvents().pushCartInteractionsEvent("know more click",
                    "", "know_more_click", "bag screen", "bag interactions", null as?  Bundle);
                viewHolder!!.cartClickListener?.onClickKnowMore();
            }
            16 -> {
                val viewHolder = target as CartAssuredGiftItemsHolder?

                val vis = viewHolder!!.idCartAssuredGiftProductsList.visibility;
                // Expanded state is read from the list's visibility, not from a stored flag. The
                // arrow is at 180° when open and 0° when closed.
                val isExpanded = vis == View.VISIBLE

                if (isExpanded) {
                    viewHolder.idCartGiftArrow.setRotation(0f);
                    viewHolder.idCartAssuredGiftProductsList.gone();
                    viewHolder.idLine.gone();

                } else {

                    // The gift item's tag must be a CartAssuredGiftModel.Gift, or the cast throws.
                    // Analytics fire only on expand.
                    val imgtag = viewHolder.idCartAssuredGiftItem.tag as CartAssuredGiftModel.Gift;

                    val bundle = Bundle();
                    bundle.putString("header", imgtag.giftValueText);
                    bundle.putString("subheader", imgtag.orderValueRangeText);

                    AnalyticsManager.getInstance().getGtmEvents().pushCartInteractionsEvent("highlighted section click", "",
                        "assured_gifts_highlighted_clicks", "bag screen", "highlighted gifts interaction", bundle);
                    viewHolder.idCartGiftArrow.setRotation(180f);
                    viewHolder.idCartAssuredGiftProductsList.visible();
                    viewHolder.idLine.visible();
                }
            }
            17 -> {
                val viewHolder = target as CartFreeGWPHolder?

                if (viewHolder!!.isCollapsed) {
                    viewHolder.toggleTextView.text = viewHolder.expandedLabel;
                    if (viewHolder.gwpAdapter != null)
                        viewHolder.gwpAdapter?.setShowMoreOrLess(viewHolder.giftCount);
                    val bundle =  Bundle();
                    bundle.putString("offer_count", viewHolder.offerCount);
                    AnalyticsManager.getInstance().getGtmEvents().pushCartInteractionsEvent("free gift widget summary click",
                        "", "bag_interaction", "bag screen", "bag interactions", bundle);
                } else {
                    viewHolder.toggleTextView.text = viewHolder.collapsedLabel;
                    if (viewHolder.gwpAdapter != null)
                        viewHolder.gwpAdapter?.setShowMoreOrLess(1);
                }
                viewHolder.isCollapsed = !viewHolder.isCollapsed;
            }
            18 -> {
                val viewHolder = target as CartInternalWalletVerifyVH?
                viewHolder!!.walletListener?.showVerifyOTPBottomSheet();
                AnalyticsManager.getInstance().getGtmEvents()
                    .pushBagInteractionsEvent("bag interactions", "wallet verify",
                        "click", "checkout_wallet_verify_click", "bag screen"); //wallet verify click

            }
            19 -> {
                val viewHolder = target as CartPriceDropViewHolderRefresh?
                viewHolder!!.callback.onCloseClick(11);
            }
            20 -> {
                val viewHolder = target as CartProductViewHolderRefresh?
                AnalyticsManager.getInstance().getGtmEvents()
                    .pushCartInteractionsEvent("Freebies click",
                        (viewHolder!!.cartEntry?.giftQuantity ?: 0).toString(), "bag_interaction", "bag screen", "bag interactions", null);
                viewHolder.callback.onFreebiesItemClick(viewHolder.cartEntry)
            }

            21 -> {
                val viewHolder = target as CartRvpViewHolder?
                viewHolder!!.rvpClickListener!!.onKnowMoreRvpClick("knowMore")
            }
            22 -> {
                val viewHolder = target as CartWishListHolder?
                if (viewHolder!!.cartItemsCallback != null) {
                    viewHolder.cartItemsCallback?.goToWishList();
                }

            }
            23 -> {
                val viewHolder = target as EmptyCartClosetViewHolderRefresh?
                viewHolder!!.callback.onClosetClicked()
            }
            24 -> {
                val viewHolder = target as QuickViewCartItemViewHolderRefresh?
                viewHolder!!.clickListener.onItemClick(viewHolder.productCode, viewHolder.itemPosition)
            }
           25 -> {
                val fragmrnt = target as QuickCartViewFragmentRefresh?
               fragmrnt!!.onNavigationClick()
            }

            26 -> {
                val viewHolder = target as LuxeClosetFragment?
                if (viewHolder!!.activity != null)
                    viewHolder.activity!!.onBackPressed();
            }
            27 -> {
                val viewHolder = target as ErrorMessageDisplayHandler?
                if (NetworkUtil.isConnectedToInternet(AJIOApplication.getContext())) {
                    viewHolder!!.snackbar?.dismiss()
                }
            }
            28 -> {
                val viewHolder = target as FSInitActivity?
                val intent = Intent(viewHolder, FlashSaleBaseActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears the current task, so FlashSaleBaseActivity
                // becomes its root and back does not return to FSInitActivity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                viewHolder!!.startActivity(intent)
            }
            else -> {
                val addAddressFragment = target as AddAddressFragment?
                if (view!!.id == com.vallelia.ajio.R.id.ffaaTvSaveConfirmOrder) {
                    // isValid starts from the form validator and can only be lowered by the
                    // address-type check below.
                    var isValid: Boolean = addAddressFragment!!.formValidator.validate()
                    //Start Address Type Validation
                    if (addAddressFragment!!.binding.ffaaTilAddressType.visibility == View.VISIBLE) {
                        val addrType: String = addAddressFragment.binding.ffaaEtAddressType.text.toString()
                            .trim { it <= ' ' }
                        if (TextUtils.isEmpty(addrType)) {
                            addAddressFragment.binding.ffaaTilAddressType.isErrorEnabled = true
                            addAddressFragment.binding.ffaaTilAddressType
                                .error = addAddressFragment.getText(com.vallelia.ajio.R.string.address_type_error_msg)
                            isValid = false
                        } else {
                            // Clears any earlier error once a type is entered.
                            addAddressFragment.binding.ffaaTilAddressType.isErrorEnabled = false
                        }
                    }
                    //End Address Type Validation
                    if (isValid) {
                        val addAddress = AddAddress()
                        // Pincode, name and mobile are sent untrimmed, unlike the other text
                        // fields.
                        addAddress.postalCode = addAddressFragment.binding.ffaaEtPincode.text.toString()
                        addAddress.addressPoc = addAddressFragment.binding.ffaaEtName.text.toString()
                        addAddress.line1 = addAddressFragment.binding.ffaaEtFlat.text.toString().trim { it <= ' ' }
                        addAddress.line2 = addAddressFragment.binding.ffaaEtArea.text.toString().trim { it <= ' ' }
                        addAddress.landmark = addAddressFragment.binding.ffaaEtLandmark.text.toString().trim { it <= ' ' }
                        addAddress.town = ""
                        addAddress.district = addAddressFragment.binding.ffaaEtCity.text.toString().trim { it <= ' ' }
                        addAddress.state = addAddressFragment.binding.ffaaEtState.text.toString().trim { it <= ' ' }
                        addAddress.phone = addAddressFragment.binding.ffaaEtMobile.text.toString()
                        addAddress.isocode = "IN"
                        val selectedAddressType: String
                        // Home maps to HOME and Work to WORK. Any other id, including none
                        // selected, becomes OTHER. customAddressType is filled only when the
                        // Others button is the selection.
                        if (addAddressFragment.addressTypeId == com.vallelia.ajio.R.id.ffaaRbHome) {
                            selectedAddressType = "HOME"
                        } else if (addAddressFragment.addressTypeId == com.vallelia.ajio.R.id.ffaaRbWork) {
                            selectedAddressType = "WORK"
                        } else {
                            if (addAddressFragment.addressTypeId == com.vallelia.ajio.R.id.ffaaRbOthers) {
                                addAddress.customAddressType = addAddressFragment.binding.ffaaEtAddressType.text.toString()
                                    .trim { it <= ' ' }
                            }
                            selectedAddressType = "OTHER"
                        }
                        addAddress.selectedAddressType = selectedAddressType
                        addAddress.isDefaultAddress = addAddressFragment.binding.checkBox.isChecked
                        // The keyboard is hidden in both outcomes. The loader is shown before the
                        // request so it is visible while the view model works.
                        UiUtils.hideSoftinput(addAddressFragment.activity)
                        addAddressFragment.binding.ffaaPbLoading.show()
                        addAddressFragment.addressViewModel.value.addAddressAndConfirmOrder(addAddress)
                    } else {
                        // On failed validation only the keyboard is hidden; field errors stay
                        // shown for the user to fix.
                        UiUtils.hideSoftinput(addAddressFragment.activity)
                    }
                }
            }
        }
    }
}
