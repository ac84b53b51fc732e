/*
 * Loads the account's order points through an ACashViewModel backed by an AjioCashRepo and shows
 * the spend history as a list, or as an empty state with a start shopping button. onCreate builds
 * the view model and registers the observer. onViewCreated shows the progress view and starts the
 * request. The observer then dismisses the progress view and passes successful data to setData.
 * Tapping a list item packs that entry into arguments for an OrderPointsFragment and asks the host
 * AjioCashActivity to add it. The click handler indexes the list that setData stores.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Order.OrderPoints;
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryPoints;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;

public class SpendHistoryFragment extends BaseFragment implements View.OnClickListener{
    RecyclerView spendHistoryListView;
    LinearLayoutManager layoutManager;
    SpendHistoryListAdapter spendHistoryListAdapter;
    private ArrayList<OrderSpendHistoryPoints> orderSpendHistoryPointsList;
    private RelativeLayout start_shopping_container ;
    private AjioButton btn_start_shopping;
    private AjioProgressView progressView;
    private ACashViewModel mACashViewModel;
    public static final String TOOLBAR_TITLE = "Wallet Spend History";
    /**
     * This callback is handed to each SpendHistoryListAdapter; the position indexes
     * orderSpendHistoryPointsList as last set by setData.
     */
    private SpendHistoryListAdapter.SpendHistoryInterface spendHistoryInterface = new SpendHistoryListAdapter.SpendHistoryInterface() {
        @Override
        public void handleItemClick(int postion) {
            OrderPointsFragment orderPointsFragment = new OrderPointsFragment();
            // These keys are the ones OrderPointsFragment.onCreate reads back, so both sides must
            // change together.
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderHistoryResponses", orderSpendHistoryPointsList.get(postion).getOrderHistoryResponses());
            bundle.putFloat("cash", orderSpendHistoryPointsList.get(postion).getSpendCash());
            bundle.putFloat("points", orderSpendHistoryPointsList.get(postion).getSpendPoints());
            bundle.putString("description", orderSpendHistoryPointsList.get(postion).getDescription());
            bundle.putString("date", orderSpendHistoryPointsList.get(postion).getDebitedDate());
            orderPointsFragment.setArguments(bundle);
            // The host must be an AjioCashActivity, and the entry description doubles as the title
            // passed to addFragment.
            AjioCashActivity activity = ((AjioCashActivity) getActivity());
            if (activity != null) {
                activity.addFragment(orderPointsFragment,OrderPointsFragment.TAG,orderSpendHistoryPointsList.get(postion).getDescription());
            }
        }
    };
    public static final String TAG = SpendHistoryFragment.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getContext());
        // The repo is set on the factory before the view model is requested from it.
        viewModelFactory.setRepo(new AjioCashRepo());
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes for as long as the fragment lives.
        mACashViewModel = ViewModelProviders.of(this, viewModelFactory).get(ACashViewModel.class);
        // The observer is registered here, before onViewCreated sends the request that feeds it.
        initObservables();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spend_history, null, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spendHistoryListView = (RecyclerView) view.findViewById(R.id.spend_history_list);
        progressView=(AjioProgressView)view.findViewById(R.id.progressView);
        start_shopping_container = (RelativeLayout) view.findViewById(R.id.start_shopping_container);
        btn_start_shopping = (AjioButton) view.findViewById(R.id.btn_start_shopping);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        spendHistoryListView.setLayoutManager(layoutManager);
        // The progress view stays up until the observer receives a callback that AppUtils accepts.
        progressView.show();
        mACashViewModel.getOrderPoints();

    }

    /**
     * Each call replaces the list and builds a new adapter; a null or empty list switches to the
     * empty state instead.
     */
    public void setData(OrderPoints orderPoints) {
        orderSpendHistoryPointsList = orderPoints.getSpendPointHistoryResponses();
        if (orderSpendHistoryPointsList != null && orderSpendHistoryPointsList.size() != 0) {

            start_shopping_container.setVisibility(View.GONE);
            spendHistoryListView.setVisibility(View.VISIBLE);

            spendHistoryListAdapter = new SpendHistoryListAdapter(getContext(), orderSpendHistoryPointsList, spendHistoryInterface);
            spendHistoryListView.setAdapter(spendHistoryListAdapter);
        } else {
            start_shopping_container.setVisibility(View.VISIBLE);
            spendHistoryListView.setVisibility(View.GONE);
            btn_start_shopping.setOnClickListener(this);
        }
    }

    private void initObservables() {
        mACashViewModel.getOrderPointsObservable().observe(this, new Observer<DataCallback<OrderPoints>>() {
            @Override
            public void onChanged(DataCallback<OrderPoints> data) {
                // Callbacks that AppUtils rejects are ignored and leave the progress view showing.
                if (AppUtils.isValidDataCallback(data)) {
                    progressView.dismiss();
                    // Statuses other than 0 and 1 only dismiss the progress view.
                    if (data != null) {
                        // status 0: success, status 1: failure
                        if (data.getStatus() == 0) {
                            setData(data.getData());
                        } else if (data.getStatus() == 1) {
                            // On failure only a toast is shown, built with the application
                            // context, and the previous view state is kept.
                            Toast.makeText(AJIOApplication.getContext(), getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Start shopping is handled as in PendingBonusFragment: HomeActivity becomes the root of a
        // cleared task and this activity finishes.
        if (view.getId() == R.id.btn_start_shopping) {

            Intent intent = new Intent(getContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
