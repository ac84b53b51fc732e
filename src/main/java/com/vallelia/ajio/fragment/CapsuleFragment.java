/*
 * Shows one capsule's image in a fragment and opens product detail screens from it. A capsule
 * arrives as a parcelable argument from newInstance, is read back in onCreate, and is drawn in
 * onViewCreated, where the image view is sized to a screen-dependent height before Glide loads it.
 * The Facebook, Twitter and Google+ helpers are set up in onCreate, and Facebook gets successful
 * activity results. An optional pager, passed in through setPager, is resized to the same height
 * as the image.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioNonSwipablePager;
import com.bumptech.glide.Glide;
import com.calvitro.mobile.utility.HTTPConstants;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.socialnetwork.FacebookInitializer;
import com.vallelia.ajio.socialnetwork.GooglePlusInitializer;
import com.vallelia.ajio.socialnetwork.TwitterInitializer;

import java.util.ArrayList;
import java.util.List;

public class CapsuleFragment extends BaseFragment implements Handler.Callback {

    private static final String CAPSULE_BUNDLE = "CAPSULE_BUNDLE";
    Capsule mCurrentCapsule;
    List<Capsule> mCapsuleList = null;
    private ImageView image;
    private AjioNonSwipablePager pager;
    private View root_view;
    private FacebookInitializer facebookInitializer;
    private TwitterInitializer twitterInitializer;
    private GooglePlusInitializer googlePlusInitializer;

    /**
     * Wraps the capsule in the arguments bundle so it is restored when the system recreates the
     * fragment.
     */
    public static CapsuleFragment newInstance(Capsule capsule) {
        List<Capsule> list = new ArrayList<>();
        list.add(capsule);
        JsonUtils.toJson(list);

        CapsuleFragment fragment = new CapsuleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CAPSULE_BUNDLE, capsule);
        fragment.setArguments(bundle);
        return fragment;
    }

    public AjioNonSwipablePager getPager() {
        return pager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler run its own message handling, so this fragment consumes
        // no messages.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Successful results other than request code 100 go to the Facebook callback manager
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 100) {
                facebookInitializer.getCallbackManager().a(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Later calls to setCapsuleImage need this capsule, so the fragment must come from
            // newInstance with a non-null capsule.
            mCurrentCapsule = getArguments().getParcelable(CAPSULE_BUNDLE);
        }
        facebookInitializer = FacebookInitializer.getInstance(this, getActivity());
        facebookInitializer.initializeFacebook();

        twitterInitializer = new TwitterInitializer(this, getActivity());

        googlePlusInitializer = new GooglePlusInitializer(this);
        googlePlusInitializer.initializeGPlus();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.capsule_fragment_layout, container, false);

        image = (ImageView) root_view.findViewById(R.id.image);

        return root_view;
    }
       @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Glide.get returns the shared Glide instance, so this clears the whole app's memory cache
        // and bitmap pool, not just this fragment's images.
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks the view up again on the view passed in, since setCapsuleImage then works on this
        // view rather than the field.
        image = (ImageView) view.findViewById(R.id.image);
        setCapsuleImage(image);
    }


    public void openProductPage(String productCode) {
        Bundle productBundle = new Bundle();
        productBundle.putString("PRODUCT_CODE", productCode);
        ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(productBundle);

        FragmentActivity fragmentActivity = getActivity();
        // If the host is not a BaseActivity, no product page opens and nothing reports it.
        if (fragmentActivity instanceof BaseActivity) {
            ((BaseActivity) fragmentActivity).addFragment(productDetailsFragment, "product_list", true);
        }

    }


    public void setCapsuleImage(ImageView imageView) {
        String imageURL = HTTPConstants.BASE_URL + mCurrentCapsule.getImageURL();


        try {
            int imageWidth = Utils.getScreenWidth(getActivity());
            // The height comes back in dp and is turned into pixels with dpToPx before it is used,
            // while the width is the screen width with no conversion.
            int imageHeight = Utils.getImageHeightByAspectRatio(getActivity(),1000);


            // The cast needs the image's parent to be a LinearLayout, and the pager's cast below
            // needs a RelativeLayout parent.
            LinearLayout.LayoutParams vl = (LinearLayout.LayoutParams) imageView
                    .getLayoutParams();


            vl.height = Utils.dpToPx(imageHeight);


            imageView.setLayoutParams(vl);

            // The pager only takes the image height if setPager was called before onViewCreated; a
            // pager set later keeps its size.
            if (pager != null) {
                RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) pager.getLayoutParams();
                vp.height = Utils.dpToPx(imageHeight);
                pager.setLayoutParams(vp);
            }


           GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(getActivity(), imageURL, imageView,
                   null,
                    imageWidth, Utils.dpToPx(imageHeight));

        } catch (OutOfMemoryError error) {
            // On OutOfMemoryError the heights already set stay in place, but the image may not
            // load, and the error is only logged.
            Log.e("CapsuleFragment", Log.getStackTraceString(error));
        }
    }

    public void setPager(AjioNonSwipablePager pager) {
        this.pager = pager;
    }

}
