/*
 * Keeps one process-wide instance that holds the current fragment and activity and, after
 * initializeFacebook, the callbackManager, loginManager and shareDialog fields. initializeFacebook
 * must run before loginAndShare, because sharing uses the dialog and callback manager that this
 * call creates. loginAndShare registers a callback on the share dialog and passes it link content
 * for the given URL.
 */
package com.vallelia.ajio.socialnetwork;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.vallelia.ajio.AJIOApplication;

import java.util.Arrays;
import java.util.List;

import unnamed.ux;
import unnamed.uy;
import unnamed.uz;
import unnamed.wh;
import unnamed.wl;
import unnamed.xp;
import unnamed.xu;
import unnamed.yl;

public class FacebookInitializer {
    private ux callbackManager;
    private yl shareDialog;
    private xp loginManager;

    private Activity mContext;
    private Fragment fragment;

    /**
     * Because this field is static, the instance outlives the fragment and activity it was created
     * with until getInstance swaps them.
     */
    private static FacebookInitializer facebookInitializer = null;

    private FacebookInitializer(Fragment fragment, Activity activity) {
        this.mContext = activity;
        this.fragment = fragment;
    }

    /**
     * The latest caller's fragment and activity are kept. Each call replaces those passed on
     * earlier calls.
     */
    public static FacebookInitializer getInstance(Fragment fragment, Activity activity) {
        if (facebookInitializer == null) {
            facebookInitializer = new FacebookInitializer(fragment, activity);
        } else {
            facebookInitializer.fragment = fragment;
            // A new activity gets a new share dialog only if one already exists; before
            // initializeFacebook the dialog stays null.
            if (facebookInitializer.mContext != activity) {
                facebookInitializer.mContext = activity;
                if (facebookInitializer.shareDialog != null) {
                    facebookInitializer.shareDialog = new yl(activity);
                }
            }
        }
        return facebookInitializer;
    }

    public ux getCallbackManager() {
        return callbackManager;
    }

    public void initializeFacebook() {
        uz.a(mContext.getApplicationContext());
        callbackManager = new wh();
        loginManager = xp.b();
        shareDialog = new yl(mContext);
    }

    /**
     * On success, fc shows a "shared..." toast; loginAndShare registers its own callback instead.
     */
    uy fc =new uy() {
        @Override
        public void onSuccess(Object result) {
            Toast.makeText(AJIOApplication.getContext(), "shared..." ,Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }
    };
    private List<String> permissionNeeds = Arrays.asList("publish_actions");

    public void loginAndShare(String url) {
        uy shareCallback = new uy<xu.a>() {
            @Override
            public void onSuccess(xu.a result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        };
        // Throws when callbackManager is null or not a wh, so initializeFacebook must run first.
        if (!(callbackManager instanceof wh)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        wl dialogBase = shareDialog;
        dialogBase.a((wh) callbackManager, shareCallback);
        ShareContent shareContent;
        // Content is built and handed to the dialog only when yl.a returns true for
        // ShareLinkContent; otherwise the method returns without sharing.
        if (yl.a(ShareLinkContent.class)) {
            ShareLinkContent.a builder = new ShareLinkContent.a();
            builder.a = Uri.parse(url);

            shareContent = new ShareLinkContent(builder, (byte) 0);
            shareDialog.b(shareContent);
        }
    }
}
