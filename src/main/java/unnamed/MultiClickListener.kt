/*
 * Sends a view click to one of several unrelated handlers, chosen by the kind fixed at
 * construction. Target and payload are untyped, and each branch casts them to the types it needs,
 * so a kind paired with the wrong objects throws ClassCastException on click. The index is passed
 * to each handler as the item position. Kind 4 is the only branch with its own logic: it toggles
 * filter buttons and swaps in a bottom sheet fragment.
 */
package unnamed

import android.view.View
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.refresh.LuxeClosetSizeViewHolder
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.flashsale.address.viewholder.AddressViewHolder
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterData
import com.vallelia.ajio.flashsale.plp.FSPLPFilterBottomSheetFragment
import com.vallelia.ajio.flashsale.plp.uidelegate.FSPLPFilterDelegate
import com.vallelia.ajio.myaccount.order.adapter.PaymentViewHolder
import com.vallelia.ajio.myaccount.order.exchangereturn.adapter.ExchangeReturnSelectionViewHolder
import com.vallelia.ajio.payment.emi.EmiListAdapter
import com.vallelia.ajio.payment.netbanking.NetBankingListAdapter
import com.vallelia.ajio.plp.filters.adapters.NewFilterListAdapter
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.flashsale.address.Address
import com.vallelia.ajio.services.data.user.AppliedFacetValue
import com.vallelia.ajio.stl.listeners.ProductClickListener

public class MultiClickListener(private val target: Any?, private val index: Int, private val payload: Any?, private val kind: Int) : View.OnClickListener {
    /**
     * Takes payload before index and forwards both to the same fields as the primary constructor.
     */
    public constructor(target: Any?, payload: Any?, index: Int, kind: Int) : this(target, index, payload, kind)

    override fun onClick(view: View) {
        // Each kind stands for a different click handler sharing this listener class.
        when (kind) {
            // kind 0: JioAds XrayView internals; the library runs its own copy
            1 -> {
                val variant = target as ProductOptionVariant
                val holder = payload as LuxeClosetSizeViewHolder
                // A null variant value is sent as an empty string, so the size callback never
                // receives null.
                holder.sizeClickListener.onSizeClick(variant.code, variant.value ?: "", index)
            }
            2 -> {
                val listener = target as OnFragmentInteractionListener?
                val tag = payload as String
                // A null listener turns the click into a no-op, but the payload is still cast to
                // String first and must be one.
                listener?.onFragmentInteraction(tag, index, null)
            }
            3 -> (target as AddressViewHolder).addressClickListener.onAddressClick(
                index,
                (payload as Address).postalCode,
            )
            4 -> {
                (target as FSPLPFilterDelegate).apply {
                    val button = filterButtons[index]
                    val data = payload as FSPLPFilterData?
                    if (buttonStates[button.id] == false) {
                        val clickedButtonId = button.id
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                        // Only the clicked button is set to true and given the selected background
                        // here; every other entry goes through resetButton.
                        buttonStates.forEach {
                            val buttonId = it.key
                            val isSelected = it.value
                            if (clickedButtonId == buttonId) {
                                buttonStates[buttonId] = true
                                val filterBtn = filterView.findViewById<Button>(buttonId)
                                filterBtn.setBackgroundResource(R.drawable.fs_plp_filter_btn_selected_bg)
                            } else {
                                resetButton(buttonId)
                            }
                        }
                        val fragment = FSPLPFilterBottomSheetFragment.newInstance(data?.type, index)
                        val fragmentManager = this.fragment.childFragmentManager.beginTransaction()
                        // The fragment is tagged with the button's text, and
                        // commitNowAllowingStateLoss applies the replace at once even after state
                        // is saved; runOnCommit refreshes the list once the replace is applied.
                        fragmentManager.replace(R.id.filterExpandContainer, fragment, button.text.toString()).apply {
                            runOnCommit {
                                listView.updateRecyclerView()
                            }
                        }.commitNowAllowingStateLoss()
                    } else {
                        // Clicking a button whose state is true removes its fragment instead of
                        // opening it again.
                        removeFragment(button.id)
                    }
                }
            }
            5 -> {
                val holder = target as PaymentViewHolder
                val line = payload as OrderItemLine
                holder.itemClickListener?.OnItemClick(line, index)
            }
            6 -> {
                val holder = target as ExchangeReturnSelectionViewHolder
                // updateSelection receives the holder's selectedIcon along with the entry and the
                // position.
                holder.updateSelection(payload as CartEntry, holder.selectedIcon, index)
            }
            7 -> {
                val adapter = target as EmiListAdapter
                // The payload is cast to List<PaymentInstrumentInfo> without checking its element type.
                adapter.emiAdapterUtil.onItemClick(view, index, payload as List<PaymentInstrumentInfo>, adapter.selectedItem)
            }
            8 -> {
                val adapter = target as NetBankingListAdapter
                // Works like the EMI branch, but goes through the net-banking adapter's util and
                // its current selectedItem.
                adapter.netBankingAdapterUtil.onItemClick(view, index, payload as List<PaymentInstrumentInfo>, adapter.selectedItem)
            }
            9 -> {
                val item = target as AppliedFacetValue
                val adapter = payload as NewFilterListAdapter
                // Only items of type "facet" with a non-null facetValue reach the callback; a null
                // type compares unequal and the click is ignored.
                if ("facet" == item.type) {
                    item.facetValue?.let { adapter.onAppliedFilterItemClick.onAppliedFilterItemClick(index, it) }
                }
            }
            else -> {
                val listener = target as ProductClickListener
                val product = payload as Product
                // Any kind not matched above is handled as a product click, and the product's code
                // is passed separately from the product.
                listener.onProductClick(index, product, product.code)
            }
        }
    }
}
