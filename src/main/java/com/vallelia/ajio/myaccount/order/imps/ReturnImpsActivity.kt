package com.vallelia.ajio.myaccount.order.imps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.ajiocash.AjioWalletConstants
import com.vallelia.ajio.viewmodel.ImpsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host of the IMPS refund flow: the bank-details step first, then the transaction result or the
 * wallet-to-bank transfer status. Opened with the return id, the IMPS amount and the order code
 * (or, for a wallet-to-bank transfer, with [AjioWalletConstants.WALLET_TO_BANK_TRANSFER] set).
 */
@AndroidEntryPoint
class ReturnImpsActivity : Hilt_ReturnImpsActivity(), ImpsAccountDetailsFragment.ReplaceFragmentCallback {

    val impsViewModel: ImpsViewModel by viewModels()

    /** The fragment shown now; its tag tells the back button what to do. */
    var currentFragmentView: Fragment? = null

    /** True when the user came back to change the bank account already given. */
    var isReEnterBankAccountFlow = false

    override var isWalletToBankFlow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.container
        setContentView(container)
        val extras = intent.extras ?: Bundle()
        isWalletToBankFlow = extras.getBoolean(AjioWalletConstants.WALLET_TO_BANK_TRANSFER, false)
        isReEnterBankAccountFlow = extras.getBoolean(ImpsAccountDetailsFragment.RE_ENTER_BANK_ACCOUNT_DETAILS, false)
        if (savedInstanceState == null) {
            val fragment = ImpsAccountDetailsFragment()
            fragment.arguments = extras
            replaceFragment(false, ImpsAccountDetailsFragment::class.java.simpleName, fragment)
        }
    }

    override fun replaceFragment(addToBackStack: Boolean, tag: String, fragment: Fragment) {
        if (isFinishing) return
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
        currentFragmentView = fragment
    }

    /**
     * The new bank account was saved: the order screen that asked for it is told, and the flow
     * closes.
     */
    fun finishReEnterBankAccountDetails() {
        setResult(Activity.RESULT_OK, Intent().putExtra(ImpsAccountDetailsFragment.RE_ENTER_BANK_ACCOUNT_DETAILS, true))
        finish()
    }

    /**
     * Opens the AJIO cash screen, where the transferable cash is listed, and closes the flow.
     */
    fun navigateToTransferableCashScreen() {
        val bundle = Bundle()
        bundle.putString("OPEN_FRAGMENT", "AjioCashFragmentRefresh")
        ScreenOpener.launchHomeClear(this, bundle)
        finish()
    }
}
