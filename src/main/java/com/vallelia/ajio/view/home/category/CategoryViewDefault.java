/*
 * Lays out a category page from a HomeCategory, with two non-scrollable lists, two message texts
 * and an optional banner image. setData routes each page detail by its position value. Section1
 * fills the first message. Section2 either carries paragraph text for the second message or a
 * navigation list, which is split into a main list and a store-landing-page list. Section3 shows a
 * scaled banner. requestCode drives extra behaviour: with 501 a tap on the container finishes the
 * activity and the bottom image shows, while 500 hides that image, allows the banner and schedules
 * a coach mark on the first list row. onDestroyView cancels pending callbacks and closes a coach
 * mark that is still showing.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView;
import com.vallelia.ajio.customviews.widgets.managers.MainWidgetManager;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.services.data.Home.PageDetail;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewDefault extends BaseCategoryView implements View.OnClickListener {
    private AjioNonScrollableListView listview;
    private AjioNonScrollableListView listView2;
    private TextView mCategoryMessage, mCategoryMessage2;
    private String mSelectedCategoryId;
    private Handler mHandler;
    private Activity mActivity;
    private TapTargetView tapTargetView;
    /**
     * -1 matches neither the 500 branch nor the 501 branch, so neither branch's setup runs.
     */
    private int requestCode = -1;
    private ImageView imageBackgrnd;
    private String mViewType;
    private TapTargetView.Listener listener = null;
    /**
     * It is unboxed in setData, so a null passed to the constructor would throw there.
     */
    private Boolean firstPageRedirect = false;

    public CategoryViewDefault(Context context, int requestCode, String selectedCategoryId, Boolean firstPageRedirect) {
        super(context);
        // The context must be an Activity, because the cast throws otherwise.
        mActivity = (Activity) context;
        mSelectedCategoryId = selectedCategoryId;
        this.requestCode = requestCode;
        this.firstPageRedirect = firstPageRedirect;
        // requestCode is assigned before initLayout because initLayout branches on it; in the
        // one-argument constructor it stays -1.
        initLayout(context);
    }

    public CategoryViewDefault(Context context, int requestCode, String selectedCategoryID) {
        super(context);
        mActivity = (Activity) context;
        mSelectedCategoryId = selectedCategoryID;
        this.requestCode = requestCode;
        initLayout(context);
    }

    public CategoryViewDefault(Context context) {
        super(context);
        mActivity = (Activity) context;
        initLayout(context);
    }

    private void initLayout(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.category_detail_view_default, this, true);
        listview = (AjioNonScrollableListView) view.findViewById(R.id.lv_category);
        listView2 = (AjioNonScrollableListView) view.findViewById(R.id.lv_category2);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_category_btm);
        mCategoryMessage = (TextView) view.findViewById(R.id.tv_category_msg);
        mCategoryMessage2 = (TextView) view.findViewById(R.id.tv_category_msg2);
        mCategoryMessage2.setVisibility(GONE);
        imageBackgrnd = (ImageView) view.findViewById(R.id.img_bakground);
        LinearLayout mRlContainer2 = (LinearLayout) view.findViewById(R.id.ll_category_parent2);
        // The cast needs cat_nav_app_bg to be a bitmap drawable; it is tiled in both directions at
        // alpha 60 of 255.
        BitmapDrawable drawable = (BitmapDrawable) UiUtils.getResources().getDrawable(R.drawable.cat_nav_app_bg);
        drawable.setAlpha(60);
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        mRlContainer2.setBackground(drawable);
        // With 501, tapping the outer container closes the whole activity.
        if (requestCode == 501) {
            LinearLayout mRlContainer = (LinearLayout) view.findViewById(R.id.ll_category_parent);
            mRlContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
            imageView.setVisibility(VISIBLE);
        } else if (requestCode == 500) {
            imageView.setVisibility(GONE);
        }
        // This handler delays the coach mark, and resetCoachMark clears it.
        mHandler = new Handler();
    }

    /**
     * setCoachMark reads the list's laid-out child views, so it is posted 300 ms after setData
     * rather than run inline, and only for request code 500.
     */
    private void isCoacMarkNeedToShow(){
        if (requestCode == 500) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCoachMark();
                }
            }, 300);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        resetCoachMark();
    }

    /**
     * removeCallbacksAndMessages(null) drops a coach mark that has not run yet. Sending a target
     * click to a shown one lets the listener's default handling close it, and any exception is
     * logged rather than rethrown.
     */
    private void resetCoachMark() {
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (listener != null && tapTargetView != null) {
            try {
                listener.onTargetClick(tapTargetView);
            } catch (Exception e) {
                AppUtils.logExceptionInFabric(e);
            }
        }
    }

    private void setCoachMark() {
        listener = new TapTargetView.Listener() {
            @Override
            public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
            }

            @Override
            public void onOuterCircleClick(TapTargetView view) {
                super.onOuterCircleClick(view);
                // An outer-circle tap is routed to onTargetClick, so both taps close the coach
                // mark the same way.
                onTargetClick(view);
            }

            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
            }
        };
        // The child index of the first data row is the header count minus the first visible
        // position. With no headers and the list at the top, this gives 0. If the first visible
        // position is 2, it gives -2 and no coach mark is shown.
        int index = 0 - (listview.getFirstVisiblePosition() - listview.getHeaderViewsCount());
        if (index >= 0 && index < listview.getChildCount()) {
            View targetView = listview.getChildAt(index);
            Typeface font7 = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(getContext(), 7);
            Typeface font5 = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(getContext(), 5);
            // The returned view is kept so resetCoachMark can close it later.
            tapTargetView = AppUtils.setCouchMarView2(mActivity, targetView, R.color.ajio_color, R.string.category_coachmark_title_home, 20, R.string.category_coachmark_subtitle_home, 15, font7, font5, listener);
        }
    }

    private void setDimension(View widget, int height, int width) {
        // Needs the widget's parent to be a FrameLayout, or this cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) widget.getLayoutParams();
        params.height = height;
        params.width = width;
        widget.setLayoutParams(params);
    }

    private void setFirstPageCoachMark(){
        // Shown only once per installation: the COACH_MARK flag is set right after showing, and
        // only while the first list is visible.
        if (!AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "COACH_MARK") && listview.getVisibility()==VISIBLE) {
            Typeface font7 = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(mActivity, 7);
            Typeface font5 = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(mActivity, 5);
            AppUtils.setCouchMarView(mActivity, listview, R.color.ajio_color, R.string.category_coachmark_title, 20, R.string.category_coachmark_subtitle, 15, font7, font5);
            AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "COACH_MARK", true);
        }
    }

    @Override
    public void setData(HomeCategory data) {
        // Without page details the method returns early, before the coach-mark check at the end.
        ArrayList<PageDetail> pageDetails = data.getPageDetails();
        if(pageDetails == null)
            return;

        List<NativeCategoryNavigationListDetail>  categoryList = new ArrayList<>();
        List<NativeCategoryNavigationListDetail>  categoryList2 = new ArrayList<>();
        // Keeping the paragraph text lets Section2's paragraph and list come in either order. If
        // the paragraph comes first, the text is applied once the list yields store pages. If the
        // list comes first, the text is applied as soon as the paragraph arrives.
        String mSection2Content = null;
        for(int i=0; i < pageDetails.size(); i++) {
            PageDetail pageDetail = pageDetails.get(i);
            if(pageDetail != null && !TextUtils.isEmpty(pageDetail.getPosition())) {
                switch (pageDetail.getPosition()) {
                    case "Section1":
                        setText(mCategoryMessage, pageDetail.getContent());
                        break;

                    case "Section2":
                        // Each Section2 detail must have a non-null type code.
                        if(pageDetail.getTypeCode().equalsIgnoreCase("CMSParagraphComponent")) {
                            mSection2Content = pageDetail.getContent();
                            if(!categoryList2.isEmpty()) {
                                setText(mCategoryMessage2, mSection2Content);
                            }
                        } else if (pageDetail.getTypeCode().equalsIgnoreCase("NativeCategoryNavigationList") && (pageDetail.getNativeCategoryNavigationListDetails() != null)) {

                            List<NativeCategoryNavigationListDetail> mList = pageDetail.getNativeCategoryNavigationListDetails();

                            if (mActivity == null) {
                                // This break leaves the switch only, so the next page detail is
                                // still processed.
                                break;
                            }
                            // store landing pages go to the second list
                            for (NativeCategoryNavigationListDetail detail : mList) {
                                // A page id of "StoreLandingPage", in any case, goes to the second
                                // list; every other detail, including one with an empty page id,
                                // goes to the first.
                                if(!TextUtils.isEmpty(detail.getPageId()) && detail.getPageId().equalsIgnoreCase("StoreLandingPage")) {
                                    categoryList2.add(detail);
                                } else {
                                    categoryList.add(detail);
                                }
                            }

                            // Both lists collect items across every Section2 navigation detail,
                            // and each such detail builds fresh adapters over all items gathered
                            // so far.
                            CategoryListAdapter adapter = new CategoryListAdapter(mActivity, categoryList, mSelectedCategoryId);
                            listview.setAdapter(adapter);

                            // With no store pages, listView2 keeps no adapter and the second
                            // message is not filled.
                            if (!categoryList2.isEmpty()) {
                                if(mSection2Content != null && !TextUtils.isEmpty(mSection2Content)) {
                                    setText(mCategoryMessage2, mSection2Content);
                                }

                                CategoryListAdapter categoryList2Adapter = new CategoryListAdapter(mActivity, categoryList2, mSelectedCategoryId);
                                listView2.setAdapter(categoryList2Adapter);
                            }

                            // The first-page coach mark is only attempted on the branch that sets
                            // up the lists.
                            if(firstPageRedirect) {
                                setFirstPageCoachMark();
                            }
                        }
                        break;

                    case "Section3":
                        if (requestCode == 500 && pageDetail.getBanner() != null && pageDetail.getBanner().getImageUrl() != null) {
                            int width = (int) (UiUtils.getScreenWidth());
                            // The height scales with screen width: a width of 1080 gives 1080 ×
                            // 1.7753906 ≈ 1917.42, truncated to 1917.
                            int height = (int) (width * 1.7753906f);
                            setDimension(imageBackgrnd, height, width);
                            imageBackgrnd.setVisibility(VISIBLE);
                            GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), UrlHelper.getImageUrl(pageDetail.getBanner().getImageUrl()), imageBackgrnd, null);
                            imageBackgrnd.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A banner tap only shows a toast and pushes a GTM banner
                                    // event; it does not navigate.
                                    Toast.makeText(getContext(), UiUtils.getString(R.string.home_category_alert), Toast.LENGTH_SHORT).show();
                                    GTMUtil.pushBannerTapEvent("firstCategorySelection","homeBannerClicked","firstCategorySelection");
                                }
                            });
                        }
                        break;

                }
            } }
        // Runs after every section is handled, but only schedules anything when requestCode is
        // 500.
        isCoacMarkNeedToShow();
    } }
