/*
 * Routes callbacks from several libraries through one class, with `kind` and the runtime types of
 * `target` and `argument` choosing what happens. For a gms Task, kind 0 handles a Remote Config
 * fetch: success activates the fetched values and failure reports a labelled error to the
 * ConfigResultListener; any other kind treats the task as an SMS retriever start and registers the
 * receiver. A Play review task launches the review flow, a fragment result reapplies a coupon, and
 * a deep-link result may send the splash screen home. Each entry point casts `target` and
 * `argument` to the types it needs, so a callback built with mismatched values throws
 * ClassCastException when invoked.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.util.Pair
import androidx.fragment.app.FragmentResultListener

import com.drarorel.ril.core.errorhandling.ConfigFailureException
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.activity.SplashScreenActivity
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.remoteconfig.BaseFirebaseRemoteConfigWrapper
import com.vallelia.ajio.remoteconfig.base.ConfigResultListener
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.SMSRetrieverCallback
import com.vallelia.ajio.utility.SMSRetrieverHelper
import com.vallelia.ajio.utility.SMSRetrieverListener


import kotlin.jvm.internal.Ref

import org.json.JSONException

import timber.log.Timber

/**
 * One instance serves one callback role: `target` is the object acted on, `argument` is the extra
 * value, and `kind` is read only by the gms-task onComplete.
 */
class MultiActionCallback(val target: Any?, val argument: Any?, val kind: Int) :
    FragmentResultListener, DeepLinkListener,
    OnCompleteListener<Any?>, com.google.android.play.core.tasks.OnCompleteListener<Any?> {
    // Facebook (codeless, login, ML models), Affise, CleverTap install-referrer, Firebase Remote Config,
    // datatransport and Media3 internals: the library runs its own copy

    override fun onComplete(task: Task<Any?>) {
        // Only 0 selects Remote Config; every other value, negative ones included, takes the SMS
        // branch.
        when (kind) {
            0 -> {
                val target = target as BaseFirebaseRemoteConfigWrapper
                val listener = argument as ConfigResultListener
                if (task.isSuccessful) {
                    // Activation runs only after a successful fetch, and its Boolean result goes
                    // to the listener through a MultiCallbackAdapter built with kind 1.
                    target.firebaseRemoteConfig.activate()
                        .addOnCompleteListener(MultiCallbackAdapter(listener, 1) as OnCompleteListener<Boolean>)
                } else {
                    val exception = task.exception
                    // The throttled type is tested before the general Remote Config type so that
                    // it keeps its own label; a null exception gets fixed text in both halves.
                    val pair: Pair<String, String?> = when (exception) {
                        null -> Pair.create("Unknown exception", "exception null")
                        is FirebaseRemoteConfigFetchThrottledException -> Pair.create("FirebaseRemoteConfigFetchThrottledException", exception.message)
                        is FirebaseRemoteConfigException -> Pair.create("FirebaseRemoteConfigException", exception.message)
                        is FirebaseTooManyRequestsException -> Pair.create("FirebaseTooManyRequestsException", exception.message)
                        else -> Pair.create("Unknown exception", exception.message)
                    }
                    // For example, a throttled fetch logs "Remote Config fetched failureException
                    // Type FirebaseRemoteConfigFetchThrottledException Message: " followed by the
                    // exception's message.
                    val message = "Remote Config fetched failureException Type ${pair.first!!} Message: ${pair.second!!}"
                    // Wrapping the text in ConfigFailureException logs it as a throwable under the
                    // "FirebaseRemoteConfig" tag.
                    Timber.tag("FirebaseRemoteConfig").e(ConfigFailureException(message))
                    if ("prod" == "qa") {
                        Toast.makeText(
                            target.context, message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // The listener gets the same type label and message that were logged.
                    listener.onConfigFailure(pair.first!!, pair.second!!)
                }
            }
            else -> {
                // These bare casts only assert the types and throw if they do not hold.
                target as SMSRetrieverHelper
                argument as SMSRetrieverCallback
                if (task.isSuccessful) {
                    val smsRetrieverListener = SMSRetrieverListener(argument)
                    // The listener is attached before registration so that the receiver already
                    // has it when a broadcast arrives; the safe call skips attaching when
                    // smsReceiver is null.
                    target.smsReceiver?.injectListener(smsRetrieverListener)
                    val filter =
                        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    target.context.registerReceiver(target.smsReceiver, filter)
                }
            }
        }
    }

    /**
     * Only the "verify_ril_profile_success" key acts, and the result bundle is ignored; `argument`
     * is the code passed to applyCoupon.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        target as NewApplyCouponFragmentRefresh
        argument as String
        when (requestKey) {
            "verify_ril_profile_success" -> target.applyCoupon(argument)
        }
    }

    override fun onComplete(task: com.google.android.play.core.tasks.Task<Any?>) {
        target as ReviewManager
        argument as OrderConfirmationFragment
        try {
            if (task.isSuccessful) {
                val reviewInfo = task.result as ReviewInfo
                // The review flow is launched on the fragment's activity, and its completion goes
                // to a SwitchingCallback built with 27.
                target.launchReviewFlow(argument.orderConfirmationActivity, reviewInfo)
                    .addOnCompleteListener(SwitchingCallback(argument, 27) as com.google.android.play.core.tasks.OnCompleteListener<Void>)
            } else {
                Timber.d("InApp rating popup failed")
                ServiceErrorEventTracker.trackServiceErrorEvent("in app rating", "InApp rating popup failed", 0, null, false, "", "")
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            ServiceErrorEventTracker.trackServiceErrorEvent("in app rating", ex.message.orEmpty(), 0, null, false, "", "")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDeepLinking(element: DeepLinkResult) {
        target as SplashScreenActivity
        argument as Ref.ObjectRef<DeepLinkResult>
        // NOT_FOUND and ERROR results skip all navigation but are still stored at the end.
        if (element.status == DeepLinkResult.Status.FOUND) {
            val deepLinkValue = element.deepLink.deepLinkValue
            if (deepLinkValue != null && deepLinkValue.contains("linkCohort")) {
                // Every occurrence of the custom scheme text is replaced with https before
                // parsing, so the Uri is hierarchical and getQueryParameter can read its query.
                val uri2 = Uri.parse(if (deepLinkValue.contains("ajioapps")) deepLinkValue.replace("ajioapps", "https") else deepLinkValue)
                // The result is null when the link has no linkCohort parameter.
                val stringBuilder = uri2.getQueryParameter("linkCohort")
                if (ConfigUtils.isCohortLinkEnabled()) {
                    UserInformation.getInstance(target).cohortLinkData = stringBuilder
                    val stringBuilder2 = UserInformation.getInstance(target).cohortDataForGuestAjioStoreUser
                    // The guest cohort is overwritten only when none is stored or the customer-API
                    // check returns false.
                    if (stringBuilder2.isEmpty() || UserInformation.getInstance(target).isAjioStoreGuestCohortValueFromCustomerApi() == false) {
                        UserInformation.getInstance(target).setCohortDataForGuestAjioStoreUser(stringBuilder, false)
                        val intent2 = Intent()
                        intent2.data = uri2
                        val bundle3 = Bundle()
                        target.deeplinkBundle = bundle3
                        // Home receives the parsed link as an Intent under the "deeplinkData" key.
                        bundle3.putParcelable("deeplinkData", intent2)
                        val launchBundle = target.deeplinkBundle
                        if (launchBundle != null) {
                            ScreenOpener.launchHomeClear(target, launchBundle)
                        } else {
                            ScreenOpener.launchHomeClear(target)
                        }
                        // The splash activity is finished only on this path, after home has been
                        // launched.
                        target.finish()
                    }
                }
            }
        }
        // The result is written to the shared ObjectRef for every status and after any navigation,
        // so whoever holds the ref sees the latest result.
        argument.element = element
    }

}
