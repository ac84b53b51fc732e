/*
 * Static helpers around push notifications, all working through the application context that
 * AJIOApplication holds. One group acts on a single message or screen: it clears the network cache
 * on request, slides an in-app banner in and out, and builds the PendingIntent that opens the
 * splash screen with a deep link. Others cancel the two fixed notification ids and set the
 * launcher badge. discardNotification rate-limits by day and hour slot through a timestamp in
 * AppPreferences, which it rewrites whenever it lets a notification through. The action builders
 * share one private helper and differ only in the type code they set.
 */
package com.vallelia.ajio.notifications

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.google.firebase.messaging.RemoteMessage
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.NotificationActions
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.network.OkHttpClientProvider
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import me.leolin.shortcutbadger.ShortcutBadger

import timber.log.Timber

import unnamed.DispatchRunnable3

class AjioNotificationManager {

    companion object {
        @JvmStatic
        fun burstNetworkCache(message: RemoteMessage) {
            val burstValue = message.data["burst_network_cache"]
            // Boolean.valueOf accepts "true" in any letter case, so a missing key or any other
            // value leaves the cache alone.
            if (burstValue != null && java.lang.Boolean.valueOf(burstValue)) {
                OkHttpClientProvider.getInstance().burstCache(AJIOApplication.context.cacheDir)
            }
        }

        @JvmStatic
        fun showHeadsUpNotification(activity: Activity, message: String?) {
            // Both views must exist in the activity's layout, otherwise the accesses below throw.
            val notificationHolder = activity.findViewById<View>(R.id.notification)
            val tvDisplayMessageText = activity.findViewById<TextView>(R.id.notification_text)
            val floatAnimDelay = UiUtils.getInteger(R.integer.notification_anim_delay)

            val floatAnimPostDelay =
                UiUtils.getInteger(R.integer.notification_anim_post_release_delay)

            // A null message clears text left over from an earlier banner.
            message?.let {
                tvDisplayMessageText.text = message
            } ?: run {
                tvDisplayMessageText.text = ""
            }

            // The offsets are absolute pixels: the banner starts 100 px above its resting place
            // and moves down to it over the configured delay.
            val animation = TranslateAnimation(0f, 0f, -100f, 0f)
            animation.duration = floatAnimDelay.toLong()
            // The holder is made visible before the animation starts so the slide-in is drawn.
            notificationHolder.visibility = View.VISIBLE
            // Posted after the post-release delay: slides the holder back up over the same duration
            // and sets it GONE.
            notificationHolder.postDelayed(
                DispatchRunnable3(
                    floatAnimDelay,
                    notificationHolder,
                    animation
                ), floatAnimPostDelay.toLong()
            )

            notificationHolder.startAnimation(animation)
        }

        @JvmStatic
        fun getPendingIntent(
            resultBundle: Bundle,
            linkUrl: String,
            isOrderNotification: Boolean
        ): PendingIntent? {
            val intent = ScreenOpener.getSplashIntentForNotification()
            // The extra keyed by the package name records which notification id opened the app,
            // order or general.
            if (isOrderNotification) {
                intent.putExtra(AJIOApplication.context.packageName, NotificationConstants.NOTIFICATION_ORDER_ID)
            } else {
                intent.putExtra(AJIOApplication.context.packageName, NotificationConstants.NOTIFICATION_ID)
            }

            // The link goes both into the intent data and, under the deep-link key, into the
            // bundle, so the opened screen can read it either way.
            intent.data = Uri.parse(linkUrl)
            resultBundle.putString(NotificationConstants.NOTIFICATION_DEEP_LINK, linkUrl)
            intent.putExtras(resultBundle)
            // Intents that differ only in extras share request code 0 and so one PendingIntent,
            // whose extras FLAG_UPDATE_CURRENT replaces with the latest ones. A different link URI
            // yields a separate one.
            return PendingIntent.getActivity(
                AJIOApplication.context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        @JvmStatic
        fun cancelNotificationIfShowing() {
            val notificationManager = AJIOApplication.context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager?
            notificationManager?.cancel(NotificationConstants.NOTIFICATION_ID)
            // A null service skips both cancels.
            notificationManager?.cancel(NotificationConstants.NOTIFICATION_ORDER_ID)
        }

        @JvmStatic
        fun updateBadge(count: Int) {
            // Launchers the badge library does not support are skipped.
            if (ShortcutBadger.isBadgeCounterSupported(AJIOApplication.context)) {
                ShortcutBadger.applyCount(AJIOApplication.context, count)
            }
        }

        @JvmStatic
        fun discardNotification(): Boolean {
            val prefs = AppPreferences(AJIOApplication.context)
            val lastNotifTimestamp = prefs.getNotificationTimeStamp()
            // With no stored timestamp (0 or less) the check is skipped and only the current time
            // is recorded.
            if (lastNotifTimestamp > 0) {
                val currTimestamp = System.currentTimeMillis()
                // Only day of month and 24-hour hour are compared, both in the device's default
                // time zone.
                val dateFormat: DateFormat = SimpleDateFormat("dd")
                val hourFormat: DateFormat = SimpleDateFormat("HH")
                try {
                    val prevDate = dateFormat.format(Date(lastNotifTimestamp)).toInt()
                    val prevHour = hourFormat.format(Date(lastNotifTimestamp)).toInt()
                    val currDate = dateFormat.format(Date(currTimestamp)).toInt()
                    val currHour = hourFormat.format(Date(currTimestamp)).toInt()
                    Timber.d("prev date: %s", prevDate)
                    Timber.d("prev hour: %s", prevHour)
                    Timber.d("cur date: %s", currDate)
                    Timber.d("cur hour: %s", currHour)
                    // notif_freq_hours is the width of each hour slot, taken from remote config.
                    val hourFreq = ConfigManager.getInstance(AJIOApplication.context)
                            .configProvider.getLong("notif_freq_hours")
                    Timber.d("hour freq: %s", hourFreq)
                    // slot number with 6 AM as the starting hour
                    // dishing out notifications only from 6 AM to midnight
                    val prevHtIndex = if (prevHour < 6 || hourFreq <= 0) 0L else (prevHour - 6) / hourFreq
                    val currHtIndex = if (currHour < 6 || hourFreq <= 0) 0L else (currHour - 6) / hourFreq
                    if (prevDate == currDate) {
                        // A frequency of zero or less never discards.
                        if (hourFreq > 0 && prevHtIndex == currHtIndex) {

                            // drop notification if the difference between last notification and current initialisation is less than some defined hours
                            return true
                        }
                    }
                } catch (e: Exception) {
                    // A parse or config failure is logged and the notification is kept.
                    Timber.e(e)
                }
            }

            // reset the last notification timestamp to this very session
            prefs.setNotificationTimeStamp(System.currentTimeMillis())
            return false
        }

        private fun buildActions(
            title: String,
            deeplinkUrl: String,
            notification: Notifications
        ): NotificationActions {
            // Sets the fields common to every action type and links the action to its parent
            // through the notification's id. Callers add the type code.
            val actions = NotificationActions()
            actions.title = title
            actions.deepLinkUrl = deeplinkUrl
            actions.parentId = notification.id
            return actions
        }

        @JvmStatic
        fun getValidityNotification(
            title: String,
            deeplinkUrl: String,
            notification: Notifications
        ): NotificationActions {
            val actions = buildActions(title, deeplinkUrl, notification)
            // Validity actions get code 5003.
            actions.actionType = NotificationConstants.NOTIFICATION_ACTION_TYPE_VALIDITY
            return actions
        }

        @JvmStatic
        fun getShopNotification(
            title: String,
            deeplinkUrl: String,
            notification: Notifications
        ): NotificationActions {
            val actions = buildActions(title, deeplinkUrl, notification)
            // Shop actions get code 5001.
            actions.actionType = NotificationConstants.NOTIFICATION_ACTION_TYPE_SHOP
            return actions
        }

        @JvmStatic
        fun getCouponNotification(
            title: String,
            deeplinkUrl: String,
            notification: Notifications
        ): NotificationActions {
            val actions = buildActions(title, deeplinkUrl, notification)
            // Coupon actions get code 5002.
            actions.actionType = NotificationConstants.NOTIFICATION_ACTION_TYPE_COUPON
            return actions
        }
    }
}
