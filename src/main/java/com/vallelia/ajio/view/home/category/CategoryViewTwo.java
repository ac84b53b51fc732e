/*
 * Shows a home-category block made of a title, a header banner and up to five text rows, built
 * from the page details passed to setData. For a "Section2" navigation list, setData picks a top
 * margin from the list size, applies it to rows two to five, then fills, tags and shows one row
 * per entry, rewriting each entry's page id from the "url_redirect" preference. "Section4" loads
 * the banner image into the header. A row click forwards the row's tag to the fragment when the
 * fragment implements OnCategoryClickListener.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.services.data.Home.PageDetail;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryViewTwo extends BaseCategoryView implements View.OnClickListener {

    private Fragment mFragment;
    /**
     * Each row's tag holds its navigation entry, or null when the row is empty; onClick reads that
     * tag.
     */
    private RelativeLayout[] mLayoutArray;
    private TextView mTitleTv;
    private ImageView mHeaderImv;

    public CategoryViewTwo(Fragment fragment, Activity activity) {

        super(activity);
        mLayoutArray = new RelativeLayout[5];
        initLayout(fragment);
    }

    @Override
    public void setData(HomeCategory homeCategory) {

        ArrayList<? extends PageDetail> pageDetailList = homeCategory.getPageDetails();
        if (pageDetailList == null) {
            return;
        }

        // Margin in dp, reset to 10 on each setData call. It keeps that default for list sizes
        // other than 3, 4 or 5, and for a null list, which counts as size 0.
        int margin = 10;
        PageDetail pageDetail;
        for (int i = 0; i < pageDetailList.size(); i++) {
            pageDetail = pageDetailList.get(i);
            if (null == pageDetail || TextUtils.isEmpty(pageDetail.getPosition())) {
                continue;
            }

            switch (pageDetail.getPosition()) {

                case "Section1":
                    setText(mTitleTv, pageDetail.getContent());
                    break;

                case "Section2":
                    if (pageDetail.getTypeCode().equalsIgnoreCase("NativeCategoryNavigationList")) {
                        ArrayList<NativeCategoryNavigationListDetail> nativeCatgoryNavigationDeitailsList = pageDetail.getNativeCategoryNavigationListDetails();
                        switch (nativeCatgoryNavigationDeitailsList == null ? 0 : nativeCatgoryNavigationDeitailsList.size()) {
                            case 3:
                                // Fewer rows get more space: three entries give each later row a
                                // 30 dp top margin, five give 10 dp.
                                margin = 30;
                                break;

                            case 4:
                                margin = 20;
                                break;

                            case 5:
                                margin = 10;
                                break;
                        }

                        // The loop starts at index 1, so the first row keeps the top margin from
                        // its layout.
                        for (int i1 = 1; i1 < mLayoutArray.length; i1++) {
                            setLayoutParam(mLayoutArray[i1], margin);
                        }
                        setSection2View(mLayoutArray, nativeCatgoryNavigationDeitailsList);
                    }
                    break;

                case "Section4":
                    setSection4View(pageDetail);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {

    }

    private void initLayout(Fragment fragment) {

        mFragment = fragment;

        LayoutInflater layoutInflater = LayoutInflater.from(mFragment.getContext());
        View view = layoutInflater.inflate(R.layout.category_detail_view_two, this, true);

        mTitleTv = view.findViewById(R.id.category_detailview_tv_title);
        mLayoutArray[0] = view.findViewById(R.id.category_detailview_layout_one);
        mLayoutArray[1] = view.findViewById(R.id.category_detailview_layout_two);
        mLayoutArray[2] = view.findViewById(R.id.category_detailview_layout_three);
        mLayoutArray[3] = view.findViewById(R.id.category_detailview_layout_four);
        mLayoutArray[4] = view.findViewById(R.id.category_detailview_layout_five);
        mHeaderImv = view.findViewById(R.id.category_detailview_imv_header);

        for (RelativeLayout layout : mLayoutArray) {
            layout.setVisibility(GONE);
            layout.setOnClickListener(this);
        }
    }

    private void setLayoutParam(RelativeLayout RelativeLayout, int margin) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) RelativeLayout.getLayoutParams();
        // dpToPx turns the dp value into pixels; the cast requires each row's parent to be a
        // LinearLayout.
        params.topMargin = Utility.dpToPx(margin);
        RelativeLayout.setLayoutParams(params);
    }

    private void setSection2View(View view[], List<NativeCategoryNavigationListDetail> list) {

        // Hiding every row first clears rows left from earlier data; a null list leaves all of
        // them hidden.
        for (View layout : view) {
            layout.setVisibility(GONE);
        }
        if (null == list) {
            return;
        }

        // At most five entries are used, matching the five rows.
        int size = list.size() > 5 ? 5 : list.size();
        for (int i = 0; i < size; i++) {

            NativeCategoryNavigationListDetail navigationDetail = list.get(i);
            // Swap the page id for its redirect target when the stored redirect points to a landing page
            if (navigationDetail != null && !navigationDetail.isPageIdUpdated()) {
                // The preference is read again for each entry; its values take the form
                // "target:type".
                String urlRedirect = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "url_redirect");
                try {
                    JSONObject json = new JSONObject(urlRedirect);
                    if (json.has(navigationDetail.getNativeCategoryPageId())) {
                        String value = json.getString(navigationDetail.getNativeCategoryPageId());

                        int sep = value.lastIndexOf(':');

                        // Example: "sale:landingpage" has ':' at index 4, so the page id becomes
                        // "sale" and the flag stops a second rewrite. Other suffixes change
                        // nothing.
                        if (sep >= 0 && value.substring(sep + 1).equals("landingpage")) {
                            navigationDetail.setNativeCategoryPageId(value.substring(0, sep));
                            navigationDetail.setPageIdUpdated(true);
                        }
                    }
                } catch (JSONException e) {
                }
            }

            // A row with no name is hidden and its tag cleared, so clicking it does nothing.
            if (navigationDetail == null || TextUtils.isEmpty(navigationDetail.getNativeCategoryName())) {
                view[i].setVisibility(GONE);
                view[i].setTag(null);
            } else {
                // The text view is looked up inside the row itself, so each row must contain its
                // own category_detailview_tv.
                TextView textView = view[i].findViewById(R.id.category_detailview_tv);
                textView.setText(navigationDetail.getNativeCategoryName());
                view[i].setVisibility(VISIBLE);
                view[i].setTag(navigationDetail);
            }
        }
    }

    private void setSection4View(PageDetail pageDetail) {

        // With no banner the header keeps its earlier image and tag.
        if (pageDetail.getBanner() != null) {

            String url = pageDetail.getBanner().getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                GlideAssist.getInstance().loadSrcImage(mFragment.getContext(), UrlHelper.getImageUrl(url), mHeaderImv);
                // The header is tagged with the PageDetail, not a navigation entry, so onClick's
                // type check would not forward it.
                mHeaderImv.setTag(pageDetail);
            } else {
                mHeaderImv.setTag(null);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Only a view tagged with a navigation entry is forwarded, which covers rows that have
        // been filled and shown.
        if (view.getTag() instanceof NativeCategoryNavigationListDetail && mFragment instanceof OnCategoryClickListener) {
            ((OnCategoryClickListener) mFragment).onCategoryClick((NativeCategoryNavigationListDetail) view.getTag());
        }
    }
}
