/*
 * Runs the sign-in and registration screen: a tab strip drives a two-page fragment pager (sign-in,
 * then create account), and a separate three-page static carousel with a circle indicator sits
 * beside a top image. Choosing a tab, or the PAGE extra at launch, animates message_view between
 * 100 dp and 250 dp while swapping the top image for the carousel or back. The same drop-down
 * notification banner shows a reset-password message carried in the launch intent and Google API
 * connection errors. onCreate must run first, because every later method uses the views and
 * clients it binds. OTP results reported by fragments are passed on to the cached create-account
 * fragment.
 */
package com.vallelia.ajio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.anim.SlideAnimation;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.vallelia.ajio.utility.MetricsHelper;
import com.drarorel.uilib.widgets.AjioTopCropImageView;
import com.drarorel.uilib.widgets.managers.ActivityTransitionManager;
import com.drarorel.uilib.widgets.managers.FontsManager;
import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.vallelia.ajio.R;
import com.vallelia.ajio.fragment.CreateAccountFragment;
import com.vallelia.ajio.fragment.LoginFragment;
import com.vallelia.ajio.fragment.LoginStaticFragment;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Registers itself as the Google API client's connection-failure listener in onCreate, and
 * receives fragment events through onFragmentInteraction.
 */
public class LoginActivity extends HybrisActivity implements GoogleApiClient.OnConnectionFailedListener, OnFragmentInteractionListener {

    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String ACCESS_TOKEN = "access_token_pref";


    /**
     * Bound in onCreate, so it is null before that call.
     */
    public ScrollView scrollviewtag;

    /**
     * Declaration order is page order: CustomPagerAdapter indexes values() by position, so adding
     * a constant adds a carousel page with no other change.
     */
    public enum CustomPagerEnum {

        FIRST(R.layout.loginpager_static_1),SECOND(R.layout.loginpager_static_2),THIRD(R.layout.loginpager_static_3);

        private int mLayoutResId;

        CustomPagerEnum(int layoutResId) {
            mLayoutResId = layoutResId;
        }

        public final int getLayoutResId() {
            return mLayoutResId;
        }

    }

    /**
     * Uses each inflated page view as its own key object, which is why isViewFromObject can
     * compare by identity.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;

        public CustomPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // The position is always below getCount, so the values() index stays in range.
            CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflates with attachToRoot false and then adds the view by hand; with true, inflate
            // would return the parent and the returned key would not match the page view.
            ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), collection, false);
            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes the same view object that instantiateItem returned as the key.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return CustomPagerEnum.values().length;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Index of the sign-in tab in LoginPagerAdapter, compared with both the selected tab and the
     * PAGE extra; every other index takes the join branch of the transitions.
     */
    private static final int CART_PAGE = 0;
    private static final int CLOSET_PAGE = 1;
    private CirclePageIndicator indicator;

    /**
     * pager_join holds the carousel and signin_image is the top image; only one of them is left
     * visible once a transition ends.
     */
    private LinearLayout pager_join, body_view;
    private ViewPager viewPagerJoinAjio;

    FrameLayout message_view, contentmain, content;

    private AjioTopCropImageView signin_image;


    private LoginFragment loginFragment;
    private LoginStaticFragment loginStaticFragment;
    private CreateAccountFragment createAccountFragment;

    /**
     * Holds 0 until addFragment first runs, then R.id.content.
     */
    private int fragmentContainer = 0;
    /**
     * onActivityResult finishes this screen only when a result with this code comes back
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_CREATE_MY_ACCOUNT = 1;


    TextView joinLaterTV;


    /**
     * Built at the end of onCreate from a server client id kept in resources.
     */
    public GoogleSignInOptions googleSignInOptions;

    /**
     * Built at the end of onCreate with this activity as its failure listener, so
     * onConnectionFailed feeds the notification banner.
     */
    public GoogleApiClient mGoogleApiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        Intent intent = getIntent();
        // Starting tab, defaulting to 0 (sign-in); for example PAGE=1 opens the join tab and runs
        // the transition that shrinks message_view to 100 dp and shows the carousel.
        final int page = intent.getIntExtra("PAGE", 0);

        contentmain = (FrameLayout) findViewById(R.id.contentmain);

        joinLaterTV = (TextView) findViewById(R.id.join_later);

        scrollviewtag = (ScrollView) findViewById(R.id.scrollviewtag);

        content = (FrameLayout)findViewById(R.id.content);
        signin_image = (AjioTopCropImageView) findViewById(R.id.signin_image);
        message_view = (FrameLayout) findViewById(R.id.message_view);
        pager_join = (LinearLayout) findViewById(R.id.pager_join);
        body_view = (LinearLayout) findViewById(R.id.body_view);

        viewPagerJoinAjio = (ViewPager) findViewById(R.id.pager_joinajio);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator_joinajio);


        // The adapter is set on the carousel pager before the indicator is attached to it.
        indicator.setCentered(true);
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(this);
        viewPagerJoinAjio.setAdapter(customPagerAdapter);
        indicator.setViewPager(viewPagerJoinAjio);


        // Second pager, holding the sign-in and create-account fragments that LoginPagerAdapter
        // supplies.
        ViewPager pager = (ViewPager)
                findViewById(R.id.pagerlogin);
        FragmentManager fragmentManager = getSupportFragmentManager();
        LoginPagerAdapter adapterViewPager = new LoginPagerAdapter(fragmentManager);
        pager.setAdapter(adapterViewPager);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(pager);
        tabs.setTypeface(FontsManager.getInstance().getTypefaceWithFont(LoginActivity.this, 5), Typeface.NORMAL);
        tabs.setUnderlineColor(getResources().getColor(R.color.blue));
        tabs.setTextColor(getResources().getColor(R.color.blue));

        // Listener added straight on the pager; the animation listener below is registered through
        // the tab strip, which is handed the pager in setViewPager above.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changePageHighlighted(position);

            }
        });

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Sign-in tab: message_view grows from 100 dp to 250 dp, the carousel slides out
                // to the right and the image slides in from the left. Any other tab runs the
                // reverse.
                if (position == CART_PAGE) {

                    Animation slide = new SlideAnimation(message_view, MeasurementHelper.dpToPx(100), MeasurementHelper.dpToPx(250));
                    slide.setInterpolator(new DecelerateInterpolator());
                    slide.setDuration(600);
                    slide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // clearAnimation before each start cancels a half-finished slide left
                            // over from a quick tab switch.
                            Animation animHide = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_out_right_600);
                            pager_join.clearAnimation();
                            pager_join.startAnimation(animHide);

                            Animation animShow;
                            animShow = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_in_left_600);
                            signin_image.clearAnimation();
                            // Made visible before it slides in, because the join branch leaves it
                            // GONE.
                            signin_image.setVisibility(View.VISIBLE);
                            signin_image.startAnimation(animShow);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The end state is fixed here rather than in onAnimationStart, so the
                            // carousel is seen sliding out for the full 600 ms before it is
                            // removed from layout.
                            pager_join.setVisibility(View.GONE);
                            signin_image.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    message_view.setAnimation(slide);
                    message_view.startAnimation(slide);

                } else {

                    Animation slide = new SlideAnimation(message_view, MeasurementHelper.dpToPx(250), MeasurementHelper.dpToPx(100));
                    slide.setInterpolator(new DecelerateInterpolator());
                    slide.setDuration(600);
                    slide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            Animation animHide = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_out_left_600);
                            signin_image.clearAnimation();
                            signin_image.startAnimation(animHide);

                            Animation animShow;
                            animShow = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_in_right_600);
                            pager_join.clearAnimation();
                            // Made visible before it slides in, because the sign-in branch leaves
                            // the carousel GONE.
                            pager_join.setVisibility(View.VISIBLE);
                            pager_join.startAnimation(animShow);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removes the image from layout only after the 600 ms slide, so its
                            // slide-out stays visible.
                            signin_image.setVisibility(View.GONE);
                            pager_join.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    message_view.setAnimation(slide);
                    message_view.startAnimation(slide);

                }
            }
        });

        joinLaterTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                finish();
            }
        });

        // Selects the starting tab before the transition below sets the matching layout state.
        pager.setCurrentItem(page);

        // Applies the layout state for the starting page directly, because setCurrentItem fires no
        // selection event when the pager is already on that page, as when page is 0.
        showtransition(page);

        // Drops any token extra from the launch intent, so later reads of getIntent in this
        // activity do not find it.
        getIntent().removeExtra("token");
        // The message is removed after it is shown, so later reads of the intent do not show it
        // again.
        if (getIntent().hasExtra("resetpasswordmessage")) {
            showNotification(getIntent().getStringExtra("resetpasswordmessage"));
            getIntent().removeExtra("resetpasswordmessage");
        }

        //gmail
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.d);
        builder.a.add(GoogleSignInOptions.b);
        // The server client id is checked for null, then checked against any id already on the
        // builder; a different id fails with the "two different server client ids" message.
        String serverClientId = getResources().getString(R.string.default_web_client_id);
        builder.b = true;
        Preconditions.checkNotNull(serverClientId);
        Preconditions.checkArgument(builder.c == null || builder.c.equals(serverClientId), "two different server client ids provided");
        builder.c = serverClientId;
        googleSignInOptions = builder.b();

        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
        // The callbacks object is given this activity; the client built below pairs the Google
        // sign-in API with the options built above.
        GoogleConnectionCallbacks connectionCallbacks = new GoogleConnectionCallbacks(this);
        boolean uiThread = true;
        Preconditions.checkArgument(uiThread, "clientId must be non-negative");
        clientBuilder.e = 0;
        clientBuilder.f = this;
        clientBuilder.d = connectionCallbacks;
        mGoogleApiClient = clientBuilder.a(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).b();
    }

    /**
     * Both helpers replace the content container under the same tag "login_fragment", so a lookup
     * by that tag finds whichever one was added last.
     */
    private void setLoginFragment() {

        addFragment(LoginFragment.newInstance(), "login_fragment", true, true);

    }

    private void setCreateAccountFragment() {
        CreateAccountFragment createAccountFragment = CreateAccountFragment.newInstance();
        Bundle bundle = new Bundle();
        // Flags the new create-account fragment, through its arguments, as opened from the join
        // path.
        bundle.putBoolean("join_ajio",true);
        createAccountFragment.setArguments(bundle);
        addFragment(createAccountFragment, "login_fragment", true, true);

    }

    private void changePageHighlighted(int position) {
    }

    /**
     * Same two branches as the tab listener in onCreate. Any page other than CART_PAGE collapses
     * message_view from 250 dp to 100 dp and brings in the carousel; page 0 expands it and brings
     * back the image.
     */
    private void showtransition(final int page) {
        if (page != CART_PAGE) {
            Animation slide = new SlideAnimation(message_view, MeasurementHelper.dpToPx(250), MeasurementHelper.dpToPx(100));
            slide.setInterpolator(new DecelerateInterpolator());
            slide.setDuration(600);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Animation animHide = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_out_left_600);
                    signin_image.clearAnimation();
                    signin_image.startAnimation(animHide);

                    Animation animShow;
                    animShow = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_in_right_600);
                    pager_join.clearAnimation();
                    pager_join.setVisibility(View.VISIBLE);
                    pager_join.startAnimation(animShow);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    signin_image.setVisibility(View.GONE);
                    pager_join.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            message_view.setAnimation(slide);
            message_view.startAnimation(slide);
        } else {

            Animation slide = new SlideAnimation(message_view, MeasurementHelper.dpToPx(100), MeasurementHelper.dpToPx(250));
            slide.setInterpolator(new DecelerateInterpolator());
            slide.setDuration(600);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Animation animHide = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_out_right_600);
                    pager_join.clearAnimation();
                    pager_join.startAnimation(animHide);

                    Animation animShow;
                    animShow = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_in_left_600);
                    signin_image.clearAnimation();
                    signin_image.setVisibility(View.VISIBLE);
                    signin_image.startAnimation(animShow);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    pager_join.setVisibility(View.GONE);
                    signin_image.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            message_view.setAnimation(slide);
            message_view.startAnimation(slide);
        }


    }

    /**
     * Shows a banner that slides down 100 px over anim_delay ms and stays visible. Then
     * anim_post_release_delay ms after this call it slides back up and is set GONE. For example,
     * with 300 and 2000 it is fully down at 300 ms, starts rising at 2000 ms and is gone at 2300
     * ms, because the hide delay is timed from the call, not from the end of the slide-in.
     */
    public void showNotification(final String message) {

        // Views are looked up on each call, so this works before any other method has bound them.
        mNotificationView = findViewById(R.id.notification);
        notification_text = (TextView) findViewById(R.id.notification_text);

        final int anim_delay = getResources().getInteger(R.integer.notification_anim_delay);
        final int anim_post_release_delay = getResources().getInteger(R.integer.notification_anim_post_release_delay);
        // A null message falls back to default_message, as happens when a connection error has no
        // message text.
        if (message != null) {

            notification_text.setText(message);

        } else
            notification_text.setText(default_message);
        Animation noy = new TranslateAnimation(0, 0, -100, 0);
        noy.setDuration(anim_delay);

        mNotificationView.setVisibility(View.VISIBLE);
        mNotificationView.postDelayed(new Runnable() {
            @Override
            public void run() {

                TranslateAnimation noy = new TranslateAnimation(0, 0, 0, -100);
                noy.setDuration(anim_delay);
                noy.setAnimationListener(new Animation.AnimationListener() {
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
                mNotificationView.startAnimation(noy);

            }
        }, anim_post_release_delay);
        // Starting the slide-in after posting is fine, because the posted hide only runs after
        // anim_post_release_delay.
        mNotificationView.startAnimation(noy);
    }

    /**
     * Finishes first, then passes this activity to ActivityTransitionManager for its
     * slideInOutRight exit.
     */
    public void back() {
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(LoginActivity.this);
    }

    /**
     * Puts a fragment into the content container, optionally adding it to the back stack.
     */
    public void addFragment(Fragment fragment, String tag, boolean hasBackstack, boolean restoreState) {
        // A null fragment fails at once with a RuntimeException instead of being skipped.
        if (fragment == null)
            throw new RuntimeException("Fragment is null");

        int containerId = R.id.content;

        this.fragmentContainer = R.id.content;


        // When the layout has no content container nothing happens, and no error is raised.
        if (findViewById(containerId) != null) {
            //A container exists, let's add our fragment
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction transaction = fm.a();
            transaction.b(containerId, fragment, tag);

            // hasBackstack and restoreState each gate further calls on the same transaction; with
            // both false, no call is made on the transaction after it is built.
            if (hasBackstack) {
                transaction.a(tag);
                transaction.c();
            }

            if (restoreState) {
                transaction.a();
            }
        }
    }

    /**
     * Calls super.onBackPressed directly because onBackPressed in this class routes here, and
     * calling it would recurse. The count is read but not used.
     */
    public void handleBackButtonPress() {
        backStackCount();
        super.onBackPressed();
    }

    /**
     * Returns 0 when the manager's f() result is null; otherwise it returns the manager's e()
     * value.
     */
    public int backStackCount() {
        int backStackCount = getSupportFragmentManager().f() == null ? 0 :
                getSupportFragmentManager().e();
        return backStackCount;
    }

    /**
     * Caches the first instance so that the pager and any later callers share one fragment object.
     */
    public LoginFragment getLoginFragment() {

        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        return loginFragment;
    }

    public LoginStaticFragment getLoginStaticFragment() {

        if (loginStaticFragment == null) {
            loginStaticFragment = new LoginStaticFragment();
        }
        return loginStaticFragment;
    }

    /**
     * Also fills the createAccountFragment field that onFragmentInteraction checks, so OTP events
     * are ignored until the pager has asked for page 1.
     */
    public CreateAccountFragment getRegistrationFragment() {

        if (createAccountFragment == null) {
            createAccountFragment = CreateAccountFragment.newInstance();
        }
        return createAccountFragment;
    }

    class LoginPagerAdapter extends FragmentPagerAdapter {

        /**
         * The array length must match the count of 2 from getCount, or getPageTitle indexes past
         * the end.
         */
        private String tabTitles[] = new String[]{"SIGN IN", "JOIN AJIO"};
        private int height = 0;

        public LoginPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Position 0 is sign-in; every other position returns the create-account fragment.
            switch (position) {
                case 0:
                    return getLoginFragment();
                default:
                    return getRegistrationFragment();
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * The pager calls this whenever the current page changes, so the container's height
         * follows the height that the current fragment reports through MetricsHelper. A fragment
         * without MetricsHelper, or a container with no layout params, leaves the height
         * unchanged.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object != null) {
                Fragment fragment = (Fragment) object;
                if (fragment instanceof MetricsHelper) {
                    MetricsHelper metricsHelper = (MetricsHelper) fragment;
                    android.view.ViewGroup.LayoutParams params = container.getLayoutParams();
                    if (params != null) {
                        params.height = metricsHelper.getHeight();
                        container.setLayoutParams(params);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result keeps the screen open.
        if (requestCode == REQUEST_CODE_CREATE_MY_ACCOUNT) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through handleBackButtonPress.
        handleBackButtonPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(String tag, int event, Bundle data) {
        if (tag.equals(OTPDetectingFragment.TAG)) {
            if (createAccountFragment != null) {

                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.d();
                createAccountFragment.createAccountAfterOTPCheck(data);
            }

        }

    }

    /**
     * Assigned in showNotification; default_message is the text shown when a null message is
     * passed.
     */
    private View mNotificationView;
    private TextView notification_text;
    private String default_message = "";

    /**
     * Chooses a direction by comparing the two heights; equal heights count as neither grow nor
     * shrink.
     */
    public class GrowShrinkAnimation extends Animation {
        int fromHeight = 0;
        int toHeight = 0;

        public GrowShrinkAnimation(int fromHeight, int toHeight) {
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // For example, 100 to 250 takes the grow branch with toHeight and 250 to 100 takes the
            // shrink branch with fromHeight, both with weight 0.5; equal heights call nothing.
            if (isGrow()) {

                setReset(toHeight, 0.5f);

            } else if (isShrink()) {

                setReset(fromHeight, 0.5f);

            }

        }

        public boolean isGrow() {
            return fromHeight < toHeight ? true : false;
        }

        public boolean isShrink() {
            return fromHeight > toHeight ? true : false;
        }


        private void setReset(final int height, float weight) {
        }

    }


    @Override
    public void hideSoftinput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus; the flags value 0 sets no hide option.
        InputMethodManager inputManager = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = this.getWindow().getDecorView();

        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The library's error message text goes to the banner; a null message falls back to
        // default_message inside showNotification.
        showNotification(connectionResult.getErrorMessage());
    }
}
