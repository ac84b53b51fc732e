/*
 * Shows a home-category block made of a title and up to five clickable images, built from the page
 * details passed to setData. The constructor inflates the layout and fills the image slots, so
 * those slots exist before any data arrives. For a "Section2" navigation list, setData stores the
 * list, sets the weights of the later slots from the list size, then shows one image per entry and
 * rewrites each entry's page id from the "url_redirect" preference. A click on a slot passes the
 * list entry at the same index to the fragment, but only when the fragment implements
 * OnCategoryClickListener.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.services.data.Home.PageDetail;
import com.vallelia.ajio.services.helper.UrlHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryViewOne extends BaseCategoryView implements View.OnClickListener {

    private Fragment mFragment;
    /**
     * Fixed five slots; slot i shows navigation entry i, and onClick relies on that same index.
     */
    private ImageView mImageViewArray[];
    private TextView mTitleTv;
    /**
     * Null until a "Section2" navigation list arrives; onClick reads entries from it by slot
     * index.
     */
    private ArrayList<NativeCategoryNavigationListDetail> mNavigationList;

    public CategoryViewOne(Fragment fragment, Activity activity) {
        super(activity);
        // The array must exist before initLayout stores the inflated views in it.
        mImageViewArray = new ImageView[5];
        initLayout(fragment);
    }

    @Override
    public void setData(HomeCategory homeCategory) {

        ArrayList<? extends PageDetail> pageDetailList = homeCategory.getPageDetails();
        // With no page details the method returns and the views keep whatever they showed before.
        if (pageDetailList == null) {
            return;
        }

        PageDetail pageDetail;
        for (int i = 0; i < pageDetailList.size(); i++) {
            pageDetail = pageDetailList.get(i);

            // Skipping an empty or null position matters because a Java switch on a null String
            // throws NullPointerException.
            if (pageDetail == null || TextUtils.isEmpty(pageDetail.getPosition())) {
                continue;
            }

            switch (pageDetail.getPosition()) {

                case "Section1":
                    setText(mTitleTv, pageDetail.getContent());
                    break;

                case "Section2":
                    // Only the navigation-list type code is handled, compared without regard to
                    // case; any other Section2 type leaves the images unchanged.
                    if (pageDetail.getTypeCode().equalsIgnoreCase("NativeCategoryNavigationList")) {
                        mNavigationList = pageDetail.getNativeCategoryNavigationListDetails();
                        // Weights are set before the images are shown, so the slots are laid out
                        // at their final size.
                        setSectionLayout(mNavigationList);
                        setSection2View(mFragment.getContext(), mImageViewArray, mNavigationList);
                    }
                    break;

                // Section4 is matched but does nothing in this view.
                case "Section4":
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {

    }

    /**
     * Slots one and two are never touched here. The weights set always total 6: three entries give
     * slot three 6, four give slots three and four 3 each, five give slots three to five 2 each.
     * Any other size leaves the weights from an earlier call in place.
     */
    private void setSectionLayout(List<NativeCategoryNavigationListDetail> list) {

        if (null == list) {
            return;
        }

        switch (list.size()) {

            case 3:
                setViewWeight(mImageViewArray[2], 6);
                break;

            case 4:
                setViewWeight(mImageViewArray[2], 3);
                setViewWeight(mImageViewArray[3], 3);
                break;

            case 5:
                setViewWeight(mImageViewArray[2], 2);
                setViewWeight(mImageViewArray[3], 2);
                setViewWeight(mImageViewArray[4], 2);
        }
    }

    private void setViewWeight(View view, int weight) {

        // The cast requires the view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
        view.invalidate();
    }

    private void initLayout(Fragment fragment) {

        mFragment = fragment;
        // attachToRoot is true, so the layout is added to this view and the lookups below search
        // this view's children.
        View view = LayoutInflater.from(mFragment.getContext()).inflate(R.layout.category_detail_view_one, this, true);

        mTitleTv = view.findViewById(R.id.category_detailview_tv_title);
        mImageViewArray[0] = view.findViewById(R.id.category_detailview_imv_one);
        mImageViewArray[1] = view.findViewById(R.id.category_detailview_imv_two);
        mImageViewArray[2] = view.findViewById(R.id.category_detailview_imv_three);
        mImageViewArray[3] = view.findViewById(R.id.category_detailview_imv_four);
        mImageViewArray[4] = view.findViewById(R.id.category_detailview_imv_five);

        // Every slot starts hidden; a slot becomes visible only once an image URL is found for it.
        for (ImageView imageView : mImageViewArray) {
            imageView.setVisibility(GONE);
            imageView.setOnClickListener(this);
        }
    }

    private void setSection2View(Context context, ImageView imageView[], List<NativeCategoryNavigationListDetail> list) {

        // Hiding every slot first clears images left over from earlier data; a null list leaves
        // all five hidden.
        for (ImageView view : imageView) {
            view.setVisibility(GONE);
        }
        if (null == list) {
            return;
        }

        // At most five entries are used, e.g. seven entries show only the first five, and only
        // those five get their page ids rewritten.
        int size = list.size() > 5 ? 5 : list.size();
        for (int i = 0; i < size; i++) {
            setSection2Image(context, imageView[i], list.get(i));
            updatePageID(list.get(i));
        }
    }

    private void setSection2Image(Context context, ImageView imageView, NativeCategoryNavigationListDetail nativeCategoryNavigationListDetail) {

        // Any missing piece of image data returns early, so the slot stays hidden, even though the
        // entry stays in mNavigationList.
        if (null == nativeCategoryNavigationListDetail || null == nativeCategoryNavigationListDetail.getImageDetails() || 0 == nativeCategoryNavigationListDetail.getImageDetails().size() || null == nativeCategoryNavigationListDetail.getImageDetails().get(0)) {
            return;
        }

        String imageDetail = (nativeCategoryNavigationListDetail.getImageDetails().get(0).getImageUrl());
        // An empty URL also leaves the slot hidden.
        if (!TextUtils.isEmpty(imageDetail)) {

            imageView.setVisibility(VISIBLE);
            imageDetail = UrlHelper.getImageUrl(imageDetail);
            GlideAssist.getInstance().loadFirstCategoryImage(context, imageDetail, imageView);
        }
    }

    @Override
    public void onClick(View view) {

        // Clicks are ignored unless the hosting fragment implements OnCategoryClickListener.
        if (!(mFragment instanceof OnCategoryClickListener)) {
            return;
        }

        // Each image id maps to the entry at the same index as its slot in mImageViewArray.
        switch (view.getId()) {

            case R.id.category_detailview_imv_one:
                ((OnCategoryClickListener) mFragment).onCategoryClick(mNavigationList.get(0));
                break;

            case R.id.category_detailview_imv_two:
                ((OnCategoryClickListener) mFragment).onCategoryClick(mNavigationList.get(1));
                break;

            case R.id.category_detailview_imv_three:
                ((OnCategoryClickListener) mFragment).onCategoryClick(mNavigationList.get(2));
                break;

            case R.id.category_detailview_imv_four:
                ((OnCategoryClickListener) mFragment).onCategoryClick(mNavigationList.get(3));
                break;

            case R.id.category_detailview_imv_five:
                ((OnCategoryClickListener) mFragment).onCategoryClick(mNavigationList.get(4));
                break;
        }
    }

    // Swaps the page id for its redirect target when the stored redirect points to a landing page
    private void updatePageID(NativeCategoryNavigationListDetail navigationDetail) {
        // The flag makes the rewrite happen at most once per entry, so an id that was already
        // replaced is not looked up again.
        if (navigationDetail != null && !navigationDetail.isPageIdUpdated()) {
            
            // The preference is read on every call and parsed as a JSON object keyed by page id,
            // with values of the form "target:type".
            String urlRedirect = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "url_redirect");
            try {
                JSONObject json = new JSONObject(urlRedirect);
                if (json.has(navigationDetail.getNativeCategoryPageId())) {
                    String value = json.getString(navigationDetail.getNativeCategoryPageId());
                    // The type follows the last ':', so a target may itself hold ':'.
                    int sep = value.lastIndexOf(':');
    
                    // Example: the value "women-tops:landingpage" has ':' at index 10, so the
                    // suffix is "landingpage" and the page id becomes "women-tops". Any other
                    // suffix leaves the id as it was and the flag false.
                    if (sep >= 0 && value.substring(sep + 1).equals("landingpage")) {
                        navigationDetail.setNativeCategoryPageId(value.substring(0, sep));
                        // The entry is changed in place, so a later click reports the replaced id.
                        navigationDetail.setPageIdUpdated(true);
                    }
                }
            } catch (JSONException e) {
            }
        }
    }
}
