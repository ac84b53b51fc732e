/*
 * Shows the splash layout and, during onCreate, starts the work the app needs at launch. It
 * silently installs four dynamic feature modules, requests the categories navigation through a
 * NavigationViewModel backed by a NavigationRepo, sets up the Facebook SDK with a deferred app
 * link lookup, checks for an update and creates the database. The deferred link handler stores the
 * part of the link after its scheme in shared preferences and announces it with a local broadcast.
 * A background task then prunes search history entries older than a week.
 */
package com.vallelia.ajio.view.splashscreen;

import com.facebook.applinks.AppLinkData;
import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.events.FacebookSDKHelper;
import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.database.entity.SearchEntry;
import com.vallelia.ajio.data.database.dao.SearchDao;
import com.vallelia.ajio.data.repo.NavigationRepo;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.viewmodel.NavigationViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;


public class SplashScreenActivity extends BaseSplitActivity {


    private NavigationViewModel mNavigationViewModel;

    /**
     * method to get categories navigation
     */
    private void getCategories() {
        mNavigationViewModel.getCategories();
    }

    /**
     * Builds the list of module names from string resources and hands it to the shared
     * DynamicFeatureHandler for silent installation.
     */
    private void loadDynamicModules() {
        ArrayList<String> moduleNames = new ArrayList<>();
        moduleNames.add(UiUtils.getString(R.string.feature_payments));
        moduleNames.add(UiUtils.getString(R.string.feature_collections));
        moduleNames.add(UiUtils.getString(R.string.feature_youtube));
        moduleNames.add(UiUtils.getString(R.string.feature_customercare));
        DynamicFeatureHandler.Companion.getInstance(this).silentInstallModules(moduleNames);
    }

    /**
     * Sends the link on the app-local broadcast bus under the action ACTION_FACEBOOK_DEEP_LINK,
     * with the link in the FACEBOOK_DEEP_LINK extra; null or empty links are dropped.
     */
    private void sendFacebookDeepLinkBroadcast(String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent("ACTION_FACEBOOK_DEEP_LINK");
        intent.putExtra("FACEBOOK_DEEP_LINK", url);
        LocalBroadcastManager.getInstance(AJIOApplication.getContext()).sendBroadcast(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        loadDynamicModules();
        Utility.isConnected(AJIOApplication.getContext());
        // setRepo is called on the shared factory before the provider asks it for the
        // NavigationViewModel.
        ViewModelFactory instance = ViewModelFactory.getInstance();
        instance.setRepo(new NavigationRepo());
        mNavigationViewModel = new ViewModelProvider(this, instance).get(NavigationViewModel.class);
        getCategories();

        // The SDK is initialised before the deferred app link is fetched. The completion handler
        // runs asynchronously and reaches the rest of the app only through shared preferences and
        // a local broadcast.
        FacebookSDKHelper.initialize();
        AppLinkData.fetchDeferredAppLinkData(this.getApplicationContext(), new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData == null || appLinkData.getTargetUri() == null || appLinkData.getTargetUri().toString().trim().isEmpty())
                    return;
                String data = appLinkData.getTargetUri().toString().trim();
                String[] splitArray = data.split("://");
                if (splitArray != null && splitArray.length > 1) {
                    AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "FACEBOOK_DEEPLINK_URL", splitArray[1]);
                    sendFacebookDeepLinkBroadcast(splitArray[1]);
                }
            }
        });
        AppUtils.getInstance().checkUpdate(this);

        // createDb is called before the cleanup task starts, since the task reads the database
        // from the same DatabaseCreator instance.
        DatabaseCreator.getInstance().createDb(getApplicationContext(), null);
        new DeleteOldSearchHistory().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Prunes old search entries through SearchDao on a background thread, away from the main
     * thread.
     */
    final class DeleteOldSearchHistory extends AsyncTask<Void, Void, Void> {
        @Override
        protected final Void doInBackground(Void... params) {
            SearchDao searchDao = DatabaseCreator.getInstance().getDatabase().searchDao();
            List<SearchEntry> searches = searchDao.loadSearches();
            //get all records except the latest searched record
            List<SearchEntry> exceptFirstList = searchDao.loadRowsExceptFirst(searches.size() - 1);
            List<String> searchTextList = new ArrayList<>();
            long currentTime = Calendar.getInstance().getTimeInMillis();
            for (SearchEntry searchEntry : exceptFirstList) {
                long diff = currentTime - searchEntry.getTime();

                // Age is measured in whole days with truncation. An entry 7 days and 23 hours old
                // gives days = 7 and is kept, while one 8 days old gives 8 and its text is queued
                // for removal.
                long days = TimeUnit.MILLISECONDS.toDays(diff);
                if (days > 7) {
                    searchTextList.add(searchEntry.getSearchText());
                }
            }
            searchDao.removeSearchEntries(searchTextList);
            return null;
        }
    }
}
