/*
 * Shows a category page whose content comes either from a cached JSON copy or from HomeViewModel,
 * depending on the "requestCode" argument. onCreate builds the view model, and onViewCreated must
 * then register the observer before any request is made. While the request runs, a local
 * women/men/kids view is shown. A successful response is written to the cache and passed to
 * setView, which replaces the container's contents with a category view. Taps from the local view
 * or from the category views go through onCategoryClick to the host activity's sendData.
 */
package com.vallelia.ajio.view.home.category;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.HomeRepo;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.services.data.Home.PageDetail;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.HomeUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.home.landingpage.CategoryActivity;
import com.vallelia.ajio.viewmodel.HomeViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.List;

public class CategoryDetailsFragment extends Fragment implements View.OnClickListener, OnCategoryClickListener {

    private static final String TAG = "CategoryDetailsFragment";
    /**
     * ONE and TWO are compared case-insensitively with mPageLayoutOption to choose CategoryViewOne
     * or CategoryViewTwo; any other value gives CategoryViewDefault.
     */
    private static final String ONE = "ONE";
    private static final String TWO = "TWO";
    private String[] requestIds = new String[]{TAG + "HomeCategoryContent"};
    private BaseCategoryView mCategoryView;
    private FrameLayout mCategoryContainer;
    private Activity mActivity = null;
    private AjioProgressView mProgressView;
    /**
     * Stays -1 until read from the "requestCode" argument; 500 and 501 select separate branches in
     * onViewCreated, getHomeCategoryContent, the observer and setView.
     */
    private int requestCode = -1;
    /**
     * Read from the "SELECTED_CATEGORY_ID" argument and passed to CategoryViewDefault;
     * Bundle.getString gives null when the key is absent.
     */
    private String selectedCategoryId = "";
    /**
     * Set only on the 500 path in setView, from the first page detail whose layout option is
     * non-empty.
     */
    private String mPageLayoutOption = "";
    private HomeViewModel mHomeViewModel;
    private View mCategoryLocalView;

    public CategoryDetailsFragment() {
    }

    /**
     * The bundle becomes the arguments, and onAttach reads "requestCode" from it, so it should
     * hold that key; Bundle.getInt returns 0 when the key is absent.
     */
    public static CategoryDetailsFragment newInstance(Bundle bundle) {
        CategoryDetailsFragment fragment = new CategoryDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public static CategoryDetailsFragment newInstance(int key) {
        CategoryDetailsFragment fragment = new CategoryDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", key);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes arguments were set through one of the newInstance methods.
        this.requestCode = getArguments().getInt("requestCode");
        // The host context is cast to Activity and kept for the category views and
        // onCategoryClick.
        this.mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreate has set mHomeViewModel and before getHomeCategoryContent, so the
        // observer is in place before any result is delivered.
        initObservables();
        Bundle params = new Bundle();
        params.putInt("value", 1);
        Firebase.getInstance().sendEvent("first_launch", params);

        if(getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).hideToolbarLayout();
            ((BaseActivity)getActivity()).hideTabLayout();
        }

        Bundle args = getArguments();

        if (null != args) {
            // Reads requestCode again together with the selected category id, which is only read
            // here.
            this.requestCode = getArguments().getInt("requestCode");
            this.selectedCategoryId = getArguments().getString("SELECTED_CATEGORY_ID");
        }

        mProgressView = view.findViewById(R.id.category_page_progress_bar);
        mCategoryContainer = view.findViewById(R.id.category_page_container);
        mCategoryLocalView = view.findViewById(R.id.category_local_view);

        // On code 500 the drawer is locked closed, and the page view events fire unless the screen
        // was opened from a deep link.
        if (requestCode == 500) {
            if (null != mActivity && mActivity instanceof HomeActivity
                    && ((HomeActivity) mActivity).getDrawerLayout() != null) {
                ((HomeActivity) mActivity).getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            // isFromDeeplink also clears the activity's deep link flag, so only the first call
            // after a deep link returns true.
            if (!isFromDeeplink()) {
                GTMUtil.pushOpenScreenEvent("firstCategorySelection");

                HashMap<String, Object> eventAttributes = new HashMap<>();
                eventAttributes.put("Name", "firstCategorySelection");
                AJIOApplication.getCleverTapInstance().a("Page_viewed", eventAttributes);
            }
        }

        getHomeCategoryContent();

    }

    private void getHomeCategoryContent() {
        // Use the cached category response when available
        if(requestCode == 501){
            String json = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CATEGORY_RESPONSE");
            if(!TextUtils.isEmpty(json)) {
                HomeCategory content = JsonUtils.fromJson(json, HomeCategory.class);
                setView(content);
                return;
            }
        }
        // Gives the user the three fixed category entries while the request runs; setView hides
        // this view once data arrives.
        mCategoryLocalView.setVisibility(View.VISIBLE);
        setCategoryLocalView(mCategoryLocalView);
        mHomeViewModel.getHomeCategoryContent();
    }


    private void initObservables() {
        // The observer is bound to the view lifecycle, so it stops receiving after onDestroyView
        // and is registered again for each new view.
        mHomeViewModel.getHomeCategoryContentObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<HomeCategory>>() {
            @Override
            public void onChanged(@Nullable DataCallback<HomeCategory> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    // The progress bar is hidden only on the 500 path, and only for a valid
                    // callback.
                    if (mProgressView != null && !isRemoving() && requestCode == 500)
                        mProgressView.setVisibility(View.GONE);
                    // Status 0 is treated as success and status 1 shows an alert on HomeActivity;
                    // any other status is ignored.
                    if (dataCallback.getStatus() == 0) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        String json = JsonUtils.toJson(dataCallback.getData());
                        // Stores the response under the key that the 501 path in
                        // getHomeCategoryContent reads, so the next 501 visit needs no request.
                        AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CATEGORY_RESPONSE", json);
                        setView(dataCallback.getData());
                    } else if (dataCallback.getStatus() == 1 && getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).showNotification(UiUtils.getString(R.string.home_page_alert));
                    }

                }
            }
        });
    }

    private void setCategoryLocalView(View localView) {
        localView.findViewById(R.id.category_viewstub_click_women).setOnClickListener(this);
        localView.findViewById(R.id.category_viewstub_click_men).setOnClickListener(this);
        localView.findViewById(R.id.category_viewstub_click_kids).setOnClickListener(this);
    }

    /**
     * Each entry builds a navigation detail with a fixed page id and type; an id that matches no
     * case leaves it null, and onCategoryClick then does nothing.
     */
    @Override
    public void onClick(View v) {
        NativeCategoryNavigationListDetail navigationDetail = null;
        switch (v.getId()) {
            case R.id.category_viewstub_click_women:
                navigationDetail = new NativeCategoryNavigationListDetail();
                navigationDetail.setNativeCategoryName(UiUtils.getString(R.string.women));
                navigationDetail.setNativeCategoryPageId("/shop/women");
                navigationDetail.setNativeCategoryType("core");
                break;
            case R.id.category_viewstub_click_men:
                navigationDetail = new NativeCategoryNavigationListDetail();
                navigationDetail.setNativeCategoryName(UiUtils.getString(R.string.men));
                navigationDetail.setNativeCategoryPageId("/shop/men");
                navigationDetail.setNativeCategoryType("core");
                break;
            case R.id.category_viewstub_click_kids:
                navigationDetail = new NativeCategoryNavigationListDetail();
                navigationDetail.setNativeCategoryName(UiUtils.getString(R.string.kids));
                navigationDetail.setNativeCategoryPageId("/shop/kids");
                navigationDetail.setNativeCategoryType("noncore");
                break;
        }
        onCategoryClick(navigationDetail);
    }

    /**
     * Joins every category name across all page details into one comma-separated string for a page
     * view event, then builds the view chosen by mPageLayoutOption.
     */
    private void setCategoryView(HomeCategory homeCategoryResponse) {

          String categoriesShown= "";

        List<PageDetail> mCategoryList = homeCategoryResponse.getPageDetails();
        if (null != mCategoryList && mCategoryList.size() > 0) {
            for (PageDetail pageDetail : mCategoryList) {
                if (pageDetail.getNativeCategoryNavigationListDetails() != null) {
                    for (NativeCategoryNavigationListDetail data : pageDetail.getNativeCategoryNavigationListDetails()) {
                        categoriesShown+=(data.getNativeCategoryName()+",");
                    }
                }
            }
        }
        // Removes the trailing comma: names Women and Men give "Women,Men," and then "Women,Men";
        // an empty string is left unchanged.
        if (!categoriesShown.isEmpty()) {
            categoriesShown= categoriesShown.substring(0,categoriesShown.length()-1);
        }

        HashMap<String, String> hashMapDataGrinch = new HashMap<>();
        hashMapDataGrinch.put("Event", "PageView");
        hashMapDataGrinch.put("PageType", "HP");
        hashMapDataGrinch.put("PageId", "HP");
        hashMapDataGrinch.put("PrimaryCategoriesShown", categoriesShown);
        DataGrinchUtil.pushCustomEvent(hashMapDataGrinch);

        // An exception while building or filling the view is logged, and the container is left
        // empty instead of the fragment failing.
        try {
            if (ONE.equalsIgnoreCase(mPageLayoutOption)) {
                mCategoryView = new CategoryViewOne(CategoryDetailsFragment.this, mActivity);
                mCategoryContainer.addView(mCategoryView);
                mCategoryView.setData(homeCategoryResponse);
            } else if (TWO.equalsIgnoreCase(mPageLayoutOption)) {
                mCategoryView = new CategoryViewTwo(CategoryDetailsFragment.this, mActivity);
                mCategoryContainer.addView(mCategoryView);
                mCategoryView.setData(homeCategoryResponse);
            } else {
                // The default view is built here without the up-to-down flag used in setView.
                mCategoryView = new CategoryViewDefault(mActivity, requestCode, selectedCategoryId);
                mCategoryContainer.addView(mCategoryView);
                mCategoryView.setData(homeCategoryResponse);
            }
        }catch (Exception e){
            AppUtils.logExceptionInFabric(e);
        }
    }

    /**
     * A null response or null page details leaves the screen unchanged, with the local view still
     * shown.
     */
    private void setView(HomeCategory homeCategoryResponse) {
        if (null != homeCategoryResponse && null != homeCategoryResponse.getPageDetails()) {
            // Clearing first means a repeated call, such as the observer receiving its held value
            // again, replaces the view instead of stacking a second one.
            mCategoryContainer.removeAllViews();
            if(mCategoryLocalView != null) {
                mCategoryLocalView.setVisibility(View.GONE);
            }
            if (requestCode == 500) {
                HomeUtils.validateCategoryContent_2(homeCategoryResponse, mActivity);
                // The first non-empty option wins: options "", "TWO", "ONE" set "TWO".
                for (int i = 0; i < homeCategoryResponse.getPageDetails().size(); i++) {
                    PageDetail pageDetail = homeCategoryResponse.getPageDetails().get(i);
                    if (!TextUtils.isEmpty(pageDetail.getPageLayoutOption())) {
                        mPageLayoutOption = pageDetail.getPageLayoutOption();
                        break;
                    }
                }

                setCategoryView(homeCategoryResponse);
            } else {
                // Other request codes always use the default view, built in up-to-down mode when
                // the "firstpage_redirect" argument is true.
                boolean isUpToDown = false;
                // if intent get redirect from HOME page
                if (null != getArguments() && getArguments().getBoolean("firstpage_redirect", false)) {
                    isUpToDown = true;
                }
                mCategoryView = new CategoryViewDefault(mActivity, requestCode, selectedCategoryId, isUpToDown);
                mCategoryContainer.addView(mCategoryView);
                mCategoryView.setData(homeCategoryResponse);
            }
        }
    }

    /**
     * Returns true at most once per deep link, because it resets the activity's flag as it reads
     * it.
     */
    private boolean isFromDeeplink() {
        if (getActivity() != null && getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isDeepLink()) {
            ((BaseActivity) getActivity()).setDeepLink(false);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        // A new HomeRepo is set on the shared factory each time before the view model is obtained;
        // the view model is scoped to this fragment.
        factory.setRepo(new HomeRepo());
        mHomeViewModel = ViewModelProviders.of(this, factory).get(HomeViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Gives the current category view its own teardown before the fragment's view goes away.
        if (mCategoryView != null)
            mCategoryView.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onCategoryClick(NativeCategoryNavigationListDetail data) {
        // A detail without a type is ignored; BaseActivity is checked first, so the
        // CategoryActivity branch applies only to a host that is not a BaseActivity.
        if (null != data && !TextUtils.isEmpty(data.getNativeCategoryType())) {
            if (mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).sendData(data);
            } else if (mActivity instanceof CategoryActivity) {
                ((CategoryActivity) mActivity).sendData(data);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels outstanding view model requests once the fragment leaves its activity.
        mHomeViewModel.cancelRequests();
    }
}
