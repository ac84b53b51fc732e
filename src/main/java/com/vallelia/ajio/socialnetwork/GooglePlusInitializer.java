/*
 * Holds a client field and a fragment from which it builds and starts a share intent.
 * initializeGPlus must run before onStart and onStop, which act on that client. shareOnGPlus puts
 * the URL on the intent as its content URL and checks the extras for consistency. It then picks
 * the action, stream extras and target package, and starts the intent for result with request code
 * 0. textAndImageToShare writes a bundled drawable as a PNG file to external storage.
 */
package com.vallelia.ajio.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.vallelia.ajio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.aax;
import unnamed.acp;
import unnamed.add;
import unnamed.als;

public class GooglePlusInitializer {
    private Fragment fragment;
    private acp mGoogleApiClient;
    private Activity mActivity;

    public GooglePlusInitializer(Fragment fragment) {
        this.fragment = fragment;
        // The activity is captured at construction, so later methods use whatever activity the
        // fragment had at that moment.
        this.mActivity = fragment.getActivity();
    }

    public void initializeGPlus() {
        // The client is built from the fragment's current activity rather than the stored
        // mActivity.
        GoogleSignInOptions gso = new GoogleSignInOptions.a(GoogleSignInOptions.d).b();

        mGoogleApiClient = new acp.a(fragment.getActivity())
                .a(aax.f, gso)
                .b();
    }

    /**
     * Calling onStart or onStop before initializeGPlus throws a NullPointerException, because the
     * client field is still null.
     */
    public void onStart() {
        mGoogleApiClient.e();
    }

    public void onStop() {
        mGoogleApiClient.g();
    }

    public void shareOnGPlus(String url) {
        als.a shareIntentBuilder = new als.a(mActivity);

        // Set the type of the content being shared
        shareIntentBuilder.a.setType("*/*");

        // Set the content URL of the post.
        Uri mLink = Uri.parse(url);

        // An empty url removes the content-URL extra; otherwise its string form is stored.
        String str1 = mLink != null ? mLink.toString() : null;
        if (TextUtils.isEmpty(str1)) {
            shareIntentBuilder.a.removeExtra("com.google.android.apps.plus.CONTENT_URL");
        } else {
            shareIntentBuilder.a.putExtra("com.google.android.apps.plus.CONTENT_URL", str1);
        }

        // mIsMultiple is true only when the builder's b list holds more than one item, and
        // mIsInteractivePost is true when the action is SEND_MULTIPLE.
        boolean mIsMultiple = shareIntentBuilder.b != null && shareIntentBuilder.b.size() > 1;
        boolean mIsInteractivePost = "android.intent.action.SEND_MULTIPLE".equals(shareIntentBuilder.a.getAction());
        boolean mIsInteractive = shareIntentBuilder.a.getBooleanExtra("com.google.android.apps.plus.GOOGLE_INTERACTIVE_POST", false);

        // sanity check the state of this intent builder
        add.a(!mIsMultiple || !mIsInteractive, "Call-to-action buttons are only available for URLs.");
        // These conditions require that an interactive share has a content URL, and that it has a
        // URL or deep-link ID; each is passed to add.a with its message.
        add.a(!mIsInteractive || shareIntentBuilder.a.hasExtra("com.google.android.apps.plus.CONTENT_URL"),
                "The content URL is required for interactive posts.");
        add.a(!mIsInteractive || shareIntentBuilder.a.hasExtra("com.google.android.apps.plus.CONTENT_URL")
                        || shareIntentBuilder.a.hasExtra("com.google.android.apps.plus.CONTENT_DEEP_LINK_ID"),
                "Must set content URL or content deep-link ID to use a call-to-action button.");
        // A deep-link ID passes only if it is non-empty and free of spaces: "item-42" passes,
        // "item 42" fails.
        if (shareIntentBuilder.a.hasExtra("com.google.android.apps.plus.CONTENT_DEEP_LINK_ID")) {
            String str2 = shareIntentBuilder.a.getStringExtra("com.google.android.apps.plus.CONTENT_DEEP_LINK_ID");
            boolean bool1 = !TextUtils.isEmpty(str2) && !str2.contains(" ");
            add.a(bool1, "The specified deep-link ID was malformed.");
        }
        // A single-item intent with the SEND_MULTIPLE action becomes SEND and carries its one
        // stream item, if any, as STREAM; b is then set to null.
        if ((!mIsMultiple) && (mIsInteractivePost)) {
            shareIntentBuilder.a.setAction("android.intent.action.SEND");
            if ((shareIntentBuilder.b != null) && (!shareIntentBuilder.b.isEmpty())) {
                shareIntentBuilder.a.putExtra("android.intent.extra.STREAM", shareIntentBuilder.b.get(0));
            } else {
                shareIntentBuilder.a.removeExtra("android.intent.extra.STREAM");
            }
            shareIntentBuilder.b = null;
        }
        // A multi-item intent whose action is not SEND_MULTIPLE becomes SEND_MULTIPLE and carries
        // the whole list as STREAM.
        if ((mIsMultiple) && (!mIsInteractivePost)) {
            shareIntentBuilder.a.setAction("android.intent.action.SEND_MULTIPLE");
            if ((shareIntentBuilder.b != null) && (!shareIntentBuilder.b.isEmpty())) {
                shareIntentBuilder.a.putParcelableArrayListExtra("android.intent.extra.STREAM", shareIntentBuilder.b);
            } else {
                shareIntentBuilder.a.removeExtra("android.intent.extra.STREAM");
            }
        }
        Intent shareIntent;
        // The internal share action targets com.google.android.gms. Without a STREAM extra, the
        // action becomes SHARE_GOOGLE in that package; with one, the intent targets
        // com.google.android.apps.plus.
        if ("com.google.android.gms.plus.action.SHARE_INTERNAL_GOOGLE".equals(shareIntentBuilder.a.getAction())) {
            shareIntentBuilder.a.setPackage("com.google.android.gms");
            shareIntent = shareIntentBuilder.a;
        } else if (!shareIntentBuilder.a.hasExtra("android.intent.extra.STREAM")) {
            shareIntentBuilder.a.setAction("com.google.android.gms.plus.action.SHARE_GOOGLE");
            shareIntentBuilder.a.setPackage("com.google.android.gms");
            shareIntent = shareIntentBuilder.a;
        } else {
            shareIntentBuilder.a.setPackage("com.google.android.apps.plus");
            shareIntent = shareIntentBuilder.a;
        }

        // Request code 0 identifies this share's result in the fragment's onActivityResult.
        fragment.startActivityForResult(shareIntent, 0);
    }

    /**
     * Decodes the product_info drawable and writes it as a full-quality PNG named ic_launcher.png
     * at the external storage root, replacing any file of that name. A write failure is rethrown
     * as a new IOException without the original cause.
     */
    public File textAndImageToShare()throws IOException{
        Bitmap b = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.product_info);

        final String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root);

        final String fname = "ic_launcher.png";
        File file = new File(myDir, fname);

        try {
            FileOutputStream out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            throw new IOException();
        }
        return file;
    }
}
