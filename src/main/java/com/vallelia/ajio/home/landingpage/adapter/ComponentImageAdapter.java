/*
 * Binds a home component's banner list into a horizontal row of equally sized images. Each bind
 * first pushes a one-time GA impression for its BannerDetails, then fills either an image holder
 * or, for position 0 of the "nativeFeatureOverlayCarousel1" type, a half-screen spacer that lets
 * the background banner show through. The position stored as each click layer's tag is what
 * onClick reads to build the LandingItemInfo handed to the component click listener. When the host
 * list reports it is being scrolled, items slide in from the side they enter on.
 */
package com.vallelia.ajio.home.landingpage.adapter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler;
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentRecyclerView;
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentView;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ComponentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * SPACE_VIEW is returned only for position 0 of the overlay carousel type; every other
     * position, and every position of any other type, is ITEM_VIEW.
     */
    private final int SPACE_VIEW = 1, ITEM_VIEW = 2;
    private Context mContext;
    private OnComponentClickListener mOnComponentClickListener;
    private OnGAEventHandlerListener mOnGAEventHandlerListener;
    private List<BannerDetails> mDataList;
    private String mTitle;
    /**
     * Width and height are applied to every image and click layer when a holder is created and
     * also passed to the image loader; the first item gets mStartPadding on its left, and each
     * later item gets mRowPadding as the gap before it.
     */
    private int mImvHeight, mImvWidth, mStartPadding, mRowPadding;
    private String mTypeCode, mViewType;

    public ComponentImageAdapter(Context context,
                                 int imvWidth, int imvHeight, int startPadding, int rowPadding,
                                 List<BannerDetails> dataList,
                                 OnComponentClickListener onComponentClickListener,
                                 OnGAEventHandlerListener onGAEventHandlerListener,
                                 String title, String typeCode, String viewType) {
        mContext = context;
        mDataList = dataList;
        mImvWidth = imvWidth;
        mImvHeight = imvHeight;
        mTypeCode = typeCode;
        mViewType = viewType;
        mRowPadding = rowPadding;
        mStartPadding = startPadding;
        mOnComponentClickListener = onComponentClickListener;
        mOnGAEventHandlerListener = onGAEventHandlerListener;
        mTitle = title;
    }

    /**
     * The cast requires the view to sit directly in a FrameLayout; note that height comes before
     * width in the parameters.
     */
    private void setViewParams(View view, int imvHeight, int imvWidth) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
                .getLayoutParams();
        layoutParams.height = imvHeight;
        layoutParams.width = imvWidth;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so onBindViewHolder, which reads the list without a null
        // check, is never reached.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the overlay carousel keeps its first slot as a spacer over the background banner
        if ("nativeFeatureOverlayCarousel1".equalsIgnoreCase(mViewType) && position == 0)
            return SPACE_VIEW;
        return ITEM_VIEW;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Cancels any slide still running so a recycled view does not carry it into its next bind.
        holder.itemView.clearAnimation();
    }

    /**
     * Position of the last item animated, used to pick the slide direction: after 3, binding 4
     * uses right_from_left and binding 2 uses left_from_right. Starting at -1 makes the first
     * animated bind slide in from the left.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BannerDetails bannerDetails = mDataList.get(position);
        // The flag lives on the BannerDetails object, so rebinding the same banner while scrolling
        // back and forth sends no second impression.
        if (!bannerDetails.isEcommerceEventPushed()) {
            AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(bannerDetails.getImageUrl());
            // Banner impression event for the GA handler
            Message message = new Message();
            message.what = 1003;
            JSONObject impression = new JSONObject();
            try {
                impression.put("bannerImpression", bannerDetails.getImageUrl());
                impression.put("componentPosition", bannerDetails.getComponentPosition());
                impression.put("bannerPosition", bannerDetails.getBannerPosition());
                impression.put("screenName", "home landing screen");
                impression.put("screenType", "home landing screen");
            } catch (JSONException e) {
                Timber.e(e);
            }
            message.obj = impression;
            AnalyticsGAEventHandler analyticsGAEventHandler = AnalyticsGAEventHandler.Companion.getInstance();
            analyticsGAEventHandler.sendMessage(message);
            // The listener is set on the handler instance after each send, replacing any listener
            // set there before.
            analyticsGAEventHandler.setOnGAEventHandlerListener(mOnGAEventHandlerListener);
            bannerDetails.setEcommerceEventPushed(true);
        }

        switch (getItemViewType(position)) {
            case ITEM_VIEW:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                // Only the first item gets the start padding; all others get the row gap, so
                // spacing stays even along the row.
                if (position != 0) {
                    imageViewHolder.mFrameLayout.setPadding(mRowPadding, 0, 0, 0);
                } else if ("nativeFeatureOverlayCarousel1".equalsIgnoreCase(mViewType))
                    imageViewHolder.mFrameLayout.setPadding(0, 0, 0, 0);
                else
                    imageViewHolder.mFrameLayout.setPadding(mStartPadding, 0, 0, 0);

                imageViewHolder.mImageView.setVisibility(View.VISIBLE);
                // The click layer is shown only when both page and URL link are present, and its
                // tag holds the position that onClick reads. A hidden layer keeps its old tag but
                // cannot be tapped.
                if (!TextUtils.isEmpty(bannerDetails.getPage()) && !TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                    imageViewHolder.mClickLayout.setVisibility(View.VISIBLE);
                    imageViewHolder.mClickLayout.setTag(position);
                } else {
                    imageViewHolder.mClickLayout.setVisibility(View.GONE);
                }
                // A banner without an image URL sends an empty string to the loader.
                String imgUrl = bannerDetails.getImageUrl()!=null ? UrlHelper.getImageUrl(bannerDetails.getImageUrl()) : "";
                AjioImageLoader.getInstance().loadComponentImage(imgUrl, imageViewHolder.mImageView, mImvWidth, mImvHeight);


                // Animation runs only when the click listener is one of the two host views and
                // that view's isScrolled is true; otherwise any animation is cleared so items
                // bound on first layout appear in place.
                if (mOnComponentClickListener instanceof ComponentRecyclerView) {
                    if (((ComponentRecyclerView) mOnComponentClickListener).isScrolled) {
                        Animation animation;
                        if (position > lastPosition) {
                            animation = AnimationUtils.loadAnimation(mContext, R.anim.right_from_left);
                        } else {
                            animation = AnimationUtils.loadAnimation(mContext, R.anim.left_from_right);
                        }
                        holder.itemView.startAnimation(animation);
                        lastPosition = position;
                    } else {
                        holder.itemView.clearAnimation();
                    }
                } else if (mOnComponentClickListener instanceof ComponentView) {
                    if (((ComponentView) mOnComponentClickListener).isScrolled) {
                        Animation animation;
                        if (position > lastPosition) {
                            animation = AnimationUtils.loadAnimation(mContext, R.anim.right_from_left);
                        } else {
                            animation = AnimationUtils.loadAnimation(mContext, R.anim.left_from_right);
                        }
                        holder.itemView.startAnimation(animation);
                        lastPosition = position;
                    } else {
                        holder.itemView.clearAnimation();
                    }
                }
                break;
            case SPACE_VIEW:
                SpaceViewHolder viewHolder = (SpaceViewHolder) holder;
                if ("nativeFeatureOverlayCarousel1".equalsIgnoreCase(mViewType) && position == 0) {
                    // With no page or link the spacer gets a null tag and no listener, so it
                    // neither reacts nor passes onClick's Integer tag check; INVISIBLE still keeps
                    // its width, so the images after it stay offset.
                    if (bannerDetails == null || TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                        viewHolder.mClickLayout.setTag(null);
                        viewHolder.mClickLayout.setVisibility(View.INVISIBLE);
                        viewHolder.mClickLayout.setClickable(false);
                        viewHolder.mClickLayout.setOnClickListener(null);
                    } else {
                        viewHolder.mClickLayout.setTag(position);
                        viewHolder.mClickLayout.setVisibility(View.VISIBLE);
                        viewHolder.mClickLayout.setOnClickListener(this);
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Only an Integer tag counts as a position. The size check ignores a tag left from a list
        // that has since shrunk.
        if (mOnComponentClickListener != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mDataList.size() <= position)
                return;
            BannerDetails bannerDetails = mDataList.get(position);
            // The row's title and type code travel with every clicked banner, alongside that
            // banner's own page, link, query and positions.
            LandingItemInfo landingItemInfo = new LandingItemInfo(
                    bannerDetails.getPage(), bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(), bannerDetails.getQuery(),
                    mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(), mTypeCode);
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type falls back to the image holder.
        switch (viewType) {
            case SPACE_VIEW:
                return new SpaceViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_row_component_space, parent, false));

            case ITEM_VIEW:
            default:
                return new ComponentImageAdapter.ImageViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_row_component_imv, parent, false));
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout mFrameLayout;
        public View mClickLayout;
        public ImageView mImageView;

        public ImageViewHolder(View view) {
            super(view);
            mFrameLayout = (FrameLayout) view.findViewById(R.id.sub_row_layout_frame);
            mClickLayout = view.findViewById(R.id.sub_row_layout_click);
            mImageView = (ImageView) view.findViewById(R.id.sub_row_imv_component);

            // Sizes are set once here because every item in this adapter shares the same width and
            // height; onBindViewHolder never resizes.
            setViewParams(mImageView, mImvHeight, mImvWidth);

            setViewParams(mClickLayout, mImvHeight, mImvWidth);
            // The adapter itself handles clicks, using the tag written in onBindViewHolder.
            mClickLayout.setOnClickListener(ComponentImageAdapter.this);
        }
    }

    class SpaceViewHolder extends RecyclerView.ViewHolder {

        public View mClickLayout;

        public SpaceViewHolder(View view) {
            super(view);
            mClickLayout = view.findViewById(R.id.sub_row_component_space);

            // The spacer is half the screen wide, for example 540 px on a 1080 px screen, and as
            // tall as the images, so the background banner shows through on that half.
            int halfScreenWidth = UiUtils.getScreenWidth() / 2;
            // This cast requires the spacer view's parent in sub_row_component_space to be a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mClickLayout
                    .getLayoutParams();
            layoutParams.height = mImvHeight;
            layoutParams.width = halfScreenWidth;
            mClickLayout.setLayoutParams(layoutParams);

            // Set on creation, but onBindViewHolder removes this listener for banners without a
            // link and puts it back for banners that have one.
            mClickLayout.setOnClickListener(ComponentImageAdapter.this);
        }
    }
}
