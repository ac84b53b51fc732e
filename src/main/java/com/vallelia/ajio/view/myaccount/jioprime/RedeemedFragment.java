/*
 * Uses the same paging flow as the redeemable list, applied to redeemed points. Windows of
 * PAGE_SIZE records are requested from PrimeViewModel, and each successful page's active point
 * transactions are appended to items. RedeemedAdapter holds that same list and calls back through
 * LoadMoreCallBack when its footer is bound, so loadMore and isLastPage drive every page after the
 * first. The total from the first page sets the count on tab 2 of the host JioPrimeActivity.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PrimeRepo;
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints;
import com.vallelia.ajio.myaccount.jioprime.activity.JioPrimeActivity;
import com.vallelia.ajio.viewmodel.PrimeViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class RedeemedFragment extends Fragment implements LoadMoreCallBack {

    private View view;

    private PrimeViewModel mPrimeViewModel;

    private int startRecord = 0;
    /**
     * Upper bound of the last window. It starts at 0, so the first request is for records 1 to 10.
     */
    private int endRecord = 0;
    public static int PAGE_SIZE = 10;

    /**
     * Stays 0 until the first page is parsed, so isLastPage is true before any response arrives.
     */
    private int totalRecords = 0;

    private RecyclerView redeemedList;

    private View startView;

    private RedeemedAdapter adapter;

    private List<JioPendingPoints.UserPendingDetails> items = new ArrayList<>();


    public RedeemedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so onActivityCreated can find the list and the empty-state layout in it.
        view = inflater.inflate(R.layout.redeemed_prime_points, null);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelFactory factory = ViewModelFactory.getInstance();
        // A new PrimeRepo is set on the shared factory before the fragment-scoped view model is
        // fetched.
        factory.setRepo(new PrimeRepo());
        mPrimeViewModel = ViewModelProviders.of(this, factory).get(PrimeViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startView = view.findViewById(R.id.start_shopping_layout);
        redeemedList =view.findViewById(R.id.redeemed_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        redeemedList.setLayoutManager(layoutManager);

        // The adapter gets the same items list the observer appends to, plus this fragment as its
        // paging callback.
        adapter = new RedeemedAdapter(items, getActivity(), this);

        redeemedList.setAdapter(adapter);

        initObservable();

        getPrimeRedeemedPoints();
    }


    private void initObservable() {
        // Bound to the view lifecycle, so a recreated view registers a fresh observer and the old
        // one is removed.
        mPrimeViewModel.getJioPrimeRedeemedPointsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JioPendingPoints>>() {
            @Override
            public void onChanged(DataCallback<JioPendingPoints> primeDataCallback) {
                // Any status other than 0 leaves the list and empty layout unchanged and steps the
                // window back so the same page is asked for again.
                if (primeDataCallback.getStatus() == DataCallback.SUCCESS) {
                    JioPendingPoints data = primeDataCallback.getData();
                    // Rows here come from getActivePointTransactions. A null body or no
                    // transactions shows the start-shopping layout.
                    if(data == null || data.getActivePointTransactions().size() <=0){
                        startView.setVisibility(View.VISIBLE);
                        AjioButton textView =  startView.findViewById(R.id.start_shopping);
                        // The click casts getActivity() to JioPrimeActivity, so the host must be
                        // that activity.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((JioPrimeActivity)getActivity()).goToHomeScreen();
                            }
                        });
                    }else {
                        // The total count is only read from the first page
                        if(endRecord == PAGE_SIZE) {
                            totalRecords = Integer.parseInt(data.getTotalNoOfRecords());
                            ((JioPrimeActivity) getActivity()).setTabTitle(2, totalRecords);
                        }
                        // A recreated view's observer gets the cached last page again; its rows are already in items.
                        if (primeDataCallback.isNewData()) {
                            primeDataCallback.setNewData(false);
                            items.addAll(data.getActivePointTransactions());
                        }
                        // Also refreshes on a redelivered page, so a new adapter shows the rows
                        // already kept in items.
                        adapter.notifyDataSetChanged();
                    }
                } else if (primeDataCallback.isNewData()) {
                    // Consumed once, so a redelivery to a new view does not step back a newer window.
                    primeDataCallback.setNewData(false);
                    // Example: after a failed request for 21 to 30, endRecord goes back to 20 and
                    // the next load asks for 21 to 30 again.
                    endRecord = startRecord - 1;
                }
            }
        });
    }

    public void getPrimeRedeemedPoints() {
        // From endRecord 20 this asks for 21 to 30.
        startRecord = endRecord + 1;
        endRecord = endRecord + PAGE_SIZE;
        mPrimeViewModel.getRedeemedPoints(startRecord, endRecord);
    }

    @Override
    public boolean hasMoreRecord() {
        // With 23 records in total, endRecord 20 reports more and endRecord 30 does not.
        if (endRecord >= totalRecords) {
            return false;
        }
        return true;
    }

    @Override
    public void loadMore() {
        getPrimeRedeemedPoints();
    }

    @Override
    public boolean isLastPage() {
        // Same test as hasMoreRecord, inverted. The adapter's footer hides its spinner when this
        // is true.
        if (endRecord >= totalRecords) {
            return true;
        }
        return false;
    }

}
