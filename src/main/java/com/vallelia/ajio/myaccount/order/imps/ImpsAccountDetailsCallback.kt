/*
 * Handles the result of the bank-details request made from ImpsAccountDetailsFragment, as a
 * function the data layer calls with an untyped value. It reads that value as a DataCallback of
 * ImpsData and stops the fragment's loader once the callback is valid. A SUCCESS whose status code
 * is "200" moves the fragment's flow to its next screen, and any other outcome shows a failure
 * dialog.
 */
package com.vallelia.ajio.myaccount.order.imps

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.ImpsData
import com.vallelia.ajio.utility.AppUtils

class ImpsAccountDetailsCallback(private val fragment: ImpsAccountDetailsFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The nullable cast lets a null result through, so it reaches the validity check instead
        // of throwing here.
        val callback = it as DataCallback<ImpsData>?

        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            fragment.ajioLoaderView?.stopLoader()
            // Statuses other than SUCCESS and FAILURE only stop the loader and show nothing else.
            when (callback?.status) {
                DataCallback.SUCCESS -> {
                    val data = callback.data
                    // A SUCCESS with null data stops the loader and shows no screen and no dialog.
                    if (data != null) {
                        // Only the exact string "200" counts as success, so a code such as "201"
                        // or " 200" goes to the failure dialog.
                        if (data.statusCode.equals("200", ignoreCase = false)) {
                            // The branches are checked in order, so the wallet-to-bank flow wins
                            // even when the re-enter or bank-details-received flags are also set.
                            when {
                                fragment.replaceFragmentCallback?.isWalletToBankFlow == true -> {
                                    fragment.replaceFragmentCallback?.replaceFragment(false,
                                            AjioCashTransferStatusFragment.TAG,
                                            AjioCashTransferStatusFragment.newInstance())
                                }
                                // This branch needs the fragment to be hosted by
                                // ReturnImpsActivity, because the activity is cast to that type.
                                fragment.isReEnterBankAccountDetails -> {
                                    (fragment.requireActivity() as ReturnImpsActivity).finishReEnterBankAccountDetails()
                                }
                                fragment.showBankDetailsReceived -> {
                                    val message = fragment.getString(R.string.bank_details_received)
                                    val impsSuccessfulFragment = ImpsTransactionFragment.newInstance(message, true)
                                    fragment.replaceFragmentCallback?.replaceFragment(false, ImpsTransactionFragment.TAG,
                                            impsSuccessfulFragment)
                                }
                                else -> {
                                    val impsSuccessfulFragment = ImpsTransactionFragment()
                                    fragment.replaceFragmentCallback?.replaceFragment(false, ImpsTransactionFragment.TAG,
                                            impsSuccessfulFragment)
                                }
                            }
                        } else {
                            // The server's own message is shown when present, and the generic
                            // failure text is the fallback.
                            if (!data.message.isNullOrEmpty()) {
                                fragment.showFailureDialog(data.message)
                            } else {
                                fragment.showFailureDialog(fragment.getString(R.string.imps_tranc_failed))
                            }
                        }
                    }
                }
                DataCallback.FAILURE -> fragment.showFailureDialog(fragment.getString(R.string.imps_tranc_failed))
            }
        }
    }
}
