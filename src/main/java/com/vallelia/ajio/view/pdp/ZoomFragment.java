/*
 * Shows product images in a swipeable, pinch-zoomable pager with arrow buttons, a page indicator,
 * close buttons and an optional video button. The images, starting page and video URL arrive as
 * arguments built by newInstance and are read in onCreate, before onCreateView builds the pager
 * from them. The host context is captured in onAttach as an OnFragmentInteractionListener, and
 * both close buttons send it STOP. The video button asks DynamicFeatureHandler to load a feature
 * module with this fragment as the callback, and launchFeature then starts the player activity.
 */
package com.vallelia.ajio.view.pdp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.drarorel.uilib.widgets.AjioZoomViewPager;
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.customviews.widgets.photoviewer.PhotoView;
import com.vallelia.ajio.customviews.widgets.photoviewer.PhotoViewAttacher;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.VideoType;
import com.vallelia.ajio.view.BaseFragment;

import java.util.ArrayList;

public class ZoomFragment extends BaseFragment implements Handler.Callback, DynamicFeatureCallbacks {

    public static String BUNDLE_CURRENT_POSITION = "CURRENTPOSITION";
    public static String BUNDLE_MOBILE_VIDEO_URL = "MOBILEVIDEOURL";
    public static String BUNDLE_URL_LIST = "URL_LIST";
    public static String TAG = ZoomFragment.class.getName();
    /**
     * Action code sent to the host when a close button is tapped; ZoomActivity finishes on it.
     */
    public static final int STOP = 2;

    private int currentPosition = 0;
    private AjioZoomViewPager mViewPager;
    private ArrayList<String> urlList = new ArrayList<>();
    private String videoUrl = null;
    private OnFragmentInteractionListener mListener;

    private RelativeLayout product_gallery_close_container;
    private RelativeLayout product_gallery_close_overlay_container;

    private CirclePageIndicator circlePageIndicator;


    private boolean isViewPagerActive() {
        return (mViewPager != null);
    }

    /**
     * The video URL is always put, even when null, so the key exists in every argument bundle this
     * builds.
     */
    public static ZoomFragment newInstance(ArrayList<String> urlList,int cPosition, String videoUrl) {
        ZoomFragment fragment = new ZoomFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_CURRENT_POSITION, cPosition);
        args.putStringArrayList(BUNDLE_URL_LIST, urlList);
        args.putString(BUNDLE_MOBILE_VIDEO_URL, videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void launchFeature(String featureName, Bundle bundle) {

        // The player activity is found by its fully qualified name at run time rather than by a
        // class literal, and the bundle received here is passed on under a single extra key.
        @SuppressWarnings("unchecked")
        Class mClass = UiUtils.getClassFromName("com.vallelia.ajio.ondemand.youtube.VideoPlayerActivity");
        Intent mPlayerIntent = new Intent(getActivity(), mClass);
        mPlayerIntent.putExtra("BUNDLE_DATA_KEY", bundle);
        startActivity(mPlayerIntent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement the listener; otherwise the cast failure is logged
            // and rethrown with a message naming the context.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            AppUtils.logExceptionInFabric(e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing position reads as 0; the URL list is taken as stored, so a null list from
            // the caller stays null.
            currentPosition = getArguments().getInt(BUNDLE_CURRENT_POSITION);
            urlList = getArguments().getStringArrayList(BUNDLE_URL_LIST);

            // Because newInstance always writes this key, the check passes for its bundles and a
            // null value simply stays null.
            if (getArguments().containsKey(BUNDLE_MOBILE_VIDEO_URL))
                videoUrl = getArguments().getString(BUNDLE_MOBILE_VIDEO_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_zoom_pager, null);
        ImageButton close = (ImageButton) rootView.findViewById(R.id.product_gallery_close);
        ImageButton overlayclose = (ImageButton) rootView.findViewById(R.id.product_gallery_overlay_close);
        mViewPager = (AjioZoomViewPager) rootView.findViewById(R.id.viewpager);
        circlePageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.view_pager_indicator);
        product_gallery_close_container = (RelativeLayout) rootView.findViewById(R.id.product_gallery_close_container);
        product_gallery_close_overlay_container = (RelativeLayout) rootView.findViewById(R.id.product_gallery_close_overlay_container);

        ImageButton videoPlayImage = (ImageButton) rootView.findViewById(R.id.video_play_button);

        final ImageView iv_zoomimage_lefticon = (ImageView) rootView.findViewById(R.id.iv_zoomimage_lefticon);
        final ImageView iv_zoomimage_righticon = (ImageView) rootView.findViewById(R.id.iv_zoomimage_righticon);

        // Both arrow icons are tinted with the same fixed color using MULTIPLY.
        iv_zoomimage_lefticon.setColorFilter(Color.parseColor("#2D4153"), PorterDuff.Mode.MULTIPLY);
        iv_zoomimage_righticon.setColorFilter(Color.parseColor("#2D4153"), PorterDuff.Mode.MULTIPLY);


        // The adapter is set before setCurrentItem, which has no effect on a pager without an
        // adapter, and the indicator is bound after both so it starts on the opening page.
        mViewPager.setAdapter(new SamplePagerAdapter(urlList));
        mViewPager.setCurrentItem(currentPosition);
        circlePageIndicator.setViewPager(mViewPager);
        // Sets the arrows for the opening page here, because the page-change listener is only
        // added below and so does not see this first position. Example: with five images, position
        // 0 hides the left arrow and position 4 hides the right one; the branches are tested in
        // order, so position 0 takes the first branch even when it is also the last page.
        if (currentPosition == 0) {
            iv_zoomimage_lefticon.setVisibility(View.GONE);
        } else if (currentPosition == urlList.size() - 1) {
            iv_zoomimage_righticon.setVisibility(View.GONE);
        } else {
            iv_zoomimage_lefticon.setVisibility(View.VISIBLE);
            iv_zoomimage_righticon.setVisibility(View.VISIBLE);
        }


        iv_zoomimage_lefticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow steps one page from the pager's current item; the arrow for a
                // direction is hidden when the pager sits at that end of the list.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        });
        iv_zoomimage_righticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Same edge rules as the opening page, but here the other arrow is also made
                // visible so that swiping away from an end brings it back. Example: moving from
                // page 0 to page 1 of three shows both arrows.
                if (position == 0) {
                    iv_zoomimage_lefticon.setVisibility(View.GONE);
                    iv_zoomimage_righticon.setVisibility(View.VISIBLE);
                } else if (position == urlList.size() - 1) {
                    iv_zoomimage_righticon.setVisibility(View.GONE);
                    iv_zoomimage_lefticon.setVisibility(View.VISIBLE);
                } else {
                    iv_zoomimage_lefticon.setVisibility(View.VISIBLE);
                    iv_zoomimage_righticon.setVisibility(View.VISIBLE);
                }

                // Controls hidden by full zoom on the previous page are restored here: the normal
                // close button and indicator return and the overlay close button is hidden.
                product_gallery_close_container.setVisibility(View.VISIBLE);
                product_gallery_close_overlay_container.setVisibility(View.GONE);
                circlePageIndicator.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Used only for analytics. oldState holds the last selected position, starting at the opening page.
        // Example: moving from 2 to 1 reports LEFT, and from 1 to 2 reports RIGHT.
        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int oldState = currentPosition;
            String scrollDirection;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a strictly smaller position counts as LEFT, so a position equal to the
                // previous one would be reported as RIGHT.
                scrollDirection = position < oldState ? "LEFT" : "RIGHT" ;
                oldState = position;
                GTMUtil.pushScrollEvent("Image action zoom",scrollDirection,GTMUtil.getScreenName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Two close buttons exist because full zoom hides the normal one's container and shows the
        // overlay container; both send the same STOP with the class name, which matches TAG.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFragmentInteraction(ZoomFragment.class.getName(), STOP, null);
            }
        });

        overlayclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFragmentInteraction(ZoomFragment.class.getName(), STOP, null);
            }
        });

        // The play button is shown only when a video URL was given.
        if (videoUrl == null) {
            videoPlayImage.setVisibility(View.GONE);
        } else {
            videoPlayImage.setVisibility(View.VISIBLE);
        }

        videoPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL and a VIMEO video type are packed for the player; the loader gets this
                // fragment as its callback, and launchFeature receives a bundle to forward to the
                // player activity.
                Bundle data = new Bundle();
                data.putString("BUNDLE_VIDEO_URL", videoUrl);
                data.putSerializable("BUNDLE_VIDEO_TYPE", VideoType.VIMEO);
                DynamicFeatureHandler.Companion.getInstance(getActivity()).loadAndLaunchModule(UiUtils.getString(R.string.feature_youtube),ZoomFragment.this,data);
            }
        });


        return rootView;
    }

    /**
     * Builds one PhotoView page per URL and listens to its zoom, so the fragment's controls can be
     * hidden at full zoom and shown again at minimum zoom.
     */
    class SamplePagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnScaleChangeListener {

        ArrayList<String> cUrlList;


        public SamplePagerAdapter(ArrayList<String> cUrlList) {
            this.cUrlList = cUrlList;
        }


        // Hides the indicator and close button at full zoom, restores them once zoomed back out
        @Override
        public void updateUi(float scaleFactor, PhotoView photoView) {
            // Exact float equality is used, so scales between minimum and maximum change nothing;
            // for example, pinching to halfway leaves the controls as they were. Restoring is
            // delayed 200 ms on a Handler bound to the calling thread's looper.
            if (scaleFactor == photoView.getMaximumScale()) {
                circlePageIndicator.setVisibility(View.GONE);
                product_gallery_close_container.setVisibility(View.GONE);
                product_gallery_close_overlay_container.setVisibility(View.VISIBLE);

            } else if (scaleFactor == photoView.getMinimumScale()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        circlePageIndicator.setVisibility(View.VISIBLE);
                        product_gallery_close_container.setVisibility(View.VISIBLE);
                        product_gallery_close_overlay_container.setVisibility(View.GONE);
                    }
                }, 200);
            }
        }

        @Override
        public int getCount() {
            // The page count equals the URL list size; an empty list gives no pages.
            return cUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so identity comparison
            // matches a key to its view.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a new centered PhotoView, wired back to this adapter for scale updates
            // and loaded through GlideAssist from the URL built by UrlHelper.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            photoView.setOnScaleChangeListener(this);
            String url = cUrlList.get(position);
            GlideAssist.getInstance().loadSrcImage(container.getContext(), UrlHelper.getImageUrl(url), photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned once the pager drops that page.
            container.removeView((View) object);
        }

        /**
         * Does nothing; the visibility changes are made in updateUi.
         */
        @Override
        public void onScaleChange(float scaleFactor, float focusX, float focusY) {

        }
    }
}
