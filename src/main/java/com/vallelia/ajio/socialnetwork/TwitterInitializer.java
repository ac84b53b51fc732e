package com.vallelia.ajio.socialnetwork;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.vallelia.ajio.R;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Opens the tweet composer with the given URL as its image.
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
            // composer still uses the URL, not this file.
            textAndImageToShare();

            Uri uri = Uri.parse(url);

            final TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                    .image(uri);
            builder.show();
        } catch (MalformedURLException e) {
        } catch (IOException e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Same name and directory as GooglePlusInitializer's method, so each overwrites the other's
     * file.
     */
    public File textAndImageToShare()throws IOException{
        Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.product_info);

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
