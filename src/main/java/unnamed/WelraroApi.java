/*
 * The ExtensionApi methods return at once with empty defaults: nothing stored, null or 0 returned,
 * and isNull reporting true. The image calls do the only real work, all handed to a PicassoApiImpl
 * created with this object. ExtCommunicationApi and OfflineBotService methods likewise do nothing,
 * and isBusy stays false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;

import java.util.List;

import ai.welraro.android.sdk.ExtCommunicationApi;
import ai.welraro.android.sdk.ExtensionApi;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;

/**
 * The SDK's own answer to the four host-app roles until the host sets its own: no extension
 * (isNull() is true: no banners, inbox, reminders or addresses), no external actions, no offline
 * bot (never busy, processes nothing); images load through PicassoApiImpl.
 */
@Keep
public class WelraroApi implements ExtensionApi, PicassoApi, ExtCommunicationApi, OfflineBotService {

    /**
     * One loader per instance, made at construction. Each PicassoApi method below hands its
     * arguments to it unchanged.
     */
    private final PicassoApi imageLoader = new PicassoApiImpl();

    // ExtensionApi: none.

    @Override
    public boolean isNull() {
        // Returns true on every call; it is the one ExtensionApi method here that reports
        // something other than an empty default.
        return true;
    }

    @Override
    public Class getBannerModelClass() {
        // No banner model type exists, so callers get null rather than a class.
        return null;
    }

    @Override
    public void clearBannersCache() {
    }

    /**
     * Both inbox overloads ignore their input: nothing is stored and the cursor is not read.
     */
    @Override
    public void insertOrUpdateInbox(Business business) {
    }

    @Override
    public void insertOrUpdateInbox(Cursor cursor) {
    }

    @Override
    public void clearChatDataFromInbox(String businessId) {
    }

    /**
     * The intent is ignored, so no receiver runs and no reminder is set or cancelled.
     */
    @Override
    public void launchTransientReminderReceiver(Context context, Intent intent) {
    }

    @Override
    public void cancelReminder(Context context) {
    }

    @Override
    public void insertOrUpdateReminder(Cursor cursor) {
    }

    @Override
    public void performOfflineReminderSync() {
    }

    @Override
    public void syncAddresses() {
    }

    @Override
    public void markAllChatsOlderThanOneHourAsRead() {
    }

    @Override
    public int getSavedAddressCount() {
        // Returns 0 on every call, because syncAddresses stores none.
        return 0;
    }

    /**
     * Opens nothing; the activity and address id are ignored, so no result comes back to the
     * activity.
     */
    @Override
    public void launchSaveAddressActivity(Activity activity, Integer addressId) {
    }

    @Override
    public void displayAddressListDialog(int detailType, String setListener, FragmentManager fragmentManager, String fragmentTag) {
    }

    @Override
    public void syncBanners() {
    }

    @Override
    public int updateAfterChatDelete(long birthtime) {
        // Returns 0 for any birthtime.
        return 0;
    }

    @Override
    public void updateAfterChatInsert(Chat chat, Context context) {
    }

    /**
     * No database is created, so the clear, drop and logout calls have nothing to act on.
     */
    @Override
    public void initDatabase(Context context) {
    }

    @Override
    public void clearAllDatabaseTables() {
    }

    @Override
    public void dropAllDatabaseTables() {
    }

    @Override
    public void logout(Context context) {
    }

    @Override
    public void markUnreadCountToZeroForBusiness(String businessId) {
    }

    /**
     * The silent actions in the array are dropped without being read.
     */
    @Override
    public void handleNonUISilentActions(Context context, JsonArray silentActions) {
    }

    // PicassoApi: the SDK's image loader.

    @Override
    public void loadInto(ImageView imageView, ImageRequest request, ImageCallback callback) {
        // Image calls pass straight through, and any callback is invoked by the loader, not here.
        imageLoader.loadInto(imageView, request, callback);
    }

    @Override
    public void download(Context context, String url) {
        imageLoader.download(context, url);
    }

    @Override
    public boolean isCached(Context context, String url) {
        return imageLoader.isCached(context, url);
    }

    @Override
    public Bitmap getBitmap(Context context, ImageRequest request) {
        // The synchronous getters return the loader's result as it is.
        return imageLoader.getBitmap(context, request);
    }

    @Override
    public void getBitmapAsync(Context context, ImageRequest request, ImageCallback callback) {
        imageLoader.getBitmapAsync(context, request, callback);
    }

    @Override
    public Drawable getDrawable(Context context, ImageRequest request) {
        return imageLoader.getDrawable(context, request);
    }

    @Override
    public void getDrawableAsync(Context context, ImageRequest request, ImageCallback callback) {
        imageLoader.getDrawableAsync(context, request, callback);
    }

    // ExtCommunicationApi: no host actions.

    @Override
    public void performAction(String method, List<String> params, int businessId) {
    }

    // OfflineBotService: no offline bot.

    @Override
    public boolean isBusy() {
        // Reports idle on every call, since processMessage keeps no work.
        return false;
    }

    /**
     * The message is dropped and the callback is not called.
     */
    @Override
    public void processMessage(String message, String businessViaName, String language, OfflineHelper.Callback callback) {
    }

    /**
     * pause, resume and onNetworkChanged have no state to change.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void onNetworkChanged() {
    }
}
