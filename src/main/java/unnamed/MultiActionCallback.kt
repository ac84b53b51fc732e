package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.util.Pair
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.FlagSet
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.affise.attribution.modules.OnKeyValueCallback
import com.affise.attribution.webBridge.WebBridgeManager
import com.drarorel.ril.core.errorhandling.ConfigFailureException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.clevertap.android.sdk.task.OnSuccessListener
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.common.collect.ImmutableList
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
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
import com.vallelia.ajio.utility.`SMSRetrieverHelper$initSMSRetriever$1$listener$1`

import java.io.File

import kotlin.jvm.internal.Ref

import org.json.JSONException

import timber.log.Timber

/**
 * One adapter serves many unrelated callback interfaces. Each instance is built for a single
 * callback, and kind picks the branch where one interface method handles several events. target
 * and argument are cast on every call, so a kind paired with the wrong objects throws
 * ClassCastException.
 */
class MultiActionCallback(val target: Any?, val argument: Any?, val kind: Int) :
    ViewIndexingTrigger.OnShakeListener, PlatformServiceClient.CompletedListener,
    FileDownloadTask.Callback, OnKeyValueCallback, FragmentResultListener, DeepLinkListener,
    OnCompleteListener<Any?>, OnSuccessListener<Any?>, com.google.android.play.core.tasks.OnCompleteListener<Any?>,
    Continuation<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>, DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any> {

    override fun completed(result: Bundle?) {
        val handler = target as GetTokenLoginMethodHandler
        val request = argument as LoginClient.Request
        handler.getTokenCompleted(request, result)
    }

    override fun onComplete(file: File) {
        val taskHandler = target as ModelManager.TaskHandler
        val model = argument as Model?
        taskHandler.model = model
        taskHandler.ruleFile = file
        taskHandler.h?.run()
    }

    @Throws(JSONException::class)
    override fun handle(list: List<*>) {
        WebBridgeManager.a(target as WebBridgeManager, argument as String, list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): List<Nothing> =
        when (kind) {
            // kind 11: Media3 (DefaultTrackSelector) internals; the library runs its own copy
            else -> {
                val parameters = target as DefaultTrackSelector.Parameters
                val selectedAudioLanguage = argument as String?
                val builder = ImmutableList.builder<DefaultTrackSelector.TextTrackInfo>()
                for (i in 0 until trackGroup.length) {
                    builder.add(
                        DefaultTrackSelector.TextTrackInfo(
                            rendererIndex, trackGroup, i, parameters,
                            formatSupports[i], selectedAudioLanguage
                        )
                    )
                }
                builder.build() as List<Nothing>
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        when (kind) {
            // kind 18: Google datatransport (Firebase transport) internals; the library runs its own copy
            else -> {
                val target = target as Uploader
                val argument = argument as Map<*, *>
                for ((key, value1) in argument) {
                    val value = value1 as Int

                    target.i.recordLogEventDropped(value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key as String)
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(listener: Any) {
        when (kind) {
            0 -> (listener as AnalyticsListener).onPlaybackParametersChanged(
                target as AnalyticsListener.EventTime,
                argument as PlaybackParameters
            )
            // kinds 1, 2, 3, 4, 6, 7, 8, 9: Media3 internals; the library runs its own copy
            else -> {
                argument as VideoSize
                listener as AnalyticsListener
                target as AnalyticsListener.EventTime

                listener.onVideoSizeChanged(target, argument)
                listener.onVideoSizeChanged(
                    target,
                    argument.width,
                    argument.height,
                    argument.unappliedRotationDegrees,
                    argument.pixelWidthHeightRatio
                )
            }
        }
    }

    /**
     * Runs once per iteration and wraps the raw flags in AnalyticsListener.Events for onEvents.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        val collector = target as DefaultAnalyticsCollector
        val player = argument as Player
        (listener as AnalyticsListener).onEvents(player, AnalyticsListener.Events(flags, collector.e))
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val target = target as BaseFirebaseRemoteConfigWrapper
                val listener = argument as ConfigResultListener
                // The fetched values are only activated after a successful fetch. The activation
                // result reaches the listener through MultiCallbackAdapter.
                if (task.isSuccessful) {
                    target.firebaseRemoteConfig.activate()
                        .addOnCompleteListener(MultiCallbackAdapter(listener, 1) as OnCompleteListener<Boolean>)
                } else {
                    val exception = task.exception
                    // The throttled check must stay above the FirebaseRemoteConfigException check.
                    // The throttled exception is a subclass of it and would otherwise be labelled
                    // with the general type.
                    val pair: Pair<String, String?> = when (exception) {
                        null -> Pair.create("Unknown exception", "exception null")
                        is FirebaseRemoteConfigFetchThrottledException -> Pair.create("FirebaseRemoteConfigFetchThrottledException", exception.message)
                        is FirebaseRemoteConfigException -> Pair.create("FirebaseRemoteConfigException", exception.message)
                        is FirebaseTooManyRequestsException -> Pair.create("FirebaseTooManyRequestsException", exception.message)
                        else -> Pair.create("Unknown exception", exception.message)
                    }
                    val message = "Remote Config fetched failureException Type ${pair.first!!} Message: ${pair.second!!}"
                    Timber.tag("FirebaseRemoteConfig").e(ConfigFailureException(message))
                    if ("prod" == "qa") {
                        Toast.makeText(
                            target.context, message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    listener.onConfigFailure(pair.first!!, pair.second!!)
                }
            }
            else -> {
                target as SMSRetrieverHelper
                argument as SMSRetrieverCallback
                if (task.isSuccessful) {
                    val smsRetrieverListener = `SMSRetrieverHelper$initSMSRetriever$1$listener$1`(argument)
                    // The listener is injected before the receiver is registered. A broadcast
                    // delivered right after registration then already has a listener.
                    target.smsReceiver?.injectListener(smsRetrieverListener)
                    val filter =
                        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    target.context.registerReceiver(target.smsReceiver, filter)
                }
            }
        }
    }

    override fun onSuccess(referrerDetails: Any?) {
        target as InstallReferrerHelper
        argument as InstallReferrerClient
        referrerDetails as ReferrerDetails
        // Only a NullPointerException from either try block reaches the logging below. A
        // successful pass returns from apply first.
        target.handler.apply {
            var exception: Throwable? = null
            try {
                val installReferrer = referrerDetails.installReferrer
                val coreMetaData = coreMetaData
                try {
                    coreMetaData.u = referrerDetails.referrerClickTimestampSeconds
                    coreMetaData.setAppInstallTime(referrerDetails.installBeginTimestampSeconds)
                    analyticsManager.pushInstallReferrer(installReferrer)
                    coreMetaData.k = true
                    config.logger.debug(config.accountId, "Install Referrer data set [Referrer URL-$installReferrer]")
                    return@apply
                } catch (ex: NullPointerException) {
                    exception = ex
                }
            } catch (ex: NullPointerException) {
                exception = ex
            }
            config.logger.debug(config.accountId, "Install referrer client null pointer exception caused by Google Play Install Referrer library - " + exception?.message)
            // On failure, the referrer connection is closed and coreMetaData.k is set back to
            // false.
            argument.endConnection()
            coreMetaData.k = false

        }

    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        target as NewApplyCouponFragmentRefresh
        argument as String
        // Only this request key applies the coupon named by argument. Other keys are ignored, and
        // the result bundle is not read.
        when (requestKey) {
            "verify_ril_profile_success" -> target.applyCoupon(argument)
        }
    }

    override fun onShake() {
        val appSettings = target as FetchedAppSettings?
        val appId = argument as String
        // Nothing runs while CodelessManager is marked as crashing. Throwables below go to
        // CrashShieldHandler instead of propagating.
        if (CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
            return
        }
        try {
            // Null app settings count as codeless events being disabled.
            val codelessEventsEnabled = appSettings != null && appSettings.codelessEventsEnabled
            val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
            if (codelessEventsEnabled && codelessSetupEnabled) {
                val manager = CodelessManager
                if (!CrashShieldHandler.isObjectCrashing(manager)) {
                    try {
                        // The flag is set before the task is queued, so repeated shakes queue it
                        // only once.
                        if (!CodelessManager.g) {
                            CodelessManager.g = true
                            FacebookSdk.getExecutor().execute(AppIdTask(appId, 1))
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, manager)
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
        }
    }

    override fun onComplete(task: com.google.android.play.core.tasks.Task<Any?>) {
        target as ReviewManager
        argument as OrderConfirmationFragment
        try {
            // launchReviewFlow runs only with the ReviewInfo from a successful task. A failure, or
            // an exception thrown here, is logged and tracked as a service error instead.
            if (task.isSuccessful) {
                val reviewInfo = task.result as ReviewInfo
                target.launchReviewFlow(argument.orderConfirmationActivity, reviewInfo)
                    .addOnCompleteListener(SwitchingCallback(argument, 27))
            } else {
                Timber.d("InApp rating popup failed")
                ServiceErrorEventTracker.trackServiceErrorEvent("in app rating", "InApp rating popup failed", 0, null, false, "", "")
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            // A null exception message is tracked as an empty string.
            ServiceErrorEventTracker.trackServiceErrorEvent("in app rating", ex.message.orEmpty(), 0, null, false, "", "")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            // kinds 20, 21: Firebase Remote Config internals; the library runs its own copy
            else -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, argument as Task<Void>, task)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onDeepLinking(element: DeepLinkResult) {
        target as SplashScreenActivity
        argument as Ref.ObjectRef<DeepLinkResult>
        // Only a found deep link whose value contains the cohort parameter is handled.
        if (element.status == DeepLinkResult.Status.FOUND) {
            val deepLinkValue = element.deepLink.deepLinkValue
            if (deepLinkValue != null && deepLinkValue.contains("linkCohort")) {
                // The custom scheme substring is replaced with https before parsing, so the cohort
                // can be read as a query parameter.
                val uri2 = Uri.parse(if (deepLinkValue.contains("ajioapps")) deepLinkValue.replace("ajioapps", "https") else deepLinkValue)
                val stringBuilder = uri2.getQueryParameter("linkCohort")
                // The cohort is stored only when cohort links are enabled in config.
                if (ConfigUtils.isCohortLinkEnabled()) {
                    UserInformation.getInstance(target).cohortLinkData = stringBuilder
                    val stringBuilder2 = UserInformation.getInstance(target).cohortDataForGuestAjioStoreUser
                    // The guest store cohort is overwritten only when it is empty or did not come
                    // from the customer API. Only then is home opened with the link and the splash
                    // screen closed.
                    if (stringBuilder2.isEmpty() || UserInformation.getInstance(target).isAjioStoreGuestCohortValueFromCustomerApi() == false) {
                        UserInformation.getInstance(target).setCohortDataForGuestAjioStoreUser(stringBuilder, false)
                        val intent2 = Intent()
                        intent2.data = uri2
                        val bundle3 = Bundle()
                        target.deeplinkBundle = bundle3
                        bundle3.putParcelable("deeplinkData", intent2)
                        val launchBundle = target.deeplinkBundle
                        if (launchBundle != null) {
                            ScreenOpener.launchHomeClear(target, launchBundle)
                        } else {
                            ScreenOpener.launchHomeClear(target)
                        }
                        target.finish()
                    }
                }
            }
        }
        // The result is stored for every status, including links that are not found or are skipped
        // above.
        argument.element = element
    }

}
