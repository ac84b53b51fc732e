/*
 * Static Android UI helpers used across the SDK's screens. They cover soft-keyboard display,
 * tinted menu labels, a deeplink error dialog with an optional store link, an app-settings prompt
 * for a missing permission, place picker and autocomplete launchers, a progress dialog lifecycle,
 * amount text and status-bar styling. The class keeps no state of its own; each method works only
 * on the views, activities and callbacks passed in. The three progress dialog methods work as a
 * set: showProgressDialog may return null, and both setProgressDialogMessage and
 * dismissProgressDialog accept that null, so callers can pass its result on without checking it.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.location.LocationPickerActivity;
import ai.welraro.android.sdk.location.LocationUtils;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.widget.WelraroTextView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

import unnamed.AppNavigation;
import androidx.core.content.ContextCompat;
import unnamed.KeyboardHelper;
import unnamed.StringHelper;

@SuppressWarnings("UnusedDeclaration")
@Keep
public class UIUtils extends KeyboardHelper {


    /**
     * Resolves the drawable through ContextCompat against the given context, so the resource is
     * themed for that context before it replaces the view's background.
     */
    public static void setBackgroundDrawable(final Context context, final View view, final int resId) {
        view.setBackground(ContextCompat.getDrawable(context, resId));
    }

    /**
     * Shows the soft keyboard only if the view actually takes focus; if requestFocus() returns
     * false, nothing is shown.
     */
    public static void showKeyboard(final View view) {
        if (view.requestFocus()) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Unlike showKeyboard, this ignores whether focus was granted and asks for SHOW_FORCED.
     */
    public static void showForcedKeyboard(final View view) {
        view.requestFocus();
        final InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Builds a menu label of five spaces followed by the string, with the tinted icon drawn over
     * the first space. The remaining four spaces leave a gap between the icon and the text.
     */
    public static SpannableStringBuilder createMenuTextWithIcon(final Context context, final int drawableId, final int stringId) {

        int tintColor = ContextCompat.getColor(context, R.color.welraro_text_color_primary);
        Drawable drawable = tint(context.getDrawable(drawableId), tintColor);

        // The icon is shrunk by the dp6 dimension on each side rather than scaled. For example, a
        // 72 px wide icon with dp6 at 18 px ends up 54 px wide, and the height loses the same
        // amount.
        float scaleTo = context.getResources().getDimension(R.dimen.dp6);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() - scaleTo),
                (int) (drawable.getIntrinsicHeight() - scaleTo));
        // Only index 0 to 1 carries the ImageSpan, so that character is replaced by the icon.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from joining the span.
        SpannableStringBuilder prefixDrawable = new SpannableStringBuilder("     ");
        prefixDrawable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final String text = context.getString(stringId);
        prefixDrawable.append(text);
        return prefixDrawable;
    }

    /**
     * Shows a dialog with the given error text that cannot be cancelled. With showUpdateButton it
     * offers a store link plus a dismiss button; without it, the update button is reused as a
     * plain cancel button.
     */
    public static void showDeeplinkErrorDialog(final Activity activity, @StringRes int stringId, final boolean showUpdateButton) {
        View dialogContentView = activity.getLayoutInflater().inflate(R.layout.welraro_dialog_broken_deeplink, null);
        TextView errorTextView = (TextView) dialogContentView.findViewById(R.id.error_text);
        errorTextView.setText(stringId);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // The inflated view above is the content, without extra spacing.
        builder.setView(dialogContentView);
        // Back and outside taps are disabled, so the buttons wired below are the only way to close
        // the dialog.
        builder.setCancelable(false);

        final Button updateButton = (Button) dialogContentView.findViewById(R.id.update_button);
        final TextView dismissButton = (WelraroTextView) dialogContentView.findViewById(R.id.dismiss_button);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        // The listeners are attached after show(), which works because they close over the dialog
        // created just above.
        if (showUpdateButton) {
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                }
            });

            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                    // Tries the store app's market: URI for this package first. If no activity
                    // handles it, the catch below opens the same listing as a web URL.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        activity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // This fallback start is not wrapped, so an ActivityNotFoundException here
                        // reaches the caller of the click.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(StringHelper.newStringBuilder("http://play.google.com/store/apps/details?id=")
                                        .append(activity.getPackageName()).toString())));
                    }
                }
            });
        } else {
            // Without an update offer, the dismiss view is hidden and the update button is
            // relabelled as cancel, leaving one button that only closes the dialog.
            dismissButton.setVisibility(View.GONE);
            updateButton.setText(R.string.cancel);
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Prompts with the given message. The positive button opens this app's system details screen
     * and reports true; the negative button reports false. callback may be null, in which case
     * only the dialog action runs.
     */
    public static void
    getPermissionSettingWithMessage(final Activity activity, String message, final AsyncListener<Boolean> callback) {

        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getResources().getString(R.string.settings_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI for this
                                // app opens the screen where the user can grant the permission by
                                // hand.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri =
                                        Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                activity.startActivity(intent);
                                dialog.dismiss();
                                if (callback != null) {
                                    callback.onResponse(true);
                                }
                            }
                        }).setNegativeButton(activity.getResources().getString(R.string.settings_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onResponse(false);
                        }
                    }
                }).create().show();
    }

    /**
     * The msg_do_not_have_permission string receives three format arguments in order:
     * locationFile, the app name, then locationFile again.
     */
    public static void getPermissionSettings(final Activity activity, String locationFile,
                                             final AsyncListener<Boolean> callback) {
        getPermissionSettingWithMessage(activity, activity.getString(R.string.msg_do_not_have_permission, locationFile,
                AndroidUtils.getAppName(), locationFile), callback);
    }

    public static void openPermissionSettings(final Activity activity, String locationFile) {
        getPermissionSettings(activity, locationFile, null);
    }

    public static void openPlacePicker(final Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LocationPickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the Places autocomplete screen full-screen. The result carries only the name, address
     * and lat/lng, and suggestions are biased to LocationUtils.getLatLngBounds(). The result
     * returns to the activity's onActivityResult under requestCode.
     */
    public static void openAutoPlaceSuggest(final Activity activity, int requestCode) {
        try {
            final List<Place.Field> fields = Arrays.asList(Place.Field.NAME,
                    Place.Field.ADDRESS,
                    Place.Field.LAT_LNG);


            final Intent infoIntent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .setLocationBias(LocationUtils.getLatLngBounds())
                    .build(activity);

            activity.startActivityForResult(infoIntent, requestCode);
        } catch (final ActivityNotFoundException e) {
            // A missing autocomplete activity is only logged, so the caller gets no result for
            // requestCode and no exception.
            AnalyticUtils.logException(e);
        }
    }

    /**
     * Returns null when the context is not an Activity or is already finishing, since a dialog
     * cannot be shown there. Otherwise it returns a dialog that is already showing.
     */
    public static androidx.appcompat.app.AlertDialog showProgressDialog(Context context, String message, boolean needCancel) {
        androidx.appcompat.app.AlertDialog progressDialog = null;
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(message);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.LocationAlertDialogStyle);
            builder.setCancelable(needCancel);
            builder.setView(view);
            progressDialog = builder.create();
            progressDialog.show();
        }
        return progressDialog;
    }

    /**
     * Updates the tv_title text of a dialog made by showProgressDialog. A null dialog, such as the
     * one returned for a finishing activity, is ignored.
     */
    public static void setProgressDialogMessage(androidx.appcompat.app.AlertDialog progressDialog, String message) {
        if (progressDialog != null) {
            ((TextView) progressDialog.findViewById(R.id.tv_title)).setText(message);
        }
    }

    /**
     * context is cast to Activity whenever the dialog is non-null and showing, so callers must
     * pass an Activity in that case. A finishing activity skips the dismiss.
     */
    public static void dismissProgressDialog(Context context, androidx.appcompat.app.AlertDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing() && !((Activity) context).isFinishing()) {
            progressDialog.dismiss();
        }
    }

    public static void setAmount(final TextView textView, final float value, final int integerStringRes, final int decimalSpRes) {
        Context context = textView.getContext();
        // Values accepted by WelraroUtils.isValueInt are cast to int, so integerStringRes needs an
        // integer placeholder. All other values go to decimalSpRes as a float.
        if (WelraroUtils.isValueInt(value)) {
            textView.setText(context.getString(integerStringRes, (int) value));
        } else {
            textView.setText(context.getString(decimalSpRes, value));
        }
    }

    /**
     * From API 23 (M), the status bar gets the light flag and the separator colour. Below that the
     * primary colour is kept. For example, on API 22 the flag is not set and welraro_color_primary
     * is used.
     */
    public static void setLightStatusBar(final AppCompatActivity context) {
        int statusBarColor = R.color.welraro_color_primary;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = context.getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            context.getWindow().getDecorView().setSystemUiVisibility(flags);
            statusBarColor = R.color.welraro_line_seperator;
        }
        // The colour is applied only when AndroidUtils.isLollipopOrHigher() returns true. Either
        // colour chosen above is resolved through ContextCompat.
        if (AndroidUtils.isLollipopOrHigher()) {
            context.getWindow().setStatusBarColor(ContextCompat.getColor(context, statusBarColor));
        }

    }

    /**
     * Returns the wrapped drawable, not baseDrawable, so callers must use the return value.
     */
    public static Drawable tint(Drawable baseDrawable, int tintColor){
        Drawable newDrawable = AppNavigation.wrap(baseDrawable);
        // mutate() comes before setTint so that other drawables sharing the same constant state
        // are not tinted too.
        newDrawable.mutate().setTint(tintColor);
        return newDrawable;
    }
}
