/*
 * Hosts the account screens as fragments stacked in one container. onCreate reads an operation
 * type and bundle from the launching intent and checks whether the user is signed in. It then
 * either opens the login screen or calls init, which picks the first fragment. Each fragment
 * pushed by addFragment goes on the back stack under its tag, and getCurrentFragment finds the top
 * one by that tag. Fragments report back through onFragmentInteraction, which may push another
 * fragment, pop one, start another activity, or set a result and finish. Once init has run, the
 * toolbar title, colour and separator follow the top fragment on each back stack change.
 */
package com.vallelia.ajio.myaccount.myaccount.activity;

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
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler;
import com.vallelia.ajio.myaccount.address.fragment.AddressBookFragment;
import com.vallelia.ajio.myaccount.address.fragment.AddressListFragment;
import com.vallelia.ajio.myaccount.jioprime.activity.JioPrimeActivity;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment;
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment;
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.myaccount.order.returns.activity.ReturnsSummaryActivity;
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnItemsListFragment;
import com.vallelia.ajio.myaccount.profile.EditProfileFragment;
import com.vallelia.ajio.myaccount.profile.OTPDetectingFragment;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Order.InitiateReturnRequestResponse;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.DialogUtil;
import com.vallelia.ajio.utility.RequestCodes;
import com.vallelia.ajio.utility.RevampUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.MyAcountFragmentsListener;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import timber.log.Timber;

public class MyAccountActivity extends BaseActivity implements OnFragmentInteractionListener, MyAcountFragmentsListener {
    /**
     * Holds "OPBUNDLE", the same key onCreate reads the operation bundle from.
     */
    public final static String OPERATION_BUNDLE = "OPBUNDLE";
    public final static int GOTO_RETURN_EXCHANGE_ADDRESS_SCREEN = 202;
    public final static int GOTO_RETURN_EXCHANGE_VERIFY_SCREEN = 203;
    public final static int GOTO_RETURN_EXCHANGE_CONTROLLER_SCREEN = 203;
    public final static int MY_ACCOUNTACTIVITY_REQUEST_CODES = 200;
    /**
     * Bundle key read only in case 35 of init; its value is passed as the third argument of
     * OrderListItemDetailFragment.newInstance.
     */
    public static final String CLEAR_STACK = "CLEAR_STACK";

    public View mNotificationView, mVSeparator;
    /**
     * Kept in a field so init can run again with the same values after the login screen returns
     * with request code 6.
     */
    public int OPTYPE;
    /**
     * Comes from getBundleExtra and is null when the intent carries no bundle; only case 35 of
     * init checks it for null.
     */
    public Bundle OPBUND;
    /**
     * Used whenever a fragment in TITLE mode gives no title of its own; it starts empty.
     */
    public String default_toolbar_title = "";
    public AjioCustomToolbar toolbar;
    public CartDeliveryAddress pickupAddress;
    /**
     * Set only in case 0 of init, to the edit profile fragment that was added.
     */
    public EditProfileFragment mFragment;
    public AjioTextView my_account_stack_title;
    public AppBarLayout appBarLayout;
    /**
     * Written by fragments through setRefreshOrderList and handed to OrderListFragment each time
     * it comes back to the top of the stack.
     */
    public boolean refreshOrderList;

    /**
     * Finishes the activity on any broadcast it gets. It is registered in onCreate for
     * "refresh_token_expire" and unregistered in onDestroy, and setLoginScreen sends that same
     * action.
     */
    public BroadcastReceiver loginNotifier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_view_stack);

        // The factory from getInstance gets a new UserRepo before the view model is requested, so
        // a UserViewModel it creates here uses this repo.
        ViewModelFactory factory = ViewModelFactory.getInstance();
        factory.setRepo(new UserRepo());
        UserViewModel userViewModel = new ViewModelProvider(this, factory).get(UserViewModel.class);

        // Registered before any screen is chosen, so an expired session closes the activity even
        // while the login screen opened below is still pending.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginNotifier, new IntentFilter("refresh_token_expire"));

        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.myaccount_appbar);
        my_account_stack_title = findViewById(R.id.my_account_stack_title);
        FrameLayout mFrameLayout = findViewById(R.id.tasks_fragment);
        mVSeparator = findViewById(R.id.view_sep);

        // With the revamp enabled, the separator under the toolbar is hidden from the start. It is
        // checked for null here, as everywhere else it is used.
        if (RevampUtils.isRevampEnabled() && mVSeparator != null) {
            mVSeparator.setVisibility(View.GONE);
        }

        Intent intentExtras = getIntent();
        // A missing OPTYPE extra gives 0, so the edit profile screen is the default.
        OPTYPE = intentExtras.getIntExtra("OPTYPE", 0);
        OPBUND = intentExtras.getBundleExtra("OPBUNDLE");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // If the user is not signed in, init is put off. showLoginDialog opens the login screen
        // with request code 6, and onActivityResult then calls init with the values stored above.
        if (!userViewModel.isUserOnline()) {
            showLoginDialog(REQUESTTYPE.OTHERS);
        } else {
            init(OPTYPE, OPBUND);
        }
    }

    /**
     * Chooses the first screen from the operation type: 0 edit profile, 10 order list, 5 and 35
     * order detail, 9 the membership activity, 3 the address list. Any other value adds no
     * fragment. After the switch, it always installs the back stack listener and the toolbar
     * up-arrow handler.
     */
    private void init(int OPTYPE, Bundle OPBUND) {
        Fragment mFrag;
        switch (OPTYPE) {
            case 0:
                // edit profile
                mFragment = EditProfileFragment.newInstance(OPBUND);
                // mFragment is used only when newInstance returned one.
                if (mFragment != null) {
                    addFragment(mFragment, EditProfileFragment.TAG);
                    setToolbarState(mFragment);
                }
                break;

            case 10:
                // order list
                mFrag = OrderListFragment.newInstance();
                // The whole operation bundle becomes the list's arguments; onActivityResult does
                // the same for request code 21 when it rebuilds the list.
                mFrag.setArguments(OPBUND);
                addFragment(mFrag, OrderListFragment.TAG);
                setToolbarState(mFrag);
                break;

            case 5:
                // order detail
                mFrag = OrderListItemDetailFragment.newInstance(OPBUND.getString("product_code"), OPBUND.getBoolean("SCROLL_TO_BOTTOM", false), false);
                // Skips the add when the activity is already finishing.
                if (!isFinishing() && mFrag != null) {
                    addFragment(mFrag, "order_detail");
                }
                break;

            case 35:
                // order detail opened from a notification
                if (OPBUND != null && Utility.validStr(OPBUND.getString("product_code"))) {
                    mFrag = OrderListItemDetailFragment.newInstance(OPBUND.getString("product_code"), false, OPBUND.getBoolean(CLEAR_STACK, false));
                    if (!isFinishing() && mFrag != null) {
                        addFragment(mFrag, "order_detail");
                    }
                }
                break;
            case 9:
                // membership
                Intent intent = new Intent(this, JioPrimeActivity.class);
                startActivity(intent);
                finish();
                break;
            case 3:
                // address list
                if (RevampUtils.isRevampEnabled()) {
                    if (mVSeparator != null) {
                        mVSeparator.setVisibility(View.GONE);
                    }
                    appBarLayout.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                    mFrag = AddressListFragment.newInstance("");
                    addFragment(mFrag, "AddressBookFragment");
                } else {
                    mFrag = AddressBookFragment.newInstance("");
                    if (mFrag != null) {
                        addFragment(mFrag, "AddressBookFragment");
                        setToolbarState(mFrag);
                    }
                }
                break;
        }

        // Runs after each back stack change. It finds the fragment now in the container by view
        // id, lets three fragment types react to becoming visible, and then copies titles for
        // TITLE mode. A fragment that does not implement FragmentTitlesInterface leaves the
        // toolbar as it was.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    Fragment currFrag = manager.findFragmentById(R.id.tasks_fragment);
                    if (currFrag instanceof FragmentTitlesInterface) {
                        FragmentTitlesInterface frag = (FragmentTitlesInterface) currFrag;
                        if (currFrag instanceof OrderListFragment) {
                            ((OrderListFragment) currFrag).setNeedToRefresh(refreshOrderList);
                        } else if (currFrag instanceof OrderListItemDetailFragment) {
                            ((OrderListItemDetailFragment) currFrag).changeToolbarColor();
                        } else if (currFrag instanceof ReturnItemsListFragment) {
                            // Fragments are added, not replaced, so the one underneath is never
                            // paused and its own onResume does not run again on a pop. Calling it
                            // here makes the returns list rerun that logic when it is back on top.
                            currFrag.onResume();
                        }
                        // Only TITLE mode changes the titles. Example: a fragment whose
                        // getToolbarTitle returns null shows default_toolbar_title, which starts
                        // as the empty string.
                        if (frag.getDisplayMode() == AjioCustomToolbar.DisplayMode.TITLE) {
                            if (frag.getToolbarTitle() == null) {
                                setToolbarTitle(default_toolbar_title);
                            } else {
                                setToolbarTitle(frag.getToolbarTitle());
                            }
                            setAjioTitle(frag.getAjioTitle());
                        }
                    }
                }
            }
        });

        // The toolbar's up arrow takes the same path as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackButtonPress();
            }
        });
    }

    /**
     * First lets the top fragment take the press: when hasBackButton returns TRUE, nothing else
     * happens, while a null result counts as not handled. With one back stack entry, back() ends
     * the activity. Otherwise the top fragment is popped. Example: order list then order detail
     * gives two entries, so back pops to the list; on the list alone, back() runs.
     */
    public void handleBackButtonPress() {
        if (getCurrentFragment() != null
                && getCurrentFragment() instanceof FragmentTitlesInterface) {
            FragmentTitlesInterface currFragment = (FragmentTitlesInterface) getCurrentFragment();
            if (currFragment.hasBackButton() != null
                    && currFragment.hasBackButton()) {
                return;
            }
        }

        if (backStackCount() == 1) {
            back();
        } else {
            try {
                if (getCurrentFragment() instanceof OrderListItemDetailFragment) {
                    // Leaving an order detail restores the primary toolbar colour and the
                    // separator, which addFragment had left alone for that fragment.
                    final int color = UiUtils.getColor(R.color.ajioColorPrimary);
                    toolbar.setBackgroundColor(color);
                    toolbar.findViewById(R.id.title_linear_layout).setBackgroundColor(color);
                    if (mVSeparator != null) {
                        mVSeparator.setVisibility(View.VISIBLE);
                    }
                }
                // Calls the superclass directly, since this class's onBackPressed would come back
                // into this method. An IllegalStateException, which a fragment manager throws when
                // state was already saved, is only logged.
                super.onBackPressed();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }


    @Override
    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return null;
        }
        String tag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Returns 0 when getFragments gives null; otherwise it returns the back stack entry count.
     */
    private int backStackCount() {
        if (getSupportFragmentManager().getFragments() == null) {
            return 0;
        }
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * An order detail hides the separator and keeps the toolbar colour it sets for itself. Any
     * other fragment shows the separator and gets the primary colour on the toolbar and its title
     * layout. The fragment is added on top of the previous one, and its back stack entry is named
     * with the same tag that getCurrentFragment looks up.
     */
    public void addFragment(Fragment mFragment, String TAG) {
        if (mFragment instanceof OrderListItemDetailFragment) {
            if (mVSeparator != null) {
                mVSeparator.setVisibility(View.GONE);
            }
        } else {
            if (mVSeparator != null) {
                mVSeparator.setVisibility(View.VISIBLE);
            }
            toolbar.setBackgroundColor(getResources().getColor(R.color.ajioColorPrimary));
            toolbar.findViewById(R.id.title_linear_layout).setBackgroundColor(getResources().getColor(R.color.ajioColorPrimary));
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // add into the tasks container
        fragmentTransaction.add(R.id.tasks_fragment, mFragment, TAG);
        fragmentTransaction.addToBackStack(TAG);
        // fragment open transition
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit only schedules the transaction, so the new entry appears in the back stack count
        // and in getCurrentFragment after it has run.
        fragmentTransaction.commit();
    }

    /**
     * Leaves with RESULT_OK and OPTYPE 665 in the extras for the caller, then applies the
     * slide-right transition after finish.
     */
    private void back() {
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putInt("OPTYPE", 665);
        i.putExtras(b);
        setResult(RESULT_OK, i);
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches first on the reporting fragment's tag, compared without case, and then on the
     * operation code. The OPTYPE parameter here hides the field of the same name. An
     * IllegalStateException anywhere in the body is only logged.
     */
    @Override
    public void onFragmentInteraction(String fragmentTAG, int OPTYPE, Bundle data) {
        try {
            if (mVSeparator != null) {
                mVSeparator.setVisibility(View.VISIBLE);
            }
            // Ends with RESULT_OK and an empty intent.
            if (fragmentTAG.equalsIgnoreCase("OrderConfirmationFragment")) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            } else if (fragmentTAG.equalsIgnoreCase("AddressBookFragment")) {
                // The address book reports 927 with data, and its entry is popped.
                if (OPTYPE == 927 && !isFinishing() && data != null) {
                    getSupportFragmentManager().popBackStack();
                }
            } else if (fragmentTAG.equalsIgnoreCase(EditProfileFragment.TAG)) {
                // Code 1 opens the gallery to pick an image, and the picked image comes back in
                // onActivityResult under REQUESTKEY_SELECT_PHOTO_FOR_UPLOAD. Code 2 ends the
                // activity with result code 5.
                if (OPTYPE == 1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, RequestCodes.REQUESTKEY_SELECT_PHOTO_FOR_UPLOAD);
                } else if (OPTYPE == 2) {
                    this.setResult(5);
                    this.finish();
                }
            } else if (fragmentTAG.equalsIgnoreCase(OrderListFragment.TAG)
                    || fragmentTAG.equalsIgnoreCase("CreditPageFragment")) {
                // Code 1 opens the detail for data's product_code, code 12134 ends with
                // RESULT_CANCELED, and 1230 or 1231 become the result code themselves. Other codes
                // do nothing.
                switch (OPTYPE) {
                    case 1:
                        if (data != null) {
                            OrderListItemDetailFragment orderDetailsFrag = OrderListItemDetailFragment.newInstance(data.getString("product_code"), false, false);
                            if (!isFinishing() && orderDetailsFrag != null) {
                                addFragment(orderDetailsFrag, "order_detail");
                            }
                        } else {
                            DialogUtil.showLongToastDebug("OperationRequirement is Null");
                        }
                        break;
                    case 12134:
                        setResult(RESULT_CANCELED, new Intent());
                        finish();
                        break;
                    case 1230:
                    case 1231:
                        setResult(OPTYPE, new Intent());
                        finish();
                        break;
                }
            } else if (fragmentTAG.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
                switch (OPTYPE) {
                    // Code 19 opens the returns summary. Its result, under
                    // GOTO_RETURNS_SUMMARY_SCREEN, finishes this activity. Code 10002 opens the
                    // returns FAQ page with request code 14, and an OK result from that page ends
                    // this activity with OK.
                    case 19:
                        if (data != null && data.getSerializable("INITIATE_RETURN_REQUEST_DATA") != null) {
                            InitiateReturnRequestResponse initiateReturnRequestResponse =
                                    (InitiateReturnRequestResponse) data.getSerializable("INITIATE_RETURN_REQUEST_DATA");
                            Intent actIntent = new Intent(this, ReturnsSummaryActivity.class);
                            actIntent.putExtra("INITIATE_RETURN_REQUEST_DATA", initiateReturnRequestResponse);
                            startActivityForResult(actIntent, RequestCodes.GOTO_RETURNS_SUMMARY_SCREEN);
                        } else {
                            DialogUtil.showLongToastDebug("OperationRequirement is Null");
                        }
                        break;
                    case 10002:
                        CustomWebViewActivity.start(this, UrlHelper.getInstance().getApiUrl("misc", "faq_returns"),
                                14);
                        break;
                }
            } else if (!isFinishing() && fragmentTAG.equalsIgnoreCase(CancelReasonFragment.TAG)) {
                // Pops the cancel reason screen. When the fragment then found on top is an order
                // detail, its mode is set from data's order_no.
                if (OPTYPE == CancelReasonFragment.GO_BACK_TO_ORDER_DETAIL) {
                    getSupportFragmentManager().popBackStack();
                    Fragment currFragment = getCurrentFragment();
                    if (currFragment instanceof OrderListItemDetailFragment) {
                        String orderNum = data.getString("order_no");
                        int cartEntryNum = data.getInt("cart_entry_no");
                        ((OrderListItemDetailFragment) currFragment).setCurrentMode(orderNum);
                    }
                }
            } else if (!isFinishing() && fragmentTAG.equalsIgnoreCase(OTPDetectingFragment.TAG)) {
                // The OTP screen is closed by popping it.
                getSupportFragmentManager().popBackStack();
            }
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    /**
     * Seeds with the current time. The first term is 10000 or 20000 and the second is 0 to 9999,
     * so results fall in 10000 to 29999. Example: nextInt(2) = 1 gives 20000, and 20000 + 4321 =
     * 24321.
     */
    public static int randomFiveDigitGenerator() {
        Random random = new Random(System.currentTimeMillis());
        int randomNumberWithout1 = (random.nextInt(2) + 1) * 10000;
        return randomNumberWithout1 + random.nextInt(10000);
    }

    /**
     * Handles results by request code. After the switch, request code 6 (login) reruns init
     * whatever the result code, and the superclass gets every result except when a photo pick
     * returns no data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        switch (requestCode) {
            case 14:
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, new Intent());
                    finish();
                }
                break;
            // Code 4 passes on any returned extras as RESULT_OK, whatever the result code.
            case 4:
                if (imageReturnedIntent != null && imageReturnedIntent.getExtras() != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtras(imageReturnedIntent.getExtras());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;
            // Code 21 rebuilds the order list from OPBUND: it pops the top entry and adds a fresh
            // list. If that throws, the add is tried again without the pop.
            case 21:
                if (resultCode == RESULT_OK) {
                    OrderListFragment frag = OrderListFragment.newInstance();
                    frag.setArguments(OPBUND);
                    if (getSupportFragmentManager() != null) {
                        try {
                            getSupportFragmentManager().popBackStack();
                            addFragment(frag, OrderListFragment.TAG);
                            setToolbarState(frag);
                        } catch (Exception e) {
                            Timber.e(e);
                            addFragment(frag, OrderListFragment.TAG);
                            setToolbarState(frag);
                        }
                    }
                }
                break;
            case 6:
                break;
            // The stream is closed by try-with-resources. When the result is not OK, or decoding
            // fails with an IOException, bm stays null and the edit profile fragment is given
            // null.
            case RequestCodes.REQUESTKEY_SELECT_PHOTO_FOR_UPLOAD:
                // image picked from the gallery
                Bitmap bm = null;
                if (resultCode == RESULT_OK) {
                    try {
                        if (imageReturnedIntent.getData() != null) {
                            Uri imageUri = imageReturnedIntent.getData();
                            try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                                bm = BitmapFactory.decodeStream(inputStream);
                            }
                        } else {
                            // No data URI means an early return, which skips init and
                            // super.onActivityResult below.
                            return;
                        }
                    } catch (IOException e) {
                        Timber.e(e);
                        Log.getStackTraceString(e);
                    }
                }
                Fragment editFrag = getCurrentFragment();
                if (editFrag != null && editFrag instanceof EditProfileFragment) {
                    ((EditProfileFragment) editFrag).setPicToUploadBitmap(bm);
                }
                break;
            // Code 22 is forwarded to the order detail fragment found in the container.
            case 22:
                Fragment taskFragment = getSupportFragmentManager().findFragmentById(R.id.tasks_fragment);
                if (taskFragment instanceof OrderListItemDetailFragment) {
                    taskFragment.onActivityResult(requestCode, resultCode, imageReturnedIntent);
                }
                break;
            // Returning from the returns summary ends this activity, whatever its result.
            case RequestCodes.GOTO_RETURNS_SUMMARY_SCREEN:
                finish();
                break;
            case 20:
                finish();
                break;
            default:
                break;
        }
        if (requestCode == 6) {
            init(OPTYPE, OPBUND);
        }

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    /**
     * Asks the user to sign in: opens the login screen, whose result (request code 6) runs init
     * again with the OPTYPE and OPBUND read in onCreate.
     */
    public void showLoginDialog(REQUESTTYPE type) {
        if (!isFinishing()) {
            ScreenOpener.launchLoginActivity(this, "source - my account", 6);
        }
    }

    /**
     * Broadcasts the expiry action, which loginNotifier here also receives and which finishes the
     * activity. It also posts a second finish 300 ms later.
     */
    public void setLoginScreen() {
        Intent i = new Intent("refresh_token_expire");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    /**
     * Sends the system back key through handleBackButtonPress so the top fragment can take it
     * first.
     */
    @Override
    public void onBackPressed() {
        handleBackButtonPress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginNotifier);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 12345: {
                // permission for downloading the invoice
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only an order detail on top of the stack downloads the invoice; otherwise a
                    // grant does nothing.
                    if (getCurrentFragment() instanceof OrderListItemDetailFragment) {
                        ((OrderListItemDetailFragment) getCurrentFragment()).downloadInvoice();
                    }
                } else {
                    ErrorMessageDisplayHandler.showErrorSnackBar(this, "Cannot download invoice!");
                }
                return;
            }
        }
    }

    @Override
    public void showNotification(String toShow) {
        mNotificationView = findViewById(R.id.notification);
        TextView notificationText = findViewById(R.id.notification_text);
        final int anim_delay = UiUtils.getInteger(R.integer.notification_anim_delay);
        final int anim_post_release_delay = UiUtils.getInteger(R.integer.notification_anim_post_release_delay);
        if (toShow != null) {
            notificationText.setText(toShow);

        } else {
            notificationText.setText("");

        }
        // Moves from 100 pixels above its place down to it, over anim_delay milliseconds.
        TranslateAnimation slide_in = new TranslateAnimation(0f, 0f, -100f, 0f);
        slide_in.setDuration(anim_delay);
        if (mNotificationView != null) {
            mNotificationView.setVisibility(View.VISIBLE);
        }
        // The delay counts from this call, not from the end of the slide-in.
        mNotificationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation slide_out = new TranslateAnimation(0f, 0f, 0f, -100f);
                slide_out.setDuration(anim_delay);
                slide_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mNotificationView != null) {
                            mNotificationView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mNotificationView.startAnimation(slide_out);
            }
        }, anim_post_release_delay);
        mNotificationView.startAnimation(slide_in);
    }

    @Override
    public void hideToolbarLayout() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void showUpButton(boolean showUpButton, int backResId, int upResId, String errorBg) {
    }

    @Override
    public void showTabLayout(boolean mShowTab) {
    }

    @Override
    public AjioCustomToolbar getToolbar() {
        return toolbar;
    }

    public String getAjioTitle() {
        return (String) my_account_stack_title.getText();
    }

    public String getToolbarTitle() {
        return (String) toolbar.getTitle();
    }

    public View getToolbarSeparator() {
        return mVSeparator;
    }

    /** The account screens' message; contentDescription, when given, is what accessibility announces. */
    @Override
    public void showNotificationMyAccountFragment(String message, String contentDescription) {
        showNotification(message, contentDescription);
    }

    @Override
    public boolean getRefreshOrderList() {
        return refreshOrderList;
    }

    @Override
    public void setRefreshOrderList(boolean refreshOrderList) {
        this.refreshOrderList = refreshOrderList;
    }

    private void setAjioTitle(String title) {
        my_account_stack_title.setText(title);
    }

    /**
     * A null title falls back to default_toolbar_title.
     */
    private void setToolbarTitle(String title) {
        if (title == null) {
            toolbar.setTitle(default_toolbar_title);
        } else {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void setToolbarState(Fragment fragment) {
        if (fragment instanceof FragmentTitlesInterface) {
            FragmentTitlesInterface fti = (FragmentTitlesInterface) fragment;
            switch (fti.getDisplayMode()) {
                case LOGO:
                    toolbar.setDisplayMode(fti.getDisplayMode());
                    break;
                case TITLE:
                    toolbar.setDisplayMode(fti.getDisplayMode());
                    toolbar.setTitle(fti.getToolbarTitle());
                    break;
                case PRODUCTINFO:
                    toolbar.setDisplayMode(fti.getDisplayMode());
                    toolbar.setProductListTitleText(fti.getProductListTitle());
                    toolbar.setProductListDetailText(fti.getProductListDetail());
                    break;

                case BLANK:
                    toolbar.setDisplayMode(fti.getDisplayMode());
                    toolbar.setTitle(fti.getToolbarTitle());
                    break;
            }
        } else {
            toolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.LOGO);
        }
    }

    @Override
    public void redirectToHome() {
        Intent intent = new Intent();
        intent.putExtra("OPTYPE", 668);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


}
