/*
 * Shows active and pending points in two tabs. onCreate reads the point totals and show_pending
 * from the intent, builds the view model, subscribes to its order-points stream and requests the
 * data while the progress view shows. A status 0 result is stored in the view model, and setData
 * then builds a new pager adapter, links the tabs to it, selects the starting tab and styles the
 * tab views. The tab views are built from the totals passed in the intent, and the adapter
 * receives the tnc_url extra in its bundle.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Order.OrderPoints;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

public class BalanceInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = BalanceInfoActivity.class.getName();

    BalanceInfoPagerAdapter balanceInfoPagerAdapter;
    ViewPager b_view_pager;
    TabLayout b_tab;
    ImageView back;
    TextView tABalance_value;
    ACashViewModel mACashViewModel;
    private AjioProgressView progressView;
    private FragmentManager fragmentManager;
    /**
     * Totals sent by the launching screen and shown in the tab views. Both default to 0 when the
     * extra is absent.
     */
    private float active_points;
    private float pending_points;
    /**
     * When true, position 1 (pending) is the starting tab. It defaults to false, which starts on
     * the active tab.
     */
    private boolean show_pending;
    /**
     * Kept so that setData can remove it before rebuilding, which stops listeners from piling up
     * across repeated loads.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Method for creating the Customise View Pager Tabs.
     */
    private void setTabCustomView() {
        int pos;
        // Handles exactly two positions: 0 shows active points and 1 shows pending points. A
        // position with no tab is skipped.
        for (int i = 0; i < 2; i++) {
            pos = i;
            TabLayout.Tab tab = b_tab.getTabAt(pos);
            if (tab != null) {
                tab.setCustomView(i == 0 ? balanceInfoPagerAdapter.getTabView(pos, active_points) : balanceInfoPagerAdapter.getTabView(pos, pending_points));
                View tabView = tab.getCustomView();
                // Dims each tab other than the selected one to half alpha.
                if (tabView != null && pos != b_tab.getSelectedTabPosition()) {
                    tabView.findViewById(R.id.text).setAlpha(0.5f);
                    tabView.findViewById(R.id.value).setAlpha(0.5f);
                }
            }
        }
        // setCurrentItem ran before the custom views existed, so unselected tabs are dimmed above
        // and full alpha is applied to the selected tab here.
        TabLayout.Tab tab = b_tab.getTabAt(b_tab.getSelectedTabPosition());
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                View name = customView.findViewById(R.id.text);
                name.setAlpha(1);
                View value = customView.findViewById(R.id.value);
                value.setAlpha(1);
            }
        }

        // Added only after the starting tab is selected, so the starting tab's analytics event
        // comes from setData, not from here. Selecting a tab restores full alpha and pushes a tap
        // event; unselecting dims it to half.
        b_tab.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                int i = tab.getPosition();
                if (i == 0) {
                    GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to Active Points", "Active Points");
                } else if (i == 1) {
                    GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to Pending Points", "Pending Points");
                }
                if (customView != null) {
                    View name = customView.findViewById(R.id.text);
                    name.setAlpha(1);
                    View value = customView.findViewById(R.id.value);
                    value.setAlpha(1);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    View name = customView.findViewById(R.id.text);
                    name.setAlpha(0.5f);
                    View value = customView.findViewById(R.id.value);
                    value.setAlpha(0.5f);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Status 0 stores the payload in the view model and rebuilds the tabs, and status 1 shows an
     * error toast. A result that fails the validity check leaves the progress view showing.
     */
    void initObservables() {
        mACashViewModel.getOrderPointsObservable().observe(this, new Observer<DataCallback<OrderPoints>>() {
            @Override
            public void onChanged(@Nullable DataCallback<OrderPoints> orderPointsDataCallback) {
                if (AppUtils.isValidDataCallback(orderPointsDataCallback)) {
                    progressView.dismiss();
                    if (orderPointsDataCallback != null) {
                        if (orderPointsDataCallback.getStatus() == 0) {
                            mACashViewModel.setOrderPointsData(orderPointsDataCallback.getData());
                            setData();
                        } else if (orderPointsDataCallback.getStatus() == 1) {
                            Toast.makeText(AJIOApplication.getContext(), getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        fragmentManager = getSupportFragmentManager();
        ViewModelFactory factory = ViewModelFactory.getInstance(this);
        factory.setRepo(new AjioCashRepo());
        mACashViewModel = ViewModelProviders.of(this, factory).get(ACashViewModel.class);
        initObservables();

        progressView = findViewById(R.id.progressView);
        back = findViewById(R.id.back);
        tABalance_value = findViewById(R.id.tABalance_value);
        b_view_pager = findViewById(R.id.b_view_pager);
        b_tab = findViewById(R.id.b_tab);

        active_points = getIntent().getFloatExtra("active_points", 0f);
        pending_points = getIntent().getFloatExtra("pending_points", 0f);
        show_pending = getIntent().getBooleanExtra("show_pending", false);

        back.setOnClickListener(this);
        progressView.show();
        mACashViewModel.getOrderPoints();
    }

    /**
     * Adds the fragment into R.id.parent on top of the current content rather than replacing it,
     * and records it on the back stack under tag so that back removes it. Allowing state loss
     * avoids an exception after state is saved, but the transaction can be lost if the activity is
     * restored.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.parent, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the pager on every successful load. setupWithViewPager recreates the tabs from the
     * adapter, so the custom views have to be set after it. setCurrentItem runs before the
     * listener is added again, which is why this method pushes the analytics event for the
     * starting tab itself.
     */
    void setData() {
        if (tabSelectedListener != null) {
            // Removed first so that each rebuild ends with a single listener.
            b_tab.removeOnTabSelectedListener(tabSelectedListener);
        }
        Bundle bundle = new Bundle();
        bundle.putString("tnc_url", getIntent().getStringExtra("tnc_url"));
        balanceInfoPagerAdapter = new BalanceInfoPagerAdapter(this, getSupportFragmentManager(), bundle);
        b_view_pager.setAdapter(balanceInfoPagerAdapter);
        b_tab.setupWithViewPager(b_view_pager);

        if (show_pending) {
            b_view_pager.setCurrentItem(1);
            GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to Pending Points", "Pending Points");
        } else {
            b_view_pager.setCurrentItem(0);
            GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to Active Points", "Active Points");
        }
        setTabCustomView();
    }
}
