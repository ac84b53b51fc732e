/*
 * Static helpers that fetch, cache and place images through the image service held by the SDK
 * singleton, and map icon keys and file types to URLs and drawable resources. Asset URLs are built
 * from a fixed base, the SDK context's assets key and a path taken from imageToUrlNameMap. The two
 * prefetch methods run on WelraroAsync, drop URLs the service reports as cached, and pass the rest
 * to downloadOnlyAllImages, which calls downloadOnly for each one. The async loaders skip a
 * request, and drop a successful result, when their context is a finishing Activity, and hand
 * errors to an AsyncListener as WelraroException. The sync getters fall back to a bundled
 * placeholder when the service returns null.
 */
package ai.welraro.android.sdk.image;

import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.WelraroSingleton;
import ai.welraro.android.sdk.LogUtils;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.TaskModel;
import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import unnamed.BusinessCache;
import androidx.core.content.ContextCompat;
import unnamed.ImageCallback;
import unnamed.ImageRequest;
import unnamed.PicassoApi;
import unnamed.SdkContextHolder;
import unnamed.StringChecks;
import unnamed.StringHelper;
import unnamed.TaskCache;

/**
 * Holds only static members, and both maps are filled once in the static initializer. The maps are
 * public and mutable, so any change made to them is seen by every later lookup.
 */
@Keep
public final class ImageLoader {

    public static final String TAG = "ImageLoader_";

    public static final String IMAGE_SHORTCUT_BACKGROUND = "shortcut_background";

    public static final String IMAGE_ATTACH = "attach";

    public static final String IMAGE_SHARE_WHITE = "share";

    public static final String IMAGE_CALL_WHITE = "call";

    public static final String IMAGE_MESSAGE = "message";

    public static final String IMAGE_GOOGLE_PLAY = "google_play";

    public static final String IMAGE_ERROR_INBOX = "error_inbox";

    public static final String IMAGE_EMAIL_WHITE = "email";

    public static final String IMAGE_WEB_WHITE = "web";

    public static final String IMAGE_MAP_WHITE = "map";

    public static final String IMAGE_RUPEE_WHITE = "rupee";

    public static final String IMAGE_THUMB_WHITE = "thumb";

    public static final String IMAGE_SETTINGS_WHITE = "settings";

    public static final String IMAGE_GIVE_FEEDBACK_WHITE = "feedback";

    public static final String IMAGE_WHY_WHITE = "why";

    public static final String IMAGE_ARROW_RIGHT = "arrow_right";

    public static final String IMAGE_CONTACT_PICKER = "contact_picker";

    public static final String IMAGE_MOVIE_FILTER = "movie_filter";

    public static final String IMAGE_CAMERA = "simple_camera_white";

    public static final String IMAGE_STAR = "star";

    public static final String IMAGE_PLUS = "plus";

    public static final String IMAGE_TICK_MARK = "tickmark";

    public static final String IMAGE_CONTACTS = "contacts";

    public static final String IMAGE_WALLET_CREATE = "img_wallet_create";

    public static final String IMAGE_OTP_PHONE_ICON = "otp_phone_icon";

    /**
     * Keys are the IMAGE_ constants and values are paths that each begin with a slash; getImageUrl
     * appends the path directly after the assets key. Insertion order is kept, so
     * downloadResources checks and queues the icons in the order they are put below.
     */
    public static final Map<String, String> imageToUrlNameMap = new LinkedHashMap<>();

    /**
     * Maps both MIME types and bare extensions to icons. Lookups are exact string matches, so a
     * value such as "PDF" misses and falls back to the doc icon in getFileTypeDrawable.
     */
    public static HashMap<String, Integer> fileTypeToDrawableMap;

    static {
        imageToUrlNameMap.put(IMAGE_SHORTCUT_BACKGROUND, "/img_app_shortcut.png");
        imageToUrlNameMap.put(IMAGE_ATTACH, "/ic_action_attach.png");
        imageToUrlNameMap.put(IMAGE_SHARE_WHITE, "/ic_smart_action_share.png");
        imageToUrlNameMap.put(IMAGE_CALL_WHITE, "/ic_smart_action_call.png");
        imageToUrlNameMap.put(IMAGE_MESSAGE, "/ic_action_write.png");
        imageToUrlNameMap.put(IMAGE_GOOGLE_PLAY, "/ic_smart_action_black_playstore.png");
        imageToUrlNameMap.put(IMAGE_ERROR_INBOX, "/emoji_error_mono.png");
        imageToUrlNameMap.put(IMAGE_EMAIL_WHITE, "/ic_smart_action_email.png");
        imageToUrlNameMap.put(IMAGE_WEB_WHITE, "/ic_smart_action_web.png");
        imageToUrlNameMap.put(IMAGE_MAP_WHITE, "/ic_smart_action_map.png");
        imageToUrlNameMap.put(IMAGE_RUPEE_WHITE, "/ic_smart_action_rupee.png");
        imageToUrlNameMap.put(IMAGE_THUMB_WHITE, "/ic_smart_action_thumb.png");
        imageToUrlNameMap.put(IMAGE_SETTINGS_WHITE, "/ic_smart_action_setting.png");
        imageToUrlNameMap.put(IMAGE_GIVE_FEEDBACK_WHITE, "/ic_smart_action_give_feedback.png");
        imageToUrlNameMap.put(IMAGE_WHY_WHITE, "/ic_smart_action_why.png");
        imageToUrlNameMap.put(IMAGE_ARROW_RIGHT, "/ic_action_arrow_line_right.png");
        imageToUrlNameMap.put(IMAGE_CONTACT_PICKER, "/ic_smart_action_phonebook.png");
        imageToUrlNameMap.put(IMAGE_MOVIE_FILTER, "/ic_smart_action_movie_filter.png");
        imageToUrlNameMap.put(IMAGE_CAMERA, "/ic_smart_action_camera.png");
        imageToUrlNameMap.put(IMAGE_STAR, "/ic_smart_action_star.png");
        imageToUrlNameMap.put(IMAGE_PLUS, "/ic_action_plus.png");
        imageToUrlNameMap.put(IMAGE_TICK_MARK, "/ic_action_tick.png");
        imageToUrlNameMap.put(IMAGE_CONTACTS, "/ic_form_people.png");
        imageToUrlNameMap.put(IMAGE_WALLET_CREATE, "/img_wallet_create.png");
        imageToUrlNameMap.put(IMAGE_OTP_PHONE_ICON, "/img_otp.png");

        fileTypeToDrawableMap = new HashMap<>();
        fileTypeToDrawableMap.put("application/pdf", R.drawable.ic_file_type_pdf);
        fileTypeToDrawableMap.put("pdf", R.drawable.ic_file_type_pdf);

        fileTypeToDrawableMap.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", R.drawable.welraro_ic_file_type_xls);
        fileTypeToDrawableMap.put("application/vnd.ms-excel", R.drawable.welraro_ic_file_type_xls);
        fileTypeToDrawableMap.put("xls", R.drawable.welraro_ic_file_type_xls);
        fileTypeToDrawableMap.put("xlsx", R.drawable.welraro_ic_file_type_xls);

        fileTypeToDrawableMap.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", R.drawable.ic_file_type_doc);
        fileTypeToDrawableMap.put("application/msword", R.drawable.ic_file_type_doc);
        fileTypeToDrawableMap.put("doc", R.drawable.ic_file_type_doc);
        fileTypeToDrawableMap.put("docx", R.drawable.ic_file_type_doc);
        // CSV, both as a MIME type and as an extension, shares the document icon rather than the
        // spreadsheet icon.
        fileTypeToDrawableMap.put("text/csv", R.drawable.ic_file_type_doc);
        fileTypeToDrawableMap.put("csv", R.drawable.ic_file_type_doc);
    }

    /**
     * Loads the request into the view through the service. Nothing starts if the view's context is
     * a finishing Activity. On success the listener is skipped if that Activity has finished in
     * the meantime, while a failure reaches any non-null listener wrapped in WelraroException. The
     * listener may be null.
     */
    public static void downloadInto(final ImageView imageView, ImageRequest request, final AsyncListener<Drawable> listener) {
        if (isContextAnActivityWhichIsFinishing(imageView.getContext())) {
            return;
        }
        getService().loadInto(imageView, request, new ImageCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (listener != null && !isContextAnActivityWhichIsFinishing(imageView.getContext())) {
                    // The cast relies on the service passing a Drawable to onSuccess for loadInto.
                    listener.onResponse((Drawable) obj);
                }
            }

            @Override
            public void onFailure(Exception ex) {
                if (listener != null) {
                    listener.onError(new WelraroException(ex));
                }
            }
        });
    }

    /**
     * Warms the service cache for one URL without a target view; a finishing Activity context
     * turns the call into a no-op.
     */
    public static void downloadOnly(Context context, String imageUrl) {
        if (isContextAnActivityWhichIsFinishing(context)) {
            return;
        }
        getService().download(context, imageUrl);
    }

    /**
     * The finishing check runs again for each URL inside downloadOnly. An empty list does nothing.
     */
    public static void downloadOnlyAllImages(Context context, List<String> imageUrlsList) {
        for (String imageUrl : imageUrlsList) {
            LogUtils.logD(TAG, "Downloading now! : " + imageUrl);
            downloadOnly(context, imageUrl);
        }
    }

    /**
     * Runs inside WelraroAsync with a null listener, so the caller gets no result back and only
     * the cache state changes.
     */
    public static void downloadResources(final Context context) {
        WelraroAsync.get(new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                Set<String> imageNames = imageToUrlNameMap.keySet();
                List<String> urlsList = new ArrayList<>();

                for (String imageName : imageNames) {
                    // getImageUrl finds every name here, because each name comes from the map's
                    // own key set.
                    String imageURL = getImageUrl(imageName);
                    boolean isImageInCache = getService().isCached(context, imageURL);
                    LogUtils.logD(TAG, StringHelper.buildMessage("imageURL :: ", imageURL, " --> ").append(isImageInCache ? "Found In cache" : "Not found In cache").toString());

                    // Only cache misses are queued. For example, if 20 of the 25 registered icons
                    // are cached, five downloads start.
                    if (!isImageInCache) {
                        urlsList.add(imageURL);
                    }
                }
                downloadOnlyAllImages(context, urlsList);

                return true;
            }
        }, null);
    }

    /**
     * Prefetches task icons for active businesses only, on WelraroAsync with a null listener. Each
     * business gets its own URL list, so its downloads are started before the next business is
     * scanned.
     */
    public static void downloadTaskboxIcons(final Context context) {
        WelraroAsync.get(new Callable<Object>() {

            @Override
            public Object call() throws Exception {

                // Reads the cached business list once per run, so businesses cached later are
                // handled only by a later call.
                ArrayList<Business> businessModels = BusinessCache.getInstance().getAll();
                for (Business businessModel : businessModels) {
                    if (businessModel.isActive()) {
                        LogUtils.logD(TAG, StringHelper.startMessage("Downloading task images for Business :: ").append(businessModel.getName()).toString());
                        List<String> urlsList = new ArrayList<>();

                        for (TaskModel taskModel : TaskCache.getInstance().getByBusinessId(businessModel.getId())) {
                            String iconUrl = taskModel.getIconUrl();

                            // Tasks whose icon URL is null or empty are skipped before the cache
                            // check.
                            if (StringChecks.notNullNonEmpty(iconUrl)) {
                                LogUtils.logD(TAG, StringHelper.startMessage("Downloading images for Task :: ").append(taskModel.getQuestion()).toString());
                                boolean isImageInCache = getService().isCached(context, iconUrl);
                                LogUtils.logD(TAG, StringHelper.buildMessage("imageURL :: ", iconUrl, " --> ").append(isImageInCache ? "Found In cache" : "Not found In cache").toString());
                                if (!isImageInCache) {
                                    urlsList.add(iconUrl);
                                }
                            }
                        }

                        downloadOnlyAllImages(context, urlsList);
                    }
                }
                return true;
            }
        }, null);
    }

    /**
     * Blocking fetch that substitutes the placeholder bitmap whenever the service returns null.
     */
    public static Bitmap getBitmapSync(Context context, ImageRequest request) {
        return getBitmapSync(context, request, true);
    }

    /**
     * With isPlaceholderNeeded false, a null from the service is returned as is, so callers must
     * handle null. On a miss, the placeholder is decoded from resources again on each call.
     */
    public static Bitmap getBitmapSync(Context context, ImageRequest request, boolean isPlaceholderNeeded) {
        Bitmap bitmap = getService().getBitmap(context, request);

        if (bitmap == null && isPlaceholderNeeded) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder_haptiklib);
        }

        return bitmap;
    }

    /**
     * Follows the same guard pattern as downloadInto, but both callbacks call the listener without
     * a null check, so a null listener throws once the service answers. Success is dropped for a
     * finishing Activity, while failures are still passed on.
     */
    public static void getBitmap(final Context context, ImageRequest request, final AsyncListener<Bitmap> listener) {
        if (isContextAnActivityWhichIsFinishing(context)) {
            return;
        }
        getService().getBitmapAsync(context, request, new ImageCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (!isContextAnActivityWhichIsFinishing(context)) {
                    listener.onResponse((Bitmap) obj);
                }
            }

            @Override
            public void onFailure(Exception ex) {
                listener.onError(new WelraroException(ex));
            }
        });
    }

    /**
     * Builds the base, then the current assets key, then ic_coupon_, then the name, then .png. For
     * example, name "gold" ends in /ic_coupon_gold.png after the key. The name is used as given,
     * with no escaping or checks.
     */
    public static String getCouponIconUrl(String name) {
        return StringHelper.startMessage("https://mobileassets.example/")
                .append(SdkContextHolder.get().getAssetsKey())
                .append("/ic_coupon_")
                .append(name).append(".png")
                .toString();
    }

    /**
     * Same flow as getBitmap but for a Drawable. On failure the service's exception is replaced by
     * a fixed message, so its cause does not reach the listener.
     */
    public static void getDrawable(final Context context, ImageRequest request, final AsyncListener<Drawable> listener) {
        if (isContextAnActivityWhichIsFinishing(context)) {
            return;
        }
        getService().getDrawableAsync(context, request, new ImageCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (!isContextAnActivityWhichIsFinishing(context)) {
                    listener.onResponse((Drawable) obj);
                }
            }

            @Override
            public void onFailure(Exception ex) {
                listener.onError(new WelraroException("Failed to load drawable"));
            }
        });
    }

    /**
     * Blocking counterpart of getDrawable that returns the placeholder drawable when the service
     * returns null.
     */
    public static Drawable getDrawableSync(Context context, ImageRequest request) {
        Drawable drawable = getService().getDrawable(context, request);
        if (drawable == null) {
            return ContextCompat.getDrawable(context, R.drawable.ic_placeholder_haptiklib);
        }

        return drawable;
    }

    /**
     * Unknown or null types fall back to the doc icon. For example, "xlsx" gives the spreadsheet
     * icon and "png" gives the doc icon.
     */
    public static int getFileTypeDrawable(String fileType) {
        Integer type = fileTypeToDrawableMap.get(fileType);
        return type == null ? R.drawable.ic_file_type_doc : type;
    }

    /**
     * Accepts only names present in imageToUrlNameMap. For IMAGE_STAR the result is the base, then
     * the assets key, then /ic_smart_action_star.png, with no extra separator because each stored
     * path starts with a slash. Unknown names throw WelraroException rather than returning null.
     */
    public static String getImageUrl(String imageName) {
        if (imageToUrlNameMap.containsKey(imageName)) {
            return StringHelper.startMessage("https://mobileassets.example/")
                    .append(SdkContextHolder.get().getAssetsKey())
                    .append(imageToUrlNameMap.get(imageName))
                    .toString();
        }

        throw new WelraroException("Image name couldn't be found");
    }

    /**
     * Every image operation in this class goes through the service instance returned here.
     */
    public static PicassoApi getService() {
        return WelraroSingleton.INSTANCE.getImageService();
    }

    /**
     * A context that is not an Activity, such as an application context, is never treated as
     * finishing, so requests made with it always proceed.
     */
    public static boolean isContextAnActivityWhichIsFinishing(Context context) {
        return context instanceof Activity && AndroidUtils.isFinishing((Activity) context);
    }

    /**
     * Convenience overload that builds a request with only the URL set and passes no listener.
     */
    public static void downloadInto(ImageView view, String imageUrl) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = imageUrl;
        downloadInto(view, builder.build(), null);
    }

    public static void downloadInto(ImageView imageView, ImageRequest imageRequest) {
        downloadInto(imageView, imageRequest, null);
    }

    /**
     * For a TransitionDrawable, the first layer that is a BitmapDrawable wins. For example, with
     * layers [ColorDrawable, BitmapDrawable] the second layer's bitmap is returned, and with two
     * bitmap layers the first is returned. Any other drawable type, or a transition with no bitmap
     * layer, gives null.
     */
    public static Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) return null;

        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = ((TransitionDrawable) drawable);
            int numberOfLayers = transitionDrawable.getNumberOfLayers();
            for (int i = 0; i < numberOfLayers; i++) {
                Drawable layerDrawable = transitionDrawable.getDrawable(i);
                if (layerDrawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) layerDrawable).getBitmap();
                }
            }
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }
}
