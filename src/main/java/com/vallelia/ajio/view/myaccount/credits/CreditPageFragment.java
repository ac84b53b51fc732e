/*
 * Shows the user's credits: a net balance and a list of credit and debit transactions, fetched
 * through a CreditsViewModel backed by a CreditsRepo. onCreate obtains the ViewModel, onCreateView
 * inflates the layout, finds its views and attaches a scroll listener, and onActivityCreated
 * registers the observer before requesting the data. A successful result fills the balance text
 * and a CreditActivityListAdapter, and tapping an order number in a row hands a bundle to the host
 * activity's OnFragmentInteractionListener. Scroll depth is measured as a percentage of the
 * scrollable height and pushed to GTM once per 20% band, with the per-band flags reset on every
 * resume.
 */
package com.vallelia.ajio.view.myaccount.credits;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.CreditsRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;
import com.vallelia.ajio.services.data.Credit.CreditDetailsList;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.viewmodel.CreditsViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CreditPageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CreditPageFragment extends Fragment implements FragmentTitlesInterface {
    /**
     * Used as the source tag when a row's order-number link is reported to the host listener.
     */
    public static final String TAG = CreditPageFragment.class.getName();
    private OnFragmentInteractionListener mListener;
    private CreditsViewModel mCreditsViewModel;

    private static final String TOOLBAR_TITLE = "Credits";
    private static final String AJIO_TITLE = "Credits";

    private AjioNonScrollableListView nonscroll_list;
    /**
     * Both this list and balance are overwritten by each successful result.
     */
    private List<CreditActivityDetails> creditList = new ArrayList<>();
    private float balance;
    private AjioTextView netBalance;
    // GTM scroll tracking
    private ScrollView main_scroll_view;
    private View mScrollviewChild;
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
    /**
     * One flag per scroll band, indexes 0 to 4 for 20%, 40%, 60%, 80% and 100%; a set flag stops
     * that band's GTM event from being pushed again until onResume clears it.
     */
    private boolean[] mScrollEventStatus = new boolean[5];

    public CreditPageFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is left empty because the fragment takes no input.
     */
    public static CreditPageFragment newInstance() {
        CreditPageFragment fragment = new CreditPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_credit_activity, null);
        getIds(view);

        // Track scroll depth for GTM
        main_scroll_view.post(new Runnable() {
            @Override
            public void run() {
                // Posted to run after layout, so the screen starts scrolled to the top when it
                // first shows.
                main_scroll_view.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // The scroll view's first child; its height minus the scroll view's height is the
        // scrollable range used by calculateScrollPercent.
        mScrollviewChild = main_scroll_view.getChildAt(0);
        // View.setOnScrollChangeListener exists only from API 23 (M); older versions fall back to
        // a ViewTreeObserver listener, kept in a field so onDestroyView can remove it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    calculateScrollPercent(scrollY);
                }
            });
        } else {
            mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    calculateScrollPercent(main_scroll_view.getScrollY());
                }
            };
            main_scroll_view.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer uses getViewLifecycleOwner, which is only available once onCreateView has
        // returned a view, so both calls wait until here; observing first means the result of the
        // request below is received.
        initObservables();
        getCreditDetails();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise the cast
        // failure is logged and rethrown with a message naming the context, so the attach fails.
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            AppUtils.logExceptionInFabric(e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared factory is given a fresh CreditsRepo before the ViewModel is requested;
        // ViewModelProviders reuses an existing CreditsViewModel for this fragment, so the repo
        // only takes effect when one is first created.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new CreditsRepo());
        mCreditsViewModel = ViewModelProviders.of(this, viewModelFactory).get(CreditsViewModel.class);
    }


    @Override
    public void onDestroyView() {
        // The scroll view is already off the window here, so the listener is removed from the window's observer.
        if (mScrollChangedListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        }
        // Cleared on every API level, including 23 and above where it was never set.
        mScrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any pending credit-details request once the fragment leaves its activity.
        mCreditsViewModel.cancelRequest();
    }

    private void getIds(View view) {
        main_scroll_view = (ScrollView) view.findViewById(R.id.main_scroll_view);
        netBalance = (AjioTextView) view.findViewById(R.id.net_balance);
        nonscroll_list = view.findViewById(R.id.nonscroll_list);
    }

    private void getCreditDetails() {
        mCreditsViewModel.getCreditDetails();
    }

    private void initObservables() {
        mCreditsViewModel.getCreditDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CreditDetailsList>>() {
            @Override
            public void onChanged(DataCallback<CreditDetailsList> creditDetailsListDataCallback) {
                // Only callbacks AppUtils accepts as valid are handled, and statuses other than
                // SUCCESS and FAILURE are ignored.
                if (AppUtils.isValidDataCallback(creditDetailsListDataCallback)) {
                    if (creditDetailsListDataCallback.getStatus() == DataCallback.SUCCESS) {
                        CreditDetailsList data = creditDetailsListDataCallback.getData();
                        balance = data.getBalance();
                        creditList = data.getCredits();
                        // The adapter is only replaced when there are credits and the fragment is
                        // still attached; an empty or null list leaves whatever list was shown
                        // before.
                        if (creditList != null && !creditList.isEmpty() && getActivity() != null) {
                            nonscroll_list.setAdapter(new CreditActivityListAdapter(getActivity(), R.layout.credit_activity_listitem_row, creditList));
                        }

                        // A positive balance keeps its float decimals, e.g. 150.5 shows as ₹150.5
                        // and 150.0 as ₹150.0; zero or a negative value is cast to long, dropping
                        // the fraction, e.g. 0.0 shows as ₹0 and -12.7 as ₹-12.
                        if (balance > 0) {
                            netBalance.setText("₹" + String.valueOf(balance));
                        } else {
                            netBalance.setText("₹" + String.valueOf((long) balance));
                        }
                    } else if (creditDetailsListDataCallback.getStatus() == DataCallback.FAILURE) {
                        // Only the first error message is shown, through the host cast to
                        // MyAccountActivity; an empty error list shows nothing.
                        if (creditDetailsListDataCallback.getError().getErrors().size() > 0) {
                            if (getActivity() != null) {
                                ((MyAccountActivity) getActivity()).showNotification(creditDetailsListDataCallback.getError().getErrors().get(0).getMessage());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flags lets each band's scroll event be pushed again after every resume.
        clearScrollFlags();
    }

    /**
     * Binds each CreditActivityDetails to a credit_activity_listitem_row, reusing recycled rows
     * through a ViewHolder stored as the row's tag.
     */
    public class CreditActivityListAdapter extends ArrayAdapter<CreditActivityDetails> {
        public CreditActivityListAdapter(Context context, int resource, List<CreditActivityDetails> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // getItem can return null; such a row is returned without any values set on it.
            final CreditActivityDetails user = getItem(position);    // Get the data item for this position
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.credit_activity_listitem_row, parent, false);
                viewHolder.date = convertView.findViewById(R.id.creditlist_item_date);
                viewHolder.description = convertView.findViewById(R.id.creditlist_item_description);
                viewHolder.offerName = convertView.findViewById(R.id.creditlist_item_detail);
                viewHolder.value = convertView.findViewById(R.id.creditlist_item_value);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //Now we can fill the layout with the right values
            if (user == null)
                return convertView;

            try {
                // Dates arrive as "yyyy-MM-dd HH:mm:ss.SSS" and are shown as "dd-MM-yyyy". An
                // empty or unparsable date leaves the date view blank, and parse errors are
                // logged.
                SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                SimpleDateFormat expectedFormat = new SimpleDateFormat("dd-MM-yyyy");
                viewHolder.date.setText("");
                if (!TextUtils.isEmpty(user.getTransactionDate())) {
                    Date cashback = receivedFormat.parse(user.getTransactionDate());
                    viewHolder.date.setText(expectedFormat.format(cashback));
                }
            } catch (ParseException pe) {
                AppUtils.logExceptionInFabric(pe);
            }

            // With a return reference id the row reads "order no <id>", with the id highlighted in
            // light brown and clickable; the click sends TAG, code 1 and the id under
            // "product_code" to the host listener.
            if (!TextUtils.isEmpty(user.getReturnReferenceid())) {
                String descriptionName = "order no " + user.getReturnReferenceid();
                viewHolder.offerName.setText(descriptionName);
                viewHolder.offerName.highlightTextInTextView(user.getReturnReferenceid(),
                        0,
                        UiUtils.getColor(R.color.light_brown),
                        new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Bundle data = new Bundle();
                                data.putString("product_code", user.getReturnReferenceid());
                                mListener.onFragmentInteraction(TAG, 1, data);
                            }
                        }, false, 0);
            } else {
                viewHolder.offerName.setText("");
            }

            // Any type other than DEBIT, compared ignoring case, is treated as a credit.
            if (user.getTransactionType().equalsIgnoreCase("DEBIT")) {
                viewHolder.description.setText(UiUtils.getString(R.string.debit_desc));
                viewHolder.value.setText("- " + UiUtils.getFormattedString(user.getAmount()));
            } else {
                // A credit counts as a referral when its reason is "referral" ignoring case, or
                // when its reference id is longer than 32 characters and contains an underscore,
                // e.g. a 33-character id with one underscore; referral rows hide the order-number
                // line and return early.
                if ((user.getTransactionReason() != null && user.getTransactionReason().equalsIgnoreCase("referral"))
                        || (user.getReturnReferenceid() != null && user.getReturnReferenceid().length() > 32 && user.getReturnReferenceid().contains("_"))) {
                    viewHolder.description.setText(UiUtils.getString(R.string.referral_desc));
                    viewHolder.value.setText("+ " + UiUtils.getFormattedString(user.getAmount()));
                    viewHolder.offerName.setVisibility(View.GONE);
                    return convertView;
                }
                viewHolder.description.setText(UiUtils.getString(R.string.credit_desc));
                viewHolder.value.setText("+ " + UiUtils.getFormattedString(user.getAmount()));
            }
            // Set visible on each non-referral path because a recycled row may have been hidden by
            // an earlier referral row.
            viewHolder.offerName.setVisibility(View.VISIBLE);
            return convertView;
        }

        class ViewHolder {
            AjioTextView date;
            AjioTextView description;
            AjioTextView debit;
            AjioTextView offerName;
            AjioTextView value;
        }
    }

    /**
     * The toolbar is put in title mode, with "Credits" as both the toolbar and Ajio title;
     * product-list title, detail and back-button values are returned as null.
     */
    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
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
    public Boolean hasBackButton() {
        return null;
    }

    private void clearScrollFlags() {
        for (int index = 0; index < mScrollEventStatus.length; ++index) {
            mScrollEventStatus[index] = false;
        }
    }

    /**
     * Pushes at most one event per call: the highest band the percent reaches, if its flag is not
     * yet set. A jump from 10% straight to 100% sends only the 100% event, and the lower bands are
     * sent only if the user later scrolls back through them.
     */
    private void sendScrollEvent(float percent) {
        if (percent >= 100) {
            if (!mScrollEventStatus[4]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "100%", "Credits Screen");
                mScrollEventStatus[4] = true;
            }
        } else if (percent >= 80) {
            if (!mScrollEventStatus[3]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "80%", "Credits Screen");
                mScrollEventStatus[3] = true;
            }
        } else if (percent >= 60) {
            if (!mScrollEventStatus[2]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "60%", "Credits Screen");
                mScrollEventStatus[2] = true;
            }
        } else if (percent >= 40) {
            if (!mScrollEventStatus[1]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "40%", "Credits Screen");
                mScrollEventStatus[1] = true;
            }
        } else if (percent >= 20) {
            if (!mScrollEventStatus[0]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "20%", "Credits Screen");
                mScrollEventStatus[0] = true;
            }
        }
    }

    private void calculateScrollPercent(int scrollY) {
        int verticalOffset = scrollY;
        // The scrollable range is the child's height minus the viewport's, e.g. a 2000 px child in
        // a 1000 px view gives 1000; a scrollY of 500 then gives 50.0, plus 0.5 is 50.5, which
        // falls in the 40% band.
        float scrollViewHeight = mScrollviewChild.getHeight() - main_scroll_view.getHeight();
        double percent = verticalOffset * (100.0F / scrollViewHeight);
        // Adding 0.5 lets values just under a threshold count, e.g. 79.6 becomes 80.1 and sends
        // the 80% event. If the range is zero, a scrollY of 0 gives NaN, which matches no band.
        sendScrollEvent((float) (percent + 0.5));
    }
}
