/*
 * Reacts to the result of a profile update by showing a short toast and, on success, telling the
 * host through the fragment's interaction listener. The incoming value is cast to a DataCallback,
 * and nothing happens unless AppUtils accepts it as valid. When ConfigUtils reports UAAS enabled,
 * success means a SimpleStringData statusCode of 200. Otherwise, success is inferred from a
 * non-empty expires_in. Either way, a non-empty server message is shown as given and replaces the
 * stock text.
 */
package com.vallelia.ajio.myaccount.profile

import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

/**
 * Implemented as a function type so it can be passed wherever an (Any?) -> Unit callback is
 * expected; the fragment is used only to reach its interaction listener.
 */
class EditProfileUpdateCallback(private val fragment: EditProfileFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The unchecked cast throws ClassCastException for anything that is not a DataCallback or
        // null; null is left for the validity check.
        val dataCallback = p1 as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // Status 0 is success, 1 is failure
            if (dataCallback!!.status == DataCallback.SUCCESS) {
                // A successful result with null data shows nothing and notifies no one.
                if (dataCallback.data != null) {
                    if (ConfigUtils.isUaasEnabled(AJIOApplication.getContext())) {
                        // This cast throws if data is not a SimpleStringData, so a failed else
                        // branch below can only mean a statusCode other than 200.
                        val baseData = dataCallback.data as SimpleStringData?
                        if (baseData != null && baseData.statusCode == 200) {
                            // A server message wins over the stock success text, and in that case
                            // the fragment's host is not notified.
                            if (!TextUtils.isEmpty((dataCallback.data as SimpleStringData?)?.message)) {
                                val message = (dataCallback.data as SimpleStringData?)?.message ?: ""
                                val title = UiUtils.getString(R.string.acc_alert_message)
                                // acc_alert_message is used as a format pattern with the message
                                // as its argument, and the raw message is passed alongside it.
                                DialogUtil.showShortToast(message, String.format(title, message))
                            } else {
                                val message = UiUtils.getString(R.string.profile_udpated_successfully)
                                val toastString = String.format(
                                        UiUtils.getString(R.string.acc_alert_message),
                                        message
                                )
                                DialogUtil.showShortToast(message, toastString)
                                // Code 2 with the fragment's TAG is the success signal to the
                                // host; nothing is sent when the listener is null.
                                fragment.onFragmentInteractionListener?.onFragmentInteraction(EditProfileFragment.TAG, 2, null)
                            }
                        } else {
                            // Any status code other than 200 shows the server message if present,
                            // otherwise the stock failure text.
                            if (!TextUtils.isEmpty((dataCallback.data as SimpleStringData?)?.message)) {
                                val message = (dataCallback.data as SimpleStringData?)?.message ?: ""
                                val title = UiUtils.getString(R.string.acc_alert_message)
                                DialogUtil.showShortToast(message, String.format(title, message))
                            } else {
                                val message = UiUtils.getString(R.string.profile_not_able_to_update)
                                val title = UiUtils.getString(R.string.acc_alert_message)
                                DialogUtil.showShortToast(message, String.format(title, message))
                            }
                        }
                    } else {
                        // Without UAAS no status code is checked, so any non-empty message is
                        // shown as is, and the host is not notified.
                        if (!TextUtils.isEmpty((dataCallback.data as SimpleStringData?)?.message)) {
                            val message = (dataCallback.data as SimpleStringData?)?.message ?: ""
                            val title = UiUtils.getString(R.string.acc_alert_message)
                            DialogUtil.showShortToast(message, String.format(title, message))
                        } else {
                            // Success is inferred only from a non-empty expires_in; if both
                            // message and expires_in are empty, nothing is shown at all.
                            if (!TextUtils.isEmpty((dataCallback.data as SimpleStringData?)?.expires_in)) {
                                val message = UiUtils.getString(R.string.profile_udpated_successfully)
                                val toastString = String.format(
                                        UiUtils.getString(R.string.acc_alert_message),
                                        message
                                )
                                DialogUtil.showShortToast(message, toastString)
                                fragment.onFragmentInteractionListener?.onFragmentInteraction(EditProfileFragment.TAG, 2, null)
                            }
                        }
                    }
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                val message = UiUtils.getString(R.string.profile_not_able_to_update)
                val title = UiUtils.getString(R.string.acc_alert_message)
                DialogUtil.showShortToast(message, String.format(title, message))
            }
        }
    }
}
