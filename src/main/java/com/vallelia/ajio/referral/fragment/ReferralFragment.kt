/*
 * Shows the refer-and-earn screen as a single RecyclerView whose rows all come from
 * referralUIComponentList, a list of typed ReferralUIComponent entries that the adapter reads
 * directly. onViewCreated subscribes to the view model's three LiveData and then starts the loads.
 * The banner is handled here, while the wallet and FAQ results go through ReferralWalletLambda and
 * ReferralFaqCallbackHandler, which are given this fragment. Each result is placed at its slot
 * (banner first, wallet after it, then divider, FAQ header and FAQs at the end), and an earlier
 * entry of the same type is replaced, so a repeated delivery adds no duplicate rows. The adapter
 * calls back through ReferralListener and FAQListener for copying, sharing, opening the wallet and
 * tapping an FAQ. The view model and the list outlive the view; the adapter is rebuilt with each
 * view.
 */
package com.vallelia.ajio.referral.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.ReferralAdapter
import com.vallelia.ajio.referral.listener.FAQListener
import com.vallelia.ajio.referral.listener.ReferralListener
import com.vallelia.ajio.referral.model.ReferralUIComponent
import com.vallelia.ajio.referral.viewmodel.ReferralViewModel
import com.vallelia.ajio.services.data.referral.transform.ReferralAjioWalletTransform
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import com.vallelia.ajio.services.data.referral.transform.ReferralImageDataTransform
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.share.ShareUtils
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.deeplink.PageLinkConstants
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.ReferralFaqCallbackHandler
import unnamed.ReferralWalletLambda

/**
 * The refer-and-earn screen: the referral banner with the user's code (copy, share), the AJIO
 * cash earned by referring, and the referral FAQs, in one list. The amounts the referee and the
 * referrer earn come from the screen that opens it.
 */
class ReferralFragment : Fragment(), ReferralListener, FAQListener {

    /**
     * Scoped to this fragment in onCreate, so its LiveData keeps the loaded values across view
     * recreation.
     */
    lateinit var referralViewModel: ReferralViewModel
    lateinit var userInformation: UserInformation
    /**
     * Set in onAttach, so it is usable from then on.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener
    /** The screen's toolbar; TalkBack focus goes to it once the screen shows (AccessibilityFocusRunnable3 kind 12). */
    lateinit var customToolbarViewMerger: com.vallelia.ajio.customviews.CustomToolbarViewMerger

    private val referralUIComponentList = ArrayList<ReferralUIComponent>()
    private var referralAdapter: ReferralAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement ActivityFragmentListener; any other host makes this
        // cast throw a ClassCastException.
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userInformation = UserInformation.getInstance(requireContext().applicationContext)
        // Scoped to the fragment, so the same view model survives a configuration change.
        referralViewModel = ViewModelProvider(this)[ReferralViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        customToolbarViewMerger = com.vallelia.ajio.customviews.CustomToolbarViewMerger(this)
        // The adapter gets the fragment's own list, not a copy, so every change below only needs a
        // notify call.
        val adapter = ReferralAdapter(referralUIComponentList, this, this)
        referralAdapter = adapter
        // The whole screen is this one list; no layout is inflated.
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A recreated
        // view gets the last values again, and replaceComponent absorbs them by type.
        referralViewModel.referralImageLD.observe(viewLifecycleOwner, Observer { handleReferralImage(it) })
        val walletLambda = ReferralWalletLambda(this)
        referralViewModel.referralCashLD.observe(viewLifecycleOwner, Observer { walletLambda(it) })
        val faqHandler = ReferralFaqCallbackHandler(this)
        referralViewModel.referralFAQLD.observe(viewLifecycleOwner, Observer { faqHandler(it) })
        // Tells the view model whether the stored user already has a referral code; the repo picks
        // its loading path from this.
        referralViewModel.getReferralData(!userInformation.userReferralCode.isNullOrEmpty())
        referralViewModel.getAjioCashData()
        // All three loads start again on every view creation, rotation included.
        referralViewModel.getReferralFAQ()
    }

    /** The banner with the user's code and the amounts both sides earn, first in the list. */
    private fun handleReferralImage(callback: DataCallback<ReferralImageDataTransform>?) {
        // Only a SUCCESS callback with data is shown; a null callback, any other status or null
        // data leaves the list as it is.
        val transform = callback?.takeIf { it.status == DataCallback.SUCCESS }?.data ?: return
        // The stored user's code fills in when the response carries none.
        if (transform.referralCode.isNullOrEmpty()) transform.referralCode = userInformation.userReferralCode
        arguments?.let {
            // Filled from the arguments only when the response lacks them. A key that is missing,
            // or a null amount given to newInstance, ends up as 0.
            if (transform.refereeBonus == null) transform.refereeBonus = it.getFloat(REFEREE_AMOUNT)
            if (transform.referralBonus == null) transform.referralBonus = it.getFloat(REFERRER_AMOUNT)
        }
        // Index 0 keeps the banner on top even when it arrives after the wallet or the FAQs.
        replaceComponent(ReferralUIComponent(ReferralUIComponent.TYPE_REFERRAL, transform), 0)
    }

    /** The AJIO cash earned by referring, right after the banner. */
    fun referralWalletTransform(transform: ReferralAjioWalletTransform) {
        // For example, with the list [banner, divider, header, faq] the wallet goes to index 1. If
        // the wallet arrives before the banner it goes to 0, and the banner is later put in front
        // of it.
        val index = if (referralUIComponentList.firstOrNull()?.type == ReferralUIComponent.TYPE_REFERRAL) 1 else 0
        replaceComponent(ReferralUIComponent(ReferralUIComponent.TYPE_WALLET, transform), index)
    }

    /** The FAQs at the end of the list, under their header and a divider. */
    fun handleReferralFAQSuccess(transform: ReferralFAQTransform?) {
        // A null transform or a null list leaves the current FAQs untouched.
        val faqs = transform?.faqList ?: return
        // The old FAQ rows, header and divider are dropped first, so a repeated result replaces
        // them instead of appending.
        referralUIComponentList.removeAll {
            it.type == ReferralUIComponent.TYPE_FAQ || it.type == ReferralUIComponent.TYPE_FAQ_HEADER ||
                it.type == ReferralUIComponent.TYPE_DIVIDER
        }
        // For example, three FAQs give a divider, a header and three FAQ rows, five entries after
        // the banner and wallet.
        referralUIComponentList.add(ReferralUIComponent(ReferralUIComponent.TYPE_DIVIDER, null))
        referralUIComponentList.add(ReferralUIComponent(ReferralUIComponent.TYPE_FAQ_HEADER, null))
        faqs.forEach { referralUIComponentList.add(ReferralUIComponent(ReferralUIComponent.TYPE_FAQ, it)) }
        // Uses a full refresh because rows are both removed and added.
        referralAdapter?.notifyDataSetChanged()
    }

    private fun replaceComponent(component: ReferralUIComponent, index: Int) {
        // Only the first entry of the type is checked; this method adds at most one entry per
        // type.
        val existing = referralUIComponentList.indexOfFirst { it.type == component.type }
        if (existing >= 0) {
            referralUIComponentList[existing] = component
        } else {
            // coerceAtMost keeps the insert position within the list's bounds.
            referralUIComponentList.add(index.coerceAtMost(referralUIComponentList.size), component)
        }
        referralAdapter?.notifyDataSetChanged()
    }

    override fun onViewWalletClick() {
        DeepLinkResolver.getInstance().setPageLink(requireActivity(), PageLinkConstants.AJIO_WALLET_PAGE_LINK)
    }

    override fun copyClipboard(code: String?) {
        // A null or empty code does nothing: no copy and no toast.
        if (code.isNullOrEmpty()) return
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("referral code", code))
        activityFragmentListener.showToastNotification(requireContext(), UiUtils.getString(R.string.referral_copied), 0)
    }

    override fun shareReferral(code: String?) {
        if (code.isNullOrEmpty()) return
        // Only the code is shared; the other three arguments are null.
        ShareUtils.shareInfo(context, code, null, null, null)
    }

    override fun onFAQClick(position: Int) {
        // Rebinds only the tapped row; this fragment keeps no state about which FAQ is open.
        referralAdapter?.notifyItemChanged(position)
    }

    companion object {
        /**
         * Argument keys that handleReferralImage reads back.
         */
        private const val REFEREE_AMOUNT = "REFEREE_EARN_AMOUNT"
        private const val REFERRER_AMOUNT = "REFERRER_EARN_AMOUNT"

        @JvmStatic
        fun newInstance(refereeAmount: Float?, referrerAmount: Float?): ReferralFragment =
            ReferralFragment().apply {
                arguments = Bundle().apply {
                    // A null amount is stored as 0, which the banner then shows if the response
                    // has no bonus of its own.
                    putFloat(REFEREE_AMOUNT, refereeAmount ?: 0f)
                    putFloat(REFERRER_AMOUNT, referrerAmount ?: 0f)
                }
            }
    }
}
