/*
 * Builds its view in code: a shimmer, the cash text, the points text, a referral text hidden until
 * a bonus is known, and an FAQ list. onViewCreated observes three AjioWalletVM LiveData streams,
 * each handed to a callback object built with this fragment, and then requests the wallet, the
 * referral bonus and the FAQ. The public handle methods write straight into those views, so they
 * rely on onCreateView having run. activePoints links handleAjioCashSuccess to the points click,
 * which passes it on to BalanceInfoActivity.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.myaccount.ajiocash.activity.BalanceInfoActivity
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioWalletVM
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.AjioCashReferralCallback
import unnamed.AjioCashRefreshCallback
import unnamed.FaqCallbackHandler

/**
 * The AJIO wallet: total cash (what can go to a bank and what cannot), the active points and the
 * nearest expiry, the refer-and-earn bonus and the wallet FAQ. The wallet is loaded when the
 * screen opens and again on getWalletDetails (after a transfer, for one).
 */
class AjioCashFragmentRefresh : Fragment() {

    companion object {
        const val TAG = "AjioCashFragmentRefresh"

        fun newInstance(): AjioCashFragmentRefresh = AjioCashFragmentRefresh()
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * for as long as the fragment exists.
     */
    private val walletVM: AjioWalletVM by viewModels()
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var shimmerView: ShimmerFrameLayout
    lateinit var shimmerParent: View
    private lateinit var walletText: TextView
    private lateinit var pointsText: TextView
    private lateinit var referralText: TextView
    private lateinit var faqLayout: LinearLayout
    /**
     * Stays 0 until handleAjioCashSuccess runs, so an earlier tap on the points text sends 0.
     */
    private var activePoints = 0f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        shimmerView = ShimmerFrameLayout(context)
        shimmerParent = shimmerView
        walletText = TextView(context)
        pointsText = TextView(context)
        referralText = TextView(context).apply { visibility = View.GONE }
        faqLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(shimmerView, walletText, pointsText, referralText, faqLayout).forEach { root.addView(it) }
        // As the wallet's cash and points sections do: the cash opens its ledger, the points their history.
        walletText.setOnClickListener {
            // Opens the detail screen on its default transferable tab, added as a child of the
            // host's parentFragment under that screen's TAG.
            activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, AjioCashDetailFragmentRefresh.newInstance(), true, AjioCashDetailFragmentRefresh.TAG)
        }
        pointsText.setOnClickListener {
            // The balance travels as a float extra under "active_points".
            startActivity(Intent(context, BalanceInfoActivity::class.java).putExtra("active_points", activePoints))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the requests and bound to viewLifecycleOwner, so they
        // stop when the view is destroyed.
        walletVM.ajioWalletLD.observe(viewLifecycleOwner, Observer { AjioCashRefreshCallback(this).invoke(it) })
        walletVM.referralConfigCashLD.observe(viewLifecycleOwner, Observer { AjioCashReferralCallback(this).invoke(it) })
        walletVM.faqLD.observe(viewLifecycleOwner, Observer { FaqCallbackHandler(this).invoke(it) })
        getWalletDetails()
        walletVM.getReferralEarnCashAndFAQ()
    }

    fun getWalletDetails() {
        // Shows and starts the shimmer on every wallet request, including repeat calls made after
        // the first load.
        shimmerParent.visibility = View.VISIBLE
        shimmerView.startShimmer()
        walletVM.getWalletDetails()
    }

    fun handleAjioCashSuccess(wallet: AjioWalletTransform) {
        walletText.text = "Total cash " + PriceFormattingUtils.getRsSymbolFormattedString(wallet.totalCash) +
            " (transferable " + PriceFormattingUtils.getRsSymbolFormattedString(wallet.transferableCash) +
            ", non-transferable " + PriceFormattingUtils.getRsSymbolFormattedString(wallet.nonTransferableCash) + ")"
        // The expiry text needs both a positive amount and a non-empty date. For example, amount
        // 50 with a date gives ", " plus the formatted 50, then " expiring on " and the date;
        // amount 0 gives "".
        val expiry = if (wallet.topExpiringPointAmount > 0 && !wallet.topExpiringPointDate.isNullOrEmpty())
            ", " + PriceFormattingUtils.getRsSymbolFormattedString(wallet.topExpiringPointAmount) + " expiring on " + wallet.topExpiringPointDate
        else ""
        // Kept for the points click handler.
        activePoints = wallet.activePoints
        pointsText.text = "Active points " + PriceFormattingUtils.getRsSymbolFormattedString(wallet.activePoints) + expiry
    }

    fun handleReferralConfig(config: ReferralConfigCash?) {
        val bonus = config?.referrer?.totalBonus
        // Shown only for a positive bonus. Null config, referrer or bonus hides the row; a bonus
        // of 0 still sets the text but leaves the row hidden.
        referralText.visibility = if (bonus != null && bonus > 0) View.VISIBLE else View.GONE
        if (bonus != null) referralText.text = "Refer and earn up to " + PriceFormattingUtils.getRsSymbolFormattedString(bonus)
    }

    fun handleReferralFailure() {
        // A failed referral load just hides the row, with no message.
        referralText.visibility = View.GONE
    }

    fun handleFAQSuccess(transform: ReferralFAQTransform?) {
        // Cleared first so a repeat FAQ delivery replaces the list instead of adding to it. Each
        // entry adds a question view and then an answer view, with null text shown as empty; a
        // null transform or list leaves the list empty. requireContext throws if the fragment is
        // detached.
        faqLayout.removeAllViews()
        transform?.faqList?.forEach { faq ->
            faqLayout.addView(TextView(requireContext()).apply { text = faq.ques ?: "" })
            faqLayout.addView(TextView(requireContext()).apply { text = faq.ans ?: "" })
        }
    }
}
