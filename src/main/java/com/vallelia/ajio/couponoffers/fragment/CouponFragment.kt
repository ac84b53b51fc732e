/*
 * Shows one page of coupon offers as a vertical list, or a no-offer placeholder when the list is
 * empty. The offers come from the CouponViewModel owned by the parent fragment and are read once
 * in onCreate. Row callbacks open deep links, a web view or the share sheet. A coupon tap goes out
 * through the shared CouponClickInteraction subject, and each subscribed CouponFragmentObserver
 * marks that position clicked. The subscription is held in disposables from onViewCreated until
 * onDestroyView.
 */
package com.vallelia.ajio.couponoffers.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.couponoffers.adapter.CouponOfferClickListener
import com.vallelia.ajio.couponoffers.adapter.CouponOfferListAdapter
import com.vallelia.ajio.couponoffers.viewmodel.CouponViewModel
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.services.data.Offers.AllOffersItem
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.VerticalSpaceItemDecoration
import com.vallelia.ajio.utility.share.ShareUtils
import com.vallelia.ajio.view.BaseFragment
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import io.reactivex.disposables.CompositeDisposable
import unnamed.MiscUtils

class CouponFragment : BaseFragment() {
    private var viewModel: CouponViewModel? = null
    private var interactionListener: CouponFragmentInteractionListener? = null
    private var recyclerView: RecyclerView? = null
    private var noOfferContainer: ConstraintLayout? = null
    var couponType: String? = null
    var allOffersItems: ArrayList<AllOffersItem>? = null
    var couponAdapter: CouponOfferListAdapter? = null
    /** Holds this view's subscription to the shared subject; cleared in onDestroyView. */
    val disposables = CompositeDisposable()


    /**
     * The listener stays null when the host does not implement CouponFragmentInteractionListener.
     * The shop-click path with an empty url depends on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CouponFragmentInteractionListener) {
            interactionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws unless this fragment is a child fragment. The parent is the
        // owner, so this is the same ViewModel instance the parent gets for itself, as
        // CouponListFragment does with ViewModelProvider(this).
        viewModel = ViewModelProvider(requireParentFragment()).get(CouponViewModel::class.java)
        val arguments = arguments
        if (arguments != null) {
            // Falls back to an empty string when the key is absent. couponType stays null if there
            // is no arguments bundle at all.
            couponType = arguments.getString(AllOffersItem.Companion.COUPON_TYPE, "")
        }
        allOffersItems = viewModel?.allOffersItems
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupon_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.coupon_list_view)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
        recyclerView?.let {
            it.addItemDecoration(VerticalSpaceItemDecoration(UiUtils.getDimensionPixelSize(R.dimen.coupon_list_margin)))
        }
        noOfferContainer = view.findViewById(R.id.coupon_no_offer_container)
        // Only a non-null empty list shows the placeholder, because a null list makes the
        // comparison false and takes the adapter branch.
        if (allOffersItems?.isEmpty() == true) {
            recyclerView?.visibility = View.GONE
            noOfferContainer?.visibility = View.VISIBLE
        } else {
            couponAdapter = CouponOfferListAdapter(allOffersItems!!, offerClickListener, couponType)
            noOfferContainer?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            recyclerView?.adapter = couponAdapter
        }

        // Subscribes on every view creation. CouponFragmentObserver.onSubscribe puts the
        // subscription into disposables, so a rebuilt view does not leave the previous one
        // running.
        CouponClickInteraction.getInstance()
                .listen()
                .subscribe(CouponFragmentObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but keeps the composite usable for the next
        // onViewCreated. dispose would make later adds dispose at once.
        disposables.clear()
    }

    private val offerClickListener = object : CouponOfferClickListener {
        override fun handleOfferShopClick(url: String?) {
            // A null or empty url goes back instead of opening a link. The analytics tap below is
            // pushed in both cases.
            if (!TextUtils.isEmpty(url)) {
                DeepLinkResolver.getInstance().setPageLink(activity, url)
            } else {
                interactionListener!!.backPressed()
            }
            MiscUtils.pushButtonTap(AnalyticsManager.Companion, "offers_page", "navigated_via_offers", "Offers Page")
        }

        override fun handleTnCClick(tncUrl: String?) {
            // A null or empty T&C url does nothing.
            if (!TextUtils.isEmpty(tncUrl)) {
                CustomWebViewActivity.start(requireActivity(), tncUrl, CustomWebViewSource.COUPONS)
            }
        }

        override fun handleOfferShareClick(shareText: String?, shareUrl: String?) {
            // Turns the offer's share path into a full URL, tags it with UTM share parameters, and
            // formats it with the share text into the message.
            val completeUrl = UrlHelper.getInstance().getCompleteUrl(shareUrl)
            val applicableUrl = AppUtils.getInstance().addUTMShareParams(completeUrl, "share", "offerspage")
            val sb = UiUtils.getString(R.string.coupon_share, shareText, applicableUrl)
            ShareUtils.shareInfo(context, sb, UiUtils.getString(R.string.pop_n_peek_share_subject), null, UiUtils.getString(R.string.share_offer))
        }

        override fun handleCouponClick(position: Int?) {
            // The position is published instead of updated locally, so every subscribed
            // CouponFragment marks that index in its own list.
            CouponClickInteraction.getInstance().publish(position!!)
        }
    }

}
