/*
 * Builds ACTION_SEND intents for plain text or a JPEG image and either launches one in a named
 * package or lets the user pick an app. share adds an email subject, gathers matching activities
 * through resolveActivities and shows them in a three-column grid inside a ShareDialog; a tap pins
 * the intent to the chosen package and launches it. resolveActivities orders apps by the ranks
 * setPriority writes into each ResolveInfo's priority field.
 */
package ai.welraro.android.sdk.share;

import ai.welraro.android.sdk.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ShareAppAdapter;
import unnamed.ShareDialog;
import unnamed.StringHelper;

@Keep
public class ShareUtils {

    public static final String INTENT_TYPE_TEXT = "text/plain";
    public static final String INTENT_TYPE_IMAGE = "image/jpeg";

    /**
     * Default text is the share text, a blank line, then the share link, all from string
     * resources.
     */
    public static String getDefaultText(Context context) {
        String text = context.getString(R.string.welraro_share_link);
        return StringHelper.concat(context.getString(R.string.welraro_share_text), "\n\n",
                text);
    }

    public static void shareText(Context context) {
        shareText(context, getDefaultText(context));
    }

    public static void shareText(Context context, String text) {
        String heading = context.getString(R.string.share_receipt_via);
        Intent intent = getIntentForText(text);
        share(context, intent, heading);
    }

    /**
     * Skips the picker: the intent is pinned to packageName and started directly, so a package
     * that is absent or cannot take text reaches the caller as ActivityNotFoundException.
     */
    public static void shareTextToApp(Context context, String text, String packageName)
            throws ActivityNotFoundException {
        Intent intent = getIntentForText(text);
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    public static void shareImage(Context context, Uri imageUri) {
        shareImage(context, imageUri, getDefaultText(context));
    }

    public static void shareImage(Context context, Uri imageUri, String text) {
        String heading = context.getString(R.string.share_receipt_via);
        shareImage(context, imageUri, text, heading);
    }

    public static void shareImage(Context context, Uri imageUri, String text, String heading) {
        // No action is set here; share sets ACTION_SEND before resolving, so this intent only
        // works when passed through share.
        Intent intent = new Intent();
        intent.setType(INTENT_TYPE_IMAGE);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        share(context, intent, heading);
    }

    /**
     * Sets the action itself because it bypasses share, so it also carries no subject.
     */
    public static void shareImageToApp(Context context, Uri imageUri, String text, String packageName)
            throws ActivityNotFoundException {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(INTENT_TYPE_IMAGE);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * The intent has action, type and text but no package or subject; share adds the subject.
     */
    public static Intent getIntentForText(String text) {
        Intent intent = new Intent();
        intent.setType(INTENT_TYPE_TEXT);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Mutates the given intent: action and subject are set here and a tap later sets its package.
     * When nothing matches, only a toast appears.
     */
    public static void share(Context context, Intent intent, String title) {
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.welraro_share_email_subject));
        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = resolveActivities(pm, intent);

        if (list.isEmpty()) {
            Toast.makeText(context, "Couldn't find any matching app for sharing", Toast
                    .LENGTH_SHORT).show();
        } else {
            final ShareDialog dialog = new ShareDialog(context, 0);
            View contentView = LayoutInflater.from(context).inflate(R.layout.welraro_dialog_share, null);
            dialog.setContentView(contentView);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_share);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            ShareAppAdapter adapter = new ShareAppAdapter(list, intent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResolveInfo info = (ResolveInfo) v.getTag();
                    // The tapped view's tag carries its ResolveInfo, whose package pins the shared
                    // intent to that app.
                    intent.setPackage(info.activityInfo.packageName);
                    if (intent.resolveActivity(pm) != null) { // Only launch when the chosen package can handle the intent
                        v.getContext().startActivity(intent);
                    } else {
                        Toast.makeText(v.getContext(), info.loadLabel(pm).toString()
                                + " failed to handle request", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes whether the launch ran or the failure toast was shown.
                    dialog.dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
            ((TextView) contentView.findViewById(R.id.shareDialog_title)).setText(title);
            dialog.show();
        }
    }

    /**
     * Returns a new list, empty when nothing matches, sorted by ascending rank after setPriority
     * overwrites each priority. Collections.sort is stable, so apps with equal rank, such as all
     * unlisted ones, keep the package manager's order.
     */
    public static List<ResolveInfo> resolveActivities(PackageManager packageManager, Intent
            intent) {
        List<ResolveInfo> availApps = packageManager.queryIntentActivities(intent, 0);
        List<ResolveInfo> allApps = new ArrayList<>();

        if (availApps.isEmpty()) {
            return allApps;
        }

        for (ResolveInfo app : availApps) {
            setPriority(app);
            allApps.add(app);
        }

        //sort according to priority
        Collections.sort(allApps, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo lhs, ResolveInfo rhs) {
                // Compares rather than subtracts: for -1 against Integer.MAX_VALUE, lhs minus rhs
                // would wrap to a positive number and misorder them. Ranks 8, MAX_VALUE and -1
                // sort to -1, 8, MAX_VALUE.
                return (lhs.priority > rhs.priority ? 1 : (lhs.priority < rhs.priority ? -1 : 0));
            }
        });
        return allApps;
    }

    /**
     * Listed packages get ranks 0 to 11 and lead the grid in that order; the one ranked -1 goes
     * ahead of them all.
     */
    public static void setPriority(ResolveInfo app) {
        switch (app.activityInfo.packageName) {
            case ("com.whatsapp"):
                app.priority = 0;
                break;
            case ("com.facebook.katana"):
                app.priority = 1;
                break;
            case ("com.facebook.orca"):
                app.priority = 2;
                break;
            case ("com.twitter.android"):
                app.priority = 3;
                break;
            case ("com.linkedin.android"):
                app.priority = 4;
                break;
            case ("com.facebook.lite"):
                app.priority = 5;
                break;
            case ("com.google.android.apps.plus"):
                app.priority = 6;
                break;
            case ("com.google.android.talk"):
                app.priority = 7;
                break;
            case ("com.google.android.gm"):
                app.priority = 8;
                break;
            case ("com.android.mms"):
                app.priority = 9;
                break;
            case ("com.bsb.hike"):
                app.priority = 10;
                break;
            case ("com.google.android.apps.docs"):
                app.priority = 11;
                break;
            case ("com.android.bluetooth"):
                app.priority = -1;
                break;
            default:
                // Every unlisted package shares this rank and sorts after the listed ones.
                app.priority = Integer.MAX_VALUE;
                break;
        }
    }

}
