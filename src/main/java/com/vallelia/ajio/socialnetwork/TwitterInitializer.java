package com.vallelia.ajio.socialnetwork;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.vallelia.ajio.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Opens the tweet composer with the app's product image; the given URL is only validated.
 */
public class TwitterInitializer {
    private Fragment fragment;
    private Activity mContext;
    public static final int WEBVIEW_REQUEST_CODE = 100;

    public TwitterInitializer(Fragment fragment, Activity activity) {
        this.mContext = activity;
        this.fragment = fragment;
    }

    public void loginToTwitter(String url) {
        try {
            // Validates the URL; a malformed one aborts sharing.
            URL oURL = new URL(url);
            // The PNG is written before composing, and an I/O failure there aborts the share. The
            // composer attaches this file as its image, through the app's FileProvider.
            File file = textAndImageToShare();

            Uri uri = FileProvider.getUriForFile(mContext, mContext.getString(R.string.file_authority), file);

            final TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                    .image(uri);
            builder.show();
        } catch (MalformedURLException e) {
        } catch (IOException e) {
            Log.e("TwitterInitializer", "Could not write image to share", e);
        }
    }

    /**
     * Writes to the share folder of the external cache, which the app's FileProvider serves.
     */
    public File textAndImageToShare()throws IOException{
        Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.product_info);

        File myDir = new File(mContext.getExternalCacheDir(), "share");
        myDir.mkdirs();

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
