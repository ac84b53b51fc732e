/*
 * Handles click events for many screens through one View.OnClickListener, which chooses its
 * behaviour from the integer actionType given at construction. Each branch casts the stored target
 * to the type that branch expects, then navigates, dismisses a sheet, toggles a section, forwards
 * to a callback or pushes an analytics event. The target type must match actionType: a non-null
 * target of another type throws ClassCastException, and a null target hits a !! and throws
 * NullPointerException. Any actionType without its own branch goes to the else branch, which
 * validates and submits the add-address form.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.drarorel.ril.core.utils.NetworkUtil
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
 * Holds one target and one actionType for its whole life, so each clickable view needs its own
 * instance; neither value is checked until onClick runs.
 */
class ActionClickListener2(
    val target: Any, val actionType: Int
) : View.OnClickListener {
    /**
     * view is nullable, but branches 3, 10 and else dereference it with !!. Those branches throw
     * if the framework or a caller passes null.
     */
    override fun onClick(view: View?) {
        // Values with no branch, such as 0 or 29, are not ignored. They fall into else and are
        // treated as an AddAddressFragment target.
        when(actionType) {
            // kinds 0, 1, 2: Media3 UI (player control view) internals; the library runs its own copy

            3 -> {
                // target must be a non-null NavDirections; a plain cast here throws on null as
                // well as on a wrong type.
                val directions = target as NavDirections
                // findNavController searches the clicked view and its parents for a NavController
                // and throws if none is attached, so the view must sit inside a navigation host.
                Navigation.findNavController(view!!).navigate(directions)

            }
            // kinds 4, 5, 6, 7: Facebook SDK internals; kinds 8, 9: JioAds SDK (obfuscated) internals; the libraries run their own copy
            10 -> {
                // The cast to a nullable type lets null through to the !! below, but a non-null
                // object of another type fails here.
                val viewHolder = target as ProductSizeListViewHolderRefresh?
                val productOptionItem = view!!.tag as ProductOptionItem;
                // The view's tag must hold the ProductOptionItem bound for this size. If the
                // holder has no clickListener, the click is silently dropped.
                viewHolder!!.clickListener?.handleSizeClick(productOptionItem)
            }
            11 -> {
                val bottomSheetDialogFragment = target as CartPDPBSF?
                bottomSheetDialogFragment!!.dismiss()

            }
            12 -> {
                val cartPdpWebView = target as CartPDPWebView?;
                // Back handling is passed on only when this web view is hosted inside a
                // CartPDPBSF; under any other parent the click does nothing.
                if (cartPdpWebView!!.parentFragment is CartPDPBSF) {
                    val parent = cartPdpWebView!!.parentFragment as CartPDPBSF
                    parent.handleBackPress();
                }

            }
            13 -> {
                val rvpInfoBottomSheet = target as RvpInfoBottomSheet?;
                // The close event is logged only when a label was set, but the sheet is dismissed
                // in both cases.
                val eventLabel = rvpInfoBottomSheet!!.eventLabel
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
                // The analytics push happens before the callback, so the event is recorded even
                // when cartClickListener is null and nothing else happens. The explicit null cast
                // passes no extra bundle.
                viewHolder!!.cartClickListener?.onClickKnowMore();
            }
            16 -> {
                val viewHolder = target as CartAssuredGiftItemsHolder?

                val vis = viewHolder!!.idCartAssuredGiftProductsList.visibility;
                // The expanded state is read from the list's current visibility, not stored
                // separately; INVISIBLE counts as collapsed, so the next click expands it.
                val isExpanded = vis == View.VISIBLE

                // Collapsing resets the arrow to 0 degrees; expanding turns it to 180, keeping the
                // arrow in step with the list.
                if (isExpanded) {
                    viewHolder.idCartGiftArrow.setRotation(0f);
                    viewHolder.idCartAssuredGiftProductsList.gone();
                    viewHolder.idLine.gone();

                } else {

                    // Only the expand path reads this tag, and it must hold a
                    // CartAssuredGiftModel.Gift bound earlier, or the cast throws.
                    val imgtag = viewHolder.idCartAssuredGiftItem.tag as CartAssuredGiftModel.Gift;

                    val bundle = Bundle();
                    bundle.putString("header", imgtag.giftValueText);
                    bundle.putString("subheader", imgtag.orderValueRangeText);

                    // The bundle carries the gift's value and order-range texts, so the event
                    // records which gift section was opened.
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
                    // The expand path shows expandedLabel and passes giftCount to the adapter, so
                    // every gift is listed; analytics is sent only on this path.
                    viewHolder.toggleTextView.text = viewHolder.expandedLabel;
                    if (viewHolder.gwpAdapter != null)
                        viewHolder.gwpAdapter?.setShowMoreOrLess(viewHolder.giftCount);
                    val bundle =  Bundle();
                    bundle.putString("offer_count", viewHolder.offerCount);
                    AnalyticsManager.getInstance().getGtmEvents().pushCartInteractionsEvent("free gift widget summary click",
                        "", "bag_interaction", "bag screen", "bag interactions", bundle);
                } else {
                    // The collapse path passes 1, so with, for example, giftCount 4, the list
                    // drops from 4 entries to 1.
                    viewHolder.toggleTextView.text = viewHolder.collapsedLabel;
                    if (viewHolder.gwpAdapter != null)
                        viewHolder.gwpAdapter?.setShowMoreOrLess(1);
                }
                // Flipping the flag only after the branch runs makes the next click take the
                // opposite path.
                viewHolder.isCollapsed = !viewHolder.isCollapsed;
            }
            18 -> {
                val viewHolder = target as CartInternalWalletVerifyVH?
                viewHolder!!.walletListener?.showVerifyOTPBottomSheet();
                // This event is pushed after the sheet request, whether or not walletListener was
                // set.
                AnalyticsManager.getInstance().getGtmEvents()
                    .pushBagInteractionsEvent("bag interactions", "wallet verify",
                        "click", "checkout_wallet_verify_click", "bag screen"); //wallet verify click

            }
            19 -> {
                // callback is used without a null check, and the constant 11 is forwarded
                // unchanged.
                val viewHolder = target as CartPriceDropViewHolderRefresh?
                viewHolder!!.callback.onCloseClick(11);
            }
            20 -> {
                // The label is the gift quantity as text, with 0 when cartEntry or its quantity is
                // null; for example, a giftQuantity of 2 sends "2". The same possibly-null
                // cartEntry is then handed to the callback.
                val viewHolder = target as CartProductViewHolderRefresh?
                AnalyticsManager.getInstance().getGtmEvents()
                    .pushCartInteractionsEvent("Freebies click",
                        (viewHolder!!.cartEntry?.giftQuantity ?: 0).toString(), "bag_interaction", "bag screen", "bag interactions", null);
                viewHolder.callback.onFreebiesItemClick(viewHolder.cartEntry)
            }

            21 -> {
                // Unlike most branches, the listener here is forced with !!, so a holder without
                // rvpClickListener throws on click.
                val viewHolder = target as CartRvpViewHolder?
                viewHolder!!.rvpClickListener!!.onKnowMoreRvpClick("knowMore")
            }
            22 -> {
                val viewHolder = target as CartWishListHolder?
                if (viewHolder!!.cartItemsCallback != null) {
                    // Both the explicit check and ?. guard the call; without a callback the click
                    // is a no-op.
                    viewHolder.cartItemsCallback?.goToWishList();
                }

            }
            23 -> {
                val viewHolder = target as EmptyCartClosetViewHolderRefresh?
                viewHolder!!.callback.onClosetClicked()
            }
            24 -> {
                // productCode and sourceStoreId are read from the holder at click time, so they
                // reflect whatever was bound last.
                val viewHolder = target as QuickViewCartItemViewHolderRefresh?
                viewHolder!!.itemClickListener.onItemClick(viewHolder.productCode, viewHolder.sourceStoreId)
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
                // The snackbar is dismissed only when the device is online, so an offline click
                // leaves it showing. The target is dereferenced only in that case, so a null
                // target goes unnoticed while offline.
                val viewHolder = target as ErrorMessageDisplayHandler?
                if (NetworkUtil.isConnectedToInternet(AJIOApplication.getContext())) {
                    viewHolder!!.snackbar?.dismiss()
                }
            }
            28 -> {
                val viewHolder = target as FSInitActivity?
                val intent = Intent(viewHolder, FlashSaleBaseActivity::class.java)
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the new activity
                // becomes its root and Back will not return to this one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                viewHolder!!.startActivity(intent)
            }
            else -> {
                // Only the save-and-confirm button triggers work here; a click on any other view
                // id leaves the form untouched.
                val addAddressFragment = target as AddAddressFragment?
                if (view!!.id == com.vallelia.ajio.R.id.ffaaTvSaveConfirmOrder) {
                    // The general form result comes first. The address-type check below can only
                    // turn it false, never make an invalid form valid.
                    var isValid: Boolean = addAddressFragment!!.formValidator.validate()
                    //Start Address Type Validation
                    if (addAddressFragment!!.binding.ffaaTilAddressType.visibility == View.VISIBLE) {
                        // Trimming with it <= ' ' removes leading and trailing spaces and control
                        // characters, so "  Home\t" becomes "Home" and "   " becomes empty.
                        val addrType: String = addAddressFragment.binding.ffaaEtAddressType.text.toString()
                            .trim { it <= ' ' }
                        // An empty type shows the error and fails the form; a filled one clears
                        // any earlier error. The check runs only while the field is visible.
                        if (TextUtils.isEmpty(addrType)) {
                            addAddressFragment.binding.ffaaTilAddressType.isErrorEnabled = true
                            addAddressFragment.binding.ffaaTilAddressType
                                .error = addAddressFragment.getText(com.vallelia.ajio.R.string.address_type_error_msg)
                            // Setting isValid to false here stops submission even if formValidator
                            // passed.
                            isValid = false
                        } else {
                            addAddressFragment.binding.ffaaTilAddressType.isErrorEnabled = false
                        }
                    }
                    //End Address Type Validation
                    if (isValid) {
                        // Flat, area, landmark, city and state are trimmed, but pincode, name and
                        // phone are copied exactly as typed.
                        val addAddress = AddAddress()
                        addAddress.postalCode = addAddressFragment.binding.ffaaEtPincode.text.toString()
                        addAddress.addressPoc = addAddressFragment.binding.ffaaEtName.text.toString()
                        addAddress.line1 = addAddressFragment.binding.ffaaEtFlat.text.toString().trim { it <= ' ' }
                        addAddress.line2 = addAddressFragment.binding.ffaaEtArea.text.toString().trim { it <= ' ' }
                        addAddress.landmark = addAddressFragment.binding.ffaaEtLandmark.text.toString().trim { it <= ' ' }
                        // town is always sent empty and isocode always "IN"; the city input goes
                        // into district instead.
                        addAddress.town = ""
                        addAddress.district = addAddressFragment.binding.ffaaEtCity.text.toString().trim { it <= ' ' }
                        addAddress.state = addAddressFragment.binding.ffaaEtState.text.toString().trim { it <= ' ' }
                        addAddress.phone = addAddressFragment.binding.ffaaEtMobile.text.toString()
                        addAddress.isocode = "IN"
                        val selectedAddressType: String
                        // The checked radio id maps Home to HOME and Work to WORK; every other id,
                        // including none, becomes OTHER.
                        if (addAddressFragment.addressTypeId == com.vallelia.ajio.R.id.ffaaRbHome) {
                            selectedAddressType = "HOME"
                        } else if (addAddressFragment.addressTypeId == com.vallelia.ajio.R.id.ffaaRbWork) {
                            selectedAddressType = "WORK"
                        } else {
                            // Custom type text is attached only when the Others radio is checked,
                            // so an unmatched id yields OTHER with no custom text.
                            if (addAddressFragment.addressTypeId == com.vallelia.ajio.R.id.ffaaRbOthers) {
                                addAddress.customAddressType = addAddressFragment.binding.ffaaEtAddressType.text.toString()
                                    .trim { it <= ' ' }
                            }
                            selectedAddressType = "OTHER"
                        }
                        addAddress.selectedAddressType = selectedAddressType
                        addAddress.defaultAddress = addAddressFragment.binding.checkBox.isChecked
                        // The keyboard is hidden and the loader shown before the request starts,
                        // so the progress indicator is already visible while the call runs.
                        UiUtils.hideSoftinput(addAddressFragment.activity)
                        addAddressFragment.binding.ffaaPbLoading.show()
                        // Submission goes through the fragment's view model, which is expected to
                        // handle the result and the loader afterwards.
                        addAddressFragment.addressViewModel.value.addAddressAndConfirmOrder(addAddress)
                    } else {
                        // On invalid input no request is made; only the keyboard is hidden so the
                        // field errors can be seen.
                        UiUtils.hideSoftinput(addAddressFragment.activity)
                    }
                }
            }
        }
    }
}
