/*
 * Hosts a nested horizontal RecyclerView that lists cart orders through CCProductAdapter and
 * shares this row's listener. The layout manager is set up only when the listener is a Fragment,
 * whose context it needs. setData keeps the last list it received, so binding with something other
 * than an ArrayList re-shows the previous list. Each bind creates a new adapter instead of
 * updating the existing one.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.customercare.view.adapter.CCProductAdapter;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;

import java.util.ArrayList;

public class CCHeaderViewHolder extends BaseCCViewHolder {

    private RecyclerView mRecyclerView;
    private ArrayList<Object> mCartOrderList;

    public CCHeaderViewHolder(View itemView, OnCCClickListener onCCClickListener) {

        super(itemView, onCCClickListener);

        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.row_cc_header_rv);

        if (mOnCCClickListener instanceof Fragment) {

            Fragment fragment = (Fragment) mOnCCClickListener;
            mRecyclerView.setHasFixedSize(true);
            // Turned off so the inner list does not take part in the outer list's nested
            // scrolling.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

    }

    public void setData(Object object, int position) {

        if (object instanceof ArrayList) {

            mCartOrderList = (ArrayList<Object>) object;
        }

        if(mCartOrderList!=null)
            mRecyclerView.setAdapter(new CCProductAdapter(mCartOrderList, mOnCCClickListener));
    }
}
