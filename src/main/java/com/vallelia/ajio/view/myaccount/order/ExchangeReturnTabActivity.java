/*
 * Shows a return or an exchange form for one order entry and hands the marked entry back to the
 * caller. onCreate reads the entry, its list position and a type flag from the launching intent,
 * places the matching fragment in the content frame and titles the toolbar to suit. The fragment
 * calls doneActivated to enable Done. Done stamps the choice onto the entry and returns it with
 * its position through setResult, while Reset clears the fragment and disables Done again. The
 * type field, set at creation or by swipetToExchange, decides which fragment every later click
 * talks to.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.view.listener.EvenBusUtility;

import java.util.ArrayList;
import java.util.List;

public class ExchangeReturnTabActivity extends BaseSplitActivity implements View.OnClickListener,
        ExchangeReturnCommonView.DoneButtonActivator, IReturnExchangeListener {
    private Toolbar exchangeToolBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AjioButton doneButton;
    /**
     * Page indexes compared against the ViewPager position in onPageSelected: 0 is the exchange
     * page, 1 the return page.
     */
    private static int EXCHANGE_TAB = 0, RETURN_TAB = 1;
    /**
     * Last selected pager position, written only by the page change listener.
     */
    private int selectedTab;
    private CartEntry cartEntry;
    /**
     * Position of the entry in the caller's list, defaulting to 0 when the extra is absent; echoed
     * back unchanged so the caller can find the entry again.
     */
    private int cartEntryIndex = 0;
    // 1 means exchange, anything else means return
    private int type;
    /**
     * Only one of these two fragments is created in onCreate, depending on type; the other stays
     * null until swipetToExchange creates the exchange one.
     */
    private ReturnFragment returnFragment;
    private ExchangeFragment exchangeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exchange_return_tab_layout);
        // Registration lasts for the activity's life and is undone in onDestroy.
        EvenBusUtility.getInstance().register(this);
        exchangeToolBar = (Toolbar) findViewById(R.id.exchange_tool_bar);
        exchangeToolBar.setTitle(UiUtils.getString(R.string.exchange_return_tab_activity_title));
        exchangeToolBar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(exchangeToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        // The same keys are reused for the result intent built in onClick.
        cartEntry = (CartEntry) getIntent().getSerializableExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY");
        cartEntryIndex = getIntent().getIntExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION", 0);
        // A missing extra gives 0, which takes the return branch below.
        type = getIntent().getIntExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY_TYPE", 0);
        ((AjioButton) findViewById(R.id.reset_button)).setOnClickListener(this);
        doneButton = (AjioButton) findViewById(R.id.done_button);
        // Done starts off both disabled and unclickable; only doneActivated(true) turns it on.
        doneButton.setClickable(false);
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.exchange_return_tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.grey), ContextCompat.getColor(this, R.color.light_fire_bush));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.light_fire_bush));
        if (type == 1) {
            exchangeFragment = ExchangeFragment.newInstance();
            // The fragment gets the whole extras bundle, so it sees the same entry and position as
            // this activity.
            exchangeFragment.setArguments(getIntent().getExtras());
            if (exchangeFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Replace, not add, keeps a single fragment in the frame, so a later replace with
                // the same tag swaps the form.
                transaction.replace(R.id.exchange_return_content_frame, exchangeFragment, "tag");
                transaction.commit();
            }
            exchangeToolBar.setTitle(UiUtils.getString(R.string.exchange_tab_activity_title));
        } else {
            returnFragment = ReturnFragment.newInstance();
            returnFragment.setArguments(getIntent().getExtras());
            if (returnFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.exchange_return_content_frame, returnFragment, "tag");
                transaction.commit();
            }
            exchangeToolBar.setTitle(UiUtils.getString(R.string.return_tab_activity_title));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                // The Done check is forwarded only when the pager holds exactly two children; with
                // any other count a page change just records selectedTab.
                if (viewPager.getChildCount() == 2) {
                    if (selectedTab == EXCHANGE_TAB) {
                        exchangeFragment.checkDoneButton();
                    } else if (selectedTab == RETURN_TAB) {
                        returnFragment.checkDoneButton();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void swapReturnExchange() {
    }

    /**
     * Builds a one-page adapter: type 0 gives the return page and title, any other value the
     * exchange page, e.g. type 1 shows the exchange title.
     */
    private void setViewPager(ViewPager viewPager, int type) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (type == 0) {
            adapter.addFragment(returnFragment, UiUtils.getString(R.string.return_tab_title));
            exchangeToolBar.setTitle(UiUtils.getString(R.string.return_tab_activity_title));
        } else {
            adapter.addFragment(exchangeFragment, UiUtils.getString(R.string.exchange_tab_title));
            exchangeToolBar.setTitle(UiUtils.getString(R.string.exchange_tab_activity_title));
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Pages come from mFragmentList in the order addFragment was called; getCount follows its
     * size.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    public void doneActivated(boolean activated) {
        // Clickable and enabled are always changed together so the button looks and acts the same.
        if (activated) {
            doneButton.setClickable(true);
            doneButton.setEnabled(true);
        } else {
            doneButton.setClickable(false);
            doneButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.done_button: {
                // An exchange cannot finish until a size is chosen; the toast and early return
                // leave the activity open with no result set.
                if (type == 1) {
                    if (!exchangeFragment.isSizeSelected()) {
                        Toast.makeText(AJIOApplication.getContext(), "Please select size", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Intent intent = new Intent();
                if (type == 1) {
                    // The two flags are written as an exclusive pair, so a previously set opposite
                    // flag on the entry is cleared.
                    cartEntry.setIsExchangeItem(true);
                    cartEntry.setIsReturnItem(false);
                } else {
                    cartEntry.setIsReturnItem(true);
                    cartEntry.setIsExchangeItem(false);
                }
                intent.putExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY", cartEntry);
                intent.putExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY_POSITION", cartEntryIndex);
                // The caller receives RESULT_OK with the updated entry and its original index;
                // setResult must come before finish for the result to be delivered.
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case R.id.reset_button: {
                if (type == 1) {
                    // Reset goes to whichever fragment matches the current type.
                    exchangeFragment.resetView();
                } else {
                    returnFragment.resetView();
                }
                // The cleared form has no valid choice, so Done is switched off until the fragment
                // re-enables it.
                doneActivated(false);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing through the up arrow finishes without setResult, so the caller gets a cancelled
        // result and the entry is left unchanged.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed activity.
        EvenBusUtility.getInstance().unregister(this);
        super.onDestroy();
    }


    /**
     * Switches to exchange mode: setting type to 1 makes Done and Reset address the new exchange
     * fragment, and replacing it into the same frame removes whichever form was shown.
     */
    public void swipetToExchange() {
        type = 1;
        exchangeFragment = ExchangeFragment.newInstance();
        exchangeFragment.setArguments(getIntent().getExtras());
        if (exchangeFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.exchange_return_content_frame, exchangeFragment, "tag");
            transaction.commit();
        }
        exchangeToolBar.setTitle(UiUtils.getString(R.string.exchange_tab_activity_title));
    }
}
