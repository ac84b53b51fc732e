package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ai.welraro.android.sdk.data.api.hsl.Actionable;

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
}
