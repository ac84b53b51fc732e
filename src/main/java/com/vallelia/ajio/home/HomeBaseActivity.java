/*
 * Base activity for the home screen that other home code reaches through its public fields.
 * onCreate creates the user repo, the app-indexing helper, the notification count handler and a
 * HomeViewModel obtained through the shared ViewModelFactory. These fields are null until onCreate
 * runs, so the other methods are only usable after it. isUserOnline and showAjioCashPopUp read the
 * user repo, and getUserProfileData drives the view model. launchFeature adds payments handling in
 * front of the base behaviour.
 */
package com.vallelia.ajio.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.HomeRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.home.viewmodel.HomeViewModel;
import com.vallelia.ajio.notifications.NotificationCountUpdateHandler;
import com.vallelia.ajio.utility.RequestCodes;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import unnamed.AppLogger;
import unnamed.ViewModelProviders;

public class HomeBaseActivity extends BaseActivity implements DynamicFeatureCallbacks {
    public HomeViewModel mHomeViewModel;
    public HomeAppIndexing homeAppIndexing;
    public MyAccountHandler myAccountHandler;
    public HomeFragmentNavManager homeFragmentNavManager;
    public UserRepo userRepo;
    public NotificationCountUpdateHandler notificationCountUpdateHandler;
    public TabLayout bottomAjioTabLayout;

    public boolean isUserOnline() {
        return userRepo.isUserOnline();
    }

    public void showAjioCashPopUp() {
        // The field is copied to a local so the null check and the first tab read use the same
        // reference. The pop-up is shown only when the tab layout exists and the user is online.
        TabLayout bottomAjioTabLayout = this.bottomAjioTabLayout;
        // not shown while the tab at position 4 or 3 is selected
        if (bottomAjioTabLayout != null && (bottomAjioTabLayout.getSelectedTabPosition() != 4) && (this.bottomAjioTabLayout.getSelectedTabPosition() != 3) && userRepo.isUserOnline()) {
            AjioCashPopUp.show(this, this.bottomAjioTabLayout);
        }
    }

    @Override
    public void launchFeature(String feature, Bundle arguments) {
        // The feature name is compared without regard to case against the payments string
        // resource. The base launchFeature still runs for every feature, payments included.
        if (feature.equalsIgnoreCase(getString(R.string.feature_payments))) {
            homeFragmentNavManager.launchPayments();
        }
        super.launchFeature(feature, arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userRepo = new UserRepo();
        homeAppIndexing = new HomeAppIndexing();
        notificationCountUpdateHandler = new NotificationCountUpdateHandler();
        // The repo is handed to the shared factory before the view model is requested from it, so
        // that request sees the new HomeRepo.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new HomeRepo());
        mHomeViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(HomeViewModel.class);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results reach the switch. super is always
        // called afterwards.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code of the payment screen
                case RequestCodes.LAUNCH_PAYMENT_SCREEN:
                    // A successful payment result is only logged here; any further handling is
                    // left to the base class.
                    AppLogger.logger.d("onActivityResult : LAUNCH_PAYMENT_SCREEN", new Object[0]);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void getUserProfileData(String pageType, String urlLink) {
        // Page type and URL are stored on the view model before getUserProfile is called, so they
        // are already set when the profile request starts.
        mHomeViewModel.setPageType(pageType);
        mHomeViewModel.setUrlLink(urlLink);
        mHomeViewModel.getUserProfile();
    }
}
