/*
 * Lists the active cash entries held by the host BalanceInfoActivity's view model and opens a
 * refund detail screen for a tapped entry. When the view is created it copies the active-points
 * and refund-history lists from that view model, putting empty lists in place of null ones. It
 * then shows either a vertical list of the points or a start-shopping panel when there are none. A
 * tap on a row is matched to a refund record by order id and item id, and the activity swaps in
 * ActiveRefundFragment with those details as arguments. Both the tap path and view setup cast the
 * host to BalanceInfoActivity, so it must be one.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.myaccount.ajiocash.activity.BalanceInfoActivity;
import com.vallelia.ajio.myaccount.ajiocash.adapter.ActiveBalanceListAdapter;
import com.vallelia.ajio.myaccount.ajiocash.adapter.ActiveBalanceListClickListener;
import com.vallelia.ajio.services.data.Order.OrderActivePoints;
import com.vallelia.ajio.services.data.Order.RefundHistory;
import com.vallelia.ajio.view.BaseFragment;

import java.util.ArrayList;

public class ActiveBalanceFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "ActiveBalanceFragment";


    /**
     * Filled in onViewCreated and not null after that; the adapter is built over this same list,
     * so a row position from the adapter indexes straight into it.
     */
    public ArrayList<OrderActivePoints> orderActivePointsList;
    public ArrayList<RefundHistory> refundHistoryList;
    public ActiveBalanceFragment() {
    }

    /**
     * Receives row taps from the adapter; it does nothing once the fragment is detached and
     * getActivity returns null.
     */
    public ActiveBalanceListClickListener clickListener = new ActiveBalanceListClickListener() {
        @Override
        public void handleClick(int position) {
            Activity activity = getActivity();
            if (activity != null) {
                // An empty record is sent when no refund entry matches, so the next screen still
                // gets a non-null refund_history argument.
                RefundHistory refundHistoryToSend = new RefundHistory();
                OrderActivePoints orderActivePointsSelected = orderActivePointsList.get(position);
                for (RefundHistory refundHistory : refundHistoryList) {
                    // Both ids must match, ignoring case; the first matching record wins and the
                    // search stops there.
                    if (orderActivePointsSelected.getOrderId().equalsIgnoreCase(refundHistory.getOrderId())
                            && orderActivePointsSelected.getItemId().equalsIgnoreCase(refundHistory.getItemId())) {
                        refundHistoryToSend = refundHistory;
                        break;
                    }
                }
                Fragment activeRefundFrag = new ActiveRefundFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("refund_history", refundHistoryToSend);
                // The dates and the expiry flag come from the points entry, not from the refund
                // record.
                bundle.putString("date_refund", orderActivePointsSelected.getActivationDate());
                bundle.putString("date_expiry", orderActivePointsSelected.getExpiryDate());
                bundle.putBoolean("is_expiry", orderActivePointsSelected.getIsExpired());
                activeRefundFrag.setArguments(bundle);
                ((BalanceInfoActivity) activity).replaceFragment(activeRefundFrag, "ActiveRefundFragment");

            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_shopping:
                // Opens the home screen with the stack cleared, then also finishes this host
                // activity so back does not return here.
                ScreenOpener.launchHomeClear(getContext());
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_balance, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = getActivity();
        if (activity != null) {
            BalanceInfoActivity balanceInfoActivity = ((BalanceInfoActivity) activity);
            orderActivePointsList = balanceInfoActivity.mACashViewModel.getOrderPointsData().getActivePointHistoryResponses();
            refundHistoryList = balanceInfoActivity.mACashViewModel.getOrderPointsData().getRefundHistoryResponses();
        }

        // The view model can hand back null lists; swapping in empty ones keeps the size check
        // below and the loop in the click handler from dereferencing null.
        if (orderActivePointsList == null) {
            orderActivePointsList = new ArrayList<>();
        }
        if (refundHistoryList == null) {
            refundHistoryList = new ArrayList<>();
        }

        RecyclerView confirmedList = view.findViewById(R.id.active_list);
        RelativeLayout startShoppingContainer = view.findViewById(R.id.start_shopping_container);
        Button startShopping = (AjioButton) view.findViewById(R.id.btn_start_shopping);

        if (orderActivePointsList == null || orderActivePointsList.size() == 0) {
            startShoppingContainer.setVisibility(View.VISIBLE);
            confirmedList.setVisibility(View.GONE);
            // The button listener is only attached when the empty panel is shown.
            startShopping.setOnClickListener(this);
        } else {
            startShoppingContainer.setVisibility(View.GONE);
            confirmedList.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            confirmedList.setLayoutManager(linearLayoutManager);
            // The adapter reports taps through clickListener with positions into
            // orderActivePointsList.
            ActiveBalanceListAdapter confirmedBalanceListAdapter = new ActiveBalanceListAdapter(orderActivePointsList, clickListener);
            confirmedList.setAdapter(confirmedBalanceListAdapter);
        }
    }
}
