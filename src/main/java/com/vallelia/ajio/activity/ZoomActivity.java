/*
 * Shows a full-screen zoom view. It reads the image list, the start position and an optional video
 * URL from the launching intent and passes them to ZoomFragment.newInstance. onCreate must call
 * handleIntent first, because the fragment is built from the three fields it fills. The fragment
 * closes the activity by reporting action 2 back through onFragmentInteraction.
 */
package com.vallelia.ajio.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.vallelia.ajio.R;
import com.vallelia.ajio.fragment.ZoomFragment;

import java.util.ArrayList;

import unnamed.de;

public class ZoomActivity extends BaseActivity implements OnFragmentInteractionListener {

    public static String BUNDLE_MOBILE_VIDEO_URL = ZoomFragment.BUNDLE_MOBILE_VIDEO_URL;
    public static String BUNDLE_CURRENT_POSITION = ZoomFragment.BUNDLE_CURRENT_POSITION;
    public static String BUNDLE_URL_LIST = ZoomFragment.BUNDLE_URL_LIST;

    private static final String ISLOCKED_ARG = "isLocked";

    private ArrayList<String> imageUrls;

    private int currentPosition = 0;

    private String videoUrl = null;

    /**
     * finish runs after the default back handling, so any back press closes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);

        handleIntent(getIntent());

        ZoomFragment zoomFragment = ZoomFragment.newInstance(imageUrls, currentPosition, videoUrl);
        // The fragment is added only on first creation; after a recreation savedInstanceState is
        // non-null and this step is skipped.
        if (savedInstanceState == null && zoomFragment != null) {
            de FragmentTransaction = getSupportFragmentManager().a();
            FragmentTransaction.a(R.id.content, zoomFragment, ZoomFragment.TAG);
            FragmentTransaction.a(ZoomFragment.TAG);
            FragmentTransaction.a();
            FragmentTransaction.c();
        }

    }

    /**
     * Each field keeps its default when its extra is absent: position 0, and null for both the URL
     * list and the video URL.
     */
    private void handleIntent(Intent intent) {

        if (intent.hasExtra(BUNDLE_CURRENT_POSITION)) {
            currentPosition = intent.getIntExtra(BUNDLE_CURRENT_POSITION, 0);
        }

        if (intent.hasExtra(BUNDLE_URL_LIST)) {
            imageUrls = intent.getStringArrayListExtra(BUNDLE_URL_LIST);
        }

        if (intent.hasExtra(BUNDLE_MOBILE_VIDEO_URL)) {
            videoUrl = intent.getStringExtra(BUNDLE_MOBILE_VIDEO_URL);
        }

    }


    @Override
    public void onFragmentInteraction(String type, int action, Bundle data) {
        // Only the ZoomFragment tag with action 2 finishes the activity; any other type or action
        // is ignored.
        if (type.equalsIgnoreCase(ZoomFragment.TAG)) {
            switch (action) {
                // close action of the zoom fragment
                case 2:
                    finish();
                    break;
            }
        }
    }

}
