/*
 * Fetches category navigation data through the RESTLoader and reports the result to the outbox
 * handlers. The constructor builds fixed menu entries (terms, contact, FAQ, about and an
 * app-version label) from hard-coded names and numeric types. getCategories sends the request,
 * with mProductParser attached to parse the response as Navigation. onReceiveResult then parses
 * the raw data again as NavigationParent and publishes it as MESSAGE_CATEGORY_UPDATED, or shows a
 * notification on failure. setFirstName relabels entries of type 2 in categoryList based on the
 * login state.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.loader.RESTResponseParserCallBack;
import com.calvitro.mobile.query.QueryCategory;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.callbacks.CategoriesCallback;
import com.vallelia.ajio.data.Category;
import com.vallelia.ajio.services.data.Home.Navigation;
import com.vallelia.ajio.services.data.Home.NavigationParent;

import java.util.ArrayList;

/**
 * It's used for Main Categories List 
 */
public class MainCategoriesListController extends Controller implements RESTLoaderObserver {

    /** Message Model Updated */
    public static final int MESSAGE_MODEL_UPDATED = 1;

    /** Messgae Category Updated */
    public static final int MESSAGE_CATEGORY_UPDATED = 3;

    /** Local Categories List */
    private ArrayList<Category> categoryList;

    /** Local Activity */
    private Activity activity;
    /** Categories Callback */
    private final CategoriesCallback mCategoriesCallback;

    /**
     * Constructor Method
     * 
     * @param activit
     *            The Activity
     * @param pCategoriesCallback
     *            The Categories Callback
     */
    public MainCategoriesListController(Activity activit, CategoriesCallback pCategoriesCallback) {
        // The superclass constructor must run first, so the activity is stored in this class's own
        // field only afterwards.
        super(activit);
        this.activity = activit;
        mCategoriesCallback = pCategoriesCallback;
        Category inquiries = new Category();
        inquiries.setName("Terms And Conditions");
        inquiries.setType(5);
        Category contactus = new Category();
        contactus.setName("Contact Us");
        contactus.setType(3);
        Category sort = new Category();
        sort.setName("FAQ");
        sort.setType(4);
        Category aboutus = new Category();
        aboutus.setName("About Us");
        aboutus.setType(6);
        Category version = new Category();
        PackageManager manager;
        PackageInfo info;
        try {
            // The version is looked up for the activity's own package with no extra flags. If that
            // package is not found, the catch only logs, and the version entry keeps no name.
            manager = AJIOApplication.getContext().getPackageManager();
            info = manager.getPackageInfo(activity.getPackageName(), 0);
            String appVersionName = info.versionName;
            int appVersionCode = info.versionCode;
            // The versionName, for example "2.1", is substituted into the app_version string
            // resource.
            version.setName(String.format(activity.getResources().getString(R.string.app_version), appVersionName));
        } catch (PackageManager.NameNotFoundException e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * To get Categories By url
     * 
     * @param category
     *            The Category
     */
    public void getCategories(Category category) {
        // When category is null the query stays null, so the request is sent without any category
        // URL.
        QueryCategory query = null;
        if (category != null) {
            query = new QueryCategory();
            query.setCategoryUrl(category.getUrl());
        }
        // mProductParser is passed in so the loader can turn the response string into a Navigation
        // object.
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_GET_CATGORIES, query, this, true, false,
                mProductParser);

    }

    /**
     * Called when we receive the result for this {@link Controller}.
     * 
     * @param pResult
     *            The response to process.
     * @param pMethod
     *            The type of web service that has been triggered.
     */
    @Override
    public void onReceiveResult(RESTLoaderResponse pResult, WebserviceMethodEnums pMethod) {

        // Only codes 1 and 0 are handled; a response with any other code produces no message and
        // no notification.
        if (pResult.getCode() == 1) {

            switch (pMethod) {
                case METHOD_GET_CATGORIES:       
                    // The raw data string is parsed here as NavigationParent, independently of the
                    // Navigation object built by mProductParser.
                    NavigationParent navigationParent = JsonUtils.fromJson(pResult.getData(), NavigationParent.class);
                    notifyOutboxHandlers(MESSAGE_CATEGORY_UPDATED, 0, 0, navigationParent);
                    break;
                default:
                    break;
            }
        }

        else if (pResult.getCode() == 0) {

            int errorCode = pResult.getCode();
            String errorMessage = pResult.getData();
            pResult.getParsedData();

            String errors = "" + errorCode + " " + errorMessage;

            switch (pMethod) {
                case METHOD_GET_CATGORIES:
                    ((BaseActivity) mActivity).showNotification("Categories cannot be loaded");
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Set First Name
     * 
     * @param firstName
     *            The first person name
     */
    public void setFirstName(String firstName) {
        // If categoryList is null or empty, nothing is renamed.
        if (categoryList != null && !categoryList.isEmpty()) {
            for (Category current : categoryList) {
                // Only entries of type 2 are relabeled. A logged-in user gets the login_user text
                // formatted with firstName, otherwise the plain login button text is used and
                // firstName is ignored.
                if (current.getType() == 2) {
                    if (AJIOApplication.isUserLoggedIn(mActivity)) {
                        current.setName(String.format(mActivity.getString(R.string.login_user), firstName));
                    } else {
                        current.setName(mActivity.getResources().getString(R.string.login_button_string));
                    }
                }
            }
        }

    }

    /**
     *Response Parser
     */
    private RESTResponseParserCallBack mProductParser = new RESTResponseParserCallBack() {

        @Override
        public Object parserResponse(String pResponse) {
            // The loader calls this with the raw response string, and its return value is the
            // parsed data the loader keeps.
            Object result = (Navigation) JsonUtils.fromJson(pResponse, Navigation.class);
            return result;
        }
    };

}
