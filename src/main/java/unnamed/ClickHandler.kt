/*
 * A single View.OnClickListener that chooses its action from an integer code. The constructor
 * stores a target, a content object and the code. onClick casts target and content to the pair of
 * types that code expects, then forwards the click to a listener, view model, dialog or activity.
 * Each branch fixes its own pair of types, so a handler built with a mismatched pair does not fail
 * when constructed; it throws ClassCastException only when clicked. Any code outside 0 to 16,
 * negative ones included, falls to the branch that dismisses a dialog and finishes the activity.
 */
package unnamed

import android.app.Dialog
import android.view.MenuItem
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.plp.adapter.LuxeFooterViewHolder
import com.vallelia.ajio.plp.filters.adapters.CategoryFacetValueTitleViewHolder
import com.vallelia.ajio.plp.filters.adapters.FacetNameViewHolder
import com.vallelia.ajio.plp.filters.adapters.LuxeCategoryFacetValueTitleViewHolder
import com.vallelia.ajio.plp.filters.adapters.LuxeFacetNameViewHolder
import com.vallelia.ajio.plp.filters.adapters.LuxeGeneralFacetValueViewHolder
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.plp.sort.adapter.NewSortViewHolder
import com.vallelia.ajio.ratings.adapter.ReviewsImagesListAdapter
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.referral.viewholder.ReferralFaqVH
import com.vallelia.ajio.remoteconfig.devsettings.SearchHandler
import com.vallelia.ajio.remoteconfig.devsettings.view.ConfigEditActivity
import com.vallelia.ajio.search.viewholder.SISSearchItemViewHolderRefresh
import com.vallelia.ajio.search.viewholder.SearchSuggestionViewHolderRefreshLuxe
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Home.LuxeFooterData
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQInfo
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.stl.listeners.ProductClickListener
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.view.BaseFragment
import com.vallelia.ajio.web.game.JioEngageHelperActivity

class ClickHandler: View.OnClickListener {
    /**
     * The roles of target and content change with the code: usually target is the view holder or
     * fragment, but in codes 2, 4 and 12 the view holder is content and target is the data item.
     */
    val target: Any?
    val content: Any?
    val value: Int

    constructor(target: Any?, content: Any?, value: Int) {
        this.target = target
        this.content = content
        this.value = value
    }

    /**
     * The clicked view v is never read; every branch works only from the three fields set at
     * construction.
     */
    override fun onClick(v: View?) {
        when (this.value) {
            0 -> {
                // After these bare casts Kotlin smart-casts target and content, so the call below
                // uses their members directly; navigationAction must be non-null or the !! throws
                // NullPointerException.
                this.target as LuxeFooterViewHolder
                this.content as LuxeFooterData
                target.luxeFooterClickListener.onFooterClick(content.navigationAction!!)
            }
            1 -> {
                this.target as CategoryFacetValueTitleViewHolder
                this.content as String
                target.categoryTitleClickListener.onCategoryTitleClick(content)
            }
            2 -> {
                this.target as Facet
                this.content as FacetNameViewHolder
                // A facet without a code is not forwarded to the name listener.
                if (target.code != null) {
                    content.facetNameClickListener.onFacetNameClicked(target)
                }
            }
            3 -> {
                this.target as LuxeCategoryFacetValueTitleViewHolder
                this.content as String
                target.categoryTitleClickListener2.onCategoryTitleClick(content)
            }
            4 -> {
                this.target as Facet
                this.content as LuxeFacetNameViewHolder
                if (target.code != null) { // If Code is null do not send click event to Parent
                    content.nameClickListener.onFacetNameClicked(target)
                }
            }
            5 -> {
                this.target as LuxeGeneralFacetValueViewHolder
                this.content as FacetValue

                // The selection is flipped before the listener call, so the listener gets the new
                // state: an unselected value becomes true, true is passed on, and then the check
                // image is drawn.
                target.isFacetSelected = !target.isFacetSelected
                target.facetValueClickListener.onFacetValueClicked(content, target.isFacetSelected)

                if (target.isFacetSelected) {
                    target.selectionImage.setBackgroundResource(R.color.accent_color_10)
                    target.selectionImage.setImageResource(R.drawable.ic_done)
                } else {
                    target.selectionImage.setBackgroundResource(R.drawable.rect_black_stroke_1dp)
                    target.selectionImage.setImageResource(R.color.accent_color_11)
                }
            }
            6 -> {
                this.target as NewProductListFragment
                this.content as BottomSheetDialog

                // The toolbar is updated only when the view model's product list has a free-text
                // search, but the text passed is read through getProductsList2(target); afterwards
                // the list is redrawn and the bottom sheet dismissed.
                if ((target.plpViewModel.plpDelegate.productsList?.freeTextSearch) != null) target.setToolBarText(getProductsList2(target)?.freeTextSearch, null)
                target.productRecyclerView?.adapter?.notifyDataSetChanged()
                content.dismiss()
            }
            7 -> {
                this.target as NewSortViewHolder
                this.content as Sort
                target.onSortClickListener.onSortClicked(content)
            }
            8 -> {
                this.target as ReviewsImagesListAdapter
                this.content as ReviewsImagesListAdapter.ReviewImageAddViewHolder

                // Nothing is called when reviewImageClickListener is null; the position is the
                // holder's bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) if the
                // holder is not bound.
                target.reviewImageClickListener?.onItemClicked(
                    content.bindingAdapterPosition,
                    ""
                )
            }
            9 -> {
                this.target as Snackbar
                this.content as ReferralFragment

                // The snackbar is dismissed first; the reload passes true only when the user
                // already has a referral code, so a null or empty code gives false.
                target.dismiss()
                val referralViewModel = content.referralViewModel
                val userReferralCode: String? = content.userInformation.userReferralCode
                referralViewModel.getReferralData(!userReferralCode.isNullOrEmpty())
            }
            10 -> {
                this.target as ReferralFAQInfo
                this.content as ReferralFaqVH

                // The FAQ item's expanded flag is copied from the toggle before visibility is
                // updated, so the model and the shown state agree when the listener gets the
                // position.
                target.isExpanded = content.questionToggle.isChecked
                content.setVisibility(target.isExpanded)
                content.faqListener.onFAQClick(content.adapterPosition)
            }
            11 -> {
                this.target as SearchHandler
                this.content as ConfigEditActivity
                // Passes the activity's current toggle-edit value to the handler's menu action.
                target.menuClicked(content.getToggleEdit())
            }
            12 -> {
                this.target as SuggestionSearchModel?
                this.content as SISSearchItemViewHolderRefresh
                // A null suggestion sends no event; otherwise the holder's position and false go
                // to the listener.
                if (target != null) {
                    content.searchSuggestionListener.onSearchSuggestionClicked(target, content.adapterPosition, false);
                }
            }
            13 -> {
                // content may be null; visitStore then gets null text, always with true as its
                // second argument.
                this.target as SearchSuggestionViewHolderRefreshLuxe
                this.content as SuggestionSearchModel?
                target.listener.visitStore(content?.text, true)
            }
            14 -> {
                this.target as ProductClickListener
                this.content as Product
                // colorGroup is null when the product has no color variant data, and the call is
                // still made with it.
                val fnlColorVariantData = content.fnlColorVariantData
                target.removeFromCloset(content, fnlColorVariantData?.colorGroup)
            }
            15 -> {
                this.target as StoreLandingPageFragment
                this.content as ScrollStateHolder
                target.onScrollStateClick(content)
            }
            16 -> {
                this.target as BaseFragment
                this.content as MenuItem
                // The menu item is forwarded only while the fragment has an activity that is not
                // finishing; a detached fragment ignores the click.
                if (target.activity != null && !target.activity?.isFinishing!!) {
                    target.activity?.onOptionsItemSelected(content)
                }
            }
            else -> {
                // Default branch for every unmatched code: the dialog is dismissed before the
                // activity finishes.
                this.target as Dialog
                this.content as JioEngageHelperActivity
                target.dismiss()
                content.finish()
            }
        }
    }
}
