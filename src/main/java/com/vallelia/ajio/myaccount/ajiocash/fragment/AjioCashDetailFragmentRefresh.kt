/*
 * Builds two tab TextViews above a FrameLayout with id R.id.container. showTab puts the chosen
 * tab's fragment in that container and marks its label selected. onViewCreated reads the tab to
 * show from saved state or arguments, observes ajioWalletLD, and then requests the wallet.
 * handleWallet writes the balances into the tab labels and keeps transferableCash for the next
 * transferable tab. showingNonTransferable is the state these pieces share: showTab sets it,
 * onSaveInstanceState saves it, and onViewCreated reads it back.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioWalletVM
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.SwitchLambda

/**
 * The AJIO cash detail: the transferable and the non-transferable cash, each a tab with its
 * balance and its paged history (ACTransferableFragment, ACNonTransferableFragment). The wallet is
 * loaded when the screen opens; the transferable tab opens first unless SHOW_NON_TRANSFERABLE says
 * otherwise.
 */
class AjioCashDetailFragmentRefresh : Fragment() {

    private val walletVM: AjioWalletVM by lazy {
        // Scoped to this fragment through AndroidViewModelFactory. Its Application comes from
        // SwitchLambda's result, and the cast throws ClassCastException if that result is not an
        // Application.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(SwitchLambda(this, 29).invoke() as Application))
            .get(AjioWalletVM::class.java)
    }
    lateinit var activityFragmentListener: ActivityFragmentListener
    private lateinit var transferableTab: TextView
    private lateinit var nonTransferableTab: TextView
    private lateinit var container: FrameLayout
    /**
     * Stays null until a successful wallet load, so a transferable tab created before then gets no
     * balance.
     */
    private var transferableCash: Float? = null
    private var showingNonTransferable = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated screen reopens on the last tab shown.
        outState.putBoolean(SHOW_NON_TRANSFERABLE, showingNonTransferable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tabs = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        transferableTab = TextView(context).apply {
            setPadding(32, 32, 32, 32)
            setOnClickListener { showTab(false) }
        }
        nonTransferableTab = TextView(context).apply {
            setPadding(32, 32, 32, 32)
            setOnClickListener { showTab(true) }
        }
        tabs.addView(transferableTab)
        tabs.addView(nonTransferableTab)
        // The fixed id lets the child fragment manager find this container for replace and when it
        // restores child fragments.
        this.container = FrameLayout(context).apply { id = R.id.container }
        root.addView(tabs)
        root.addView(this.container)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments. For example, opened with true, switched to the
        // transferable tab, then recreated: the saved false is used.
        showingNonTransferable = (savedInstanceState ?: arguments)?.getBoolean(SHOW_NON_TRANSFERABLE) ?: false
        // Labels have no amounts until the wallet arrives.
        setTabTexts(null)
        walletVM.ajioWalletLD.observe(viewLifecycleOwner, Observer { handleWallet(it) })
        walletVM.getWalletDetails()
        // After a restore, the child fragment manager brings back the shown tab itself, so it is
        // not replaced here.
        if (savedInstanceState == null) showTab(showingNonTransferable)
    }

    fun handleWallet(callback: DataCallback<AjioWalletTransform?>?) {
        // Callbacks that fail isValidDataCallback are dropped without a notification.
        if (!AppUtils.getInstance().isValidDataCallback(callback)) return
        val wallet = callback?.data
        if (callback?.status == DataCallback.SUCCESS && wallet != null) {
            transferableCash = wallet.transferableCash
            setTabTexts(wallet)
            // The transferable tab's info row shows the balance, so it is made again with it.
            if (!showingNonTransferable) showTab(false)
        } else {
            // Any non-success status, and a success carrying null data, both show the generic
            // error.
            activityFragmentListener.showNotification(UiUtils.getString(R.string.something_wrong_msg))
        }
    }

    private fun setTabTexts(wallet: AjioWalletTransform?) {
        val transferable = UiUtils.getString(R.string.cash_transferable_text)
        val nonTransferable = UiUtils.getString(R.string.cash_non_transferable_text)
        if (wallet == null) {
            transferableTab.text = transferable
            nonTransferableTab.text = nonTransferable
        } else {
            // Each label gets a space and then its balance, formatted by
            // PriceFormattingUtils.getRsSymbolFormattedString.
            transferableTab.text = transferable + " " + PriceFormattingUtils.getRsSymbolFormattedString(wallet.transferableCash)
            nonTransferableTab.text = nonTransferable + " " + PriceFormattingUtils.getRsSymbolFormattedString(wallet.nonTransferableCash)
        }
    }

    fun showTab(nonTransferable: Boolean) {
        // Stored first, so onSaveInstanceState and a later handleWallet see the newly chosen tab.
        showingNonTransferable = nonTransferable
        transferableTab.isSelected = !nonTransferable
        nonTransferableTab.isSelected = nonTransferable
        val fragment: Fragment = if (nonTransferable) {
            ACNonTransferableFragment.newInstance()
        } else {
            // Receives the last known balance, which is null until the wallet has loaded.
            ACTransferableFragment.newInstance(transferableCash)
        }
        // replace removes whichever tab fragment held the container. commitAllowingStateLoss lets
        // this run from the wallet observer even after state is saved, but such a commit can be
        // missing after a restore.
        childFragmentManager.beginTransaction()
            .replace(container.id, fragment, if (nonTransferable) ACNonTransferableFragment.TAG else ACTransferableFragment.TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "AjioCashDetailFragmentRefresh"
        const val SHOW_NON_TRANSFERABLE = "show_non_transferable"

        fun newInstance(showNonTransferable: Boolean = false): AjioCashDetailFragmentRefresh =
            AjioCashDetailFragmentRefresh().apply {
                // The flag is always written, false unless the caller asks otherwise.
                arguments = Bundle().apply { putBoolean(SHOW_NON_TRANSFERABLE, showNonTransferable) }
            }
    }
}
