/*
 * One BroadcastReceiver shared by many unrelated listeners: each constructor stores a listener as
 * target together with an integer id, and onReceive casts target back by that id and forwards the
 * broadcast to it. The branches cover day/night delegates, IntentSender, network type observers,
 * handler posting, audio capabilities, requirements watching, WorkManager constraint trackers,
 * Glide, Facebook token and profile trackers, a Play Core listener and JioAdView call-state
 * handling. Because id is a var, changing it after registration changes how the next broadcast is
 * routed, and target must match the type its id expects or the cast throws ClassCastException.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.media3.common.C
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenTracker
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.Utility
import com.google.android.play.core.listener.zzc
import com.galsavik.jioads.adinterfaces.JioAdView

class DispatchingReceiver(val target: Any?, var id: Int) : BroadcastReceiver() {

    /**
     * Each secondary constructor fixes the id for its listener type; ids 0, 1, 6, 7 and 8 are
     * reachable only through the primary constructor.
     */
    constructor(tracker: AccessTokenTracker) : this(tracker, 9)

    constructor(tracker: AuthenticationTokenTracker) : this(tracker, 10)

    constructor(tracker: ProfileTracker) : this(tracker, 11)

    constructor(listener: zzc?) : this(listener, 12)

    constructor(view: JioAdView?) : this(view, 13)

    constructor(receiver: AudioCapabilitiesReceiver?) : this(receiver, 4)

    constructor(watcher: RequirementsWatcher?) : this(watcher, 5)

    constructor(observer: NetworkTypeObserver?) : this(observer, 2)

    constructor(handlerHolder: HandlerHolder?) : this(handlerHolder, 3)

    /**
     * Maps the active network to a media3 C.NETWORK_TYPE_* value: UNKNOWN when there is no
     * connectivity service or the query is denied, OFFLINE when no network is connected, a direct
     * value for Wi-Fi, WiMAX and Ethernet, and a subtype-based value for mobile.
     */
    private fun networkType(context: Context): Int {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return C.NETWORK_TYPE_UNKNOWN
        val networkInfo: NetworkInfo? = try {
            connectivityManager.activeNetworkInfo
        } catch (e: SecurityException) {
            // Could happen if the app doesn't hold ACCESS_NETWORK_STATE.
            return C.NETWORK_TYPE_UNKNOWN
        }
        if (networkInfo == null || !networkInfo.isConnected) {
            return C.NETWORK_TYPE_OFFLINE
        }

        // Mobile types leave this when without returning, so control falls through to the subtype
        // mapping below.
        when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> return C.NETWORK_TYPE_WIFI
            ConnectivityManager.TYPE_WIMAX -> return C.NETWORK_TYPE_4G
            ConnectivityManager.TYPE_ETHERNET -> return C.NETWORK_TYPE_ETHERNET
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                // Use a more detailed type from the subtype.
            }
            else -> return C.NETWORK_TYPE_OTHER // VPN, DUMMY...
        }

        // For example, a connected TYPE_MOBILE network with subtype LTE yields NETWORK_TYPE_4G,
        // and subtype HSPA yields NETWORK_TYPE_3G.
        return when (networkInfo.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE -> C.NETWORK_TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> C.NETWORK_TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE -> C.NETWORK_TYPE_4G
            // IWLAN is cellular service carried over WLAN, so it is reported as Wi-Fi.
            TelephonyManager.NETWORK_TYPE_IWLAN -> C.NETWORK_TYPE_WIFI
            // NR maps to 5G SA only on API 29 and later; earlier versions report UNKNOWN, and
            // unlisted subtypes report CELLULAR_UNKNOWN.
            TelephonyManager.NETWORK_TYPE_NR ->
                if (Util.SDK_INT >= 29) C.NETWORK_TYPE_5G_SA else C.NETWORK_TYPE_UNKNOWN
            else -> C.NETWORK_TYPE_CELLULAR_UNKNOWN
        }
    }

    /**
     * Several branches use !! on context or intent, so a null argument there throws
     * NullPointerException instead of being ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val objRef = this.target
        when (id) {
            // manager.type has no effect on the result, because both of its branches call
            // applyDayNight on the delegate.
            0 -> {
                val manager = objRef as DayNightManager
                val delegate = manager.delegate
                when (manager.type) {
                    0 -> delegate.applyDayNight()
                    else -> delegate.applyDayNight()
                }
            }
            1 -> {
                // Sends with result code 0 and no fill-in intent, callback or handler;
                // SendIntentException is swallowed so a cancelled sender does not crash the
                // receiver.
                try {
                    (objRef as IntentSender).sendIntent(context, 0, null, null, null)
                } catch (unused: IntentSender.SendIntentException) {
                    // Ignored.
                }
            }
            2 -> {
                val connectivity = networkType(context!!)
                // On API 31 and later a 4G reading is passed through a TelephonyCallback that xg5
                // builds from the observer; the callback is registered on the main executor and
                // then unregistered right away.
                if (Util.SDK_INT >= 31 && connectivity == C.NETWORK_TYPE_4G) {
                    val networkTypeObserver = objRef as NetworkTypeObserver
                    try {
                        val telephonyManager = Assertions.checkNotNull(
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                        )
                        val callback = xg5(networkTypeObserver)
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (unused: RuntimeException) {
                        // If the telephony service is missing (checkNotNull throws) or
                        // registration throws, the observer is given plain 4G instead.
                        NetworkTypeObserver.a(networkTypeObserver, C.NETWORK_TYPE_4G)
                    }
                } else {
                    // All other readings, including every reading below API 31, go to the observer
                    // unchanged.
                    NetworkTypeObserver.a(objRef as NetworkTypeObserver, connectivity)
                }
            }
            3 -> {
                val handlerHolder = objRef as HandlerHolder
                val handler = handlerHolder.handler
                // The work runs as a ScheduledTask (code 15) posted to the holder's handler, so it
                // runs on that handler's thread rather than inside onReceive.
                val scheduledTask = ScheduledTask(handlerHolder, 15)
                handler.post(scheduledTask)
            }
            4 -> {
                // The sticky broadcast delivered at registration time is skipped, so only later
                // changes update the audio capabilities.
                if (!isInitialStickyBroadcast) {
                    val audioCapabilitiesReceiver = objRef as AudioCapabilitiesReceiver
                    val audioCapabilities = AudioCapabilities.a(context, intent)
                    AudioCapabilitiesReceiver.a(audioCapabilitiesReceiver, audioCapabilities)
                }
            }
            5 -> {
                // As above, the initial sticky broadcast is skipped and only later broadcasts
                // reach the watcher.
                if (!isInitialStickyBroadcast) {
                    (objRef as RequirementsWatcher).a()
                }
            }
            6 -> {
                // A null intent is dropped here, but context is still required to be non-null.
                if (intent != null) {
                    (objRef as BroadcastReceiverConstraintTracker<*>).onBroadcastReceive(context!!, intent)
                }
            }
            7 -> {
                val action = intent?.action
                // Other actions are ignored; for this one the tracker's state is set from the
                // result of its own a().
                if (action != null && action == "android.net.conn.CONNECTIVITY_CHANGE") {
                    Logger.get().debug(NetworkStateTracker.h, "Network broadcast received")
                    val networkStateTracker = objRef as NetworkStateTracker
                    networkStateTracker.setState(networkStateTracker.a())
                }
            }
            8 -> {
                val manager = objRef as com.bumptech.glide.manager.h
                // A ConnectivityRunnable with code 2 is handed to g.execute instead of doing the
                // work inside onReceive.
                val connectivityRunnable = ConnectivityRunnable(manager, 2)
                com.bumptech.glide.manager.h.g.execute(connectivityRunnable)
            }
            9 -> {
                // Only this action is handled. Either extra may be absent, and then null is
                // forwarded as the old or new token.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED" == intent!!.action) {
                    Utility.logd(AccessTokenTracker.d, "AccessTokenChanged")
                    val oldAccessToken = intent.getParcelableExtra<AccessToken>("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN")
                    val newAccessToken = intent.getParcelableExtra<AccessToken>("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN")
                    val accessTokenTracker = objRef as AccessTokenTracker
                    accessTokenTracker.onCurrentAccessTokenChanged(oldAccessToken, newAccessToken)
                }
            }
            10 -> {
                // Same pattern as the access token branch: only this action is handled, and
                // missing extras are forwarded as null.
                if ("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED" == intent!!.action) {
                    Utility.logd(AuthenticationTokenTracker.d, "AuthenticationTokenChanged")
                    val oldAuthenticationToken = intent.getParcelableExtra<AuthenticationToken>("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN")
                    val newAuthenticationToken = intent.getParcelableExtra<AuthenticationToken>("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN")
                    val authenticationTokenTracker = objRef as AuthenticationTokenTracker
                    authenticationTokenTracker.onCurrentAuthenticationTokenChanged(oldAuthenticationToken, newAuthenticationToken)
                }
            }
            11 -> {
                // Profiles follow the same rule: only this action is handled, and an absent old or
                // new profile is passed on as null.
                if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" == intent!!.action) {
                    val oldProfile = intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_OLD_PROFILE")
                    val newProfile = intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_NEW_PROFILE")
                    val profileTracker = objRef as ProfileTracker
                    profileTracker.onCurrentProfileChanged(oldProfile, newProfile)
                }
            }
            // Context and intent go to zza unchanged, nulls included.
            12 -> {
                (objRef as zzc).zza(context, intent)
            }
            else -> {
                // This branch serves id 13 and any other id not matched above; it ignores every
                // action other than PHONE_STATE.
                if (intent!!.action == "android.intent.action.PHONE_STATE") {
                    // Without the READ_PHONE_STATE permission the state is only logged as missing
                    // and the view is left alone.
                    if (com.galsavik.jioads.util.Utility.isPermissionGranted(context!!, "android.permission.READ_PHONE_STATE")) {
                        val stringExtra = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                        // A missing EXTRA_STATE is logged and nothing else happens.
                        if (stringExtra == null) {
                            com.galsavik.jioads.util.e_2.a.a("Phone state is null so returning")
                        } else if (stringExtra == TelephonyManager.EXTRA_STATE_RINGING || stringExtra == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                            com.galsavik.jioads.util.e_2.a.a("Inside RINGING or OFFHOOK so pausing ad")
                            // The view is acted on only when it is non-null and
                            // checkVisibility(view, 50) passes.
                            val jioAdView = objRef as JioAdView?
                            if (jioAdView != null && com.galsavik.jioads.util.Utility.checkVisibility(jioAdView, 50)) {
                                jioAdView.g(false)
                            }
                        } else if (stringExtra == TelephonyManager.EXTRA_STATE_IDLE) {
                            val logger = com.galsavik.jioads.util.e_2.a
                            logger.a("Inside STATE_IDLE")
                            // For IDLE the same null and checkVisibility(view, 50) checks apply
                            // before i(false) is called.
                            val jioAdView2 = objRef as JioAdView?

                            if (jioAdView2 != null && com.galsavik.jioads.util.Utility.checkVisibility(jioAdView2, 50)) {
                                logger.a("Inside STATE_IDLE so resuming ad")

                                jioAdView2.i(false)
                            }
                        }
                    } else {
                        com.galsavik.jioads.util.e_2.a.a("Phone state permission is missing")
                    }
                }
            }
        }
    }
}
