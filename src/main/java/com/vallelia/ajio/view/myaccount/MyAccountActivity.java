/*
 * Hosts the account screens (profile editing, address book, order list, order detail, tracking,
 * returns, cancellation) as fragments stacked in one container, picking the first screen from the
 * operation code and bundle passed in the launching intent. onCreate reads that code into
 * OPTYPE/OPBUND and calls init, or shows a login dialog first when the user is offline. Fragments
 * report actions back through onFragmentInteraction, keyed by their tag and an operation code, and
 * the activity either stacks another fragment, launches another activity for a result, or finishes
 * with a result code. A back stack listener keeps the toolbar title and colors in step with
 * whichever fragment is on top, and back navigation finishes the activity rather than emptying the
 * container.
 */
package com.vallelia.ajio.view.myaccount;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Order.InitiateReturnRequestResponse;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.myaccount.address.AddressBookFragment;
import com.vallelia.ajio.view.myaccount.ajiocash.AjioCashActivity;
import com.vallelia.ajio.view.myaccount.credits.CreditPageFragment;
import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeActivity;
import com.vallelia.ajio.view.myaccount.order.AddressListActivity;
import com.vallelia.ajio.view.myaccount.order.CancelReasonFragment;
import com.vallelia.ajio.view.myaccount.order.OrderListFragment;
import com.vallelia.ajio.view.myaccount.order.OrderListItemDetailFragment;
import com.vallelia.ajio.view.myaccount.order.OrderTrackingFragment;
import com.vallelia.ajio.view.myaccount.order.ReturnItemsListFragment;
import com.vallelia.ajio.view.myaccount.order.ReturnsSummaryActivity;
import com.vallelia.ajio.view.myaccount.profile.EditProfileFragment;
import com.vallelia.ajio.view.myaccount.profile.OTPDetectingFragment;
import com.vallelia.ajio.view.pdp.ProductDetailActivity;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class MyAccountActivity extends BaseActivity implements OnFragmentInteractionListener {

    /**
     * Intent extra key for the integer operation code that init switches on; it is also reused as
     * the key for result codes such as 665 and 668 sent back to the caller.
     */
    public static final String OPERATION_TYPE = "OPTYPE";
    /**
     * Intent extra key for the bundle handed to the first fragment; it may be absent, in which
     * case OPBUND is null.
     */
    public static final String OPERATION_BUNDLE = "OPBUNDLE";
    public static final int GOTO = 100;
    public static final int GOTO_RETURN_EXCHANGE_ADDRESS_SCREEN = 202;
    public static final int GOTO_RETURN_EXCHANGE_CONTROLLER_SCREEN = 203;
    public static final  int GOTO_RETURN_EXCHANGE_VERIFY_SCREEN = 203;

    private static final int MYSCCOUNTACTIVITY_REQUEST_CODES=200;

    private AjioCustomToolbar toolbar;
    private String default_toolbar_title = "";
    /**
     * Read by the back stack listener and pushed into OrderListFragment whenever it becomes the
     * top fragment again, so a list shown after a pop knows whether to reload.
     */
    private boolean refreshOrderList;
    private boolean refreshOrderDetails;
    private String currentOrderNo = "";
    public CartDeliveryAddress pickupAddress;

    private AjioTextView my_account_stack_title;
    /**
     * Set only in init for operation 0; the OTP branch of onFragmentInteraction writes the OTP
     * result into this instance after popping the OTP fragment.
     */
    private EditProfileFragment mFragment;
    /**
     * Operation code and bundle read from the launching intent in onCreate and kept so init can be
     * run again from onActivityResult request 6, and so request 21 can rebuild the order list with
     * the same arguments.
     */
    private int OPTYPE;
    private Bundle OPBUND;
    private View mNotificationView;
    private View mVSeparator;
    private UserViewModel mUserViewModel;

    /**
     * Finishes the activity when a local "refresh_token_expire" broadcast arrives; registered in
     * onCreate, unregistered in onDestroy, and triggered by setLoginScreen among other senders.
     */
    private BroadcastReceiver loginNotifier = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Ends the activity with RESULT_OK and operation code 665 in the extras, then runs the
     * right-slide exit transition; used when the last fragment would otherwise be popped.
     */
    private void back() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(OPERATION_TYPE, 665);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }

    private int backStackCount() {
        // Treats a null fragment list as an empty stack, so the back logic never reads the entry
        // count in that state.
        if (getSupportFragmentManager().getFragments() == null) return 0;
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Back handling shared by the hardware back key and the toolbar navigation icon.
     */
    private void handleBackButtonPress() {
        // A fragment that implements FragmentTitlesInterface and reports hasBackButton as true
        // consumes the back press itself, so nothing is popped here; a null Boolean counts as
        // false.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof FragmentTitlesInterface) {
            FragmentTitlesInterface fti = (FragmentTitlesInterface) getCurrentFragment();
            if (fti.hasBackButton() != null && fti.hasBackButton()) {
                return;
            }
        }
        // With one entry left, popping would leave the container empty, so the activity finishes
        // with the 665 result instead.
        if (backStackCount() == 1) {
            back();
            return;
        }
        try {
            // The detail fragment recolors the toolbar and hides the separator, so leaving it
            // restores the primary color and the separator before the pop.
            if (getCurrentFragment() instanceof OrderListItemDetailFragment) {
                int color = UiUtils.getColor(R.color.ajioColorPrimary);
                toolbar.setBackgroundColor(color);
                toolbar.findViewById(R.id.title_linear_layout).setBackgroundColor(color);
                mVSeparator.setVisibility(View.VISIBLE);
            }
            // The pop can throw IllegalStateException once the activity state has been saved; the
            // exception is logged through AppUtils and the back press is dropped.
            super.onBackPressed();
        } catch (IllegalStateException e) {
            AppUtils.logExceptionInFabric(e);
        }
    }

    /**
     * Shows the first screen for the given operation code: 0 profile edit, 3 address book, 5 and
     * 35 order detail, 10 order list, while 9 and 12 launch other activities; unknown codes add
     * nothing. It then wires the back stack listener and the toolbar navigation click.
     */
    private void init(int opType, Bundle opBundle) {
        Fragment fragment = null;
        switch (opType) {
            case 0:
                // The bundle may be null here, since OPBUND comes straight from an optional intent
                // extra.
                mFragment = EditProfileFragment.newInstance(opBundle);
                fragment = mFragment;
                if (fragment != null) {
                    addFragment(fragment, EditProfileFragment.TAG);
                    setToolbarState(fragment);
                }
                break;
            case 3:
                fragment = AddressBookFragment.newInstance("", "");
                if (fragment != null) {
                    addFragment(fragment, AddressBookFragment.TAG);
                    setToolbarState(fragment);
                }
                break;
            case 5:
                // Order detail for the product code in the bundle; SCROLL_TO_BOTTOM defaults to
                // false and the third argument is false, unlike case 35.
                OrderListItemDetailFragment orderListItemDetailFragment = OrderListItemDetailFragment
                        .newInstance(opBundle.getString("product_code"),
                                opBundle.getBoolean("SCROLL_TO_BOTTOM", false), false);
                // Skips the add while finishing, so no transaction runs on an activity being torn
                // down; the toolbar state is left to the fragment and the back stack listener.
                if (!isFinishing() && orderListItemDetailFragment != null) {
                    addFragment(orderListItemDetailFragment, "order_detail");
                }
                break;
            case 10:
                OrderListFragment orderListFragment = OrderListFragment.newInstance();
                fragment = orderListFragment;
                // The launch bundle becomes the fragment arguments, and onActivityResult request
                // 21 reuses the same OPBUND when it rebuilds the list.
                fragment.setArguments(opBundle);
                addFragment(fragment, OrderListFragment.TAG);
                setToolbarState(fragment);
                break;
            case 9:
                // Hands off to another activity and closes this one, so nothing is stacked in the
                // container.
                startActivity(new Intent(this, JioPrimeActivity.class));
                finish();
                break;
            case 12:
                // Records a button tap through GTMUtil, then starts the cash screen for request
                // 34; onActivityResult finishes this activity when it returns.
                GTMUtil.pushButtonTapEvent("AJIOWallet","Go to wallet screen",GTMUtil.getScreenName()) ;
                startActivityForResult(new Intent(this, AjioCashActivity.class), 34);
                break;
            case 35:
                // Requires a bundle with a valid product code; otherwise nothing is shown. The
                // AJIO_CASH flag, default false, is passed as the third argument.
                if (opBundle != null && Utility.validStr(opBundle.getString("product_code"))) {
                    OrderListItemDetailFragment ajioCashOrderDetailFragment = OrderListItemDetailFragment
                            .newInstance(opBundle.getString("product_code"), false,
                                    opBundle.getBoolean("AJIO_CASH", false));
                    if (!isFinishing() && ajioCashOrderDetailFragment != null) {
                        addFragment(ajioCashOrderDetailFragment, "order_detail");
                    }
                }
                break;

            default:
                break;
        }

        // Runs after every push or pop, so the toolbar follows the fragment now in the container
        // rather than the one just removed.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    Fragment currFragment = fm.findFragmentById(R.id.tasks_fragment);
                    if (currFragment instanceof FragmentTitlesInterface) {
                        FragmentTitlesInterface fti = (FragmentTitlesInterface) currFragment;
                        // Per-type hooks on the fragment now on top: the order list receives the
                        // refresh flag, the detail fragment recolors the toolbar, and the return
                        // items list gets onResume called directly because revealing it by a pop
                        // does not resume it.
                        if (currFragment instanceof OrderListFragment) {
                            ((OrderListFragment) currFragment).setNeedToRefresh(refreshOrderList);
                        } else if (currFragment instanceof OrderListItemDetailFragment) {
                            ((OrderListItemDetailFragment) currFragment).changeToolbarColor();
                        }else if(currFragment instanceof ReturnItemsListFragment) {
                            currFragment.onResume();
                        }
                        // Only TITLE mode updates here: a null toolbar title falls back to
                        // default_toolbar_title, and the stack title text is always replaced.
                        // Other modes leave the toolbar as it was.
                        switch (fti.getDisplayMode()) {
                            case TITLE:
                                setToolbarTitle(fti.getToolbarTitle() == null ? default_toolbar_title : fti.getToolbarTitle());
                                setAjioTitle(fti.getAjioTitle());
                                break;
                        }
                    }
                }
            }
        });

        // Routes the toolbar navigation icon through the same logic as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackButtonPress();
            }
        });

    }

    // Returns a number in the range 10000..29999.
    public static int randomFiveDigitGenerator() {
        // Seeded with the current time, so two calls in the same millisecond return the same
        // number. For example, nextInt(2) = 1 and nextInt(10000) = 42 give 2 * 10000 + 42 = 20042.
        Random random = new Random(System.currentTimeMillis());
        int num = (random.nextInt(2) + 1) * 10000 + random.nextInt(10000);
        return num;
    }

    private void setAjioTitle(String ajioTitle) {
        my_account_stack_title.setText(ajioTitle);
    }

    private void setToolbarTitle(String title) {
        // A null title shows default_toolbar_title, which starts as an empty string.
        if (title == null) {
            toolbar.setTitle(default_toolbar_title);
        } else {
            toolbar.setTitle(title);
        }
    }

    /**
     * Pushes a fragment onto the container and the back stack under the same string, which
     * getCurrentFragment depends on to find it again by tag.
     */
    public void addFragment(Fragment fragment, String tag) {
        // Order detail takes over the toolbar styling, so the separator is hidden; every other
        // fragment gets the separator and the primary toolbar color back.
        if(fragment instanceof OrderListItemDetailFragment) {
            mVSeparator.setVisibility(View.GONE);
        } else {
            mVSeparator.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(getResources().getColor( R.color.ajioColorPrimary));
            toolbar.findViewById(R.id.title_linear_layout).setBackgroundColor(getResources().getColor(R.color.ajioColorPrimary));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace keeps earlier fragments alive beneath the new one, so a pop
        // reveals them without recreating them.
        transaction.add(R.id.tasks_fragment, fragment ,tag);
        transaction.addToBackStack(tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Commits even after the state is saved, for example when called from onActivityResult, at
        // the cost of losing the transaction if the activity is later restored from saved state.
        transaction.commitAllowingStateLoss();
    }

    public String getAjioTitle() {
        // Casts the CharSequence from the text view directly to String.
        return (String) my_account_stack_title.getText();
    }

    @Override
    public Fragment getCurrentFragment() {
        Fragment fragment = null;
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return null;
        }
        android.support.v4.app.FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        String str = backEntry.getName();
        fragment = fragmentManager.findFragmentByTag(str);
        return fragment;
    }

    @Override
    public AjioCustomToolbar getToolbar() {
        return toolbar;
    }

    public View getToolbarSeparator(){
        return mVSeparator;
    }

    public String getToolbarTitle() {
        return (String) toolbar.getTitle();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A RESULT_OK here closes this screen with RESULT_OK as well; other result codes leave
            // it open.
            case 14:
                switch (resultCode) {
                    case RESULT_OK:
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
                break;
            // Request 4 comes from openProductPage. Its extras are forwarded in a result intent
            // aimed at HomeActivity before finishing, and a result without extras keeps this
            // screen open.
            case 4:
                if (data != null && data.getExtras() != null) {
                    Intent resultIntent = new Intent(this, HomeActivity.class);
                    resultIntent.putExtras(data.getExtras());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            // On RESULT_OK, drops the top fragment and stacks a fresh order list built with the
            // launch bundle; if the pop throws, the exception is logged and the list is still
            // added so the screen is not left stale.
            case 21:
                switch (resultCode) {
                    case RESULT_OK:
                        OrderListFragment orderListFragment = OrderListFragment.newInstance();
                        orderListFragment.setArguments(OPBUND);
                        if (getSupportFragmentManager() != null) {
                            try {
                                getSupportFragmentManager().popBackStackImmediate();
                                addFragment(orderListFragment, OrderListFragment.TAG);
                                setToolbarState(orderListFragment);
                            } catch (Exception e) {
                                AppUtils.logExceptionInFabric(e);
                                addFragment(orderListFragment, OrderListFragment.TAG);
                                setToolbarState(orderListFragment);
                            }
                        }
                        break;
                }
                break;
            // Re-runs init with the operation stored in onCreate, the same path onCreate takes
            // directly when the user is online.
            case 6:
                init(OPTYPE, OPBUND);
                break;
            case 34:
                // Result 1004 from the cash screen finishes without setting a result; any other
                // result finishes with code 667.
                if(resultCode != 1004)
                    setResult(667);
                finish();
                break;
            case 22:
                // Forwarded only when the fragment in the container is order detail; otherwise the
                // result is dropped apart from the super call.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.tasks_fragment);
                if(currentFragment instanceof OrderListItemDetailFragment){
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;

            // Request 18 is the image pick started by the profile fragment action 1. The chosen
            // image is decoded into a bitmap and handed to the profile fragment if it is on top.
            case 18:
                Bitmap bitmap = null;
                if (resultCode == RESULT_OK) {
                    try {
                        // No URI returns at once, skipping both the fragment update and the super
                        // call.
                        if (data.getData() == null){
                            return;
                        }
                        Uri selectedImageUri = data.getData();
                        // try-with-resources closes the input stream even when decoding fails.
                        try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
                            bitmap = BitmapFactory.decodeStream(imageStream);
                        }
                    } catch (IOException e) {
                        AppUtils.logExceptionInFabric(e);
                        Log.getStackTraceString(e);
                    }
                }
                // The bitmap stays null when the result was not RESULT_OK or reading failed, and
                // the profile fragment still receives that null.
                Fragment fragment = getCurrentFragment();
                if(fragment != null && fragment instanceof EditProfileFragment) {
                    ((EditProfileFragment) fragment).setPicToUploadBitmap(bitmap);
                }
                break;

            // Request 19 is the returns summary started from the return items list; its return
            // closes this screen whatever the result code.
            case 19:
                finish();
                break;

            case 20:
                finish();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBackButtonPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the operation from the intent and builds the user view model before deciding
        // whether to show content or ask for login first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_view_stack);
        // The shared factory is given a fresh UserRepo before the view model is requested, so the
        // view model is built on that repo.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(this);
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginNotifier, new IntentFilter("refresh_token_expire"));
        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        my_account_stack_title = (AjioTextView) findViewById(R.id.my_account_stack_title);
        findViewById(R.id.tasks_fragment);
        mVSeparator = (View) findViewById(R.id.view_sep );
        Intent intent = getIntent();
        // A missing operation code defaults to 0, which opens profile editing.
        OPTYPE = intent.getIntExtra(OPERATION_TYPE, 0);
        OPBUND = intent.getBundleExtra(OPERATION_BUNDLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // While offline, init is not run and the container stays empty; only the login dialog is
        // shown.
        if (!mUserViewModel.isUserOnline()) {
            showLoginDialog(REQUESTTYPE.OTHERS);
        } else {
            init(OPTYPE, OPBUND);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate on the same application-context manager.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginNotifier);

    }

    @Override
    public void onFragmentInteraction(String tag, int operationType, Bundle bundle) {
        // Shows the separator before dispatch; the order detail path puts the toolbar styling back
        // through addFragment or through the back stack listener.
        mVSeparator.setVisibility(View.VISIBLE);
        try {
            if (tag.equalsIgnoreCase("OrderConfirmationFragment")) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else if (tag.equalsIgnoreCase(AddressBookFragment.TAG)) {
                // Operation 927 with a non-null bundle closes the address book by popping it; with
                // a null bundle nothing happens.
                if (operationType == 927 && !isFinishing()) {
                    if (bundle != null) {
                        getSupportFragmentManager().popBackStackImmediate();
                        return;
                    }
                }
            }else if (tag.equalsIgnoreCase(EditProfileFragment.TAG)) {
                switch (operationType) {
                    case 1:
                        // Lets the user pick any image type; the result comes back as request 18
                        // in onActivityResult.
                        Intent pictureActionIntent = new Intent(Intent.ACTION_PICK);
                        pictureActionIntent.setType("image/*");
                        startActivityForResult(pictureActionIntent, 18);
                        break;
                    case 2:
                        // Finishes with the raw result code 5 and no data.
                        setResult(5);
                        finish();
                        break;
                }
            } else if (tag.equalsIgnoreCase(OrderListFragment.TAG) || tag.equalsIgnoreCase(CreditPageFragment.TAG)) {
                switch (operationType) {
                    case 1:
                        // Opens order detail for the product code from the bundle and toasts when
                        // the bundle is null.
                        if (bundle != null) {
                            OrderListItemDetailFragment orderListItemDetailFragment = OrderListItemDetailFragment
                                    .newInstance(bundle.getString("product_code"), false, false);
                            if (!isFinishing() && orderListItemDetailFragment != null) {
                                addFragment(orderListItemDetailFragment, "order_detail");
                            }
                        } else {
                            Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 12134:
                        setResult(RESULT_CANCELED, new Intent());
                        finish();
                        break;
                    // Both codes are passed through unchanged as the result code, with an intent
                    // aimed at HomeActivity.
                    case 1230:
                    case 1231:
                        setResult(operationType, new Intent(this, HomeActivity.class));
                        finish();
                        break;
                }
            } else if (tag.equalsIgnoreCase(OrderListItemDetailFragment.TAG)) {
                switch (operationType) {
                    case 923:
                        if (bundle != null) {
                            // The product page is opened through openProductPage, whose return
                            // arrives as request 4 and is forwarded to the caller.
                            String produductCode = bundle.getString("PRODUCT_CODE");
                            if(produductCode != null) {
                                Intent intent = new Intent(this, HomeActivity.class);
                                intent.putExtra(OPERATION_TYPE, 664);
                                Bundle extras = new Bundle();
                                extras.putString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY, produductCode);
                                intent.putExtras(extras);
                                openProductPage(produductCode);
                            }
                        } else {
                            Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 924:
                        if (bundle != null) {
                            // Marks the return's delivery address as default before passing the
                            // return details to the address list, started with request code 202.
                            ReturnOrderItemDetails returnOrderItemDetails =(ReturnOrderItemDetails) bundle.getSerializable("RETURN_ITEMS_DATA");
                            if (returnOrderItemDetails!=null && returnOrderItemDetails.getDeliveryAddress()!=null) {
                                returnOrderItemDetails.getDeliveryAddress().setDefaultAddress(true);
                            }
                            Intent intent = new Intent(this, AddressListActivity.class);
                            intent.putExtra("RETURN_ITEMS_DATA", returnOrderItemDetails);
                            startActivityForResult(intent,GOTO_RETURN_EXCHANGE_ADDRESS_SCREEN);
                        } else {
                            Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 925:
                        if (bundle != null) {
                            // The tracking fragment is built from the same bundle and stacked
                            // under the tag "ORDER_TRACKING".
                            OrderTrackingFragment orderTrackingFragment = OrderTrackingFragment.newInstance(bundle);
                            if (!isFinishing()) {
                                addFragment(orderTrackingFragment, "ORDER_TRACKING");
                            }
                        }
                        break;
                }

            } else if(tag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
                switch (operationType) {
                    case 19:
                        if (bundle != null) {
                            InitiateReturnRequestResponse initiateReturnRequestResponse=(InitiateReturnRequestResponse)bundle.getSerializable("INITIATE_RETURN_REQUEST_DATA");
                            Intent intent = new Intent(this, ReturnsSummaryActivity.class);
                            intent.putExtra("INITIATE_RETURN_REQUEST_DATA", initiateReturnRequestResponse);
                            // Request 19 makes onActivityResult finish this screen once the
                            // returns summary closes.
                            startActivityForResult(intent, 19);
                        } else {
                            Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 10002:
                        Intent faqDetailIntent = new Intent(this, MyAccountsExternalLinksActivity.class);
                        // Opens the returns FAQ page, built on the base URL from UrlHelper, in the
                        // external links activity; no result is expected.
                        faqDetailIntent.putExtra("myaccountexternalurl", String.format("%s/faq-returns?uiel=Mobile&isAppsFlag=true", UrlHelper.getBaseUrl()));
                        faqDetailIntent.putExtra("parentScreen", ReturnItemsListFragment.TAG);
                        startActivity(faqDetailIntent);
                        break;

                }
            }
            else if (!isFinishing() && tag.equalsIgnoreCase(CancelReasonFragment.TAG)){
                if(operationType == CancelReasonFragment.GO_BACK_TO_ORDER_DETAIL)
                {
                    // Pops the cancel reason screen so order detail is on top again, then switches
                    // it into cancel mode for the order number and cart entry number from the
                    // bundle.
                    getSupportFragmentManager().popBackStackImmediate();
                    Fragment currentFrag=getCurrentFragment();
                    if(currentFrag instanceof OrderListItemDetailFragment) {
                        String orderNo=bundle.getString("order_no");
                        int cartEntryNo=bundle.getInt("cart_entry_no");
                        ((OrderListItemDetailFragment) currentFrag).setCurrentMode(OrderListItemDetailFragment.CANCEL_ORDER.CANCEL,orderNo,cartEntryNo);
                    }
                    return;
                }
            }
            else if (!isFinishing() && tag.equalsIgnoreCase(OTPDetectingFragment.TAG)){
                // Pops the OTP screen and passes its bundle to the profile fragment created in
                // init for operation 0.
                getSupportFragmentManager().popBackStackImmediate();
                mFragment.setOTPValue(bundle);
                return;
            }
        } catch (IllegalStateException e){
            AppUtils.logExceptionInFabric(e);
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 12345 is for invoice download: the first grant result decides, and the download
        // runs only while order detail is the top fragment.
        if (requestCode == 12345) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (getCurrentFragment() instanceof OrderListItemDetailFragment) {
                    ((OrderListItemDetailFragment) getCurrentFragment()).downloadInvoice();
                }
            } else {
                Toast.makeText(this, "Cannot download invoice!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void openProductPage(String productCode) {

        // Result returns as request 4 in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4);
    }

    /**
     * Ends with RESULT_OK and operation code 668 for the caller to act on.
     */
    public void redirectToHome() {
        Intent intent = new Intent();
        intent.putExtra(OPERATION_TYPE, 668);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setLoginScreen() {
        // The broadcast also reaches this activity's own loginNotifier, which finishes it; the
        // delayed finish after 300 ms closes it as well.
        Intent sessionRefreshIntent = new Intent("refresh_token_expire");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sessionRefreshIntent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }

        }, 300);
    }

    public void setRefreshOrderDetails(boolean refreshOrderDetails) {
        this.refreshOrderDetails = refreshOrderDetails;
    }

    /**
     * Takes effect the next time the back stack changes and the order list is on top.
     */
    public void setRefreshOrderList(boolean refreshOrderList) {
        this.refreshOrderList = refreshOrderList;
    }

    @Override
    public void setToolbarState(Fragment fragment) {
        if (fragment == null || !(fragment instanceof FragmentTitlesInterface)) {
            toolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.LOGO);
            return;
        }
        FragmentTitlesInterface fti = (FragmentTitlesInterface) fragment;
        switch (fti.getDisplayMode()) {
            case LOGO:
                toolbar.setDisplayMode(fti.getDisplayMode());
                return;

            case TITLE:
                toolbar.setDisplayMode(fti.getDisplayMode());
                toolbar.setTitle(fti.getToolbarTitle());
                return;

            case PRODUCTINFO:
                toolbar.setDisplayMode(fti.getDisplayMode());
                toolbar.setProductListTitleText(fti.getProductListTitle());
                toolbar.setProductListDetailText(fti.getProductListDetail());
                return;
        }
    }

    @Override
    public void showNotification(String text) {
        // Slides the notification bar down 100 pixels into place over the configured animation
        // time, then after the release delay slides it back up and hides it when that animation
        // ends.
        mNotificationView = findViewById(R.id.notification);
        TextView ntfTextView = (TextView) findViewById(R.id.notification_text);
        final int animDelay = UiUtils.getInteger(R.integer.notification_anim_delay);
        final int postReleaseDelay = UiUtils.getInteger(R.integer.notification_anim_post_release_delay);

        // A null text shows as an empty string.
        ntfTextView.setText(text == null ? "" : text);
        final TranslateAnimation animation = new TranslateAnimation(0, 0, -100, 0);
        animation.setDuration(animDelay);
        mNotificationView.setVisibility(View.VISIBLE);

        // The delay is counted from this call, not from the end of the show animation, so the
        // shown time includes the slide-in.
        mNotificationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation hideAnimation = new TranslateAnimation(0, 0, 0, -100);
                hideAnimation.setDuration(animDelay);
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mNotificationView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mNotificationView.startAnimation(hideAnimation);
            }
        }, postReleaseDelay);

        mNotificationView.startAnimation(animation);
    }
}
