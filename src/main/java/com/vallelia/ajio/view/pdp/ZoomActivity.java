/*
 * Full-screen host for the zoomable product gallery. It reads the image URL list, the starting
 * position and an optional video URL from the launching intent and hands them to a new
 * ZoomFragment. It closes itself when that fragment reports STOP or when back is pressed.
 */
package com.vallelia.ajio.view.pdp;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.view.BaseActivity;

import java.util.ArrayList;

public class ZoomActivity extends BaseActivity implements OnFragmentInteractionListener {


    /**
     * These keys reuse the fragment's argument names, so callers building the intent and the
     * fragment reading its arguments share the same strings.
     */
    public static String BUNDLE_MOBILE_VIDEO_URL = ZoomFragment.BUNDLE_MOBILE_VIDEO_URL;
    public static String BUNDLE_CURRENT_POSITION = ZoomFragment.BUNDLE_CURRENT_POSITION;
    public static String BUNDLE_URL_LIST = ZoomFragment.BUNDLE_URL_LIST;

    private int currentPosition = 0;
    private String videoUrl = null;

    private ArrayList<String> imageUrls;





    /**
     * Each extra is read only when present; otherwise the field keeps its default of position 0, a
     * null URL list or a null video URL.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra(BUNDLE_CURRENT_POSITION)){
            currentPosition = intent.getIntExtra(BUNDLE_CURRENT_POSITION, 0);
        }

        if (intent.hasExtra(BUNDLE_URL_LIST)){
            imageUrls = intent.getStringArrayListExtra(BUNDLE_URL_LIST);
        }

        if (intent.hasExtra(BUNDLE_MOBILE_VIDEO_URL)){
            videoUrl = intent.getStringExtra(BUNDLE_MOBILE_VIDEO_URL);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment was added to the back stack, so super only pops it; finish() then closes
        // the activity in the same press instead of leaving an empty container.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);

        handleIntent(getIntent());

        ZoomFragment zoomFragment = ZoomFragment.newInstance(imageUrls, currentPosition,videoUrl);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding again would stack a second copy.
        if(savedInstanceState == null && zoomFragment != null) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content,zoomFragment,ZoomFragment.TAG);
            transaction.addToBackStack(ZoomFragment.TAG);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onFragmentInteraction(String fragmentTag, int action, Bundle data) {
        // The fragment sends its class name, which equals ZoomFragment.TAG.
        if (fragmentTag.equalsIgnoreCase(ZoomFragment.TAG) && action == ZoomFragment.STOP)
            finish();
    }
}
