/*
 * Shows one capsule's image in a fragment, taking the capsule from its argument bundle. Once the
 * view exists it sizes the image, and the pager handed in through setPager when there is one, to a
 * height derived from the screen, then loads the image through Glide. When the view is torn down
 * it clears Glide's memory caches.
 */
package com.vallelia.ajio.ondemand.collections.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioNonSwipablePager;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseFragment;

public class CapsuleFragment extends BaseFragment implements Handler.Callback {

    private static final String CAPSULE_BUNDLE = "CAPSULE_BUNDLE";

    private Capsule mCurrentCapsule;
    private AjioNonSwipablePager pager;

    /**
     * The only place the argument is written; onCreate reads it back, so a fragment created any
     * other way leaves mCurrentCapsule null.
     */
    public static CapsuleFragment newInstance(Capsule capsule) {

        CapsuleFragment fragment = new CapsuleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CAPSULE_BUNDLE, capsule);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mCurrentCapsule = (Capsule) getArguments().getSerializable(CAPSULE_BUNDLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capsule_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView capsuleImage = view.findViewById(R.id.image);
        setCapsuleImage(capsuleImage);
    }

    /**
     * Takes effect only if called before onViewCreated, since the pager is resized only inside
     * setCapsuleImage.
     */
    public void setPager(AjioNonSwipablePager pager) {
        this.pager = pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Glide's instance is app-wide, so this empties the memory cache and bitmap pool for all
        // images, not only this one.
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();
    }

    private void setCapsuleImage(ImageView view) {
        // Nothing is sized or loaded when the URL helper returns null.
        String offersImageUrl = UrlHelper.getImageUrl(mCurrentCapsule.getImageURL());
        if (offersImageUrl != null) {
            try {
                int mScreenWidth = Utility.getScreenWidth(getActivity());
                int mScreenHeight = Utility.getImageHeightByAspectRatio(getActivity(), 1000);

                // The cast assumes the image's parent is a LinearLayout, and below the pager's
                // parent a RelativeLayout; other parents throw ClassCastException, which the catch
                // does not cover.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // The same computed height goes through dpToPx for the image, the pager and the
                // Glide target size, keeping all three equal.
                params.height = Utility.dpToPx(mScreenHeight);
                view.setLayoutParams(params);

                if (pager != null) {
                    RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) pager.getLayoutParams();
                    pagerParams.height = Utility.dpToPx(mScreenHeight);
                    pager.setLayoutParams(pagerParams);
                }

                GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(getActivity(), offersImageUrl, view, null, Utility.dpToPx(mScreenWidth), Utility.dpToPx(mScreenHeight));

            } catch (OutOfMemoryError e) {
                AppUtils.logExceptionInFabric(e);
                Log.getStackTraceString(e);
            }
        }
    }


    /**
     * Returning false tells the Handler the message was not handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}
