package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.SignUpData;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.data.local.models.Form;
import ai.welraro.android.sdk.data.local.models.FormModel;
import ai.welraro.android.sdk.data.local.models.TaskModel;
import ai.welraro.android.sdk.messaging.ChatService;
import ai.welraro.android.sdk.data.api.BaseApiResponse;
import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;
import ai.welraro.android.sdk.data.api.model.ButtonData;
import ai.welraro.android.sdk.data.api.model.NativeActionData;
import ai.welraro.android.sdk.data.api.model.TextSmartActionData;
import ai.welraro.android.sdk.data.api.model.carousel.CarouselData;
import ai.welraro.android.sdk.data.api.model.carousel.CarouselItem;
import ai.welraro.android.sdk.messaging.SmartActionsHelper;
import ai.welraro.android.sdk.data.model.User;
import ai.welraro.android.sdk.internal.PrefUtils;

import com.google.gson.JsonParseException;

import retrofit2.Call;

/**
 * Helpers of the chat SDK's screens: which payload an actionable carries, the smart action markup of
 * plain (non-HSL) messages ("{type|param|...}" in the body), and the permission checks and file
 * paths the screens need.
 */
@Keep
public class AppNavigation {

    /** The markup of a plain message's smart action: the text between the first braces. */
    public static final Pattern TAG_PATTERN = Pattern.compile("\\{([^}]*)\\}");
    public static final String PARAM_SEPARATOR = "|";

    /** The kind of payload the actionable's type and uri call for; null when it carries none. */
    public static PayloadType getPayloadType(Actionable actionable) {
        if (actionable.type == null) {
            return null;
        }
        switch (actionable.type) {
            case MESSAGE_BAR:
            case TEXT_ONLY:
            case SHARE_RECEIPT:
                return PayloadType.MESSAGE_BASED;
            case SHARE:
                return PayloadType.SHARE_PAYLOAD;
            case TAB_LIST_TEXT_ONLY:
                return PayloadType.TAB_LIST_TEXT_ONLY;
            case FORM_SHOW:
                return PayloadType.ID_BASED;
            case APP_FEEDBACK:
                return PayloadType.DEFAULT;
            case APP_ACTION:
                return actionable.uri == null ? null : payloadTypeOf(actionable.uri);
            default:
                return null;
        }
    }

    private static PayloadType payloadTypeOf(Actionable.Uri uri) {
        switch (uri) {
            case CAROUSEL_DETAIL:
                return PayloadType.CAROUSEL_DETAILS;
            case GALLERY_PICKER:
                return PayloadType.GALLERY_PICKER;
            case SHOPPING_DETAIL:
                return PayloadType.SHOPPING_DETAIL;
            case SEND_LOCATION:
                return PayloadType.LOCATION_BASED;
            case SEND_MULTIPLE_LOCATIONS:
                return PayloadType.LOCATIONS_BASED;
            case LAUNCH_CHANNEL:
                return PayloadType.BUSINESS_BASED;
            case LAUNCH_CHANNEL_WITH_BOT:
                return PayloadType.LAUNCH_BOT;
            case CAROUSEL_DEFAULT:
                return PayloadType.SHOPPING_DEFAULT;
            case CALL:
                return PayloadType.MESSAGE_BASED;
            case LINK:
                return PayloadType.LINK;
            case AUTO_LAUNCH:
                return PayloadType.AUTO_LAUNCH;
            case SELF_SERVE_WEB:
            case SHOPPING_CHECKOUT:
                return PayloadType.URL_BASED;
            case DOCUMENT_PICKER:
                return PayloadType.FILE_UPLOAD_PAYLOAD;
            default:
                return PayloadType.DEFAULT;
        }
    }

    /** The smart action markup of a plain message body ("type|param|..."), or null without one. */
    public static String findTag(String body) {
        if (body == null) {
            return null;
        }
        Matcher matcher = TAG_PATTERN.matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The smart action type named by the body's markup, or null without markup. */
    public static String getTag(String body) {
        List<String> parts = parseBody(body);
        return parts.isEmpty() ? null : parts.get(0);
    }

    /** The markup's parts: the type first, then its parameters; empty without markup. */
    public static List<String> parseBody(String body) {
        String tag = findTag(body);
        if (tag == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(tag.split(Pattern.quote(PARAM_SEPARATOR), -1)));
    }

    public static List<String> parseNonHslSmartActionParams(String body) {
        List<String> parts = parseBody(body);
        return parts.isEmpty() ? null : parts;
    }

    public static String parseNonHslSmartActionType(String body) {
        return getTag(body);
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the app may write to storage; else asks for it (the answer comes with requestCode). */
    public static boolean checkStoragePermission(Activity activity, int requestCode) {
        return checkPermission(activity, requestCode);
    }

    public static boolean checkPermission(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    /** A tintable copy of the drawable. */
    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }

    /** The file path behind a content or file uri, or null when the provider does not tell it. */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            return index != -1 && cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            cursor.close();
        }
    }

    /** The messaging screen's camera request code: a camera request asks for the camera, any other for storage. */
    public static final int REQUEST_CODE_CAMERA = 132;

    /** True when the permission the request needs is granted; else asks for it (the answer comes with requestCode). */
    public static boolean ensurePermission(Activity activity, int requestCode) {
        String permission = requestCode == REQUEST_CODE_CAMERA ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** Where up leads from the screen: its declared parent, else the app's launcher screen. */
    public static Intent getUpNavigationIntent(Activity activity) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (upIntent == null) {
            upIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        }
        return upIntent;
    }

    // The user requests: a request type names the HTTP method the user's record is sent with.
    public static final String REQUEST_TYPE_CREATE = "POST";
    public static final String REQUEST_TYPE_REPLACE = "PUT";
    public static final String REQUEST_TYPE_UPDATE = "PATCH";

    /** 0 creates the user's record, any other type replaces it. */
    public static String requestType(int type) {
        return type == 0 ? REQUEST_TYPE_CREATE : REQUEST_TYPE_REPLACE;
    }

    public static String requestTypeUpdate() {
        return REQUEST_TYPE_UPDATE;
    }

    /** The signed-up user's record on the server. */
    public static String userUrl() {
        return "users/" + PrefUtils.getUserId(SdkContextHolder.getInstance().context) + "/";
    }

    /** Sends the params to the user's record with the request type's method. */
    public static void sendRequest(Map<String, Object> params, String requestType, retrofit2.Callback<BaseApiResponse> callback) {
        ApiService apiService = ApiClient.create(ApiService.class);
        String url = userUrl();
        Call<BaseApiResponse> call;
        if (REQUEST_TYPE_CREATE.equals(requestType)) {
            call = apiService.post(url, params);
        } else if (REQUEST_TYPE_REPLACE.equals(requestType)) {
            call = apiService.put(url, params);
        } else {
            call = apiService.patch(url, params);
        }
        call.enqueue(callback);
    }

    public static void post(Map<String, Object> params, String url, retrofit2.Callback<BaseApiResponse> callback) {
        ApiClient.create(ApiService.class).post(url, params).enqueue(callback);
    }

    /** The user's fields as the server takes them (a null user gives an empty map). */
    public static Map<String, Object> toRequestMap(User user) {
        Map<String, Object> params = new HashMap<>();
        if (user != null) {
            params.put("name", user.getName());
            params.put("phone", user.getPhone());
            params.put("email", user.getEmail());
            params.put("otp_verified", user.isOtpVerified());
        }
        return params;
    }

    /** The user's fields with its id and the device's token and language (the user2 request). */
    public static Map<String, Object> userParams(User user) {
        Context context = SdkContextHolder.getInstance().context;
        Map<String, Object> params = toRequestMap(user);
        params.put("user_id", PrefUtils.getUserId(context));
        params.put("device_token", PrefUtils.getDeviceToken(context));
        params.put("language", PrefUtils.getUserLanguagePreference(context));
        return params;
    }

    /** Only the values given (non-null) are sent. */
    public static Map<String, Object> buildLanguageRequest(String name, String phone, String email, String regionCode, String language) {
        Map<String, Object> params = new HashMap<>();
        putIfNotNull(params, "name", name);
        putIfNotNull(params, "phone", phone);
        putIfNotNull(params, "email", email);
        putIfNotNull(params, "region_code", regionCode);
        putIfNotNull(params, "language", language);
        return params;
    }

    private static void putIfNotNull(Map<String, Object> params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * SHA-256 (hex) of the client id and the params in key order: the server checks with it that
     * the request comes from this client and was not changed.
     */
    public static String computeHash(HashMap<String, Object> params) {
        StringBuilder input = new StringBuilder(String.valueOf(SdkContextHolder.getInstance().getClientId()));
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            input.append(PARAM_SEPARATOR).append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ENGLISH, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user of an app version before the SDK, from the details it kept: saved as the SDK's
     * user; the region code is kept as the user name, userId (null: the stored one) as the id.
     */
    public static User buildPreSdkSignUp(SignUpData signUpData, String regionCode, String userId) {
        Context context = SdkContextHolder.getInstance().context;
        if (userId != null) {
            PrefUtils.setUserId(context, userId);
        }
        if (regionCode != null) {
            PrefUtils.setUsername(context, regionCode);
        }
        User user = new User.Builder()
                .name(signUpData.userFullName)
                .phone(signUpData.userPhone)
                .email(signUpData.userEmail)
                .otpVerified(SignUpData.AUTH_TYPE_OTP.equals(signUpData.authType))
                .build();
        PrefUtils.saveUser(context, user);
        return user;
    }

    /** Drops what the SDK kept for the session: the cached search results. */
    public static void clearSessionState() {
        SearchResultCache.clear();
    }

    /** Keeps the push token; a signed-up user's record gets it (GCM or FCM). */
    public static void registerDeviceToken(Context context, String token, boolean isGcm) {
        PrefUtils.setDeviceToken(context, token);
        if (PrefUtils.getUserId(context).isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("device_token", token);
        params.put("token_type", isGcm ? "gcm" : "fcm");
        sendRequest(params, requestTypeUpdate(), new retrofit2.Callback<BaseApiResponse>() {
            @Override
            public void onResponse(Call<BaseApiResponse> call, retrofit2.Response<BaseApiResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseApiResponse> call, Throwable t) {
            }
        });
    }

    /** The smart action model of an HSL body; null when the body cannot be read. */
    public static BaseSmartActionModel buildSmartActionModel(Context context, String body) {
        try {
            return SmartActionParser.parseSmartAction(SdkContextHolder.getInstance().gson, formJson(body));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The type key of a plain message's smart action when it is one the SDK knows; else null. */
    public static String getSmartActionKey(String body) {
        String tag = getTag(body);
        for (SmartActionsHelper.Actions action : SmartActionsHelper.Actions.values()) {
            if (action.match(tag)) {
                return action.key;
            }
        }
        return null;
    }

    /** A note: a message the bot reads but that is not an answer ("{note}" markup). */
    public static String formatNote(String body) {
        return body + " {note}";
    }

    /** The items of a carousel smart action (none without data). */
    public static List<CarouselItem> getCarouselItems(BaseSmartActionModel model) {
        Object data = model.getData();
        if (data instanceof CarouselData && ((CarouselData) data).items != null) {
            return ((CarouselData) data).items;
        }
        return new ArrayList<>();
    }

    /** The buttons of a button smart action, or the quick replies of a text one; else null. */
    public static List<Actionable> getActionables(BaseSmartActionModel model) {
        Object data = model.getData();
        if (data instanceof ButtonData) {
            return ((ButtonData) data).getItems();
        } else if (data instanceof TextSmartActionData) {
            return ((TextSmartActionData) data).getQuickRepliesList();
        }
        return null;
    }

    public static boolean isNativeDataEmpty(NativeActionData data) {
        return data == null || data.getMethod() == null || data.getMethod().isEmpty();
    }

    /** A native action asks for a runtime permission when its first parameter names one. */
    public static boolean isNativeActionPermissionRequired(NativeActionData data) {
        return data != null && data.getParams() != null && !data.getParams().isEmpty()
                && data.getParams().get(0) != null && data.getParams().get(0).startsWith("android.permission.");
    }

    /** Ids the server gave (positive); a message not yet sent has a local id of 0 or below. */
    public static boolean isValidChatId(long chatId) {
        return chatId > 0;
    }

    public static final String ACTION_CHATS_CHANGED = "ai.welraro.android.sdk.CHATS_CHANGED";

    /** Tells the app (a local broadcast) that stored chats changed, e.g. for its inbox. */
    public static void notifyChatsChanged() {
        LocalBroadcastManager.getInstance(SdkContextHolder.getInstance().context).sendBroadcast(new Intent(ACTION_CHATS_CHANGED));
    }

    /** The messaging screen came to the front. */
    public static void trackScreenResumed() {
        AnalyticsManager.sendEvent("Messaging_Screen_Resumed", new HashMap<String, Object>());
    }

    /** A task of the task box was opened (position -1: not from a list); hasForm: the task opens a form. */
    public static void trackTaskOpened(TaskModel task, String source, int position, boolean hasForm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Business_Name", task.getBusinessName());
        params.put("Task_Name", task.shortHand != null ? task.shortHand : task.question);
        params.put("Source", source);
        params.put("Position", position);
        params.put("Form", hasForm);
        AnalyticsManager.sendEvent("Task_Opened", params);
    }

    /** Whether a user message reached the server; failureReason names why not (null on success). */
    public static void trackMessageSendStatus(String businessName, boolean sent, String failureReason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Business_Name", businessName);
        params.put("Status", sent ? "Success" : "Failure");
        if (failureReason != null) {
            params.put("Failure_Reason", failureReason);
        }
        AnalyticsManager.sendEvent("Message_Send_Status", params);
    }

    /** Whether a task form reached the server; failureReason names why not (null on success). */
    public static void logTaskFormResult(String businessName, boolean sent, String failureReason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Business_Name", businessName);
        params.put("Status", sent ? "Success" : "Failure");
        if (failureReason != null) {
            params.put("Failure_Reason", failureReason);
        }
        AnalyticsManager.sendEvent("Task_Form_Submitted", params);
    }

    /** The form a form message carries (its body is the form's JSON); null when the body holds none. */
    public static Form getFormFromChat(ChatModel chatModel) {
        if (chatModel == null || !StringChecks.notNullNonEmpty(chatModel.getBody())) {
            return null;
        }
        try {
            FormModel formModel = SdkContextHolder.getInstance().gson.fromJson(formJson(chatModel.getBody()), FormModel.class);
            return formModel != null ? new Form(formModel) : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A form message's JSON: its body, or for a task's form message ({chatform}{id}{task}, as
     * MessagingPresenterImpl.receiveFormManually writes it) the form its task keeps (DataSync).
     */
    public static String formJson(String body) {
        Matcher matcher = TAG_PATTERN.matcher(body);
        if (matcher.find() && SmartActionsHelper.Actions.FORM.match(matcher.group(1)) && matcher.find()) {
            return DataSync.keptForm(Integer.parseInt(matcher.group(1)));
        }
        return body;
    }

    /** Position in the list of the message with this row id; -1 if none. */
    public static int findChatIndexByRowId(List<BaseChatMessage> chats, long rowId) {
        for (int i = 0; i < chats.size(); i++) {
            ChatModel model = chats.get(i).getChatModel();
            if (model != null && model.getRowId() == rowId) {
                return i;
            }
        }
        return -1;
    }

    /** Position in the list of the first message of this type; -1 if none. */
    public static int findChatIndexByType(List<BaseChatMessage> chats, ChatModel.ChatType type) {
        for (int i = 0; i < chats.size(); i++) {
            ChatModel model = chats.get(i).getChatModel();
            if (model != null && model.getType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends the user's text to the business as a text message; messageType -1 keeps the default
     * message type, and a non-empty displayText is what the chat shows instead of the text.
     */
    public static void sendMessage(String text, Business business, int messageType, String displayText) {
        ChatModel model = ChatModel.createForUserMsg(text, ChatModel.ChatType.TEXT, business);
        if (messageType != -1) {
            model.setGogoMessageType(messageType);
        }
        Chat chat = new Chat(model);
        if (StringChecks.notNullNonEmpty(displayText)) {
            chat.setDisplayText(displayText);
        }
        ChatService.sendMessage(chat);
    }

    /** A question the user picked (e.g. a carousel's): sent as the user's message. */
    public static void sendQuestion(String question, Business business, int messageType, String displayText) {
        sendMessage(question, business, messageType, displayText);
    }
}
