/*
 * Shows the prime points screen: onCreate builds a three-page pager of Pending, Redeemable and
 * Redeemed fragments with custom tab views whose selected title is bold, registers an observer on
 * PrimeViewModel, then shows the progress view and requests the points. The observer hides the
 * progress view, keeps a successful response in pointsSuccessPojo, enables the FAQ link only when
 * the response carries a URL, shows the try-again button and an error notice for response code
 * "500", and fills the active and pending summary panels through populateInfoLayout. Try-again
 * repeats the same request; FAQ taps open the URL in MyAccountsExternalLinksActivity.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PrimeRepo;
import com.vallelia.ajio.services.data.Home.JioPrimePointsSuccessPojo;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.myaccount.MyAccountsExternalLinksActivity;
import com.vallelia.ajio.viewmodel.PrimeViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.text.DecimalFormat;

public class JioPrimeActivity extends BaseSplitActivity {


    private PrimeViewModel mPrimeViewModel;
    private View mProgressView;


    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set from each successful response; the FAQ click handler does nothing while it is null or
     * empty.
     */
    private String faqUrl;

    private AjioButton tryAgain;
    /**
     * Latest successful response, read by populateInfoLayout, which the observer only calls after
     * assigning it a non-null value.
     */
    private JioPrimePointsSuccessPojo pointsSuccessPojo;

    /**
     * Tab labels by position; the order matches TabPagerAdapter.getItem (0 Pending, 1 Redeemable,
     * 2 Redeemed), and the tab loop in onCreate indexes this array, so the page count cannot
     * exceed its length.
     */
    public static final String [] titles={"Pending", "Redeemable", "Redeemed"};

    private AjioTextView primeFaq;




    /**
     * The selection listener is added in onCreate after the tabs already exist, so the initial
     * selection of tab 0 never reaches onTabSelected; its title is bolded here instead on each
     * start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(  tabLayout.getSelectedTabPosition() == 0 && tabLayout.getTabAt(0).getCustomView() != null) {
            AjioTextView ajioTextView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.title);
            ajioTextView.setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jio_prime_activity);

        // The repo is set on the factory before the provider is asked for PrimeViewModel, the
        // object the observer and both click handlers use.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(this);
        viewModelFactory.setRepo(new PrimeRepo());

        mPrimeViewModel = ViewModelProviders.of(this,viewModelFactory).get(PrimeViewModel.class);

        findViewById(R.id.prime_app_bar);
        primeFaq=findViewById(R.id.faq);
        tryAgain=findViewById(R.id.try_again);

        Toolbar toolbar = findViewById(R.id.prime_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mProgressView=findViewById(R.id.jio_prime_progress);

        tabLayout = findViewById(R.id.tab_layout);

        viewPager = findViewById(R.id.view_pager);
        // Three pages, one per entry in titles; an offscreen limit of 3 keeps all three fragments
        // alive while moving between tabs.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter (getSupportFragmentManager(), 3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);


        // setupWithViewPager created one tab per page; each now gets an inflated custom view whose
        // R.id.title text view the selection listener and onStart later restyle.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabText = getLayoutInflater().inflate(R.layout.jio_prime_tab_text, null);
            ((AjioTextView) tabText.findViewById(R.id.title)).setText(titles[i]);
            tabLayout.getTabAt(i).setCustomView(tabText);
        }
        // Bold marks the selected tab: selection sets bold and unselection resets to normal,
        // leaving one bold title after each switch.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if(tab.getCustomView()!=null){
                    AjioTextView ajioTextView = tab.getCustomView().findViewById(R.id.title);
                    ajioTextView.setTypeface(null, Typeface.BOLD);
                }
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AjioTextView ajioTextView = tab.getCustomView().findViewById(R.id.title);
                ajioTextView.setTypeface(null, Typeface.NORMAL);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The observer is registered first, then the progress view is shown and the request
        // started; the observer hides the progress view again whenever a result arrives.
        initObservables();

        mProgressView.setVisibility(View.VISIBLE);
        mPrimeViewModel.getPoints();

        // Taps are ignored until a response supplies a non-empty faqUrl; the URL and a fixed
        // toolbar title travel as extras, with request code 11.
        primeFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(faqUrl)) {
                    Intent intent = new Intent(JioPrimeActivity.this, MyAccountsExternalLinksActivity.class);
                    intent.putExtra("myaccountexternalurl", faqUrl);
                    intent.putExtra("toolbartitle", "Prime FAQ");
                    startActivityForResult(intent, 11);
                }
            }

        });

        // Retrying reuses the same observer, so a new response overwrites pointsSuccessPojo and
        // redraws the panels.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgressView.setVisibility(View.VISIBLE);
                mPrimeViewModel.getPoints();
            }
        });

    }

    /**
     * Starts HomeActivity with an OPTYPE extra of 667, leaving this activity in place.
     */
    public void goToHomeScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPTYPE", 667);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Treats the toolbar up arrow as back, which also finishes this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initObservables(){

        // Each emission hides the progress view first; only a valid callback with status 0 is
        // applied, so any other result just ends loading and leaves the previous panels and faqUrl
        // as they were.
        mPrimeViewModel.getJioPrimePointsObservable().observe(this, new Observer<DataCallback<JioPrimePointsSuccessPojo>>() {
            @Override public void onChanged( DataCallback<JioPrimePointsSuccessPojo> dataCallback) {
                mProgressView.setVisibility(View.GONE);
                if(AppUtils.isValidDataCallback(dataCallback) && dataCallback.getStatus() == 0) {
                    pointsSuccessPojo=dataCallback.getData();
                    if(pointsSuccessPojo!=null){

                        faqUrl=pointsSuccessPojo.getAbsoluteUrl();
                        // Without a URL the FAQ text gets the faded colour and is made
                        // non-clickable; with one it gets the full colour and is clickable again,
                        // so a later response with a URL re-enables it.
                        if(TextUtils.isEmpty(faqUrl)){

                            primeFaq.setTextColor(UiUtils.getColor(R.color.color_50_176d93));
                            primeFaq.setClickable(false);
                        }
                        else{
                            primeFaq.setTextColor(UiUtils.getColor(R.color.color_176d93));
                            primeFaq.setClickable(true);
                        }

                        // Code "500" shows the retry button and an error notice, and
                        // populateInfoLayout then shows placeholder amounts for it; any other code
                        // hides the retry button.
                        if(pointsSuccessPojo.getResponseCode().equalsIgnoreCase("500")){
                            tryAgain.setVisibility(View.VISIBLE);
                            showNotification(getResources().getString(R.string.prime_points_error_msg));
                        }
                        else{
                            tryAgain.setVisibility(View.GONE);
                        }

                    populateInfoLayout(pointsSuccessPojo.getResponseCode());
                }}
            }
        });
    }



    /**
     * Fills two panels that share the child ids title_text, jio_price_value and jio_points_value,
     * so the same lookups on each panel root find different views. Amounts get the rs_symbol
     * string and two decimals from the "0.00" pattern, e.g. 12.5 becomes the symbol followed by
     * 12.50; a negative amount or response code "500" shows "- -" instead. Point totals are shown
     * whenever non-negative, even on "500", e.g. 120 gives "Total Points : 120".
     */
    public void populateInfoLayout(String responseCode) {
        View activeView = findViewById(R.id.jio_prime_active);
        View pendingView = findViewById(R.id.jio_prime_pending);
        DecimalFormat sdf = new DecimalFormat("0.00");



        {
            ((AjioTextView) activeView.findViewById(R.id.title_text)).setText("Redeemable points on AJIO worth");

            AjioTextView redeemableValueTv = activeView.findViewById(R.id.jio_price_value);
            String redeemableValue = "- -";
            if (pointsSuccessPojo.getRedeemableAmount() >= 0 && !responseCode.equalsIgnoreCase("500")) {
                redeemableValue = getResources().getString(R.string.rs_symbol)+sdf.format(pointsSuccessPojo.getRedeemableAmount());
            }
            redeemableValueTv.setText(redeemableValue);

            AjioTextView totalPointValue = activeView.findViewById(R.id.jio_points_value);
            String totalPoint = "- -";
            if (pointsSuccessPojo.getActivePoints() >= 0) {
                totalPoint = String.valueOf(pointsSuccessPojo.getActivePoints());
            }
            totalPointValue.setText("Total Points : "+totalPoint);

        }
        {
            AjioTextView titleTextViewPending = (AjioTextView) pendingView.findViewById(R.id.title_text);
            titleTextViewPending.setText("Pending points on AJIO worth");

            AjioTextView pendingAmountValue = ((AjioTextView) pendingView.findViewById(R.id.jio_price_value));
            String pendingValue = "- -";

            if (pointsSuccessPojo.getPendingAmount() >= 0 && !responseCode.equalsIgnoreCase("500")) {
                pendingValue = getResources().getString(R.string.rs_symbol)+sdf.format(pointsSuccessPojo.getPendingAmount());
            }
            pendingAmountValue.setText(pendingValue);


            AjioTextView totalPendingPoints = (AjioTextView) pendingView.findViewById(R.id.jio_points_value);
            String totalPoints = " - -";
            if (pointsSuccessPojo.getPendingPoints() >= 0) {
                totalPoints = String.valueOf(pointsSuccessPojo.getPendingPoints());
            }
            totalPendingPoints.setText("Total Points : " + totalPoints);
        }

    }


    /**
     * Returns a new fragment for each position FragmentPagerAdapter has not created yet: 0
     * Pending, 1 Redeemable, 2 Redeemed. The count comes from the constructor, and any position
     * outside 0 to 2 returns null, so the count passed in must stay at most 3.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        int tabCount;

        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position){

                case 0:
                    PendingFragment pendingFragment= new PendingFragment();
                    return pendingFragment;

                case 1:
                    RedeemableFragment redeemableFragment= new RedeemableFragment();
                    return redeemableFragment;

                case 2:


                    RedeemedFragment redeemedFragment= new RedeemedFragment();
                    return redeemedFragment;

            }

            return null;
        }



    }

    /**
     * Resets the custom tab view's title to the fixed label for position; it relies on the custom
     * views set in onCreate.
     */
    public void setTabTitle(int position, int count) {
        ((AjioTextView)tabLayout.getTabAt(position).getCustomView().findViewById(R.id.title)).setText(titles[position]);
    }
}
