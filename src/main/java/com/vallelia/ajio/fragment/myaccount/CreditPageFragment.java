/*
 * Shows the user's credit balance and credit history. onAttach creates a CreditController whose
 * replies come back to this fragment through a Handler, and it asks for the credit details
 * straight away. onCreateView only inflates and finds the views; the reply with what 0 fills them.
 * That reply carries a JSON string parsed into CreditDetailsList, which sets the balance text and,
 * when entries exist, a CreditActivityListAdapter on the non-scrolling list. The inner adapter
 * builds each row: a reformatted date, the highlighted reference id, and a description and sign
 * chosen from the transaction type and reason.
 */
package com.vallelia.ajio.fragment.myaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioNonScrollableListView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.controller.CreditController;
import com.vallelia.ajio.data.CreditActivityDetails;
import com.vallelia.ajio.data.CreditDetailsList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreditPageFragment extends Fragment implements Handler.Callback,FragmentTitlesInterface {


    private CreditController controller;
    /**
     * Captured in onAttach and passed to the controller.
     */
    private Activity mActivity;
    LinearLayout headerLayout;
    public static final String AJIO_TITLE = "Credits";
    public static final String TOOLBAR_TITLE = "Credits";
    ScrollView main_scroll_view;
    private AjioTextView netBalance;
    /**
     * Holds the balance from the latest reply as a float; handleMessage chooses how it is printed.
     */
    private float balance;
    AjioNonScrollableListView nonscroll_list;
    /**
     * Starts as an empty list, so it is non-null before the first reply. Each reply then replaces
     * it with its own list, which may be null.
     */
    private List<CreditActivityDetails> creditList = new ArrayList<>();
    public static final String TAG = CreditPageFragment.class.getName();

    public static CreditPageFragment newInstance() {
        CreditPageFragment fragment = new CreditPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public CreditPageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_credit_activity,
                null);

        main_scroll_view = (ScrollView) rootView.findViewById(R.id.main_scroll_view);
        netBalance = (AjioTextView) rootView.findViewById(R.id.net_balance);
        nonscroll_list = (AjioNonScrollableListView) rootView.findViewById(R.id.nonscroll_list);
        headerLayout = (LinearLayout)nonscroll_list.getHeader();

        // Posted so the scroll to the top runs after the current layout pass, once the ScrollView
        // has its content measured.
        main_scroll_view.post(new Runnable() {
            @Override
            public void run() {
                main_scroll_view.fullScroll(View.FOCUS_UP);
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        controller = new CreditController(mActivity);
        controller.addOutboxHandler(new Handler(this));
        // The request starts as soon as the fragment attaches, and its reply is handled in
        // handleMessage.
        controller.getCreditDetails();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Messages that arrive while the fragment is not added are left unhandled, so no view or
        // getActivity() work runs then.
        if (!this.isAdded()) {
            return false;
        }
        switch (message.what) {
            case 0: { //WE HAVE Credit DETAILS
                String stringResult = (String) message.obj;
                // A null or empty string leaves the screen unchanged but still counts as handled.
                if(stringResult!= null && !stringResult.isEmpty()){
                    CreditDetailsList creditDetailsList = JsonUtils.fromJson(stringResult, CreditDetailsList.class);

                    balance = creditDetailsList.getBalance();
                    creditList = creditDetailsList.getCredits();

                    // The adapter is set only when at least one entry exists. An empty or null
                    // list leaves any earlier adapter in place.
                    if (creditList != null && !creditList.isEmpty()){
                        CreditActivityListAdapter adapter = new CreditActivityListAdapter(getActivity(), R.layout.credit_activity_listitem_row, creditList);
                        nonscroll_list.setAdapter(adapter);
                    }

                    // A positive balance prints the float as it is: 150.5 gives "Rs. 150.5" and
                    // 150.0 gives "Rs. 150.0". Zero or less is cut to a long toward zero, so 0.0
                    // gives "Rs. 0" and -20.7 gives "Rs. -20".
                    if (balance > 0) {
                        netBalance.setText("Rs. "+String.valueOf(balance));
                    } else {
                        netBalance.setText("Rs. " + String.valueOf((long) balance));
                    }
                }
                return true;

            }
            default:
                return false;
        }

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
    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }
    /**
     * Inner, non-static class, so getView can call the fragment's getActivity() for strings and
     * colours.
     */
    public class CreditActivityListAdapter extends ArrayAdapter<CreditActivityDetails>{

        public CreditActivityListAdapter(Context context, int resource, List<CreditActivityDetails> entries) {
            super(context, resource, entries);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CreditActivityDetails creditActivityDetails = getItem(position);
            ViewHolder viewHolder;
            // A new row is inflated with its text views cached in a ViewHolder tag. A recycled row
            // reuses that holder instead of looking the views up again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.credit_activity_listitem_row, parent, false);

                viewHolder.date = (AjioTextView) convertView.findViewById(R.id.creditlist_item_date);
                viewHolder.description = (AjioTextView) convertView.findViewById(R.id.creditlist_item_description);
                viewHolder.offerName = (AjioTextView) convertView.findViewById(R.id.creditlist_item_detail);
                viewHolder.value = (AjioTextView) convertView.findViewById(R.id.creditlist_item_value);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            try {
                // A value in yyyy-MM-dd HH:mm:ss.SSS form is shown as dd-MM-yyyy, dropping the
                // time. If parsing fails, the date view's text is not changed.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                Date date = simpleDateFormat.parse(creditActivityDetails.getTransactionDate());
                viewHolder.date.setText(sdf.format(date));
            }catch (ParseException e){

            }

            // The row reads "order no " plus the reference id, and the id part is then highlighted
            // in light_brown.
            String transId = "order no "+creditActivityDetails.getReturnReferenceid();
                viewHolder.offerName.setText(transId);

                viewHolder.offerName.highlightTextInTextView(creditActivityDetails.getReturnReferenceid(), Gravity.NO_GRAVITY, MainWidgetManager.getInstance().getFontsManager().getColor(getActivity(), R.color.light_brown), null, false);
            // DEBIT, in any letter case, gets the debit text and a "- " prefix. Every other type
            // is handled as a credit with "+ ".
            if(creditActivityDetails.getTransactionType().equalsIgnoreCase("DEBIT")){
                viewHolder.description.setText(getActivity().getResources().getString(R.string.debit_desc));
                viewHolder.value.setText("- "+creditActivityDetails.getAmount());
                viewHolder.offerName.setVisibility(View.VISIBLE);
            }else{

                // && binds tighter than ||, so a credit counts as a referral when its reason
                // equals referral in any case, or when its reference id is longer than 32
                // characters and contains an underscore. For example, a null reason with a
                // 40-character id holding "_" is still a referral. Referral rows hide the order
                // line; other credits show it.
                if(creditActivityDetails.getTransactionReason()!=null&& creditActivityDetails.getTransactionReason().equalsIgnoreCase("referral") || (creditActivityDetails.getReturnReferenceid().length() > 32 && creditActivityDetails.getReturnReferenceid().contains("_"))){
                    viewHolder.description.setText(getActivity().getResources().getString(R.string.referral_desc));
                    viewHolder.value.setText("+ "+creditActivityDetails.getAmount());
                    viewHolder.offerName.setVisibility(View.GONE);
                }else{
                    viewHolder.description.setText(getActivity().getResources().getString(R.string.credit_desc));
                    viewHolder.value.setText("+ "+creditActivityDetails.getAmount());
                    viewHolder.offerName.setVisibility(View.VISIBLE);
                }

            }
            return convertView;
        }

        class ViewHolder{
            AjioTextView date;
            AjioTextView description;
            AjioTextView offerName;
            AjioTextView value;
            AjioTextView debit;
        }
    }
}
