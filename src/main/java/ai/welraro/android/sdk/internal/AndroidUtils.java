/*
 * Static helpers for an Android SDK: they start system activities (dialer, SMS, browser, file
 * picker, app and vendor settings screens), read details of files behind content URIs, save
 * bitmaps as JPEGs, query the package manager, and measure text. Context comes from the caller or
 * from the shared holders WelraroLib.getAppContext() and SdkContextHolder.get(), so those must be
 * set up before the methods that use them run. For file data, getFileDetails calls getFileName,
 * getFileSizeInMbs, getFileSizeFromRealPath and getFileMimeType, each falling back from the
 * content resolver to the URI path. checkIfNewFile and saveBitmapAndGetFile build the same path,
 * the public Pictures directory plus a folder named by getAppName, holding mediaId + ".jpg". Most
 * launch failures are logged through AnalyticUtils, but the settings launchers throw to their
 * caller.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.LogUtils;
import ai.welraro.android.sdk.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLConnection;
import java.util.HashMap;

import unnamed.AppNavigation;
import unnamed.NetworkUtils;
import unnamed.SdkContextHolder;
import unnamed.StringChecks;
import unnamed.StringHelper;

@Keep
public class AndroidUtils extends NetworkUtils {

    /**
     * Opens the dialer with the number filled in rather than placing a call; a null or empty
     * number does nothing, and a missing dialer is logged instead of thrown.
     */
    public static void callNumber(Context context, String phoneNo) {
        if (!StringChecks.notNullNonEmpty(phoneNo)) {
            return;
        }
        // A raw '#' would begin the URI fragment and cut the number short, so numbers holding one
        // are percent-encoded first.
        if (phoneNo.contains("#")) {
            phoneNo = Uri.encode(phoneNo);
        }

        Uri number = Uri.parse("tel:" + phoneNo);
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(number);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AnalyticUtils.logException(exception, "AndroidUtils$callNumber");
        }
    }

    public static boolean canIntentBeHandled(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 count every matching activity, so true means at least one app can resolve the
        // intent, whether or not it is a default handler.
        return packageManager.queryIntentActivities(intent, 0).size() > 0;
    }

    /**
     * Returns true when the Pictures subfolder is missing and mkdir fails, or when mediaId +
     * ".jpg" is absent from it; an existing file gives false.
     */
    public static boolean checkIfNewFile(String mediaId) {
        File sdCardDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AndroidUtils.getAppName());
        boolean isDirectoryExister = false;
        // have the object build the directory structure, if needed.
        if (!sdCardDirectory.exists()) {
            // The flag is true only when the folder was missing and mkdir returned false; a
            // successful mkdir leaves it false, so the file check below decides.
            isDirectoryExister = !sdCardDirectory.mkdir();
        }
        // With mediaId "42" this tests for "42.jpg" in the folder named by getAppName.
        return isDirectoryExister || !new File(sdCardDirectory, StringHelper.concat(mediaId, ".jpg")).exists();
    }

    public static void copyToClipboard(final Context context, final String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is the fixed "Welraro Message"; only the message text is placed on the
        // clipboard.
        ClipData clip = ClipData.newPlainText("Welraro Message", message);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Reads the label of the app holding WelraroLib's context; if its own package can't be found,
     * the error is logged and "App" is returned.
     */
    public static String getAppName() {
        final PackageManager packageManager = WelraroLib.getAppContext().getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(WelraroLib.getAppContext().getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            AnalyticUtils.logException(e, "AndroidUtils$getAppName");
            applicationInfo = null;
        }

        // The label also names the Pictures subfolder used by checkIfNewFile and
        // saveBitmapAndGetFile.
        return (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "App");
    }

    /**
     * GET_META_DATA fills the returned info's metaData bundle; any lookup failure, including a
     * RuntimeException from an unready holder, gives null.
     */
    public static ApplicationInfo getApplicationInfo() {
        try {
            Context context = SdkContextHolder.get().context;
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException | RuntimeException exception) {
            return null;
        }
    }

    public static String getCustomDataJSON(final HashMap<String, String> data) {
        // Serializes the map with the shared Gson instance, so an entry {"k":"v"} becomes
        // {"k":"v"} as JSON text.
        return SdkContextHolder.get().gson.toJson(data);
    }

    /**
     * Gathers display name, size in MB and MIME type into string values; "real_file_path" is
     * present only when the size needed the fallback below.
     */
    public static HashMap<String, String> getFileDetails(Context context, Uri uri) {
        HashMap<String, String> map = new HashMap<>();
        map.put("file_display_name", getFileName(context, uri));

        double fileSize = getFileSizeInMbs(context, uri);
        // A size of zero means neither the provider nor the URI path gave one, so the path
        // resolved by AppNavigation.getRealPath is tried.
        if (fileSize == 0) {
            String realPath = AppNavigation.getRealPath(context, uri);
            if (StringChecks.notNullNonEmpty(realPath)) {
                map.put("real_file_path", realPath);
                fileSize = getFileSizeFromRealPath(realPath);
            }
        }
        // The size is stored as its double text, so a 2,048,000 byte file gives "2.0".
        map.put("file_size", String.valueOf(fileSize));
        map.put("file_mime_type", getFileMimeType(context, uri));
        return map;
    }

    /**
     * Parses the string as a URI and keeps only its path, so scheme and query are dropped before
     * the File is made.
     */
    public static File getFileFromFilePath(String filePath) {
        Uri filePathUri = Uri.parse(filePath);
        return new File(filePathUri.getPath());
    }

    /**
     * Asks the content resolver first; if it gives nothing, the type is guessed from the path's
     * extension and may still be null.
     */
    public static String getFileMimeType(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        if (!StringChecks.notNullNonEmpty(mimeType)) {
            mimeType = URLConnection.getFileNameMap().getContentTypeFor(uri.getPath());
        }
        return mimeType;
    }

    /**
     * Prefers the provider's DISPLAY_NAME from the first row; when that is null or empty, the last
     * segment of the URI path is used.
     */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // try-with-resources closes the cursor on every path, including when the query returns
        // rows.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                result = cursor.getString(nameIndex);
            }
        }
        if (!StringChecks.notNullNonEmpty(result)) {
            // For a path like /storage/docs/report.pdf this yields "report.pdf".
            result = getFileFromFilePath(uri.getPath()).getName();
        }
        return result;
    }

    /**
     * A missing file gives 0.0 rather than an error, which getFileDetails stores as "0.0".
     */
    public static Double getFileSizeFromRealPath(String filePath) {
        File file = new File(filePath);
        return file.exists() ? convertFileSizeToMb(file.length()) : 0.0;
    }

    /**
     * Reads the provider's SIZE column in bytes and converts it to MB; zero falls back to the
     * length of a file at the URI path, which is 0 when no such file exists.
     */
    public static Double getFileSizeInMbs(Context context, Uri uri) {
        double fileSize = 0;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                fileSize = cursor.getLong(columnIndex);
            }
        }
        if (fileSize == 0) {
            File file = getFileFromFilePath(uri.getPath());
            fileSize = file.length();
        }
        return convertFileSizeToMb(fileSize);
    }

    public static String getIntentType(String[] inputTypes) {
        if (inputTypes == null || inputTypes.length <= 0) {
            return "*/*";
        } else {
            for (String type : inputTypes) {
                if (type.contains("image")) {
                    return "image/*";
                }
            }
        }
        return "application/*";
    }

    /**
     * Returns the default display's width in pixels as reported by Display.getSize.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation") Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Measures the text off-screen: the width is capped at textViewWidth pixels, the height is
     * left free, and textSize is taken as sp, so the result is the wrapped height in pixels.
     */
    public static int getTextViewHeightFromText(String text, int textSize, int textViewWidth) {
        Context context = SdkContextHolder.get().context;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // AT_MOST lets text shorter than the width stay narrower, while longer text wraps at
        // textViewWidth.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(textViewWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * Returns the current user's serial number as text, or "" when the user service is missing or
     * the reflective calls fail.
     */
    public static String getUserSerial(Context context) {
        String serial = "";

        // The user manager is accessed via reflection to read the serial number of the current user.
        Object um = context.getSystemService(Context.USER_SERVICE);
        if (um != null) {
            try {
                // Process.myUserHandle is static, so the argument given to invoke is ignored.
                Object userHandle = android.os.Process.class.getMethod("myUserHandle").invoke(android.os.Process.class);
                Long userSerial = (Long) um.getClass().getMethod("getSerialNumberForUser", userHandle.getClass())
                        .invoke(um, userHandle);
                if (userSerial != null) {
                    serial = String.valueOf(userSerial);
                }
            } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
                // Any listed reflection failure ends here with the still-empty serial.
                return serial;
            }
        }

        return serial;
    }

    /**
     * Checks the permissions this app requests in its manifest, not whether they are granted;
     * matching is exact and case-sensitive.
     */
    public static boolean hasPermissionInManifest(Context context, String permissionName) {
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            final String[] declaredPermissions = packageInfo.requestedPermissions;
            if (declaredPermissions != null && declaredPermissions.length > 0) {
                for (String p : declaredPermissions) {
                    if (p.equals(permissionName)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package lookup failure is logged and falls through to false.
            AnalyticUtils.logException(e);
        }
        return false;
    }

    /**
     * Because isJellyBeanMR1orHigher always returns true, this returns activity.isDestroyed().
     */
    public static boolean isFinishing(Activity activity) {
        if (isJellyBeanMR1orHigher()) {
            return activity.isDestroyed();
        }
        return activity.isFinishing();
    }

    /**
     * Below API 23 there is no battery optimization setting, so the app counts as ignoring it and
     * true is returned.
     */
    @TargetApi(23)
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = true;
        if (isMarshmallowOrHigher()) {
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isIgnoring = pm.isIgnoringBatteryOptimizations(packageName);
        }
        return isIgnoring;
    }

    public static boolean isJellyBeanMR1OrHigher() {
        return true;
    }

    // exact same as : AndroidUtils.isJellyBeanMR1OrHigher()
    public static boolean isJellyBeanMR1orHigher() {
        return true;
    }

    public static boolean isJellyBeanOrHigher() {
        return true;
    }

    public static boolean isKitkatWatchOrHigher() {
        return true;
    }

    /**
     * Any mode other than OFF counts as available; a missing setting gives false.
     */
    public static boolean isLocationAvailable(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public static boolean isLollipopOrHigher() {
        return true;
    }

    /**
     * The one version check here that reads the device's SDK level; the other version checks
     * return a fixed true.
     */
    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * GET_ACTIVITIES only shapes the returned info; success of the lookup alone means installed,
     * and a runtime failure counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException exception) {
            return false;
        }
    }

    /**
     * Opens any URI string with ACTION_VIEW in a new task; when no app handles it, the failure is
     * logged.
     */
    public static void launchAction(Context context, String action) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(action));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AnalyticUtils.logException(e, Log.getStackTraceString(e));
        }
    }

    /**
     * Targets an explicit activity and checks that it resolves before starting it, so a missing
     * vendor screen surfaces as ActivityNotFoundException for the caller.
     */
    public static void launchAutoAndroidSettings(Context context, String packageName, String packageActivity) {
        Intent intent = new Intent();
        intent.setClassName(packageName, packageActivity);
        if (canIntentBeHandled(context, intent)) {
            context.startActivity(intent);
        } else {
            throw new ActivityNotFoundException("Activity not found to execute this method");
        }
    }

    /**
     * Does nothing for null or empty types, so getIntentType always gets at least one entry here;
     * the broad type plus EXTRA_MIME_TYPES lets the document picker narrow the choice.
     */
    public static void launchFilePicker(Activity activity, String[] inputTypes, int requestCode) {
        if (inputTypes == null || inputTypes.length == 0) {
            return;
        }

        Intent intent = new Intent();
        intent.setType(getIntentType(inputTypes));
        intent.putExtra(Intent.EXTRA_MIME_TYPES, inputTypes);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        // When no app resolves the open-document intent, a short toast shows the error string
        // instead of the chooser.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.welraro_choose_file_text)), requestCode);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.welraro_choose_file_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries this app's own details page first and falls back to the general applications list; if
     * that fallback also fails, its exception reaches the caller.
     */
    public static void launchGeneralSettingsScreen(Context context) throws ActivityNotFoundException {
        try {
            // Open the specific App Info page:
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getApplicationInfo().packageName, null));
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // Open the generic Apps page:
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * When the vendor's protect screen exists, it is started by running an am start shell command
     * for the current user; an exec failure throws IOException and a missing screen throws
     * ActivityNotFoundException.
     */
    public static void launchHuwaeiSettings(Context context) throws ActivityNotFoundException, IOException {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity");
        PackageManager pm = context.getPackageManager();
        if (pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            String cmd = StringHelper.concatBuilder("am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity",
                    " --user ")
                    .append(AndroidUtils.getUserSerial(context)).toString();
            Runtime.getRuntime().exec(cmd);
        } else {
            throw new ActivityNotFoundException("Activity not found to execute this method");
        }
    }

    /**
     * Picks a vendor's autostart or background settings screen from Build.MANUFACTURER; an
     * unlisted manufacturer, or a listed one whose device name doesn't match, does nothing, and
     * each launcher's exceptions pass to the caller.
     */
    public static void launchSettingsScreenBasedOnDevice(Context context) throws Exception {
        String manufacturer = android.os.Build.MANUFACTURER;
        String product = Build.DEVICE;

        if (manufacturer.equalsIgnoreCase("xiaomi")) {
            launchXiaomiSettings(context);
        } else if (manufacturer.equalsIgnoreCase("huawei")) {
            launchHuwaeiSettings(context);
        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            launchAutoAndroidSettings(context,
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (manufacturer.toLowerCase().matches("asus")) {
            launchAutoAndroidSettings(context,
                    "com.asus.mobilemanager",
                    "com.asus.mobilemanager.MainActivity");
        } else if (manufacturer.toLowerCase().matches("oneplus")) {
            // Only two device names get a screen here; other devices of this manufacturer are left
            // alone.
            if (product.toLowerCase().matches("oneplus5") ||
                    product.toLowerCase().matches("oneplus5t")) {
                launchAutoAndroidSettings(context,
                        "com.android.settings",
                        "com.android.settings.Settings$BgOptimizeAppListActivity");
            }
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            launchAutoAndroidSettings(context,
                    "com.iqoo.secure",
                    "com.iqoo.secure.MainActivity");
        } else if (manufacturer.equalsIgnoreCase("letv")) {
            launchAutoAndroidSettings(context,
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.BackgroundAppManageActivity");
        }
    }

    /**
     * The link is first normalized by StringUtils.fixUrl and then opened through launchAction.
     */
    public static void launchWebpage(Context context, String link) {
        link = StringUtils.fixUrl(link);
        launchAction(context, link);
    }

    public static void launchXiaomiSettings(Context context) throws ActivityNotFoundException {
        // Opens the MIUI autostart management screen for this app
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        ComponentName cn = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // The explicit class set here decides which activity runs; the settings action stays on
        // the intent, and the extra passes this app's package name.
        intent.setClassName(cn.getPackageName(), cn.getClassName());
        intent.putExtra("extra_pkgname", context.getPackageName());

        if (canIntentBeHandled(context, intent)) {
            context.startActivity(intent);
        } else {
            throw new ActivityNotFoundException("Activity not Found to execute this method");
        }
    }

    /**
     * Looks up the string through the SDK holder's context; an unknown id throws from getString,
     * while an empty string gives false.
     */
    public static boolean nonEmptyStringResource(@StringRes int id) {
        String s = SdkContextHolder.get().context.getString(id);
        return StringChecks.notNullNonEmpty(s);
    }

    /**
     * Logs each key and value under the BUNDLE_EXTRAS tag at debug level, prefixed with the given
     * tag; a null bundle logs nothing.
     */
    public static void printBundleValues(String tag, Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                LogUtils.logD("BUNDLE_EXTRAS", tag + " - " + key + ": " + bundle.get(key));
            }
        }
    }

    /**
     * Opens the link held in the welraro_playstore_link resource, and silently does nothing when
     * no activity resolves it.
     */
    public static void rateOnPlayStore(Context context) {
        String appId = context.getString(R.string.welraro_playstore_link);
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(appId));
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the same folder and name that checkIfNewFile
     * tests; an existing file is not overwritten and still returned.
     */
    public static File saveBitmapAndGetFile(Bitmap bitmap, String mediaId) {
        File file = null;
        if (bitmap != null) {
            File sdCardDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AndroidUtils.getAppName());
            boolean success = true;

            // have the object build the directory structure, if needed.
            if (!sdCardDirectory.exists()) {
                // mkdirs also creates missing parent directories; if it fails, no file is made and
                // null is returned.
                success = sdCardDirectory.mkdirs();
            }

            // create a File object for the output file
            if (success) {
                file = new File(sdCardDirectory, StringHelper.concat(mediaId, ".jpg"));
                if (!file.exists()) {
                    // get an output stream to write the image bytes to; it is closed on every path
                    try (FileOutputStream outStream = new FileOutputStream(file)) {
                        // write the image bytes to the file
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                        // Flush the output stream to make sure contents are written
                        outStream.flush();
                    } catch (IOException ignore) {
                    }
                }
            }
        } else {
            // A null bitmap is logged as a NullPointerException naming the mediaId, and the method
            // returns null.
            AnalyticUtils.logException(new NullPointerException(StringHelper.concat("Bitmap is null with fileName ", mediaId)));
        }
        return file;
    }

    /**
     * Opens an SMS app addressed to the number with the message filled in; any exception,
     * including a missing app, is logged.
     */
    public static void sendText(Context context, String phoneNumber, String message) {
        try {
            Uri smsUri = Uri.parse("smsto:" + phoneNumber);
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            smsIntent.putExtra("sms_body", message);
            context.startActivity(smsIntent);
        } catch (Exception e) {
            AnalyticUtils.logException(e, Log.getStackTraceString(e));
        }
    }

    /**
     * Divides bytes by 1000 and then by 1024, so 2,048,000 bytes gives 2.0.
     */
    public static double convertFileSizeToMb(double fileSize) {
        return fileSize / 1000.0 / 1024.0;
    }
}
