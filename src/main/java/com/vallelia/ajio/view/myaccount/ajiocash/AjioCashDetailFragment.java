/*
 * Shows the cash balance and a paged list of credit activity, feeding an Android Paging
 * PageKeyedDataSource through static fields on AjioCashDetailDataSource. The anonymous
 * ACashDetailInterface stores the paging callback and page number in those statics, then asks the
 * view model to fetch a page. The credit-details LiveData observer later takes the stored
 * callback, hands it the page's credits and clears it. The PagedList LiveData goes to the adapter.
 * Scroll depth is reported to GTMUtil at most once per 20% band between resumes.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PageKeyedDataSource;
import android.arch.paging.PagedList;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.repo.CreditsRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.List;

public class AjioCashDetailFragment extends Fragment {
    public static final String TAG = AjioCashDetailFragment.class.getName();
    public static final String AJIO_CASH = "AJIO_CASH";
    public static final String TOOLBAR_TITLE = "Cash";
    private RelativeLayout points_not_available_layout;
    private AjioTextView netBalance;
    private CollapsingToolbarLayout headerToolbar;
    private List<CreditActivityDetails> creditList;

    private RecyclerView scroll_list;
    AjioCashDetailAdapter ajioCashDetailAdapter;
    private float balance;
    private ACashDetailViewModel mCreditsViewModel;
    private View listHeader;
    /**
     * Flag i stands for band (i+1)*20%; a set flag blocks repeat events for that band until
     * clearScrollFlags runs in onResume.
     */
    private boolean[] mScrollEventStatus = new boolean[5]; // 0 - 20%, 1 - 40%, 2 - 60%, 3 - 80% and 4 - 100%
    LinearLayoutManager layoutManager;
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;


    /**
     * Percent is offset over scrollable distance (range minus visible extent): range 2000, extent
     * 800 and offset 600 give 600*100/1200 = 50%. When content fits on screen the divisor is 0, so
     * an offset of 0 gives NaN, which fails every comparison in sendScrollEvent and sends nothing.
     */
    private void calculateScrollPercent() {
        int scrollY = scroll_list.computeVerticalScrollOffset();
        int scrollRange = scroll_list.computeVerticalScrollRange() - scroll_list.computeVerticalScrollExtent();
        float telescopicPercentage = ((float)scrollY * 100/ (float)scrollRange);
        sendScrollEvent(telescopicPercentage);
    }

    /**
     * Only the highest band reached in this call is checked, so jumping from 10% to 85% sends just
     * the 80% event; lower bands are sent only if a later scroll lands inside them.
     */
    private void sendScrollEvent(float telescopicPercentage) {
        if (telescopicPercentage >= 100) {
            if (!mScrollEventStatus[4]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "100%", "Credits Screen");
                mScrollEventStatus[4] = true;
            }
        } else if (telescopicPercentage >= 80) {
            if (!mScrollEventStatus[3]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "80%", "Credits Screen");
                mScrollEventStatus[3] = true;
            }
        } else if (telescopicPercentage >= 60) {
            if (!mScrollEventStatus[2]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "60%", "Credits Screen");
                mScrollEventStatus[2] = true;
            }
        } else if (telescopicPercentage >= 40) {
            if (!mScrollEventStatus[1]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "40%", "Credits Screen");
                mScrollEventStatus[1] = true;
            }
        } else if (telescopicPercentage >= 20) {
            if (!mScrollEventStatus[0]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "20%", "Credits Screen");
                mScrollEventStatus[0] = true;
            }
        }
    }

    /**
     * Re-arms every band so the same depths are reported again after each resume.
     */
    private void clearScrollFlags() {
        for (int i = 0 ; i < mScrollEventStatus.length; i++) {
            mScrollEventStatus[i] = false;
        }
    }

    /**
     * Observers are registered here because they use getViewLifecycleOwner, which only exists
     * after onCreateView. The cast requires the host to be AjioCashActivity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initObservables();
        ((AjioCashActivity) getActivity()).setToolbarTitle(TOOLBAR_TITLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The arguments bundle is empty, so "ajio_disable" reads false unless a caller adds it before
     * the view is created.
     */
    public static AjioCashDetailFragment newInstance() {
        AjioCashDetailFragment fragment = new AjioCashDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The paging state is static and shared by every instance, so it is reset before the view
     * model is bound, or callbacks and page counts left by an earlier screen would receive this
     * screen's responses.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
        AjioCashDetailDataSource.pagingDataSourceCallback = null;
        AjioCashDetailDataSource.NO_OF_PAGES = 1;
        AjioCashDetailDataSource.CURRENT_PAGE = 1;
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new CreditsRepo());
        mCreditsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ACashDetailViewModel.class);
        mCreditsViewModel.setDataSource(aCashDetailInterface);
    }

    /**
     * Each load stores its callback in one static slot and clears the other, so the observer in
     * initObservables knows which callback to complete when the response arrives.
     */
    ACashDetailInterface aCashDetailInterface = new ACashDetailInterface() {
        @Override
        public void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams<Integer> params, @NonNull PageKeyedDataSource.LoadInitialCallback<Integer, CreditActivityDetails> pagingDataSourceInitialCallback) {
            // The initial load always starts from page 1; clearing the after/before slot routes
            // the response to the initial callback.
            AjioCashDetailDataSource.pagingDataSourceCallback = null;
            AjioCashDetailDataSource.CURRENT_PAGE = 1;
            AjioCashDetailDataSource.pagingDataSourceInitialCallback = pagingDataSourceInitialCallback;
            getCreditDetails(AjioCashDetailDataSource.CURRENT_PAGE);
        }

        @Override
        public void loadAfter(@NonNull PageKeyedDataSource.LoadParams<Integer> params, @NonNull PageKeyedDataSource.LoadCallback<Integer, CreditActivityDetails> pagingDataSourceCallback) {
            // Fetches page key but records key+1, which the observer passes back as the next key:
            // key 2 fetches page 2 and offers key 3 if NO_OF_PAGES is at least 3, otherwise null,
            // which ends paging.
            AjioCashDetailDataSource.CURRENT_PAGE = params.key + 1;
            AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
            AjioCashDetailDataSource.pagingDataSourceCallback = pagingDataSourceCallback;
            getCreditDetails(params.key);
        }

        @Override
        public void loadBefore(@NonNull PageKeyedDataSource.LoadParams<Integer> params, @NonNull PageKeyedDataSource.LoadCallback<Integer, CreditActivityDetails> pagingDataSourceCallback) {
            // Mirrors loadAfter with key-1; the response takes the same observer branch, so key 1
            // leaves CURRENT_PAGE at 0 and the callback gets a null adjacent key.
            AjioCashDetailDataSource.CURRENT_PAGE = params.key - 1;
            AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
            AjioCashDetailDataSource.pagingDataSourceCallback = pagingDataSourceCallback;
            getCreditDetails(params.key);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the
        // root.
        View v = inflater.inflate(R.layout.fragment_ajio_cash_detail, null);
        netBalance = (AjioTextView) v.findViewById(R.id.net_balance);
        points_not_available_layout = (RelativeLayout) v.findViewById(R.id.points_not_available_layout);
        listHeader = v.findViewById(R.id.list_header);
        headerToolbar = (CollapsingToolbarLayout) v.findViewById(R.id.header_toolbar);
        Bundle bundle = getArguments();
        // newInstance always sets a bundle, so this branch runs and hides the layout unless the
        // flag was added.
        if(bundle != null) {
            boolean isAjioCashDisable = bundle.getBoolean("ajio_disable",false);
            if(isAjioCashDisable) {
                points_not_available_layout.setVisibility(View.VISIBLE);
            } else {
                points_not_available_layout.setVisibility(View.GONE);
            }
        }

        scroll_list = (RecyclerView) v.findViewById(R.id.scroll_list);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        scroll_list.setLayoutManager(layoutManager);
        ajioCashDetailAdapter = new AjioCashDetailAdapter(getContext());
        scroll_list.setAdapter(ajioCashDetailAdapter);

        // View.setOnScrollChangeListener needs API 23; older versions use a ViewTreeObserver
        // listener, kept in a field so onDestroyView can remove it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_list.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View scrollView, int i, int i1, int i2, int i3) {
                    calculateScrollPercent();
                }
            });
        } else {
            mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    calculateScrollPercent();
                }
            };
            scroll_list.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }
        return v;
    }

    /**
     * Returns nothing directly; the result arrives through getCreditDetailsObservable and is
     * handled in initObservables.
     */
    private void getCreditDetails(int pageNumber) {
        mCreditsViewModel.getCreditDetails(pageNumber);
    }

    private void initObservables() {
        mCreditsViewModel.getCreditDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CreditDetailsList>>() {
            @Override
            public void onChanged(@Nullable DataCallback<CreditDetailsList> creditDetailsListDataCallback) {
                if (AppUtils.isValidDataCallback(creditDetailsListDataCallback)) {
                    if (creditDetailsListDataCallback != null) {
                        // status 0 is success, 1 is failure
                        if (creditDetailsListDataCallback.getStatus() == 0) {
                            CreditDetailsList creditDetailsList = creditDetailsListDataCallback.getData();
                            if(creditDetailsList != null) {
                                balance = creditDetailsList.getBalance();
                                creditList = creditDetailsList.getCredits();
                                // The page count is refreshed from every successful response
                                // before the next-key range check below uses it.
                                AjioCashDetailDataSource.NO_OF_PAGES = creditDetailsList.getNoofpages();
                                // An empty response never completes the stored paging callback. On
                                // page 1 it hides the list header and clears the collapsing
                                // toolbar's scroll flags so the header stays fixed.
                                if (creditList == null || creditList.isEmpty()) {
                                    if (AjioCashDetailDataSource.CURRENT_PAGE == 1) {
                                        listHeader.setVisibility(View.GONE);
                                        AppBarLayout.LayoutParams appBarLayoutParams = (AppBarLayout.LayoutParams) headerToolbar.getLayoutParams();
                                        appBarLayoutParams.setScrollFlags(0);
                                        headerToolbar.setLayoutParams(appBarLayoutParams);
                                    }
                                } else {
                                    listHeader.setVisibility(View.VISIBLE);
                                    if (AjioCashDetailDataSource.pagingDataSourceInitialCallback != null) {
                                        // First page: no previous key, and next key is
                                        // CURRENT_PAGE+1, which is 2 because loadInitial set page
                                        // 1.
                                        AjioCashDetailDataSource.pagingDataSourceInitialCallback.onResult(creditList, null, AjioCashDetailDataSource.CURRENT_PAGE + 1);
                                        // Cleared after use so a later response cannot complete
                                        // the same initial callback twice.
                                        AjioCashDetailDataSource.pagingDataSourceInitialCallback = null;
                                    } else if (AjioCashDetailDataSource.pagingDataSourceCallback != null){
                                        // CURRENT_PAGE outside 1..NO_OF_PAGES gives a null
                                        // adjacent key, telling the paging library no more pages
                                        // exist in that direction.
                                        if(AjioCashDetailDataSource.CURRENT_PAGE > 0 && AjioCashDetailDataSource.CURRENT_PAGE <= AjioCashDetailDataSource.NO_OF_PAGES) {
                                            AjioCashDetailDataSource.pagingDataSourceCallback.onResult(creditList, AjioCashDetailDataSource.CURRENT_PAGE);
                                        } else {
                                            AjioCashDetailDataSource.pagingDataSourceCallback.onResult(creditList, null);
                                        }
                                        AjioCashDetailDataSource.pagingDataSourceCallback = null;
                                    }
                                    // The balance label is only updated when the page has credits,
                                    // so a page with no credits leaves the previous text.
                                    netBalance.setText(UiUtils.getRsSymbolFormattedString2(balance));
                                }
                            }
                        } else if (creditDetailsListDataCallback.getStatus() == 1) {
                            // Uses the application context, so the message does not hold a
                            // reference to this fragment's activity.
                            Toast.makeText(AJIOApplication.getContext(), getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        // Each new PagedList from the view model replaces the adapter's list; the adapter diffs
        // and binds it.
        mCreditsViewModel.getItemPagesList().observe(getViewLifecycleOwner(), new Observer<PagedList<CreditActivityDetails>>() {
            @Override
            public void onChanged(@Nullable PagedList<CreditActivityDetails> creditActivityDetails) {
                ajioCashDetailAdapter.submitList(creditActivityDetails);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Only set on pre-API-23 devices; on newer ones the listener belongs to the RecyclerView
        // and goes away with the view.
        if (mScrollChangedListener != null) {
            scroll_list.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any fetch still in flight once the fragment leaves its activity, so no response
        // arrives after detach.
        mCreditsViewModel.cancelRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing on each resume means returning to this screen reports scroll depth anew.
        clearScrollFlags();
    }
}
