/*
 * Packs a kind code and up to three untyped operands so that one Callable class can carry several
 * unrelated background jobs. Kinds 0 to 4 go through runTask, which casts the operands to the
 * types that job expects and yields null; any other kind runs the CropImageView step and returns
 * the Uri it was given. The two constructors differ only in which operand lands in subject and
 * which in argument, so each kind must be built with the constructor whose layout its branch
 * reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.clevertap.android.pushtemplates.PTLog;
import com.clevertap.android.pushtemplates.Utils;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.StorageHelper;
import com.clevertap.android.sdk.events.EventGroup;
import com.clevertap.android.sdk.events.EventQueueManager;
import com.clevertap.android.sdk.inapp.CTInAppNotification;
import com.clevertap.android.sdk.inapp.InAppController;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.isseiaoki.simplecropview.CropImageView;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CallableTask implements Callable {
    /**
     * Values 0 to 4 run through runTask; any other value takes the crop path in call.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object subject;

    /**
     * For jobs whose third operand is a Context, which is stored in subject; kinds 0, 1, 3 and 4
     * read their Context from there.
     */
    public CallableTask(Object receiver, Object argument, Context context, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.subject = context;
    }

    /**
     * Handles kinds 0 to 3 explicitly and treats every other kind as the in-app dismissal job;
     * call only sends kind 4 there.
     */
    public final void runTask() {
        switch (this.kind) {
            case 0: {
                Object context = this.subject;
                try {
                    // One catch covers both cleanup steps, so if the first throws, the second is
                    // skipped and the failure is only logged.
                    Utils.b((Context) context, (Intent) this.argument);
                    Utils.c((Context) context);
                    return;
                } catch (Throwable error) {
                    PTLog.verbose("Couldn't clean up images and/or couldn't delete silent notification channel: " + error.getLocalizedMessage());
                    return;
                }
            }
            case 1: {
                Object context = this.subject;
                CleverTapInstanceConfig cleverTapInstanceConfig = (CleverTapInstanceConfig) this.argument;
                // Throws NullPointerException right away when no config was supplied, before any
                // JSON is built.
                cleverTapInstanceConfig.getClass();
                JSONObject jsonObject = new JSONObject();
                // Stays null if any put throws, and the check below then logs and skips the write
                // instead of storing a partial string.
                String json = null;
                try {
                    jsonObject.put("accountId", cleverTapInstanceConfig.getAccountId());
                    jsonObject.put("accountToken", cleverTapInstanceConfig.getAccountToken());
                    jsonObject.put("accountRegion", cleverTapInstanceConfig.getAccountRegion());
                    jsonObject.put("proxyDomain", cleverTapInstanceConfig.getProxyDomain());
                    jsonObject.put("spikyProxyDomain", cleverTapInstanceConfig.getSpikyProxyDomain());
                    jsonObject.put("fcmSenderId", cleverTapInstanceConfig.getFcmSenderId());
                    jsonObject.put("analyticsOnly", cleverTapInstanceConfig.isAnalyticsOnly());
                    jsonObject.put("isDefaultInstance", cleverTapInstanceConfig.isDefaultInstance());
                    jsonObject.put("useGoogleAdId", cleverTapInstanceConfig.u);
                    jsonObject.put("disableAppLaunchedEvent", cleverTapInstanceConfig.l);
                    jsonObject.put("personalization", cleverTapInstanceConfig.r);
                    jsonObject.put("debugLevel", cleverTapInstanceConfig.getDebugLevel());
                    jsonObject.put("createdPostAppLaunch", cleverTapInstanceConfig.isCreatedPostAppLaunch());
                    jsonObject.put("sslPinning", cleverTapInstanceConfig.isSslPinningEnabled());
                    jsonObject.put("backgroundSync", cleverTapInstanceConfig.isBackgroundSync());
                    jsonObject.put("getEnableCustomCleverTapId", cleverTapInstanceConfig.getEnableCustomCleverTapId());
                    jsonObject.put("packageName", cleverTapInstanceConfig.getPackageName());
                    jsonObject.put("beta", cleverTapInstanceConfig.isBeta());
                    jsonObject.put("encryptionLevel", cleverTapInstanceConfig.getEncryptionLevel());
                    json = jsonObject.toString();
                } catch (Throwable error) {
                    Logger.v("Unable to convert config to JSON : ", error.getCause());
                }
                if (json == null) {
                    Logger.v("Unable to save config to SharedPrefs, config Json is null");
                    return;
                } else {
                    // The storage key is built from the config and the suffix "instance", so it
                    // varies with the config being saved.
                    StorageHelper.putString((Context) context, StorageHelper.storageKeyWithSuffix(cleverTapInstanceConfig, "instance"), json);
                    return;
                }
            }
            case 2: {
                CTInboxMessage inboxMessage = (CTInboxMessage) this.subject;
                Logger.d("CleverTapAPI:messageDidShow() called  in async with: messageId = [" + inboxMessage.getMessageId() + "]");
                CleverTapAPI cleverTapAPI = (CleverTapAPI) this.receiver;
                // When the stored copy of the message is already read, the method returns without
                // marking it or making the analytics call.
                if (cleverTapAPI.getInboxMessageForId(inboxMessage.getMessageId()).isRead()) {
                    return;
                }
                cleverTapAPI.markReadInboxMessage(inboxMessage);
                // Runs only after the message has been marked read, passing false, the message and
                // the Bundle on to the analytics manager.
                cleverTapAPI.b.getAnalyticsManager().l(false, inboxMessage, (Bundle) this.argument);
                return;
            }
            case 3: {
                EventGroup eventGroup = (EventGroup) this.argument;
                // Only the log text depends on the group; both paths then flush the queue
                // synchronously for that same group.
                if (eventGroup == EventGroup.PUSH_NOTIFICATION_VIEWED) {
                    EventQueueManager eventQueueManager = (EventQueueManager) this.receiver;
                    eventQueueManager.j.verbose(eventQueueManager.d.getAccountId(), "Pushing Notification Viewed event onto queue flush sync");
                } else {
                    EventQueueManager eventQueueManager = (EventQueueManager) this.receiver;
                    eventQueueManager.j.verbose(eventQueueManager.d.getAccountId(), "Pushing event onto queue flush sync");
                }
                ((EventQueueManager) this.receiver).flushQueueSync((Context) this.subject, eventGroup);
                return;
            }
            default: {
                Object context = this.subject;
                InAppController inAppController = (InAppController) this.receiver;
                CleverTapInstanceConfig instanceConfig = inAppController.c;
                CTInAppNotification dismissedNotification = (CTInAppNotification) this.argument;
                Logger.v(instanceConfig.getAccountId(), "Running inAppDidDismiss");
                CTInAppNotification currentNotification = InAppController.o;
                // The shared static notification is cleared, and InAppController.c called, only
                // when its campaign id matches the dismissed one; a null or different current
                // notification is left untouched.
                if (currentNotification != null && currentNotification.getCampaignId().equals(dismissedNotification.getCampaignId())) {
                    InAppController.o = null;
                    InAppController.c((Context) context, instanceConfig, inAppController);
                }
                // Runs whether or not the campaign ids matched.
                InAppController.a(inAppController, (Context) context);
                return;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 to 4 return null once runTask finishes; only the crop path returns a value.
        switch (this.kind) {
            case 0:
                runTask();
                return null;
            case 1:
                runTask();
                return null;
            case 2:
                runTask();
                return null;
            case 3:
                runTask();
                return null;
            case 4:
                runTask();
                return null;
            default:
                // Reads the Parcelable constructor's layout: receiver is the view, subject the
                // Bitmap, argument the Uri that is returned afterwards.
                CropImageView.c((CropImageView) this.receiver, (Bitmap) this.subject, (Uri) this.argument);
                return (Uri) this.argument;
        }
    }

    /**
     * For jobs whose third operand is Parcelable, such as kind 2's Bundle or the crop job's Uri;
     * unlike the Context constructor, subject here takes the second argument.
     */
    public CallableTask(Object receiver, Object subject, Parcelable argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.subject = subject;
        this.argument = argument;
    }
}
