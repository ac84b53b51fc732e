/*
 * Declares the operations an extension module supplies to the SDK. These cover inbox and chat
 * updates from Business objects or database cursors, reminder scheduling, cancelling and offline
 * sync, saved-address counts and screens, and banner caching and sync. It also covers database
 * setup, clearing and dropping, logout, per-business unread resets and handling of silent actions
 * given as a JSON array. It extends ApiOptions, and @Keep keeps its names through code shrinking
 * so implementations can still be bound to it.
 */
package ai.welraro.android.sdk;

import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.annotation.Keep;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;

@Keep
public interface ExtensionApi extends ApiOptions {
    boolean isNull();

    Class getBannerModelClass();

    void clearBannersCache();

    void insertOrUpdateInbox(Business business);

    void insertOrUpdateInbox(Cursor cursor);

    void clearChatDataFromInbox(String businessId);

    void launchTransientReminderReceiver(Context context, Intent intent);

    void cancelReminder(Context context);

    void insertOrUpdateReminder(Cursor cursor);

    void performOfflineReminderSync();

    void syncAddresses();

    void markAllChatsOlderThanOneHourAsRead();

    int getSavedAddressCount();

    void launchSaveAddressActivity(Activity activity, Integer addressId);

    void displayAddressListDialog(int detailType, String setListener, FragmentManager
            fragmentManager, String fragmentTag);

    void syncBanners();

    int updateAfterChatDelete(long birthtime);

    void updateAfterChatInsert(Chat chat, Context context);

    void initDatabase(Context context);

    void clearAllDatabaseTables();

    void dropAllDatabaseTables();

    void logout(Context context);

    void markUnreadCountToZeroForBusiness(String businessId);

    void handleNonUISilentActions(Context context, JsonArray silentActions);
}
