/*
 * Static helpers used across the SDK. buildGson creates the Gson that maps smart-action JSON to
 * model classes by its "type" field. getDefaultData requests search results for a URL and caches
 * them in the shared search LRU cache, announcing arrivals by local broadcast. Image helpers write
 * a bitmap to a timestamped JPEG in the public Pictures folder and expose it through a
 * FileProvider Uri. The rest are small checks for user data, URL hosts and float rounding.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.ExtensionApi;
import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.InitData;
import ai.welraro.android.sdk.InitDataCallback;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.ActionableDeserializer;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;
import ai.welraro.android.sdk.data.api.model.ButtonModel;
import ai.welraro.android.sdk.data.api.model.FormsHSLModel;
import ai.welraro.android.sdk.data.api.model.NativeActionModel;
import ai.welraro.android.sdk.data.api.model.SystemMessageModel;
import ai.welraro.android.sdk.data.api.model.TextModel;
import ai.welraro.android.sdk.data.api.model.carousel.CarouselModel;
import ai.welraro.android.sdk.data.api.model.receipt.ReceiptModel;
import ai.welraro.android.sdk.data.api.model.silent.SilentModel;
import ai.welraro.android.sdk.data.api.model.tabbedList.TabbedActionDeserializer;
import ai.welraro.android.sdk.data.api.model.tabbedList.TabbedListModel;
import ai.welraro.android.sdk.data.api.model.tabbedList.TabbedListTextOnlyActionable;
import ai.welraro.android.sdk.data.model.User;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.util.LruCache;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.PicassoApiImpl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Response;
import unnamed.SdkContextHolder;
import unnamed.SearchResultCache;
import unnamed.StringChecks;
import unnamed.StringHelper;

@Keep
public class WelraroUtils {

    /**
     * Shared formatter for image file names, giving time to the second in the device's default
     * locale.
     */
    public static final SimpleDateFormat STORAGE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());

    /**
     * Each call builds a new Gson. A JSON object deserialized as BaseSmartActionModel becomes the
     * subclass whose name matches its "type" value, for example "TEXT" giving TextModel.
     */
    public static Gson buildGson() {
        // Picks the smart action model class from the "type" field of the JSON
        SubtypeAdapterBuilder actionDeserializer = new SubtypeAdapterBuilder<>(BaseSmartActionModel.class, "type");
        actionDeserializer.registerSubtype(CarouselModel.class, "CAROUSEL");
        actionDeserializer.registerSubtype(ButtonModel.class, "BUTTON");
        actionDeserializer.registerSubtype(ReceiptModel.class, "RECEIPT");
        actionDeserializer.registerSubtype(TabbedListModel.class, "TAB_LIST");
        actionDeserializer.registerSubtype(TextModel.class, "TEXT");
        actionDeserializer.registerSubtype(SilentModel.class, "SILENT");
        actionDeserializer.registerSubtype(NativeActionModel.class, "NATIVE_ACTION");
        actionDeserializer.registerSubtype(SystemMessageModel.class, "SYSTEM");
        actionDeserializer.registerSubtype(FormsHSLModel.class, "FORM");

        ExtensionApi extensionApi = WelraroSingleton.INSTANCE.getExtensionApi();
        // The BANNERS subtype is registered only when the extension API is not its null object.
        // Without it, JSON of that type has no registered subtype.
        if (!extensionApi.isNull())
            actionDeserializer.registerSubtype(extensionApi.getBannerModelClass(), "BANNERS");

        // Besides the subtype factory, Actionable and TabbedListTextOnlyActionable each get their
        // own deserializer.
        return new GsonBuilder().registerTypeAdapterFactory(actionDeserializer).registerTypeAdapter(Actionable.class, new ActionableDeserializer()).registerTypeAdapter(TabbedListTextOnlyActionable.class, new TabbedActionDeserializer()).create();
    }

    public static void clearNotificationForBusiness(Context context, int businessId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The business id is used as the notification id. This cancels the one notification posted
        // under that id, then drops the cached earlier notifications for that business.
        int notificationId = businessId;
        notificationManager.cancel(notificationId);
        WelraroCache.removePreviousNotificationsForBusiness(businessId);
    }

    /**
     * A null bitmap or an IOException returns null. Otherwise it returns a content Uri for a new
     * JPEG written at quality 100.
     */
    public static Uri createAndReturnImageUri(Context context, Bitmap imageBitmap) {
        if (imageBitmap == null) {
            return null;
        }
        try {
            File file = getNewImageFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();

            // FileProvider needs this authority to match a provider declared in the app manifest.
            return FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);

        } catch (IOException e) {
            AnalyticUtils.logException(e);
            return null;
        }
    }

    /**
     * The same list instance is stored in the search cache under every URL whose request is
     * pending.
     */
    public static final ArrayList<QueryResults> QUERY_IN_PROGRESS = new ArrayList<>();

    /**
     * Queues an asynchronous search request for the URL and marks it pending in the cache. The
     * callback then stores results and broadcasts the URL, or removes the entry.
     */
    public static void getDefaultData(final String url) {
        final LruCache searchResultCache = SearchResultCache.getCache();
        ApiService apiService = ApiClient.create(ApiService.class);
        Location location = WelraroSingleton.INSTANCE.getUserLocation();
        Call<QueryResults.QueryResultsWrapper> call;

        if (location != null) {
            double userLatitude = location.getLatitude();
            double userLongitude = location.getLongitude();
            call = apiService.getSearchResults(url, PrefUtils.getUserId(WelraroLib.getAppContext()), userLatitude, userLongitude);
        } else {
            // With no known location, the coordinates sent are 0 and 0.
            call = apiService.getSearchResults(url, PrefUtils.getUserId(WelraroLib.getAppContext()), 0, 0);
        }

        call.enqueue(new Callback<QueryResults.QueryResultsWrapper>() {
            @Override
            public void onResponse(Call<QueryResults.QueryResultsWrapper> call, Response<QueryResults.QueryResultsWrapper> response) {
                QueryResults.QueryResultsWrapper queryResultsWrapper = response.body();

                if (queryResultsWrapper != null) {
                    if (queryResultsWrapper.data != null) {
                        ArrayList<QueryResults> queryResults = queryResultsWrapper.data;

                        // When the response asks not to be cached, the URL is added to
                        // nonCachedUrls once. The contains check keeps duplicates out. The results
                        // are still put in the LRU cache below.
                        if (!queryResultsWrapper.shouldCache && !SearchResultCache.nonCachedUrls.contains(url))
                            SearchResultCache.nonCachedUrls.add(url);

                        // Results are cached before the broadcast, so a receiver that looks up the
                        // URL from the extra finds them.
                        searchResultCache.put(url, queryResults);
                        Intent intent = new Intent("intent_filter_search_data_available");
                        intent.putExtra("intent_extra_key_url", url);
                        LocalBroadcastManager.getInstance(WelraroLib.getAppContext()).sendBroadcast(intent);
                    } else {
                        // A body without data clears the pending marker and sends no broadcast, as
                        // does a null body or a failure.
                        searchResultCache.remove(url);
                    }
                } else {
                    searchResultCache.remove(url);
                }
            }

            @Override
            public void onFailure(Call<QueryResults.QueryResultsWrapper> call, Throwable t) {
                searchResultCache.remove(url);
            }
        });

        // The marker is stored when the request is queued; the response or a failure later replaces
        // or removes it.
        searchResultCache.put(url, QUERY_IN_PROGRESS);
    }

    public static String getFileProviderAuthority(Context mContext) {
        // For package a.b this gives "a.b.haptiklib.fileprovider".
        return String.format("%s.haptiklib.fileprovider", mContext.getPackageName());
    }

    public static File getNewImageFile() {
        File imagesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File appImagesFolder = new File(imagesFolder, AndroidUtils.getAppName());
        // mkdir creates only this last folder and leaves an existing one as it is. Its result is
        // not checked.
        appImagesFolder.mkdir();

        return new File(appImagesFolder, STORAGE_TIME_FORMAT.format(new Date(System.currentTimeMillis())) + ".jpg");
    }

    public static String getUserFirstName() {
        // Falls back to a string resource when the cached user's first name is null or empty.
        String userName = WelraroCache.INSTANCE.getUser().getFirstName();
        if (StringChecks.notNullNonEmpty(userName)) {
            return userName;
        } else {
            return WelraroLib.getAppContext().getString(R.string.welraro_username_alternative);
        }
    }

    /**
     * An Application implementing InitDataCallback supplies its own setup data. Any other
     * application is initialized with default values. The result is always true.
     */
    public static boolean initWelraroSDK(Application application) {
        if(application instanceof InitDataCallback) {
            WelraroLib.init(((InitDataCallback) application).getClientSetupData());
        } else {
            initSDKWithDefaultValues(application);
        }

        return true;
    }

    public static void initSDKWithDefaultValues(Application application) {
        // Only this default path stores the application in SdkContextHolder before init.
        SdkContextHolder.getInstance().application = application;
        WelraroLib.init(new InitData.Builder(application)
                .imageLoadingService(new PicassoApiImpl())
                .build());
    }

    /**
     * A user is verified if OTP-verified, otherwise if the phone number is non-empty. A null user
     * is not verified.
     */
    public static boolean isUserVerified(User user) {
        if(user == null)
            return false;

        if(user.isOtpVerified())
            return true;

        return StringChecks.notNullNonEmpty(user.getPhone());
    }

    public static void saveFileToDevice(Context context, Uri uri) {
        if (uri == null)
            return;

        // Tell the media scanner about the new file so that it is
        // immediately available to the user.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);

        Toast.makeText(context, context.getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
    }

    public static String getAddressStringFromAddress(Address address) {
        int index = 0;
        String addressText = "";
        String addressLine;

        // Reads lines from index 0 until getAddressLine returns null, which Address does past its
        // last line. Each line is joined with a newline, and trim then strips whitespace left at
        // either end.
        while((addressLine = address.getAddressLine(index)) != null) {
            addressText = StringHelper.join(addressText, addressLine, "\n");
            index++;
        }

        return addressText.trim();
    }

    public static boolean areAllTrue(boolean[] array) {
        // An empty array returns true.
        for(boolean b : array) {
            if(!b)
                return false;
        }
        return true;
    }

    /**
     * The url qualifies only if its host is one of these names or a subdomain of one.
     */
    public static boolean shouldLaunchWebViewActivity(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;
        // Locale.ROOT keeps the lowercasing independent of the device language.
        host = host.toLowerCase(Locale.ROOT);

        return isHostOrSubdomain(host, "chatsdk.example") || isHostOrSubdomain(host, "chatsdk-ai.example") ||
                isHostOrSubdomain(host, "chatsdkapi.example") || isHostOrSubdomain(host, "chatsdk-mobi.example");
    }

    private static boolean isHostOrSubdomain(String host, String name) {
        // The leading dot makes "otherchatsdk.example" fail to match "chatsdk.example", while
        // "x.chatsdk.example" matches.
        return host.equals(name) || host.endsWith("." + name);
    }

    public static int ceil(float num) {
        // The cast truncates toward zero, so 2.3 gives 2 < 2.3 and returns 3. For -2.3 the cast
        // gives -2, which is not less than -2.3, so it returns -2. A value of 5.0 returns 5, and
        // NaN casts to 0 and returns 0.
        if((int) num < num) {
            return ((int) num) + 1;
        } else {
            return (int) num;
        }
    }

    public static boolean isValueInt(float num) {
        // True for whole numbers within int range, so 3.0 gives true and 3.5 gives false. NaN
        // gives false.
        return num == (int) num;
    }

}
