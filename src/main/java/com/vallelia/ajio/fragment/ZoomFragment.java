/*
 * Shows a full-screen, swipeable gallery of product images with an optional video button.
 * newInstance packs the image URLs, the starting page and the video URL into the arguments;
 * onCreate unpacks them, and onCreateView binds a ViewPager to SamplePagerAdapter, which makes one
 * PhotoView per URL and loads it through GlideAssist. Page changes push a left or right scroll
 * event to GTMUtil. The close button reports STOP to the host through
 * OnFragmentInteractionListener, which onAttach requires the activity to implement, and the play
 * button opens VideoPlayerActivity when a video URL is present.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioZoomViewPager;
import com.vallelia.ajio.customviews.widgets.photoviewer.PhotoView;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.youtube.VideoPlayerActivity;
import com.vallelia.ajio.activity.youtube.VideoType;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.swipingpage.view.CirclePageIndicator;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class ZoomFragment extends BaseFragment implements Handler.Callback {

    /**
     * Action code sent to the host activity when the close button is tapped.
     */
    public final static int STOP = 2;
    public static String TAG = ZoomFragment.class.getName();
    public static String BUNDLE_CURRENT_POSITION = "CURRENTPOSITION";
    public static String BUNDLE_URL_LIST = "URL_LIST";
    public static String BUNDLE_MOBILE_VIDEO_URL = "MOBILEVIDEOURL";
    private static final String ISLOCKED_ARG = "isLocked";

    private Activity mActivity;
    private OnFragmentInteractionListener mListener;
    private ViewPager mViewPager;
    private ImageButton product_gallery_close;
    private ImageButton video_play_button;

    private int currentPosition = 0;
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * newInstance always puts the video key, so a null mobileVideoUrl there stays null here; null
     * hides the play button.
     */
    private String videoUrl = null;

    /**
     * True only when the pager is an AjioZoomViewPager, which guards the casts in the lock helpers
     * below.
     */
    private boolean isViewPagerActive() {
        return (mViewPager != null && mViewPager instanceof AjioZoomViewPager);
    }

    public static ZoomFragment newInstance(ArrayList<String> imageUrl, int currentPosition, String mobileVideoUrl) {
        ZoomFragment fragment = new ZoomFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_CURRENT_POSITION, currentPosition);
        args.putStringArrayList(BUNDLE_URL_LIST, imageUrl);
        args.putString(BUNDLE_MOBILE_VIDEO_URL,mobileVideoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        try {
            // Fails as soon as the fragment is attached if the host activity lacks the listener,
            // rethrowing with a message that names the activity.
            mListener = ((OnFragmentInteractionListener) mActivity);
        } catch (ClassCastException e) {
            throw new ClassCastException(mActivity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentPosition = getArguments().getInt(BUNDLE_CURRENT_POSITION);
            // Replaces the empty default list with the list given to newInstance.
            urlList = getArguments().getStringArrayList(BUNDLE_URL_LIST);
            if(getArguments().containsKey(BUNDLE_MOBILE_VIDEO_URL)){
                videoUrl = getArguments().getString(BUNDLE_MOBILE_VIDEO_URL);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zoom_pager, null);
        product_gallery_close = (ImageButton) view.findViewById(R.id.product_gallery_close);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.view_pager_indicator);
        video_play_button = (ImageButton) view.findViewById(R.id.video_play_button);
        // The adapter is set before setCurrentItem, since the pager can only move to a page its
        // adapter provides.
        mViewPager.setAdapter(new SamplePagerAdapter(urlList));
        mViewPager.setCurrentItem(currentPosition);

        indicator.setViewPager(mViewPager);
        // Page changes are observed through the indicator, which is bound to the pager on the line
        // above.
        indicator.setOnPageChangeListener(new ViewPager.e() {
            // Starts at the opening page so the first swipe gets a direction; example: opening at
            // 2 and moving to 1 gives LEFT, moving to 3 gives RIGHT, and equal positions count as
            // RIGHT.
            int previousPosition = currentPosition;
            String scrollDirection;
            @Override
            public void onPageSelected(int position) {
                if (previousPosition > position)
                    scrollDirection = "LEFT";
                else
                    scrollDirection = "RIGHT";
                previousPosition = position;
                GTMUtil.pushScrollEvent("Image action zoom",scrollDirection, GTMUtil.getScreenName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });
        product_gallery_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFragmentInteraction(ZoomFragment.class.getName(), STOP, null);
            }
        });

        // INVISIBLE hides the button but keeps its space in the layout.
        if(videoUrl == null)
            video_play_button.setVisibility(View.INVISIBLE);
        else
            video_play_button.setVisibility(View.VISIBLE);
        video_play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is always passed as a Vimeo video type.
                VideoPlayerActivity.startActivity(ZoomFragment.this.getActivity(),videoUrl, VideoType.VIMEO);
            }
        });
        return view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    private void toggleViewPagerScrolling() {
        if (isViewPagerActive()) {
            ((AjioZoomViewPager) mViewPager).toggleLock();
        }
    }

    private void toggleLockBtnTitle() {
        boolean isLocked = false;
        if (isViewPagerActive()) {
            isLocked = ((AjioZoomViewPager) mViewPager).isLocked();
        }
    }

    /**
     * Static, so it holds no reference to the fragment; it keeps the very list object passed to
     * its constructor.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        ArrayList<String> urlList = new ArrayList<>();

        public SamplePagerAdapter(ArrayList<String> imageList) {
            urlList = imageList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            String url = urlList.get(position);
            // The requested image size scales with the screen; example: on a 1080-pixel-wide
            // screen the width is 1620 and the height 2025, each truncated to an int.
            int screenPercentWidth = (int) (Utils.getScreenWidth(container.getContext()) * 1.5);
            int screenPercentHeight = (int) (screenPercentWidth * 1.25);
            GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(container.getContext(), url, photoView, null, screenPercentWidth, screenPercentHeight);
            // Each page fills the pager; the same view is returned as the key that
            // isViewFromObject compares.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, so the container holds only the pages
            // the pager still keeps.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
