/*
 * Routes clicks from many lists and screens through one View.OnClickListener. The type code picks
 * which class data is cast to, and position is handed to that object's callback. Types 2 to 10
 * forward position to a listener held by a view holder or adapter. Type 1 navigates with a Bundle,
 * type 0 works on an e_2 and its PlayerControlView, and any other code is treated as a
 * NewFilterListAdapter. data must be of the class its type expects, or the cast in onClick throws
 * ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.e_2
import androidx.navigation.Navigation
import com.vallelia.ajio.flashsale.pdppopup.viewholder.FSPopUpPDPSizeViewHolder
import com.vallelia.ajio.flashsale.plp.viewholder.FSPLPFilterViewHolder
import com.vallelia.ajio.home.category.revamp.CMSCategoryViewHolder
import com.vallelia.ajio.home.category.revamp.viewholder.CategoryViewHolder
import com.vallelia.ajio.home.category.revamp.viewholder.LuxCMSSubCategoryViewHolder
import com.vallelia.ajio.home.category.revamp.viewholder.LuxSubCategoryViewHolder
import com.vallelia.ajio.payment.adapter.UPIAdapter
import com.vallelia.ajio.payment.upi.PreferredUPIConfig
import com.vallelia.ajio.pdp.adapter.PDPPagerAdapter
import com.vallelia.ajio.plp.adapter.ImageSearchCategoryAdapter
import com.vallelia.ajio.plp.filters.adapters.NewFilterListAdapter
import com.vallelia.ajio.services.data.Payment.UPI
import com.vallelia.ajio.services.data.Payment.UpiAppInfo
import com.vallelia.ajio.services.data.ProductType
import com.vallelia.ajio.utility.AppUtils

internal class AdapterClickListener(
    private val data: Any,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    companion object {

        const val NAV_CONTROLLER_CLICK_EVENT = 1
        const val ADAPTER_CLICK_EVENT = 0

    }

    /**
     * Builds a navigation listener: position is passed to navigate as the destination or action
     * id, and the Bundle becomes its arguments.
     */
    constructor(position: Int, data: Bundle) : this(
        data = data,
        position = position,
        type = NAV_CONTROLLER_CLICK_EVENT,
    )

    override fun onClick(view: View) {
        when (type) {
            ADAPTER_CLICK_EVENT -> {
                val popUp: e_2 = data as e_2
                val currentIndex: Int = popUp.c
                val playerView: PlayerControlView = popUp.d
                // Only a position different from c calls PlayerControlView.b with d and entry
                // position of b; k on d is dismissed in both cases.
                if (position != currentIndex) {
                    val capture = popUp.b
                    PlayerControlView.b(playerView, capture[position])
                }
                playerView.k.dismiss()
            }
            NAV_CONTROLLER_CLICK_EVENT -> {
                val args = data as Bundle
                // findNavController walks up from the clicked view to its NavController and throws
                // IllegalStateException if none is found.
                Navigation.findNavController(view).navigate(position, args)
            }
            2 -> {
                val fsPopUpPDPSizeViewHolder = data as FSPopUpPDPSizeViewHolder
                fsPopUpPDPSizeViewHolder.fsPopUpPDPListener.sizeClickListener(position)
            }
            3 -> {
                val fsPLPFilterViewHolder = data as FSPLPFilterViewHolder
                fsPLPFilterViewHolder.listener.onFilterClick(position)
            }
            4 -> {
                val cmsCategoryViewHolder = data as CMSCategoryViewHolder
                cmsCategoryViewHolder.categoryClickListener.onCmsCategoryClick(position)
            }
            5 -> {
                val categoryViewHolder = data as CategoryViewHolder
                categoryViewHolder.categoryClickListener.onCategoryClick(position)
            }
            6 -> {
                val luxCMSSubCategoryViewHolder = data as LuxCMSSubCategoryViewHolder
                luxCMSSubCategoryViewHolder.subCategoryClickListener.onCategoryClick(position)
            }
            7 -> {
                val luxSubCategoryViewHolder = data as LuxSubCategoryViewHolder
                luxSubCategoryViewHolder.listener.onCategoryClick(position)
            }
            8 -> {
                val upiAdapter = data as UPIAdapter
                // With the revamped saved-UPI flag on, an entry with an empty package name but a
                // non-empty name is paid through verifyAndPayWithUPI. That payment uses a UPI
                // built from the entry, and the entry's paymentInstrumentId is stored as the
                // recent selection. Every other entry, and every entry while the flag is off, goes
                // to doPayWithIntentUPI.
                if (AppUtils.isEnableRevampedSavedUPI()) {
                    if ((upiAdapter.upiApps[position] as UpiAppInfo).packageName.isNullOrEmpty() && !(upiAdapter.upiApps[position] as UpiAppInfo).name.isNullOrEmpty()) {
                        PreferredUPIConfig.recentlySelectedUPIPaymentId = (upiAdapter.upiApps[position] as UpiAppInfo).paymentInstrumentId
                        val upi = UPI()
                        upi.vpa = (upiAdapter.upiApps[position] as UpiAppInfo).name
                        upi.saveUPI = true
                        upi.paymentInstrumentId = (upiAdapter.upiApps[position] as UpiAppInfo).paymentInstrumentId
                        // Offer details and price validation come from upiUtil's newUPI and stay
                        // null if either is null; a null clickListener means no payment call is
                        // made.
                        upi.offerDetails = upiAdapter.upiUtil?.newUPI?.offerDetails
                        upi.priceValidation = upiAdapter.upiUtil?.newUPI?.priceValidation
                        upiAdapter.clickListener?.verifyAndPayWithUPI(upi)
                    } else {
                        upiAdapter.clickListener?.doPayWithIntentUPI(upiAdapter.upiApps[position] as UpiAppInfo)
                    }
                } else {
                    upiAdapter.clickListener?.doPayWithIntentUPI(upiAdapter.upiApps[position] as UpiAppInfo)
                }
            }
            9 -> {
                val pdpPagerAdapter = data as PDPPagerAdapter
                pdpPagerAdapter.clickListener.onItemClicked(position)
            }
            10 -> {
                val imageSearchCategoryAdapter = data as ImageSearchCategoryAdapter
                // The category at the same position is passed along, so categories must hold a
                // ProductType at that index.
                imageSearchCategoryAdapter.categoryClickListener.onCategoryClick(position, imageSearchCategoryAdapter.categories[position] as ProductType)
            }
            else -> {
                val newFilterListAdapter = data as NewFilterListAdapter
                // Any type code not matched above lands here, together with the adapter's current
                // applied filters.
                newFilterListAdapter.clickListener.onAppliedFiltersClearBtnClick(position, newFilterListAdapter.appliedFilters)
            }
        }
    }
}
