/*
 * Shows the account's pending points, either as a list of OrderPendingPoints taken from the host
 * activity's ACashViewModel or, when there are none, as an empty state with a start shopping
 * button. The terms link opens tnc_url, which arrives as an argument set by
 * BalanceInfoPagerAdapter. The host activity must be a BalanceInfoActivity whose view model
 * already holds the order points data when the view is created.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Order.OrderPendingPoints;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.home.HomeActivity;

import java.util.ArrayList;

public class PendingBonusFragment extends BaseFragment implements View.OnClickListener{
    private RecyclerView pending_item_list ;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<OrderPendingPoints> orderPendingPoints;
    private PendingBonusListAdapter pendingBonusListAdapter;
    private RelativeLayout start_shopping_container ;
    private String tnc_url;
    private LinearLayout header ;
    private AjioButton btn_start_shopping;
    private AjioTextView tnc;
    @Override
    public void onClick(View view) {
        // Start shopping opens HomeActivity as the root of a fresh task, clearing the existing
        // one, and then finishes the current activity.
        if(view.getId() == R.id.btn_start_shopping){

            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if(getActivity() != null){
                getActivity().finish();
            }
        }else if(view.getId() == R.id.tnc){
            // The terms page opens only when the url passes Utility.validStr; otherwise the tap
            // does nothing.
            if(Utility.validStr(tnc_url)){
                WebLinkUiUtils.getInstance().setPageLink(getActivity(), tnc_url);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tnc_url stays null.
        if(getArguments() != null){
            tnc_url = getArguments().getString("tnc_url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending_bonus, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pending list is read from the host activity's view model rather than fetched here,
        // so the cast requires a BalanceInfoActivity host.
        if (getActivity() != null) {
            orderPendingPoints = ((BalanceInfoActivity) getActivity()).mACashViewModel.getOrderPointsData().getPendingPointHistoryResponses();
        }
        // A missing list, or a fragment with no activity, falls through to the empty state by way
        // of an empty list.
        if(orderPendingPoints ==null){
            orderPendingPoints = new ArrayList<>();
        }

        pending_item_list = (RecyclerView)view.findViewById(R.id.pending_item_list);
        tnc =(AjioTextView)view.findViewById(R.id.tnc);

        start_shopping_container = (RelativeLayout) view.findViewById(R.id.start_shopping_container);
        btn_start_shopping = (AjioButton) view.findViewById(R.id.btn_start_shopping);
        header = (LinearLayout) view.findViewById(R.id.header);
        // A non-empty list shows the header and the list, and a new adapter is created each time
        // the view is created.
        if (orderPendingPoints != null && orderPendingPoints.size() != 0) {

            start_shopping_container.setVisibility(View.GONE);
            pending_item_list.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            pending_item_list.setLayoutManager(linearLayoutManager);
            pendingBonusListAdapter = new PendingBonusListAdapter(getContext(),orderPendingPoints);
            pending_item_list.setAdapter(pendingBonusListAdapter);
        } else {
            start_shopping_container.setVisibility(View.VISIBLE);
            pending_item_list.setVisibility(View.GONE);
            btn_start_shopping.setOnClickListener(this);
            header.setVisibility(View.GONE);
        }
        // The terms link gets its listener in both states.
        tnc.setOnClickListener(this);
    }
}
