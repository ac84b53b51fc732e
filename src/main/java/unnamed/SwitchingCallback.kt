/*
 * Routes callbacks from several unrelated libraries (Play Core and GMS task failures, AppsFlyer
 * deep links, Facebook deferred app links, fragment results, rating bars, RxJava completables) to
 * app screens, view models and helpers. Each method casts the shared `target` to the type it
 * expects, and onFailure, onFragmentResult and onRatingChange first branch on `kind`. The class
 * keeps no state beyond these two constructor values, so the caller must pair each `kind` with a
 * `target` of the matching type and register the instance only for the interface that pairing
 * serves. A mismatch fails at the cast with a ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.facebook.applinks.AppLinkData
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.Task
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnFragmentRevamp
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.utility.PDFCreator
import com.vallelia.ajio.utility.accessibilityForEditRating
import com.vallelia.ajio.utility.hideKeyboard
import com.vallelia.ajio.utility.image.SelfCareFileInfo
import com.willy.ratingbar.BaseRatingBar
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber
import java.io.IOException

/**
 * Shared callback whose behaviour for each interface is chosen by [kind]; [target] is the object the callback acts on.
 */
// Facebook login/profile-picture, Firebase datatransport, Crashlytics and Remote Config, Guava temp-file
// callbacks: those libraries' internals; each library runs its own copy
class SwitchingCallback(val target: Any, val kind: Int) :
    OnFailureListener, AppLinkData.CompletionHandler, DeepLinkListener,
    com.google.android.gms.tasks.OnFailureListener, FragmentResultListener, BaseRatingBar.OnRatingChangeListener,
    OnCompleteListener<Any?>, CompletableOnSubscribe {

    /**
     * Neither the task's result nor its success is read, so any completion, failed or successful,
     * disables the rating dialog through the fragment's preferences.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as OrderConfirmationFragment).appPreferences.disableRatingDialog(true)
    }

    /**
     * Only a FOUND result with a non-null deep link value changes the target Intent. Any other
     * status, or a missing value, leaves the Intent's existing data untouched.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        if (deepLinkResult.status == DeepLinkResult.Status.FOUND) {
            val deepLinkValue = deepLinkResult.deepLink.deepLinkValue
            if (deepLinkValue != null) {
                val parse = Uri.parse(deepLinkValue)
                (target as Intent).data = parse
            }
        }
    }

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val homeViewModel = target as AjioHomeViewModel
        if (appLinkData != null && appLinkData.targetUri != null) {
            // The trim removes spaces and every control character at or below ' ', so a link made
            // only of such characters is skipped.
            if (appLinkData.targetUri.toString().trim { it <= ' ' }.length > 0) {
                // The part after "://" of the deferred link is handed to the home screen
                val parts = appLinkData.targetUri.toString().trim { it <= ' ' }
                    .split("://")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (parts.size > 1) {
                    homeViewModel.fbDeeplinkLiveData.postValue(DataCallback.onSuccess(parts[1]))
                }
            }
        }
    }

    /**
     * A single override satisfies both the Play Core and the GMS OnFailureListener, which share
     * this signature. Kind 19 treats the target as a DynamicFeatureHandler, and every other kind
     * treats it as an AddAddressFragment.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            19 -> {
                val handler = target as DynamicFeatureHandler
                // Failures that are not SplitInstallException are ignored for kind 19. Error codes
                // other than -6 and -1 reach no branch, so they push no event and send no
                // broadcast.
                if (e is SplitInstallException) {
                    val errorCode = e.errorCode
                    // -6: network error, -1: active sessions limit exceeded
                    if (errorCode != -6) {
                        if (errorCode == -1) {
                            AnalyticsManager.getInstance().gtmEvents.pushEvent(
                                "ServiceErrorEvent", "Proceed to Payments", "Dynamic Module Missing",
                                AnalyticsManager.getInstance().gtmEvents.screenName
                            )
                            // The analytics event has already been pushed, so a null install
                            // manager just ends handling with no deferral attempt.
                            val splitInstallManager = handler.installManager
                            if (splitInstallManager != null) {
                                try {
                                    // The session states are read once their task completes. An
                                    // IllegalStateException raised while requesting them is turned
                                    // into an analytics event by the catch below.
                                    val sessionStatesTask = splitInstallManager.sessionStates
                                    if (sessionStatesTask != null) {
                                        // The listener runs after onFailure has returned. It calls
                                        // deferredInstall and pushes an event once per downloading
                                        // session, so two downloading sessions produce two
                                        // deferral requests and two events.
                                        sessionStatesTask.addOnCompleteListener { task ->
                                            if (task.isSuccessful && task.result != null) {
                                                for (state in task.result) {
                                                    // 2: the session is still downloading
                                                    if (state != null && state.status() == 2) {
                                                        splitInstallManager.deferredInstall(handler.modulesList)
                                                        AnalyticsManager.getInstance().gtmEvents.pushEvent(
                                                            "ActiveDownloads", "ActiveDownloads",
                                                            "Defer Install of Active Downloads",
                                                            AnalyticsManager.getInstance().gtmEvents.screenName
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e1: IllegalStateException) {
                                    // Only an IllegalStateException thrown synchronously while
                                    // requesting the session states reaches here. Exceptions
                                    // thrown later inside the completion listener are not caught
                                    // by this block.
                                    AnalyticsManager.getInstance().gtmEvents.pushEvent(
                                        "ActiveDownloads", "ActiveDownloads",
                                        "Check for Active Downloads Error",
                                        AnalyticsManager.getInstance().gtmEvents.screenName
                                    )
                                }
                            }
                        }
                    } else {
                        // The -6 case pushes the same analytics event as -1 but skips the deferral
                        // attempt and instead notifies the app locally.
                        AnalyticsManager.getInstance().gtmEvents.pushEvent(
                            "ServiceErrorEvent", "Proceed to Payments", "Dynamic Module Missing",
                            AnalyticsManager.getInstance().gtmEvents.screenName
                        )
                        // Only receivers registered for this action on the application's
                        // LocalBroadcastManager see the failure. They can tell it apart by the two
                        // extras set below.
                        val intent = Intent("ACTION_API_FAILURE")
                        intent.putExtra("alert_type", 0)
                        intent.putExtra("ALERT_TYPE_DYNAMIC_FEATURES", "alert_type_dynamic_features")
                        LocalBroadcastManager.getInstance(handler.context.applicationContext).sendBroadcast(intent)
                    }
                }
            }
            else -> {
                // The resolution result comes back to the host activity's onActivityResult with
                // request code 1234. If the host activity is null, the `!!` throws a
                // NullPointerException before anything starts.
                val addAddressFragment = target as AddAddressFragment
                if (e is ResolvableApiException) {
                    try {
                        e.startResolutionForResult(addAddressFragment.hostActivity!!, 1234)
                    } catch (e2: IntentSender.SendIntentException) {
                        // The resolution could not be started; nothing else to do
                    }
                }
            }
        }
    }

    /**
     * Kind 23 targets NewMyAccountFragment, kind 25 targets ExchangeReturnTabActivity, and any
     * other kind targets ReturnFragmentRevamp.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            23 -> {
                val newMyAccountFragment = target as NewMyAccountFragment
                // Results under any other request key are ignored.
                if (requestKey == "verify_ril_profile_success") {
                    newMyAccountFragment.updateView()
                }
            }

            25 -> {
                val returnBaseActivity = target as ExchangeReturnTabActivity
                // getBoolean returns false when "extra_clear" is absent, so a bundle without the
                // flag is treated as a submission.
                if (bundle.getBoolean("extra_clear")) {
                    // Clearing resets the tag details to an empty pair, marks them unsubmitted and
                    // empties the return fragment's image list, the reverse of the submit branch
                    // below.
                    returnBaseActivity.getViewModel().productTagDetails = Pair(null, null)
                    returnBaseActivity.productTagVisibility = Pair(true, false)
                    returnBaseActivity.getViewModel().isProductTagMissingDetailsSubmitted = false
                    returnBaseActivity.returnFragment?.imageInfoList?.clear()
                    returnBaseActivity.showTwoButtonHideSingleButton(false)
                } else {
                    // From API 33 the typed getter is used through BundleCompatHelper. Older
                    // versions read the untyped extra, and `as?` yields null when it is not an
                    // ArrayList.
                    val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleCompatHelper.getSerializableCompat(bundle)
                    } else {
                        bundle.getSerializable("extra_uploaded_file") as? ArrayList<*>
                    }
                    // The cast checks only the list itself, not its elements. An element of
                    // another type fails later, at the point where it is read as SelfCareFileInfo.
                    @Suppress("UNCHECKED_CAST")
                    val uploadedFiles = serializable as ArrayList<SelfCareFileInfo>?
                    val string = bundle.getString("extra_reason")
                    returnBaseActivity.getViewModel().productTagDetails = Pair(string, uploadedFiles)
                    returnBaseActivity.productTagVisibility = Pair(true, true)
                    returnBaseActivity.getViewModel().isProductTagMissingDetailsSubmitted = true
                    // The list is cleared before adding, so it mirrors the latest upload instead
                    // of accumulating files across submissions. A null upload list leaves it
                    // empty.
                    returnBaseActivity.returnFragment?.imageInfoList?.clear()
                    if (uploadedFiles != null) {
                        returnBaseActivity.returnFragment?.imageInfoList?.addAll(uploadedFiles)
                    }
                    returnBaseActivity.showTwoButtonHideSingleButton(true)
                }
            }

            else -> {
                val returnFragmentRevamp = target as ReturnFragmentRevamp
                if (bundle.getBoolean("extra_clear")) {
                    returnFragmentRevamp.productTagSubmitted = false
                    val textView = returnFragmentRevamp.getBinding().returnLayoutBarcode.tvProductCode
                    textView.setText(returnFragmentRevamp.getString(R.string.return_subreason_product_tag_msg))
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error_blue, 0, 0, 0)
                    returnFragmentRevamp.getViewModel().wrongItemTagReason = null
                } else {
                    returnFragmentRevamp.productTagSubmitted = true
                    // The reason is reset first, so a result without "extra_reason" leaves no
                    // reason from an earlier submission behind.
                    returnFragmentRevamp.getViewModel().wrongItemTagReason = null
                    val string2 = bundle.getString("extra_reason")
                    if (string2 != null) {
                        returnFragmentRevamp.getViewModel().wrongItemTagReason = string2
                    }
                    val textView2 = returnFragmentRevamp.getBinding().returnLayoutBarcode.tvProductCode
                    textView2.setText(returnFragmentRevamp.getString(R.string.return_subreason_product_tag_submitted_msg))
                    textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_tick, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Kind 24 forwards the rating to NewOrderDetailsViewModel, and any other kind updates
     * RatingBottomSheetFragment.
     */
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        when (kind) {
            24 -> {
                val orderDetailsViewModel = target as NewOrderDetailsViewModel
                // Zero ratings and programmatic changes (fromUser false) are dropped, so setting
                // the bar from code does not call productRating.
                if (rating != 0.0f && fromUser) {
                    orderDetailsViewModel.productRating(rating)
                }
            }

            else -> {
                // This branch has no fromUser or zero check, so programmatic changes also update
                // the model and views.
                val ratingBottomSheetFragment = target as RatingBottomSheetFragment
                val view = ratingBottomSheetFragment.view
                if (view != null) {
                    view.hideKeyboard()
                }
                // After the first change the bar's minimum becomes one star, and updateRatingViews
                // then redraws from the stored rating.
                ratingBottomSheetFragment.scaleRatingBar?.setMinimumStars(1.0f)
                ratingBottomSheetFragment.ratingsModel?.productRating = rating
                ratingBottomSheetFragment.selectedRating = rating
                ratingBottomSheetFragment.updateRatingViews()
                ratingBottomSheetFragment.scaleRatingBar?.accessibilityForEditRating()
            }
        }
    }

    /**
     * Each subscription runs saveInvoicePdf again. A null or empty result is reported as an
     * IOException rather than as completion.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val pdfCreator = target as PDFCreator
        try {
            val createInvoice = pdfCreator.saveInvoicePdf()
            if (!TextUtils.isEmpty(createInvoice)) {
                emitter.onComplete()
            } else {
                emitter.onError(IOException("Unable to download."))
            }
        } catch (e2: Exception) {
            Timber.e(e2)
            emitter.onError(e2)
        }
    }
}
