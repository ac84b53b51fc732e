/*
 * Shows a paged history of cash credits with the current balance, bridging the paging library to a
 * request-and-observe view model through static fields on AjioCashDetailDataSource. When the
 * paging source asks for a page, aCashDetailInterface stores its callback and a page counter in
 * those fields and asks the view model to fetch. The result later arrives on a LiveData observer,
 * which hands the credit list to whichever stored callback is set and then clears it, while a
 * second observer feeds the resulting PagedList to the adapter. onCreate resets the static fields
 * first, and scrolling reports depth events from 20% to 100%, re-armed on every resume.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.CreditsRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.myaccount.ajiocash.ACashDetailInterface;
import com.vallelia.ajio.myaccount.ajiocash.CashDetailAdapterListener;
import com.vallelia.ajio.myaccount.ajiocash.adapter.AjioCashDetailAdapter;
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashDetailDataSource;
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashDetailViewModel;
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.PriceFormattingUtils;
import com.vallelia.ajio.view.AjioCashFragmentListener;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.List;

import unnamed.DataSource;
import unnamed.Observer;
import unnamed.PagedList;
import unnamed.StringHelper;
import unnamed.ViewModelProviders;

public class AjioCashDetailCashDetail extends Fragment implements CashDetailAdapterListener {
    /**
     * Passed as the sender tag when forwarding order taps to the host.
     */
    public static final String TAG = AjioCashDetailCashDetail.class.getName();

    public OnFragmentInteractionListener fragmentInteractionListener;
    public AjioCashFragmentListener listener;
    public ACashDetailViewModel mCreditsViewModel;
    public AjioTextView netBalance;
    public View listHeader;
    public CollapsingToolbarLayout headerToolbar;
    public RecyclerView scroll_list;
    public List<CreditActivityDetails> creditList;
    public AjioCashDetailAdapter ajioCashDetailAdapter;
    public static final String TOOLBAR_TITLE = "Cash";

    /**
     * One flag per threshold, index 0 to 4 standing for 20, 40, 60, 80 and 100 percent.
     */
    public boolean[] mScrollEventStatus = new boolean[5];

    public AjioCashDetailCashDetail() {
        // Required empty public constructor
    }

    public static AjioCashDetailCashDetail newInstance() {
        AjioCashDetailCashDetail fragment = new AjioCashDetailCashDetail();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept on the instance, so it survives a view rebuild and lets onViewCreated redraw the last
     * known balance.
     */
    public float balance;

    /**
     * Paging entry points; each one keeps only the callback for the current request and nulls the
     * other, so the observer knows which kind of result to deliver.
     */
    public ACashDetailInterface aCashDetailInterface = new ACashDetailInterface() {
        @Override
        public void loadInitial(@NonNull DataSource.LoadInitialParams<Integer> params,
                                @NonNull DataSource.LoadInitialCallback<Integer, CreditActivityDetails> callback) {
            AjioCashDetailDataSource.pagingDataSourceCallback = null;
            // The first page is 1; the observer later offers CURRENT_PAGE + 1, here 2, as the next
            // key.
            AjioCashDetailDataSource.CURRENT_PAGE = 1;
            AjioCashDetailDataSource.pagingDataSourceInitialCallback = callback;
            getCreditDetails(AjioCashDetailDataSource.CURRENT_PAGE);
        }

        @Override
        public void loadBefore(@NonNull DataSource.LoadParams<Integer> params,
                               @NonNull DataSource.LoadCallback<Integer, CreditActivityDetails> callback) {
            // CURRENT_PAGE ends up one away from the requested key in the direction of travel and
            // becomes the adjacent key handed back with the result.
            AjioCashDetailDataSource.CURRENT_PAGE = params.key - 1;
            AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
            AjioCashDetailDataSource.pagingDataSourceCallback = callback;
            getCreditDetails(params.key);
        }

        @Override
        public void loadAfter(@NonNull DataSource.LoadParams<Integer> params,
                              @NonNull DataSource.LoadCallback<Integer, CreditActivityDetails> callback) {
            // Example with three pages: key 2 sets CURRENT_PAGE to 3 and fetches page 2, which is
            // answered with next key 3; key 3 sets it to 4, which is above the page count, so the
            // result is sent with a null key and loading stops.
            AjioCashDetailDataSource.CURRENT_PAGE = params.key + 1;
            AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
            AjioCashDetailDataSource.pagingDataSourceCallback = callback;
            getCreditDetails(params.key);
        }
    };

    /**
     * The response does not come back here; it arrives later on the credit details observable set
     * up in initObservables.
     */
    private void getCreditDetails(int pageNumber) {
        mCreditsViewModel.getCreditDetails(pageNumber);
    }

    @Override
    public void handleOrderCodeClick(String orderCode) {
        Bundle bundle = new Bundle();
        bundle.putString("product_code", orderCode);
        bundle.putBoolean("CLEAR_STACK", true);
        // The host receives the order code with action code 35 and a request to clear its stack.
        fragmentInteractionListener.onFragmentInteraction(TAG, 35, bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers use getViewLifecycleOwner, so they are registered here, after the view exists.
        initObservables();
        listener.setToolbarTitle(TOOLBAR_TITLE);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both listener interfaces; otherwise attaching fails with
        // ClassCastException.
        if (context instanceof AjioCashFragmentListener) {
            listener = (AjioCashFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + "must implement AjioCashFragmentListener");
        }

        if (context instanceof OnFragmentInteractionListener) {
            fragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + "must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The paging fields are static and shared, so a previous screen's callbacks and page
        // counts are wiped before this one starts paging.
        AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
        AjioCashDetailDataSource.pagingDataSourceCallback = null;
        AjioCashDetailDataSource.NO_OF_PAGES = 1;
        AjioCashDetailDataSource.CURRENT_PAGE = 1;
        ViewModelFactory factory = ViewModelFactory.getInstance();
        // The repo is set on the shared factory before the provider call that uses this factory.
        factory.setRepo(new CreditsRepo());
        mCreditsViewModel = ViewModelProviders.of(this, factory).get(ACashDetailViewModel.class);
        // Links the view model's paging source back to this fragment's load methods.
        mCreditsViewModel.setDataSource(aCashDetailInterface);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ajio_cash_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onViewCreated, which hides the tab layout while this screen is shown.
        listener.showTabLayout(true);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any credit request still in flight when the fragment leaves its host.
        mCreditsViewModel.cancelRequest();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.showTabLayout(false);

        netBalance = view.findViewById(R.id.net_balance);
        RelativeLayout pointsNotAvailableLayout = view.findViewById(R.id.points_not_available_layout);
        listHeader = view.findViewById(R.id.list_header);
        headerToolbar = view.findViewById(R.id.header_toolbar);
        scroll_list = view.findViewById(R.id.scroll_list);

        if (getArguments() != null) {
            // Defaults to false, and newInstance passes an empty bundle, so the not-available
            // panel stays hidden unless a caller sets ajio_disable.
            boolean isAJIOCASHDisabled = getArguments().getBoolean("ajio_disable", false);
            if (isAJIOCASHDisabled) {
                pointsNotAvailableLayout.setVisibility(View.VISIBLE);
            } else {
                pointsNotAvailableLayout.setVisibility(View.GONE);
            }

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        scroll_list.setLayoutManager(layoutManager);
        ajioCashDetailAdapter = new AjioCashDetailAdapter(this);
        scroll_list.setAdapter(ajioCashDetailAdapter);
        // API 23 and up use the view's own scroll listener; older versions listen on the view tree
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_list.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    calculateScrollPercent();
                }
            });
        } else {
            scroll_list.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    calculateScrollPercent();
                }
            });
        }

        // A zero balance leaves the text as the layout defines it.
        if (balance > 0) {
            netBalance.setText(PriceFormattingUtils.getRsSymbolFormattedString2(balance));
        }
    }

    private void initObservables() {
        mCreditsViewModel.getCreditDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CreditDetailsList>>() {
            @Override
            public void onChanged(DataCallback<CreditDetailsList> creditDetailsListDataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(creditDetailsListDataCallback)) {
                    if (creditDetailsListDataCallback != null) {
                        // Only a status of 0 is handled; any other status leaves the screen
                        // unchanged.
                        if (creditDetailsListDataCallback.getStatus() == 0) {
                            CreditDetailsList creditDetailsList = creditDetailsListDataCallback.getData();
                            if (creditDetailsList != null) {
                                balance = creditDetailsList.getBalance();
                                creditList = creditDetailsList.getCredits();
                                // The page count is taken from this response before the range
                                // check below uses it.
                                AjioCashDetailDataSource.NO_OF_PAGES = creditDetailsList.getNoofpages();
                                if (creditList == null || creditList.isEmpty()) {
                                    // An empty first page removes the list header and stops the
                                    // toolbar from collapsing; empty later pages change no views,
                                    // and neither stored callback is called in this branch.
                                    if (AjioCashDetailDataSource.CURRENT_PAGE == 1) {
                                        listHeader.setVisibility(View.GONE);
                                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolbar.getLayoutParams();
                                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                                        headerToolbar.setLayoutParams(layoutParams);
                                    }

                                } else {
                                    listHeader.setVisibility(View.VISIBLE);
                                    if (AjioCashDetailDataSource.pagingDataSourceInitialCallback != null) {
                                        // A null previous key tells the paging library there is
                                        // nothing before page 1.
                                        AjioCashDetailDataSource.pagingDataSourceInitialCallback.onResult(creditList, null, AjioCashDetailDataSource.CURRENT_PAGE + 1);
                                        AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
                                    } else if (AjioCashDetailDataSource.pagingDataSourceCallback != null) {
                                        // A page inside 1 to NO_OF_PAGES is offered as the
                                        // adjacent key; outside that range a null key ends loading
                                        // in that direction.
                                        if (AjioCashDetailDataSource.CURRENT_PAGE > 0 && AjioCashDetailDataSource.CURRENT_PAGE <= AjioCashDetailDataSource.NO_OF_PAGES) {
                                            AjioCashDetailDataSource.pagingDataSourceCallback.onResult(creditList, AjioCashDetailDataSource.CURRENT_PAGE);
                                        } else {
                                            AjioCashDetailDataSource.pagingDataSourceCallback.onResult(creditList, null);
                                        }
                                        AjioCashDetailDataSource.pagingDataSourceCallback = null;
                                    }
                                    // The balance text is only refreshed when the page has
                                    // credits.
                                    netBalance.setText(PriceFormattingUtils.getRsSymbolFormattedString2(balance));
                                }
                            }
                        }
                    }
                }
            }
        });

        mCreditsViewModel.getItemPagesList().observe(getViewLifecycleOwner(), new Observer<PagedList<CreditActivityDetails>>() {
            @Override
            public void onChanged(PagedList<CreditActivityDetails> creditActivityDetails) {
                // Each new PagedList from the view model replaces the adapter's content.
                ajioCashDetailAdapter.submitList(creditActivityDetails);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms every scroll threshold so each visit to the screen can report them again.
        clearScrollFlags();
    }

    private void calculateScrollPercent() {
        int scrollY = scroll_list.computeVerticalScrollOffset();
        int viewHeight = scroll_list.computeVerticalScrollExtent();
        int scrollRange = scroll_list.computeVerticalScrollRange();
        // Offset over scrollable distance; for example, a range of 2000, an extent of 500 and an
        // offset of 900 give 900 * 100 / 1500 = 60. When the content fits the view the divisor is
        // 0 and float division yields NaN at offset 0, which matches no threshold.
        float exactPercent = scrollY * 100.0F / (scrollRange - viewHeight);
        sendScrollEvent(exactPercent);
    }

    // Each scroll threshold is reported once until the flags are cleared
    private void sendScrollEvent(float scrollPercent) {
        // Only the highest threshold reached in a call is checked, so jumping from 10% to 85%
        // reports 80% alone and leaves the lower flags unset.
        if (scrollPercent >= 100) {
            if (!mScrollEventStatus[4]) {
                StringHelper.pushEvent("Scroll Percent", "100%", "Credits Screen");
                mScrollEventStatus[4] = true;
            }
        } else if (scrollPercent >= 80) {
            if (!mScrollEventStatus[3]) {
                StringHelper.pushEvent("Scroll Percent", "80%", "Credits Screen");
                mScrollEventStatus[3] = true;
            }
        } else if (scrollPercent >= 60) {
            if (!mScrollEventStatus[2]) {
                StringHelper.pushEvent("Scroll Percent", "60%", "Credits Screen");
                mScrollEventStatus[2] = true;
            }
        } else if (scrollPercent >= 40) {
            if (!mScrollEventStatus[1]) {
                StringHelper.pushEvent("Scroll Percent", "40%", "Credits Screen");
                mScrollEventStatus[1] = true;
            }
        } else if (scrollPercent >= 20) {
            if (!mScrollEventStatus[0]) {
                StringHelper.pushEvent("Scroll Percent", "20%", "Credits Screen");
                mScrollEventStatus[0] = true;
            }
        }
    }

    private void clearScrollFlags() {
        // Sets all five threshold flags back to false.
        for (int i = 0; i < mScrollEventStatus.length; i++) {
            mScrollEventStatus[i] = false;
        }
    }
}
