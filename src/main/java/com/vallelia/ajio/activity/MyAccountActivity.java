/*
 * Hosts the account screens in one fragment container. The launching intent picks the first
 * screen. Child fragments then report user actions through onFragmentInteraction, which pushes
 * more fragments, pops the stack, starts other activities or finishes with a result. A back-stack
 * listener installed by init re-applies titles and refresh hooks each time the top fragment
 * changes. It also hands the order list the cancel status and order number stored by
 * setCurrentCancelStatus. A local broadcast on the token-expiry action, which setLoginScreen
 * sends, closes the activity.
 */
package com.vallelia.ajio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.OnFragmentInteractionListener;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.managers.ActivityTransitionManager;
import com.drarorel.uilib.widgets.managers.ImageDownloaderManager;
import com.calvitro.mobile.model.InitiateReturnRequestResponse;
import com.calvitro.mobile.model.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.callbacks.OrderDetailsRefreshInterface;
import com.vallelia.ajio.controller.CancelReasonFragment;
import com.vallelia.ajio.fragment.OrderListFragment;
import com.vallelia.ajio.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.fragment.ProductDetailsFragment;
import com.vallelia.ajio.fragment.ReturnItemsListFragment;
import com.vallelia.ajio.fragment.myaccount.AddressBookFragment;
import com.vallelia.ajio.fragment.myaccount.CreditPageFragment;
import com.vallelia.ajio.fragment.myaccount.EditProfileFragment;
import com.vallelia.ajio.fragment.myaccount.NewAddressFragment;

import android.content.IntentFilter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class MyAccountActivity extends BaseActivity implements
        OnFragmentInteractionListener {

    /**
     * Intent extra keys read in onCreate. OPERATION_TYPE picks the start screen in init: 0 is
     * profile edit, 1 the order list, 2 the credit page and 3 the address book; any other value
     * adds nothing. It is also reused as the extra key in the result intents. OPERATION_BUNDLE is
     * passed on to the start screen.
     */
    public static final String OPERATION_TYPE = "OPTYPE";
    public static final String OPERATION_BUNDLE = "OPBUNDLE";
    public static final int GOTO = 100;

    FrameLayout tasks_fragment;
    AjioCustomToolbar toolbar;
    AjioTextView my_account_stack_title;
    String default_toolbar_title = "";
    /**
     * Kept from the launching intent so that init can run again with the same values when request
     * code 3 returns to onActivityResult.
     */
    private Bundle OPBUND;
    /**
     * Set only by init case 0. The OTP branch of onFragmentInteraction forwards its value to this
     * instance whatever fragment is on top.
     */
    private EditProfileFragment mFragment;
    private String default_message = "";
    /**
     * Cancel state handed to the order list each time it becomes the top fragment. It stays DETAIL
     * with an empty order number until setCurrentCancelStatus changes it.
     */
    private String currentOrderNo = "";
    private OrderListItemDetailFragment.CANCEL_ORDER currentCancelStatus = OrderListItemDetailFragment.CANCEL_ORDER.DETAIL;
    ImageDownloaderManager imageDownloaderManager;
    /**
     * Registered in onCreate and unregistered in onDestroy for the refresh_token_expire action.
     * Any such local broadcast, including the one setLoginScreen sends, ends this activity.
     */
    private BroadcastReceiver loginNotifier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    private TextView notification_text;
    private View mNotificationView;
    public CartDeliveryAddress pickupAddress;
    private int OPTYPE;

    /**
     * Adds on top of the container instead of replacing, so the fragment below stays attached.
     * Each call makes one back-stack entry named by tag. executePendingTransactions runs the
     * commit at once, so getCurrentFragment and setToolbarState already see the new fragment when
     * this returns.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.tasks_fragment, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Finishes with RESULT_OK and an OPERATION_TYPE extra of 665 for the caller, then plays the
     * slide-right transition. handleBackButtonPress calls it when one entry is left, so the first
     * screen is never popped into an empty container.
     */
    public void back() {
        Intent resultItn = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(OPERATION_TYPE, 665);
        resultItn.putExtras(bundle);
        setResult(android.app.Activity.RESULT_OK, resultItn);
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }

    /**
     * Gives 0 while the manager has no fragment list yet. Otherwise it gives the back-stack entry
     * count, which is one per addFragment call still on the stack.
     */
    public int backStackCount() {
        return getSupportFragmentManager().getFragments() == null ? 0 : getSupportFragmentManager().getBackStackEntryCount();
    }

    public String getAjioTitle() {
        return (String) my_account_stack_title.getText();
    }

    /**
     * Returns null on an empty back stack. Otherwise it indexes the manager's fragment list by the
     * entry count minus one, so with three entries it returns the fragment at index 2.
     */
    @Override
    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            return null;
        }
        return fm.getFragments().get(fm.getBackStackEntryCount() - 1);
    }

    public String getToolbarTitle() {
        return (String) toolbar.getTitle();
    }

    /**
     * A FragmentTitlesInterface fragment whose hasBackButton returns true handles back itself, and
     * nothing more happens; a null answer counts as false. With one entry left the activity
     * finishes through back(). Otherwise the base handling pops the top entry, and an
     * IllegalStateException from that pop is swallowed, leaving the stack as it was.
     */
    public void handleBackButtonPress() {
        if (getCurrentFragment() instanceof FragmentTitlesInterface) {
            FragmentTitlesInterface fs = (FragmentTitlesInterface) getCurrentFragment();
            if (fs.hasBackButton() != null && fs.hasBackButton())
                return;
        }
        if (backStackCount() == 1) {
            back();
        } else {
            try {
                super.onBackPressed();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public void hideSoftinput() {
        // Uses the decor view's window token, so the keyboard hides whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                0);
    }

    /**
     * Adds the start screen for optype and applies its toolbar state. It also installs the
     * back-stack listener and the toolbar's navigation click handler, and each call registers one
     * more listener. Bundle b reaches only the profile and order list screens.
     */
    public void init(int optype, Bundle b) {
        switch (optype) {
            case 0:
                mFragment = EditProfileFragment.newInstance(b);
                if (mFragment != null) {
                    addFragment(mFragment, EditProfileFragment.TAG);
                    setToolbarState(mFragment);
                }
                break;
            case 1:
                OrderListFragment orderFragment = OrderListFragment.newInstance();
                if (orderFragment != null) {
                    // setArguments is called after newInstance, so it replaces any arguments
                    // newInstance attached.
                    orderFragment.setArguments(b);
                    addFragment(orderFragment, OrderListFragment.TAG);
                    setToolbarState(orderFragment);
                }
                break;
            case 2:
                CreditPageFragment feedbackFragment = CreditPageFragment.newInstance();
                if (feedbackFragment != null) {
                    addFragment(feedbackFragment, CreditPageFragment.TAG);
                    setToolbarState(feedbackFragment);
                }
                break;
            case 3:
                // The address book gets two empty strings rather than the launch bundle.
                AddressBookFragment addressFragment = AddressBookFragment.newInstance("", "");
                if (addressFragment != null) {
                    addFragment(addressFragment, AddressBookFragment.TAG);
                    setToolbarState(addressFragment);
                }
                break;
            default:
                break;
        }

        //Fragment back stack for setting properties on fragment change.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs after every push or pop, reading the fragment now in the container. The
                // order list receives the stored cancel status and order number. In TITLE mode the
                // toolbar and stack titles are reset, falling back to the default title when the
                // fragment gives none, and order-details fragments refresh their products. LOGO
                // and PRODUCTINFO screens leave the toolbar unchanged here.
                FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    Fragment currentFragment = manager.findFragmentById(R.id.tasks_fragment);
                    if (currentFragment instanceof FragmentTitlesInterface) {
                        FragmentTitlesInterface titleFragment = (FragmentTitlesInterface) currentFragment;
                        if (currentFragment instanceof OrderListFragment) {
                            ((OrderListFragment) currentFragment).setCurrentCancelStatus(currentCancelStatus, currentOrderNo);
                        } else if (currentFragment instanceof ReturnItemsListFragment) {
                            // A fragment covered by an added one is not paused, so popping back to
                            // it does not call onResume; this call runs it again by hand.
                            currentFragment.onResume();
                        }
                        switch (titleFragment.getDisplayMode()) {
                            case TITLE:
                                if (titleFragment.getToolbarTitle() == null) {
                                    setToolbarTitle(default_toolbar_title);
                                } else {
                                    setToolbarTitle(titleFragment.getToolbarTitle());
                                }
                                setAjioTitle(titleFragment.getAjioTitle());
                                if (currentFragment instanceof OrderDetailsRefreshInterface) {
                                    ((OrderDetailsRefreshInterface) currentFragment).refreshProductsOfOrder();
                                }
                                break;
                            case LOGO:
                                break;
                            case PRODUCTINFO:
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        // The toolbar's up arrow follows the same path as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackButtonPress();
            }
        });
    }

    /**
     * Three request codes are handled. 7424 is the image pick started for the profile screen, 3
     * re-runs init with the launch values, and 10001 is the return summary screen, whose return
     * closes this activity whatever its result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7424:
                Uri selectedImageUri;
                Bitmap selPicThumbnail = null;
                // On a cancelled pick, or when the stream can't be opened or decoded,
                // selPicThumbnail stays null, and the profile screen still receives that null.
                if (resultCode == RESULT_OK) {
                    selectedImageUri = data.getData();
                    InputStream imageStream = null;
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImageUri);
                        selPicThumbnail = BitmapFactory.decodeStream(imageStream);
                    } catch (FileNotFoundException e) {
                        Log.getStackTraceString(e);
                    } finally {
                        // The stream is closed whether or not decoding worked; a failure while
                        // closing is ignored.
                        if (imageStream != null) {
                            try {
                                imageStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                // The bitmap is delivered only if the profile screen is on top when the result
                // arrives.
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    if (currentFragment instanceof EditProfileFragment) {
                        ((EditProfileFragment) currentFragment).setPicToUploadBitmap(selPicThumbnail);
                    }
                }
                break;
            // Rebuilds the start screen from the OPTYPE and OPBUND saved in onCreate.
            case 3:
                init(OPTYPE, OPBUND);
                break;
            // 10001 is the request code used to open the return summary from the return-items
            // list, and any result from it ends this activity.
            case 10001:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        handleBackButtonPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_view_stack);

        // Uses the application context's local manager, the same instance setLoginScreen and
        // onDestroy use, so register, send and unregister all go to one manager.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginNotifier, new IntentFilter("refresh_token_expire"));

        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        my_account_stack_title = (AjioTextView) findViewById(R.id.my_account_stack_title);
        tasks_fragment = (FrameLayout) findViewById(R.id.tasks_fragment);
        imageDownloaderManager = ImageDownloaderManager.getInstance(this);
        Intent intent = getIntent();
        // A missing OPERATION_TYPE defaults to 0, the profile edit screen. OPBUND is null when the
        // extra is absent.
        OPTYPE = intent.getIntExtra(OPERATION_TYPE, 0);
        OPBUND = intent.getBundleExtra(OPERATION_BUNDLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A logged-out user gets the login dialog and init does not run here. The container stays
        // empty, and no back-stack or navigation listener exists until init runs later, as on
        // request code 3.
        if (!(AJIOApplication.isUserLoggedIn(getApplicationContext()))) {
            showLoginDialog(REQUESTTYPE.OTHERS);
        } else {
            init(OPTYPE, OPBUND);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginNotifier);
    }

    @Override
    public void onFragmentInteraction(String tag, int operationType, Bundle bundle) {
        if (tag.equalsIgnoreCase(CreditPageFragment.TAG)) {
            //Nothing to do with this.
        } else if (tag.equalsIgnoreCase(AddressBookFragment.TAG)) {
            switch (operationType) {
                case 0:
                    NewAddressFragment addressFragment;
                    // A null bundle opens a blank address form; a non-null bundle is passed to the
                    // form.
                    if (bundle == null) {
                        addressFragment = NewAddressFragment.newInstance();
                    } else {
                        addressFragment = NewAddressFragment.newInstance(bundle);
                    }
                    if (!(isFinishing())) {
                        if (addressFragment != null) {
                            addFragment(addressFragment, NewAddressFragment.TAG);
                        }
                    }
                    break;
                // 927 pops the address book only when a bundle came with it; a null bundle does
                // nothing.
                case 927:
                    if (!(isFinishing())) {
                        if (bundle != null) {
                            getSupportFragmentManager().popBackStack();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (tag.equalsIgnoreCase(NewAddressFragment.TAG)) {
            switch (operationType) {
                // Codes 0 and 2 leave the address form through the normal back path. 20 ms later
                // they reload the address book if it is on top and still added. The delay gives
                // the pop time to run first, and the isFinishing check covers a back press that
                // closed the activity.
                case 0:
                case 2: {
                    handleBackButtonPress();
                    Handler mHandler = new Handler(getMainLooper());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Fragment currentFragment = getCurrentFragment();
                            if (!isFinishing() && currentFragment instanceof AddressBookFragment && currentFragment.isAdded()) {
                                ((AddressBookFragment) currentFragment).reloadList();
                            }
                        }
                    }, 20);
                }
                break;
                default:
                    break;
            }
        } else if (tag.equalsIgnoreCase(EditProfileFragment.TAG)) {
            switch (operationType) {
                // Code 1 opens the system image picker, whose result comes back to
                // onActivityResult under request code 7424.
                case 1:
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 7424);
                    break;
                case 2:
                    //Update account info.
                    setResult(5);
                    // Finishes right after setting result code 5, which the caller receives with
                    // no data intent.
                    finish();
                    break;
                default:
                    break;
            }
        } else if (tag.equalsIgnoreCase(OrderListFragment.TAG)) {
            switch (operationType) {
                case 1:
                    // The detail screen is built from the product_code string; without a bundle
                    // only a toast is shown.
                    if (bundle != null) {
                        OrderListItemDetailFragment orderListItemDetailFragment = OrderListItemDetailFragment.newInstance(bundle.getString("product_code"));
                        if (!(isFinishing())) {
                            if (orderListItemDetailFragment != null) {
                                addFragment(orderListItemDetailFragment, "order_detail");
                            }
                        }
                    } else {
                        Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        } else if (tag.equalsIgnoreCase(OrderListItemDetailFragment.TAG)) {
            switch (operationType) {
                // 923 closes this activity with RESULT_OK, handing back the product code under
                // SELECTED_PRODUCT_CODE_KEY along with OPERATION_TYPE 664. The intent is only a
                // result, so the HomeActivity component set on it starts nothing. A null product
                // code does nothing.
                case 923:
                    if (bundle != null) {
                        String productCode = bundle.getString("PRODUCT_CODE");
                        if (productCode != null) {
                            Intent homeActivityIntent = new Intent(this, HomeActivity.class);
                            Bundle homeActivityIntentBundle = new Bundle();
                            homeActivityIntent.putExtra(OPERATION_TYPE, 664);
                            homeActivityIntentBundle.putString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY, productCode);
                            homeActivityIntent.putExtras(homeActivityIntentBundle);
                            setResult(RESULT_OK, homeActivityIntent);
                            finish();
                        }
                    } else {
                        Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                    }
                    break;
                // 924 pushes the return-items list with the object read from RETURN_ITEMS_DATA. If
                // that key is missing, the list gets null details.
                case 924:
                    if (bundle != null) {
                        ReturnOrderItemDetails returnOrderItemDetails = (ReturnOrderItemDetails) bundle.getSerializable("RETURN_ITEMS_DATA");
                        ReturnItemsListFragment returnItemsListFragment = new ReturnItemsListFragment();
                        if (!(isFinishing())) {
                            returnItemsListFragment.setReturnOrderItemDetails(returnOrderItemDetails);
                            addFragment(returnItemsListFragment, "return_items_list");
                        }
                    } else {
                        Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        } else if (tag.equalsIgnoreCase(ReturnItemsListFragment.TAG)) {
            switch (operationType) {
                // 10001 opens the return summary for a result; onActivityResult finishes this
                // activity when it returns under the same code.
                case 10001:
                    if (bundle != null) {
                        InitiateReturnRequestResponse initiateReturnRequestResponse = (InitiateReturnRequestResponse) bundle.getSerializable("INITIATE_RETURN_REQUEST_DATA");
                        Intent returnSummaryIntent = new Intent(this, ReturnsSummaryActivity.class);
                        returnSummaryIntent.putExtra("INITIATE_RETURN_REQUEST_DATA", initiateReturnRequestResponse);
                        startActivityForResult(returnSummaryIntent, 10001);
                    } else {
                        Toast.makeText(AJIOApplication.getContext(), "OperationRequirement is Null", Toast.LENGTH_LONG).show();
                    }
                    break;
                // 10002 opens the returns FAQ in the in-app web page activity, naming this list as
                // the parent screen; no result is awaited.
                case 10002:
                    Intent myAccountsExternalLinksActivity = new Intent(this, MyAccountsExternalLinksActivity.class);
                    myAccountsExternalLinksActivity.putExtra("myaccountexternalurl", HTTPConstants.HTML_FAQRETURNS);
                    myAccountsExternalLinksActivity.putExtra("parentScreen", ReturnItemsListFragment.TAG);
                    startActivity(myAccountsExternalLinksActivity);
                    break;
                default:
                    break;
            }
        } else if ((!(isFinishing())) && tag.equalsIgnoreCase(CancelReasonFragment.TAG)) {
            if (operationType == CancelReasonFragment.GO_BACK_TO_ORDER_DETAIL) {
                // The cancel-reason screen is popped at once so getCurrentFragment sees the screen
                // beneath. If that screen is the order detail, it switches to CANCEL mode for the
                // order number and cart entry number in the bundle.
                getSupportFragmentManager().popBackStackImmediate();
                Fragment topFragment = getCurrentFragment();
                if (topFragment instanceof OrderListItemDetailFragment) {
                    String orderNo = bundle.getString("order_no");
                    int cartEntryNo = bundle.getInt("cart_entry_no");
                    ((OrderListItemDetailFragment) topFragment).setCurrentMode(OrderListItemDetailFragment.CANCEL_ORDER.CANCEL, orderNo, cartEntryNo);
                }
            }
        } else if ((!(isFinishing())) && tag.equalsIgnoreCase(OTPDetectingFragment.TAG)) {
            // The OTP screen is popped and the bundle goes to the profile screen held in
            // mFragment.
            getSupportFragmentManager().popBackStack();
            mFragment.setOTPValue(bundle);
        }
    }

    @Override
    public void openProductPage(String pcode) {
        Bundle productcodeBundle = new Bundle();
        productcodeBundle.putString("PRODUCT_CODE", pcode);
        addFragment(ProductDetailsFragment.newInstance(productcodeBundle), "product_list");
    }

    public void setAjioTitle(String ajioTitlte) {
        my_account_stack_title.setText(ajioTitlte);
    }

    /**
     * Only stores the values. They reach the order list the next time a back-stack change leaves
     * it on top.
     */
    public void setCurrentCancelStatus(OrderListItemDetailFragment.CANCEL_ORDER currentCancelStatus, String orderNo) {
        this.currentCancelStatus = currentCancelStatus;
        this.currentOrderNo = orderNo;
    }

    /**
     * Sends the token-expiry broadcast, which this activity's own receiver also gets, so this
     * activity finishes.
     */
    public void setLoginScreen() {
        Intent intent = new Intent("refresh_token_expire");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void setToolbarState(Fragment childFragment) {
        if (childFragment != null && childFragment instanceof FragmentTitlesInterface) {
            FragmentTitlesInterface titleFragment = (FragmentTitlesInterface) childFragment;
            switch (titleFragment.getDisplayMode()) {
                case TITLE:
                    toolbar.setDisplayMode(titleFragment.getDisplayMode());
                    toolbar.setTitle(titleFragment.getToolbarTitle());
                    break;
                case LOGO:
                    toolbar.setDisplayMode(titleFragment.getDisplayMode());
                    break;
                case PRODUCTINFO:
                    toolbar.setDisplayMode(titleFragment.getDisplayMode());
                    toolbar.setProductListTitleText(titleFragment.getProductListTitle());
                    toolbar.setProductListDetailText(titleFragment.getProductListDetail());
                    break;
                default:
                    break;
            }
        } else {
            toolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.LOGO);
        }
    }

    public void setToolbarTitle(String title) {
        // A null title is replaced by default_toolbar_title.
        if (title == null) {
            toolbar.setTitle(default_toolbar_title);
        } else {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void showNotification(String message) {
        mNotificationView = (View) findViewById(R.id.notification);
        notification_text = (TextView) findViewById(R.id.notification_text);
        int anim_delay = getResources().getInteger(R.integer.notification_anim_delay);
        final int post_release_delay = getResources().getInteger(
                R.integer.notification_anim_post_release_delay);
        if (message != null) {
            notification_text.setText(message);
        } else {
            notification_text.setText(default_message);
        }
        TranslateAnimation anim = new TranslateAnimation(0, 0, -100, 0);
        anim.setDuration(anim_delay);
        mNotificationView.setVisibility(View.VISIBLE);
        mNotificationView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The hide animation reverses the show, from 0 to -100. The view becomes GONE only
                // when it ends, so the bar stays visible while it slides away.
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -100);
                anim.setDuration(anim_delay);
                anim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mNotificationView.setVisibility(View.GONE);
                    }
                });
                mNotificationView.startAnimation(anim);
            }
        }, post_release_delay);
        mNotificationView.startAnimation(anim);
    }

    public static void doLog(Context c, Class<?> currClass, String msg) {

    }

    /**
     * Returns a number from 10000 to 29999. The first draw, 0 or 1, plus 1, times 10000, gives
     * 10000 or 20000, and the second adds 0 to 9999; for example draws 1 and 345 give 20345.
     * Because the seed is the current time, calls in the same millisecond return the same value.
     */
    public static int randomFiveDigitGenerator() {
        Random mRandomObj = new Random(System.currentTimeMillis());
        int upperRandomDigit = (mRandomObj.nextInt(2) + 1) * 10000;
        int lowerRandomDigit = mRandomObj.nextInt(10000);
        return upperRandomDigit + lowerRandomDigit;
    }
}
