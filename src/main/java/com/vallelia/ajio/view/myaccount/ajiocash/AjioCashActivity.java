/*
 * Hosts the wallet screens in one container, under a toolbar whose title follows the fragment on
 * top. onCreate sets the layout and toolbar, then calls init, which registers the back-stack
 * listener and adds the first fragment. addFragment pushes onto the back stack; replaceFragment
 * swaps the container without adding an entry. The toolbar home button and the system back key
 * both go through handleBackStack, which pops one entry or, when only the first remains, finishes
 * with ACASH_MYACCOUNT_RESULT_CODE.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;

public class AjioCashActivity extends BaseSplitActivity implements FragmentManager.OnBackStackChangedListener {

    public static final String GA_ACTION = "AJIOWallet";
    public static final int ACASH_MYACCOUNT_RESULT_CODE = 1004;
    Toolbar toolbar;
    TextView title;
    FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajio_cash);

        toolbar = findViewById(R.id.header);
        // The title view sits inside the toolbar; setToolbarTitle writes to it, so no fragment may
        // be added before onCreate has run.
        title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        UiUtils.setBackBtnToolbar(toolbar,this);

        init();
    }

    void init(){
        fragmentManager = getSupportFragmentManager();
        // Registered before the first add, so every later push or pop updates the title.
        fragmentManager.addOnBackStackChangedListener(this);
        addFragment(new AjioCashFragment(), AjioCashFragment.TAG, "Ajio Wallet");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button is routed through the same back-stack logic as the system
            // back key.
            case android.R.id.home:
                handleBackStack();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void handleBackStack() {

        int fragmentCount = fragmentManager.getBackStackEntryCount();
        // With 3 entries it pops to 2. With exactly 1, the first fragment, it sets the result code
        // and finishes. With 0 entries, as before the first add's commit has run, it does nothing.
        if (fragmentCount > 1) {
            // The immediate pop updates the stack and fires onBackStackChanged before this method
            // returns.
            fragmentManager.popBackStackImmediate();
        } else if (fragmentCount == 1) {
            setResult(ACASH_MYACCOUNT_RESULT_CODE);
            finish();
        }
    }

    @Override
    public void onBackStackChanged() {
        // The title comes from whatever fragment now sits in the container. Any fragment type not
        // listed leaves the current title unchanged.
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);

        String message;

        if (fragment instanceof AjioCashFragment){
            message = "Ajio Wallet";
        }else if(fragment instanceof SpendHistoryFragment){
            message = "Wallet Spend History";
        }else if(fragment instanceof OrderPointsFragment){
            message = OrderPointsFragment.TOOLBAR_TITLE;
        }else if(fragment instanceof AjioCashDetailFragment){
            message = "Cash";
        }else{
            return;
        }

        setToolbarTitle(message);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back behavior comes only from handleBackStack.
        handleBackStack();
    }

    public void addFragment(Fragment fragment, String tag, String title){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, fragment, tag);
        // The back-stack entry takes the fragment tag as its name.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commitAllowingStateLoss lets this run after the activity's state is saved. The cost is
        // that the transaction may be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();

        // The title is set at once rather than waiting for onBackStackChanged, which sets it again
        // for the fragment types it knows.
        setToolbarTitle(title);
    }

    public void replaceFragment(Fragment fragment, String tag, String title){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Without addToBackStack the entry count that handleBackStack checks does not change, and
        // onBackStackChanged does not fire, so the title is set only by the line below.
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commitAllowingStateLoss();

        setToolbarTitle(title);
    }

    public void setToolbarTitle(String message){
        title.setText(message);
    }
}
