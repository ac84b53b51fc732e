/*
 * Loads redeemable point transactions into a RecyclerView one page at a time. It asks
 * PrimeViewModel for windows of PAGE_SIZE records and appends each successful page to items, which
 * is handed to RedeemableAdapter. onCreate builds the view model; onActivityCreated wires the
 * list, registers the observer and asks for the first window, and later windows come through
 * loadMore. startRecord, endRecord and totalRecords hold the paging state shared by the request,
 * the observer and the last-page checks.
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

public class RedeemableFragment extends Fragment implements LoadMoreCallBack{

    private View view;

    private PrimeViewModel mPrimeViewModel;

    /**
     * Bounds of the window most recently requested. Because endRecord starts at 0, the first
     * request covers 1 to 10.
     */
    private int startRecord = 0;
    private int endRecord = 0;
    /**
     * The observer treats endRecord equal to this value as the first page, so it must match the
     * size of the first window.
     */
    public static int PAGE_SIZE =10;

    /**
     * Stays 0 until the first page arrives, so isLastPage returns true before then.
     */
    private int totalRecords = 0;

    private RecyclerView redeemableList;

    private View startView;

    private RedeemableAdapter adapter;

    private List<JioPendingPoints.UserPendingDetails> items = new ArrayList<>();


    public RedeemableFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated looks up its children here.
        view = inflater.inflate(R.layout.redeemable_prime_points, null);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelFactory factory = ViewModelFactory.getInstance();
        // The shared factory gets a fresh PrimeRepo before the lookup, and the view model is
        // scoped to this fragment.
        factory.setRepo(new PrimeRepo());
        mPrimeViewModel = ViewModelProviders.of(this, factory).get(PrimeViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startView = view.findViewById(R.id.start_shopping_layout);
        redeemableList =view.findViewById(R.id.redeemable_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        redeemableList.setLayoutManager(layoutManager);

        adapter = new RedeemableAdapter(items, getActivity(), this);

        redeemableList.setAdapter(adapter);

        initObservable();

        getPrimeRedeemablePoints();
    }


    private void initObservable() {
        // Tied to getViewLifecycleOwner(), so each new view gets its own observer and the old one
        // is dropped when its view is destroyed.
        mPrimeViewModel.getJioPrimeRedeemablePointsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JioPendingPoints>>() {
            @Override
            public void onChanged(DataCallback<JioPendingPoints> primeDataCallback) {
                // Status 0 fills the list; any other status leaves the list and the empty layout
                // as they are and steps the window back so the same page is asked for again.
                if (primeDataCallback.getStatus() == DataCallback.SUCCESS) {
                    JioPendingPoints data = primeDataCallback.getData();
                    // A null body or an empty page shows the start-shopping layout instead of
                    // extending the list.
                    if(data == null || data.getRedeemableTxnDetails().size() <=0){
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
                        if (endRecord == PAGE_SIZE) {
                            // Tab 1 of the host gets the parsed total.
                            totalRecords = Integer.parseInt(data.getTotalNoOfRecords());
                            ((JioPrimeActivity) getActivity()).setTabTitle(1, totalRecords);
                        }
                        // A recreated view's observer gets the cached last page again; its rows are already in items.
                        if (primeDataCallback.isNewData()) {
                            primeDataCallback.setNewData(false);
                            items.addAll(data.getRedeemableTxnDetails());
                        }
                        // Runs even on a redelivered page, so a freshly built adapter still shows
                        // the rows already in items.
                        adapter.notifyDataSetChanged();
                    }
                } else if (primeDataCallback.isNewData()) {
                    // Consumed once, so a redelivery to a new view does not step back a newer window.
                    primeDataCallback.setNewData(false);
                    // Example: a failed request for 11 to 20 sets endRecord to 10, so the next
                    // call asks for 11 to 20 again.
                    endRecord = startRecord - 1;
                }
            }
        });
    }

    public void getPrimeRedeemablePoints(){
        // Each call moves the window on by one page: from endRecord 10 it asks for 11 to 20.
        startRecord = endRecord+1;
        endRecord = endRecord+PAGE_SIZE;
        mPrimeViewModel.getRedeemablePoints(startRecord, endRecord);
    }

    @Override
    public boolean hasMoreRecord() {
        // Opposite of isLastPage: with 23 records, endRecord 20 still has more and endRecord 30
        // does not.
        if(endRecord>=totalRecords){
            return false;
        }
        return true;
    }

    @Override
    public void loadMore() {
        getPrimeRedeemablePoints();
    }

    @Override
    public boolean isLastPage() {
        if(endRecord>=totalRecords){
            return true;
        }
        return false;
    }
}
