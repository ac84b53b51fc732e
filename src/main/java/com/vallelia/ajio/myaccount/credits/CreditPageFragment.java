/*
 * Shows the user's credit balance and credit activity list, and reports how far the user scrolls
 * the screen as analytics events. onCreate builds the view model and onAttach keeps the host as
 * the interaction listener. onActivityCreated registers the observer and then requests the data,
 * and the observer fills the balance text and list adapter on success. Scroll position is turned
 * into a percentage and passed to sendScrollEvent, which uses mScrollEventStatus so each threshold
 * is tracked only once until the flags are cleared in onResume.
 */
package com.vallelia.ajio.myaccount.credits;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.CreditsRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.myaccount.credits.adapter.CreditActivityListAdapter;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.PriceFormattingUtils;
import com.vallelia.ajio.viewmodel.CreditsViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.StringHelper;

public class CreditPageFragment extends Fragment implements FragmentTitlesInterface{

    public static final String TAG = "CreditPageFragment";

    /**
     * Logic part
     */
    public CreditsViewModel mCreditsViewModel;
    /**
     * Set from the host context in onAttach and passed to each list adapter the observer creates,
     * so the host receives the list rows' interactions.
     */
    public OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * UI part
     */
    public View mScrollviewChild;
    public static final String TOOLBAR_TITLE ="Credits";
    public static final String AJIO_TITLE ="Credits";

    public ScrollView scrollView ;
    public AjioTextView netBalance;
    public float balance;
    public AjioNonScrollableListView nonscrollList;
    public List<CreditActivityDetails> creditList = new ArrayList<>();

    /**
     * One flag per tracked threshold: index 0 is 20%, 1 is 40%, 2 is 60%, 3 is 80% and 4 is 100%.
     * A set flag stops that event from being sent again.
     */
    public boolean[] mScrollEventStatus = new boolean[5];

    /**
     * Assigned only on devices below API 23, where the listener is registered on a
     * ViewTreeObserver and has to be removed by hand in onDestroyView.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;

    private void initObservables(){

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // cannot write into views that no longer exist.
        mCreditsViewModel.getCreditDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CreditDetailsList>>() {
            @Override
            public void onChanged(DataCallback<CreditDetailsList> callback) {
                if(AppUtils.getInstance().isValidDataCallback(callback)){
                    if(callback.getStatus() == DataCallback.SUCCESS){
                        CreditDetailsList data = callback.getData();
                        balance = data.getBalance();
                        creditList = data.getCredits();
                        // The adapter is replaced only when the list has entries, so a null or
                        // empty list leaves any earlier adapter on screen.
                        if(creditList != null && !creditList.isEmpty()){
                            if((getActivity() != null)){
                                nonscrollList.setAdapter(new CreditActivityListAdapter(getActivity(),R.layout.credit_activity_listitem_row,creditList,onFragmentInteractionListener));
                            }
                        }
                        if(balance>0){
                            netBalance.setText(PriceFormattingUtils.getRsSymbolFormattedString(balance));
                        }else {
                            netBalance.setText(PriceFormattingUtils.getRsSymbolFormattedString(balance));
                        }
                    }
                    else if(callback.getStatus() == DataCallback.FAILURE){
                        //error
                        if(callback.getError().getErrors().size()>0 && getActivity() != null){
                            ((MyAccountActivity)getActivity()).showNotification(callback.getError().getErrors().get(0).getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Attaches an empty arguments bundle, as the fragment reads no arguments.
     */
    public static CreditPageFragment newInstance() {
        CreditPageFragment f = new CreditPageFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }


    public CreditPageFragment() {}

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is registered before the request is made, so the response goes to a live
        // observer.
        initObservables();
        getCreditDetails();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement the listener. If it does not, the cast error is logged and
            // rethrown with a message naming the context.
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            AppLogger.instance.e(e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelFactory factory = ViewModelFactory.getInstance();
        // The shared factory gets a new CreditsRepo before the view model is fetched.
        factory.setRepo(new CreditsRepo());
        mCreditsViewModel = ViewModelProviders.of(this, factory).get(CreditsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_credit_activity, container, false);

    }

    @Override
    public void onDestroyView() {
        // The scroll view is already off the window here, so the listener is removed from the window's observer.
        if (mScrollChangedListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any pending credit request when the fragment leaves its host.
        mCreditsViewModel.cancelRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, scroll thresholds can be reported again.
        clearScrollFlags();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        scrollView = (ScrollView) view.findViewById(R.id.main_scroll_view);
        netBalance = (AjioTextView)view.findViewById(R.id.net_balance);
        nonscrollList = (AjioNonScrollableListView)view.findViewById(R.id.nonscroll_list);
        // Posted so the scroll to the top runs after the view has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
        // The first child is the scrolled content, and its height sets the scroll range used in
        // calculateScrollPercent.
        mScrollviewChild = scrollView.getChildAt(0);
        // API 23 added setOnScrollChangeListener on views. Older versions fall back to the tree
        // observer listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((ScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                calculateScrollPercent(scrollY);
            });

        } else {
            mScrollChangedListener = () -> calculateScrollPercent(scrollView.getScrollY());
            scrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }
    }

    private void calculateScrollPercent(int scrollY) {
        // Calculate height of scroll.
        float scrollViewHeight = scrollView.getHeight();

        float parentHeight = scrollViewHeight;

        // The scroll range is the content height minus the visible height. With content of 2000
        // and a view of 1000, scrollY 500 gives 500 × 0.1 + 0.5 = 50.5, which falls in the 40%
        // bucket. When the range is 0 the factor is infinite, so scrollY 0 gives NaN and no event
        // fires.
        float calculate = (float) ((scrollY * (100.0F / (mScrollviewChild.getHeight() - parentHeight))) + 0.5);
        sendScrollEvent(calculate);
    }

    private void clearScrollFlags(){
        for(int i=0;i<mScrollEventStatus.length;i++)
            mScrollEventStatus[i] =false;
    }

    private void sendScrollEvent(float calculate){
        // Only the highest threshold reached is checked. A jump from 10 to 90 sends only the 80%
        // event, and the lower buckets stay unsent.
        if(calculate >= 100){
            if(!mScrollEventStatus[4]){
                StringHelper.trackEvent("Scroll Percent", "100%", "Credits Screen");
                mScrollEventStatus[4] = true;
            }
        }else if(calculate >= 80){
            if(!mScrollEventStatus[3]){
                StringHelper.trackEvent("Scroll Percent", "80%", "Credits Screen");
                mScrollEventStatus[3] = true;
            }
        }else if(calculate >= 60){
            if(!mScrollEventStatus[2]){
                StringHelper.trackEvent("Scroll Percent", "60%", "Credits Screen");
                mScrollEventStatus[2] = true;
            }
        }else if(calculate >= 40){
            if(!mScrollEventStatus[1]){
                StringHelper.trackEvent("Scroll Percent", "40%", "Credits Screen");
                mScrollEventStatus[1] = true;
            }
        }else if(calculate >= 20){
            if(!mScrollEventStatus[0]){
                StringHelper.trackEvent("Scroll Percent", "20%", "Credits Screen");
                mScrollEventStatus[0] = true;
            }
        }
    }

    /**
     * Starts the fetch. The result reaches the UI only through the observer registered in
     * initObservables.
     */
    private void getCreditDetails() {
        mCreditsViewModel.getCreditDetails();
    }

}
