/*
 * Shows a user's pending points as a paged list. The fragment keeps a window of record numbers
 * (startRecord to endRecord) and asks the view model for one window at a time. The observer
 * appends each new page to the shared items list and reads the total from the first page. The
 * adapter then calls back through LoadMoreCallBack to fetch the next window, and a failed request
 * rolls the window back so the same range is requested again.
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

public class PendingFragment extends Fragment implements LoadMoreCallBack {

    private PrimeViewModel mPrimeViewModel;
    private View view;
    private View startView;
    private RecyclerView pendingList;
    private PendingAdapter adapter;
    /**
     * Number of records per request, so windows run 1 to 10, 11 to 20 and so on.
     */
    public  static int PAGE_SIZE = 10;
    /**
     * Record numbers are 1-based and inclusive. An endRecord of 0 means nothing has been requested
     * yet, and totalRecords stays 0 until the first page arrives.
     */
    private int startRecord = 0;
    private int endRecord = 0;
    private int totalRecords = 0;
    /**
     * The same list instance is handed to the adapter, so pages appended here show up after
     * notifyDataSetChanged.
     */
    private List<JioPendingPoints.UserPendingDetails> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelFactory factory = ViewModelFactory.getInstance();
        factory.setRepo(new PrimeRepo());
        mPrimeViewModel = ViewModelProviders.of(this, factory).get(PrimeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.jio_prime_pending_points, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startView = view.findViewById(R.id.start_shopping_layout);
        pendingList = view.findViewById(R.id.pending_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        pendingList.setLayoutManager(mLayoutManager);
        adapter = new PendingAdapter(items, getActivity(), this);
        pendingList.setAdapter(adapter);
        initObservables();

        // The fragment's fields outlive a recreated view, so the first page is requested only
        // while no window is open. Otherwise the items already held are shown again.
        if (endRecord == 0) {
            getPendingPoints();
        }
    }

    // Moves the paging window forward by one page and requests it.
    public void getPendingPoints() {
        // Example: from endRecord 0 this asks for 1 to 10, and the next call asks for 11 to 20.
        startRecord = endRecord + 1;
        endRecord = endRecord + PAGE_SIZE;
        mPrimeViewModel.getPendingPoints(startRecord, endRecord);
    }

    private void initObservables() {
        // Bound to the view's lifecycle, so the observer goes away with the view. A new view gets
        // the latest value redelivered, which is why isNewData guards the append.
        mPrimeViewModel.getJioPrimePendingPointsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JioPendingPoints>>() {
            @Override
            public void onChanged(DataCallback<JioPendingPoints> jioPointsCallback) {
                // Any status other than 0 steps the window back so the same page is asked for again.
                if (jioPointsCallback.getStatus() == DataCallback.SUCCESS) {
                    JioPendingPoints jioPoints = jioPointsCallback.getData();
                    if (jioPoints != null && jioPoints.getUserPendingPointDetails().size() > 0) {
                        // The total count is only read with the first page.
                        if (endRecord == PAGE_SIZE) {
                            totalRecords = Integer.parseInt(jioPoints.getTotalNoOfRecords());
                            ((JioPrimeActivity) getActivity()).setTabTitle(0, totalRecords);
                        }
                        if (jioPointsCallback.isNewData()) {
                            jioPointsCallback.setNewData(false);
                            items.addAll(jioPoints.getUserPendingPointDetails());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty or missing result shows the start-shopping layout, whose button
                        // sends the user to the home screen.
                        startView.setVisibility(View.VISIBLE);
                        AjioButton startShopping = startView.findViewById(R.id.start_shopping);
                        startShopping.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((JioPrimeActivity) getActivity()).goToHomeScreen();
                            }
                        });
                    }
                } else if (jioPointsCallback.isNewData()) {
                    // Consumed once, so a redelivery to a new view does not step back a newer window.
                    jioPointsCallback.setNewData(false);
                    // Example: after a failed request for 11 to 20, endRecord goes back to 10, so
                    // the next loadMore asks for 11 to 20 again.
                    endRecord = startRecord - 1;
                }
            }
        });
    }

    @Override
    public boolean isLastPage() {
        // With a total of 25, windows end at 10, 20 and 30, so this turns true after the third
        // page. Before the first page arrives totalRecords is 0, so it already reads true.
        return endRecord >= totalRecords;
    }

    @Override
    public boolean hasMoreRecord() {
        // Exact opposite of isLastPage.
        return endRecord < totalRecords;
    }

    @Override
    public void loadMore() {
        // Called from the adapter's footer; it advances the window and requests the next page.
        getPendingPoints();
    }
}
