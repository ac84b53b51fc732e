/*
 * Lists cash balance entries taken from the hosting BalanceInfoActivity's view model, or shows a
 * start-shopping prompt when there are none. onViewCreated reads the active point entries and
 * refund histories once, replacing null with empty lists, and hands the entries to
 * ActiveBalanceListAdapter. Tapping a clickable row looks up the refund history with the same
 * order and item ids and opens ActiveRefundFragment through the activity. The prompt's button
 * opens HomeActivity in a fresh task.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.services.data.Order.OrderActivePoints;
import com.vallelia.ajio.services.data.Order.RefundHistory;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.home.HomeActivity;

import java.util.ArrayList;

public class ActiveBalanceFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "com.vallelia.ajio.view.myaccount.ajiocash.ActiveBalanceFragment";
    LinearLayoutManager layoutManager;
    RecyclerView activeList;
    ActiveBalanceListAdapter activeBalanceListAdapter;
    private RelativeLayout start_shopping_container;
    private ArrayList<OrderActivePoints> orderActivePointsList;
    private ArrayList<RefundHistory> refundHistoryList;
    private AjioButton btn_start_shopping;

    /**
     * Receives the adapter position of a tapped row, which indexes orderActivePointsList directly
     * because the adapter was built on that same list. Order and item ids are compared ignoring
     * case, and the first match wins. With no match, an empty RefundHistory is still passed on.
     * The host must be a BalanceInfoActivity, since it is cast to one for the fragment swap.
     */
    private ActiveBalanceListAdapter.ClickListener clickListener = new ActiveBalanceListAdapter.ClickListener() {
        @Override
        public void handleClick(int position) {
            if(getActivity() != null) {
                RefundHistory refundHistory = new RefundHistory();
                OrderActivePoints orderActivePoints = orderActivePointsList.get(position);
                for (RefundHistory refundHistoryPoint : refundHistoryList) {
                    if (orderActivePoints.getOrderId().equalsIgnoreCase(refundHistoryPoint.getOrderId())
                            && orderActivePoints.getItemId().equalsIgnoreCase(refundHistoryPoint.getItemId())) {
                        refundHistory = refundHistoryPoint;
                        break;
                    }
                }

                ActiveRefundFragment activeRefundFragment = new ActiveRefundFragment();
                Bundle bundle = new Bundle();
                // The detail fragment is given the matching refund history plus the entry's
                // activation date, expiry date and expired flag under these keys.
                bundle.putSerializable("refund_history", refundHistory);
                bundle.putString("date_refund",orderActivePoints.getActivationDate());
                bundle.putString("date_expiry",orderActivePoints.getExpiryDate());
                bundle.putBoolean("is_expiry",orderActivePoints.getIsExpired());
                activeRefundFragment.setArguments(bundle);
                ((BalanceInfoActivity)getActivity()).replaceFragment(activeRefundFragment, ActiveRefundFragment.TAG);
            }
        }
    };

    @Override
    public void onClick(View view) {
        if(view.getId() != R.id.btn_start_shopping) return;
        Intent intent = new Intent(getContext(), HomeActivity.class);
        // NEW_TASK combined with CLEAR_TASK clears the existing task so the back stack starts at
        // HomeActivity, and finish then closes this activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if(getActivity()!=null) getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout attributes are not resolved
        // against a container.
        return inflater.inflate(R.layout.fragment_active_balance, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getActivity() != null) {
            // getOrderPointsData is read without a null check, so the view model must already hold
            // the order points before this view is created.
            orderActivePointsList = ((BalanceInfoActivity)getActivity()).mACashViewModel.getOrderPointsData().getActivePointHistoryResponses();
            refundHistoryList = ((BalanceInfoActivity)getActivity()).mACashViewModel.getOrderPointsData().getRefundHistoryResponses();
        }

        // Null lists become empty ones, so the click handler can loop over refundHistoryList and
        // the adapter can size and index its list without null checks.
        if(orderActivePointsList == null){
            orderActivePointsList = new ArrayList<>();
        }
        if(refundHistoryList == null){
            refundHistoryList = new ArrayList<>();
        }


        activeList = view.findViewById(R.id.active_list);
        start_shopping_container = view.findViewById(R.id.start_shopping_container);
        btn_start_shopping = view.findViewById(R.id.btn_start_shopping);

        // An empty list shows the start-shopping prompt, and only then wires its button. Otherwise
        // a vertical list of the entries is shown.
        if(orderActivePointsList == null || orderActivePointsList.size()==0){
            start_shopping_container.setVisibility(View.VISIBLE);
            activeList.setVisibility(View.GONE);

            btn_start_shopping.setOnClickListener(this);
        }else {
            start_shopping_container.setVisibility(View.GONE);
            activeList.setVisibility(View.VISIBLE);

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            activeList.setLayoutManager(layoutManager);

            activeBalanceListAdapter = new ActiveBalanceListAdapter(getContext(), orderActivePointsList,clickListener);
            activeList.setAdapter(activeBalanceListAdapter);

        }

    }
}
