/*
 * Shows a category menu page whose content depends on the request code taken from the fragment
 * arguments. onCreate builds a HomeViewModel backed by a new HomeRepo. onViewCreated registers the
 * result observer, then starts the fetch after putting up a temporary view: a tappable placeholder
 * for CATEGORY_REQUEST_CODE_1, or a built-in women/men/kids list for CATEGORY_REQUEST_CODE_2. A
 * successful result goes through setView, which replaces the container's contents with a view
 * chosen by request code and page layout option. A tapped placeholder entry, a category click from
 * a loaded view, and a "/shop/home" entry found in the result are each turned by the view model's
 * sendCategoryDataForCategory into the data handed to CategoryActivity.sendData.
 */
package com.vallelia.ajio.home.category.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.HomeRepo;
import com.vallelia.ajio.home.HomeUtils;
import com.vallelia.ajio.home.category.OnCategoryClickListener;
import com.vallelia.ajio.home.category.view.BaseCategoryView;
import com.vallelia.ajio.home.category.view.CategoryViewDefault;
import com.vallelia.ajio.home.category.view.CategoryViewOne;
import com.vallelia.ajio.home.category.view.CategoryViewTwo;
import com.vallelia.ajio.home.landingpage.activity.CategoryActivity;
import com.vallelia.ajio.home.viewmodel.HomeViewModel;
import com.vallelia.ajio.services.data.Home.CategoryPageDetail;
import com.vallelia.ajio.services.data.Home.HomeCategory;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppLogger;

/**
 * Acts as the OnCategoryClickListener for the category views it creates and as the click listener
 * for the three placeholder entries.
 */
public class CategoryDetailsFragment extends Fragment implements OnCategoryClickListener , View.OnClickListener {

    public static final String ONE = "ONE";
    public static final String TWO = "TWO";
    public AjioProgressView mProgressView;
    public FrameLayout mCategoryContainer;
    public AppPreferences appPreferences;
    public View mCategoryLocalView;

    public HomeViewModel mHomeViewModel;
    public Activity mActivity = null;

    /**
     * Stays -1 until read from the arguments; a code matching neither category constant shows
     * nothing until the response arrives, then gets the default view from setView's else branch.
     */
    public int requestCode = -1;
    public BaseCategoryView mCategoryView;

    /**
     * Can become null in onViewCreated, because Bundle.getString returns null when the key is
     * absent.
     */
    public String selectedCategoryId ="";
    /**
     * Holds the first non-empty layout option from the page details; it is never reset, so a later
     * response with no option keeps the earlier value.
     */
    public String mPageLayoutOption = "";

    public CategoryDetailsFragment() {
        // Uses the application context, so preferences are usable before the fragment is attached.
        appPreferences = new AppPreferences(AJIOApplication.getContext());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

//      * retrieve the requestCode of page to load the page content accordingly
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing.
            requestCode = getArguments().getInt("requestCode");
        }
//        * capture instance of Activity class for future reference
        mActivity = (Activity) context;
    }

    //    * Initialize and generate instance of CategoryDetailsFragment class
    public static CategoryDetailsFragment newInstance(int requestCode) {
        CategoryDetailsFragment categoryFragment = new CategoryDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    /**
     * A null bundle leaves the arguments unset, so requestCode stays -1 and onViewCreated skips
     * reading the category id.
     */
    public static CategoryDetailsFragment newInstance(Bundle bundle) {
        CategoryDetailsFragment categoryFragment = new CategoryDetailsFragment();
        if (null != bundle) {
            categoryFragment.setArguments(bundle);
        }
        return categoryFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_detail, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before getHomeCategoryContent starts the fetch, and bound to the view
        // lifecycle so delivery stops once the view is destroyed.
        initObservables();

//        * To Track First Launch Event
        Bundle params = new Bundle();
        params.putInt("value", 1);
        FirebaseEvents.getInstance().sendEvent("first_launch", params);

        if (getActivity() instanceof BaseActivity) {
//            * this will hide toolbar and category tab layout widgets in category activity
            ((BaseActivity) getActivity()).hideToolbarLayout();
            ((BaseActivity) getActivity()).hideTabLayout();
        }

        final Bundle bundle = getArguments();
        if (null != bundle) {
//           * if bundle is not null, fetch request code from bundle
            requestCode = bundle.getInt("requestCode");
            selectedCategoryId = bundle.getString("SELECTED_CATEGORY_ID");
        }

        mProgressView = view.findViewById(R.id.category_page_progress_bar);
        mCategoryContainer = view.findViewById(R.id.category_page_container);
        mCategoryLocalView = view.findViewById(R.id.category_local_view);

        // isFromDeeplink clears the activity's deep-link flag, and thanks to short-circuiting it
        // runs only for CATEGORY_REQUEST_CODE_1.
        if(requestCode == DataConstants.CATEGORY_REQUEST_CODE_1 && !isFromDeeplink()){
            //If its a first time fragment, send the categorySelection event from here
            AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("firstCategorySelection");
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("Name", "firstCategorySelection");
            AnalyticsData data = new AnalyticsData.Builder().eventMap(eventMap).build();
            AnalyticsManager.getInstance().getCt().pageViewed(data);
        }
//       *  initiate request for fetching home category content
        getHomeCategoryContent();
    }

    /**
     * Returns true at most once per deep link, because a true answer resets the flag on the
     * BaseActivity.
     */
    private boolean isFromDeeplink() {
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            if(((BaseActivity)getActivity()).isDeepLink()) {
                ((BaseActivity) getActivity()).setDeepLink(false);
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//        * To generate the instance of HomeRepo class
        HomeRepo homeRepo = new HomeRepo();

//        * To pass the parameters for HomeViewModel
        ViewModelFactory helpFactory = ViewModelFactory.getInstance();
        helpFactory.setRepo(homeRepo);
        // The factory is a shared instance, so the repo must be set before get; ViewModelProviders
        // only uses the factory when this fragment has no HomeViewModel yet, otherwise the
        // existing one is returned.
        mHomeViewModel = ViewModelProviders.of(this, helpFactory).get(HomeViewModel.class);
    }

    @Override
    public void onDestroyView() {

        // Lets the current category view release its own state before the fragment's view goes
        // away.
        if (mCategoryView != null)
            mCategoryView.onDestroyView();


        super.onDestroyView();
    }

    /**
     * this function will invoke the callback for getHomeCategoryContent (menu)
     */
    private void getHomeCategoryContent() {
        // Placeholder and default list are both temporary: setView clears the container and hides
        // the local view once a successful response arrives.
        if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_1) {
//            * Show local view while loading the menu from api
            mCategoryLocalView.setVisibility(View.VISIBLE);
            setCategoryLocalView(mCategoryLocalView);
        } else if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_2) {
            // Show the default category view with local women, men and kids entries
            CategoryViewDefault categoryViewDefault = new CategoryViewDefault(mActivity, requestCode, selectedCategoryId, this);
            // Same three entries, names, page ids and types as the placeholder buttons handled in
            // onClick.
            ArrayList<NativeCategoryNavigationListDetail> list = new ArrayList<>();
            NativeCategoryNavigationListDetail detail = new NativeCategoryNavigationListDetail();
            detail.setNativeCategoryName(UiUtils.getString(R.string.women));
            detail.setNativeCategoryPageId("/shop/women");
            detail.setNativeCategoryType("core");
            list.add(detail);

            detail = new NativeCategoryNavigationListDetail();
            detail.setNativeCategoryName(UiUtils.getString(R.string.men));
            detail.setNativeCategoryPageId("/shop/men");
            detail.setNativeCategoryType("core");
            list.add(detail);

            detail = new NativeCategoryNavigationListDetail();
            detail.setNativeCategoryName(UiUtils.getString(R.string.kids));
            detail.setNativeCategoryPageId("/shop/kids");
            detail.setNativeCategoryType("noncore");
            list.add(detail);

            categoryViewDefault.setLocalData(list);
            mCategoryContainer.addView(categoryViewDefault);
        }
        // Issued for every request code, including codes that showed nothing locally.
        mHomeViewModel.getHomeCategoryContent();
    }


    /**
     * this function is responsible for the observables
     */
    private void initObservables() {
//        * this will notify the changes made in categoryContent HomeCategory object
        mHomeViewModel.getHomeCategoryContentObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<HomeCategory>>() {
            @Override
            public void onChanged(final DataCallback<HomeCategory> callback) {
                // Only a callback that AppUtils accepts as valid is processed; others are ignored
                // entirely.
                if (AppUtils.getInstance().isValidDataCallback(callback)) {
                    if (mProgressView != null && !isRemoving()) {
                        // Only CATEGORY_REQUEST_CODE_1 hides the progress view; other codes leave
                        // it unchanged.
                        if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_1) {
                            mProgressView.setVisibility(View.GONE);
                        }
                    }
                    if (callback.getStatus() == DataCallback.SUCCESS) {
                        // Skips building views into an activity that is already finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            setView(callback.getData());
                        }
                    }
                }
            }
        });
    }

    /**
     * this function will clear the task of this Fragment
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Stops outstanding view-model requests so no result is delivered after the fragment
        // leaves its activity.
        mHomeViewModel.cancelRequests();
    }

    /**
     * this function is used to set local View
     *
     * @param localView
     */
    private void setCategoryLocalView(View localView) {
        localView.findViewById(R.id.category_viewstub_click_women).setOnClickListener(this);
        localView.findViewById(R.id.category_viewstub_click_men).setOnClickListener(this);
        localView.findViewById(R.id.category_viewstub_click_kids).setOnClickListener(this);
    }

    /**
     * this function is used for parsing the data received from callback
     *
     * @param homeCategory
     */
    private void setView(final HomeCategory homeCategory) {
        // A null category or null page details leaves the placeholder or default list on screen.
        if (null != homeCategory && homeCategory.getPageDetails() != null) {

            // Clears any default view added for CATEGORY_REQUEST_CODE_2 so the response replaces
            // it instead of stacking under it.
            mCategoryContainer.removeAllViews();

            if (mCategoryLocalView != null) {
                mCategoryLocalView.setVisibility(View.GONE);
            }

            if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_1) {

                // Stores and forwards the core category before the menu view is built.
                validateCategoryContent_2(homeCategory);

                // The first non-empty option wins: options "", "TWO", "ONE" give "TWO".
                for (int i = 0; i<homeCategory.getPageDetails().size();i++){
                    CategoryPageDetail categoryPageDetail = homeCategory.getPageDetails().get(i);
                    if(!TextUtils.isEmpty(categoryPageDetail.getPageLayoutOption())){
                        mPageLayoutOption = categoryPageDetail.getPageLayoutOption();
                        break;
                    }
                }

                setCategoryView(homeCategory);
            } else {
                // Every code other than CATEGORY_REQUEST_CODE_1, including -1, renders the
                // response through the default view, using the constructor with the extra false
                // argument.
                CategoryViewDefault categoryViewDefault = new CategoryViewDefault(mActivity, requestCode, selectedCategoryId, false, this);
                mCategoryView = categoryViewDefault;
                mCategoryContainer.addView(categoryViewDefault);
                mCategoryView.setData(homeCategory);
            }
        }
    }

    /**
     * stores the home core category in preferences and sends it to the activity
     *
     * @param homeCategory This is fetched data from callback.
     */
    private void validateCategoryContent_2(final HomeCategory homeCategory) {

        // Only entries whose native page id is "/shop/home" are stored; with several matches each
        // overwrites the preferences, so the last one remains, and each is sent on through
        // sendData.
        List<NativeCategoryNavigationListDetail> learnMoreItems = HomeUtils.getCategoryList(homeCategory);

        for (NativeCategoryNavigationListDetail nativeCategoryNavigationListDetail : learnMoreItems) {

            // here we only checking for main navigation => Core Category.
            if (!TextUtils.isEmpty(nativeCategoryNavigationListDetail.getNativeCategoryPageId()) && nativeCategoryNavigationListDetail.getNativeCategoryPageId().equals("/shop/home")) {

                String nativeCategoryName = nativeCategoryNavigationListDetail.getNativeCategoryName();
                String nativeCategoryPageId = nativeCategoryNavigationListDetail.getNativeCategoryPageId();
                // The stored screen type comes from the entry's page id, not from its native
                // category type.
                String nativeCategoryType = nativeCategoryNavigationListDetail.getPageId();
                if (!TextUtils.isEmpty(nativeCategoryPageId)) {
                    /**
                     * Updated Category details in preferences
                     */
                    appPreferences.setCoreCategoryName(nativeCategoryName);
                    appPreferences.setCoreCategoryId(nativeCategoryPageId);
                    appPreferences.setCoreCategoryScreenType(nativeCategoryType);
                    sendData(nativeCategoryNavigationListDetail);
                }
            }
        }
    }

    private void setCategoryView(final HomeCategory homeCategory) {
        // Collects every navigation name across all page details, comma separated: Women and Men
        // give "Women,Men," and then "Women,Men" after the trim; a null name is appended as "null"
        // by StringBuilder.
        String values = "";
        if (homeCategory.getPageDetails() != null && homeCategory.getPageDetails().size() > 0) {
            for (CategoryPageDetail detail : (List<CategoryPageDetail>) homeCategory.getPageDetails()) {
                if (detail.getNativeCategoryNavigationListDetails() != null) {
                    for (NativeCategoryNavigationListDetail navigation : detail.getNativeCategoryNavigationListDetails()) {
                        values = new StringBuilder(values).append(navigation.getNativeCategoryName()).append(",").toString();
                    }
                }
            }
        }
        // drop the trailing comma
        if (!values.isEmpty()) {
            values = values.substring(0, values.length() - 1);
        }
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("Event", "PageView");
        eventMap.put("PageType", "HP");
        eventMap.put("PageId", "HP");
        eventMap.put("PrimaryCategoriesShown", values);
        // Pushed each time the menu view is rebuilt for CATEGORY_REQUEST_CODE_1.
        AnalyticsManager.getInstance().getDg().pushCustomEvent(eventMap);

        // Layout "ONE" or "TWO" (any case) selects a dedicated view; anything else, including the
        // empty default, falls back to CategoryViewDefault.
        try {
            if (ONE.equalsIgnoreCase(mPageLayoutOption)) {
                CategoryViewOne categoryViewOne = new CategoryViewOne(getActivity(),this);
                mCategoryView = categoryViewOne;
                mCategoryContainer.addView(categoryViewOne);
                mCategoryView.setData(homeCategory);
            } else if (TWO.equalsIgnoreCase(mPageLayoutOption)) {
                CategoryViewTwo categoryViewTwo = new CategoryViewTwo(getActivity(),this);
                mCategoryView = categoryViewTwo;
                mCategoryContainer.addView(categoryViewTwo);
                mCategoryView.setData(homeCategory);
            } else {
                CategoryViewDefault categoryViewDefault = new CategoryViewDefault(mActivity, requestCode, selectedCategoryId, this);
                mCategoryView = categoryViewDefault;
                mCategoryContainer.addView(categoryViewDefault);
                mCategoryView.setData(homeCategory);
            }
        } catch (Exception e) {
            // A failure while building or filling the view is logged, not rethrown, so the
            // container keeps whatever was added before the failure.
            AppLogger.instance.error(e);
        }
    }

    @Override
    public void onCategoryClick(final NativeCategoryNavigationListDetail categoryDetail) {
        sendData(categoryDetail);
    }

    /**
     * Needs a non-null detail with a non-empty native category type, and an attached
     * CategoryActivity; otherwise the selection is dropped without notice.
     */
    private void sendData(NativeCategoryNavigationListDetail nativeCategoryNavigationListDetail) {
        if (nativeCategoryNavigationListDetail != null
                && !TextUtils.isEmpty(nativeCategoryNavigationListDetail.getNativeCategoryType())) {
            if (mActivity instanceof CategoryActivity) {
                ((CategoryActivity) mActivity).sendData(mHomeViewModel.sendCategoryDataForCategory(nativeCategoryNavigationListDetail, requestCode));
            }
        }
    }

    @Override
    public void onClick(View view) {
        NativeCategoryNavigationListDetail detail = null;
        // Builds the same entries as the CATEGORY_REQUEST_CODE_2 default list; the kids case needs
        // no break because it is last, and any other id leaves detail null.
        switch (view.getId()){
            case R.id.category_viewstub_click_women:
                 detail = new NativeCategoryNavigationListDetail();
                 detail.setNativeCategoryName(UiUtils.getString(R.string.women));
                 detail.setNativeCategoryPageId("/shop/women");
                 detail.setNativeCategoryType("core");
                 break;
            case R.id.category_viewstub_click_men:
                 detail = new NativeCategoryNavigationListDetail();
                 detail.setNativeCategoryName(UiUtils.getString(R.string.men));
                 detail.setNativeCategoryPageId("/shop/men");
                 detail.setNativeCategoryType("core");
                break;
               case R.id.category_viewstub_click_kids:
                 detail = new NativeCategoryNavigationListDetail();
                 detail.setNativeCategoryName(UiUtils.getString(R.string.kids));
                 detail.setNativeCategoryPageId("/shop/kids");
                 detail.setNativeCategoryType("noncore");
        }

         // Applies the same checks as sendData before passing the entry and request code to the
         // view model.
         if (detail != null
                && !TextUtils.isEmpty(detail.getNativeCategoryType())) {
            if (mActivity instanceof CategoryActivity) {
                ((CategoryActivity) mActivity).sendData(mHomeViewModel.sendCategoryDataForCategory(detail, requestCode));
            }
        }
    }
}
