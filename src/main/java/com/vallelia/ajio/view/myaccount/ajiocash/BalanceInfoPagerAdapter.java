/*
 * Supplies the two pages of an account balance pager. Page 0 is an ActiveBalanceFragment and page
 * 1 is a PendingBonusFragment that gets the terms link from the bundle passed at construction.
 * getPageTitle gives plain titles for the same two positions. getTabView builds a custom tab that
 * shows a label and a formatted amount for a position.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.utility.UiUtils;

public class BalanceInfoPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private Bundle baseBundle;

    public BalanceInfoPagerAdapter(Context context, FragmentManager fragmentManager,Bundle bundle) {
        super(fragmentManager);
        mContext = context;
        baseBundle=bundle;
    }

    @Override
    public int getCount() {
        // The page count is fixed at two, and positions 0 and 1 are the only ones the titles and
        // tab views tell apart.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ActiveBalanceFragment();
            // Any position other than 0 yields a PendingBonusFragment, and only tnc_url is copied
            // from baseBundle into its own arguments, so baseBundle must be non-null by the time
            // this page is built.
            default:
                Bundle mbundle =new Bundle();
                PendingBonusFragment mPendingBonusFragment=new PendingBonusFragment();
                mbundle.putString("tnc_url",baseBundle.getString("tnc_url"));
                mPendingBonusFragment.setArguments(mbundle);
                return mPendingBonusFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.active_balance);
            case 1:
                return mContext.getString(R.string.pending_points);
            default:
                // Positions outside 0 and 1 get no title.
                return null;
        }
    }

    public View getTabView(int position,float AjioCash) {

        View mTabView = LayoutInflater.from(mContext).inflate(R.layout.ajio_point_custom_tab,null,false);

        AjioTextView mAjioTextView = (AjioTextView)mTabView.findViewById(R.id.text);
        AjioTextView mAjioValue = (AjioTextView)mTabView.findViewById(R.id.value);

        // Only the first tab has its label and value forced fully opaque; other tabs keep whatever
        // alpha the inflated layout gives them.
        if(position ==0){
            mAjioTextView.setText(mContext.getString(R.string.active_points));
            mAjioTextView.setAlpha(1f);
            mAjioValue.setAlpha(1f);
        }else{
            mAjioTextView.setText(mContext.getString(R.string.pending_points_header));
        }
        // The amount is formatted by UiUtils, and the empty-string concatenation turns the result
        // into a String before setText.
        mAjioValue.setText(""+UiUtils.getRsSymbolFormattedString2(AjioCash));

        return mTabView;
    }
}
