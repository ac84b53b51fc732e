/*
 * Shows the details of one refund: a header date line, the total amount, and a vertical list of
 * its breakdown entries drawn by ActiveRefundAdapter. onCreate reads every value from the argument
 * bundle. onViewCreated looks up the views and then calls setData, which needs both of those steps
 * done first. The back view's clicks go to the host activity's onBackPressed.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Order.RefundHistory;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseFragment;
import unnamed.DateUtils;

public class ActiveRefundFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = ActiveRefundFragment.class.getCanonicalName();
    private RefundHistory refundHistory;
    private ImageView back;
    private AjioTextView date;
    private AjioTextView points_text;
    private RecyclerView points_brkup_container;
    private LinearLayoutManager layoutManager;
    private ActiveRefundAdapter activeRefundAdapter;
    private String date_refund;
    private String date_expiry;
    private boolean is_expiry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The framework attaches the returned view to the container
        // itself.
        View mView = inflater.inflate(R.layout.fragment_active_refund, null, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        back = view.findViewById(R.id.back);
        date = view.findViewById(R.id.date);
        points_text = view.findViewById(R.id.points_text);
        points_brkup_container = view.findViewById(R.id.points_brkup_container);
        // Must come after the lookups above, because setData writes straight into those views.
        setData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // getActivity returns null once the fragment is detached, so the back call is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments, the dates, the expiry flag and the refund history come from fixed keys.
        // Without them, the dates fall back to empty strings and the history to a new
        // RefundHistory. is_expiry then keeps its default of false, so setData takes the
        // non-expired branch with empty dates.
        if (getArguments() != null) {
            date_refund = getArguments().getString("date_refund");
            date_expiry = getArguments().getString("date_expiry");
            is_expiry = getArguments().getBoolean("is_expiry");
            // The cast expects a RefundHistory stored under "refund_history"; any other
            // serializable type there throws ClassCastException.
            refundHistory = (RefundHistory) getArguments().getSerializable("refund_history");
        } else {
            date_refund = "";
            date_expiry = "";
            refundHistory = new RefundHistory();
        }
    }

    void setData() {
        back.setOnClickListener(this);
        // is_expiry picks the header. Expired shows only the expiry label and date in a fixed
        // highlight color. Otherwise it shows the refund label and date, " | ", then the
        // starts-expiring label and the expiry date, in grey.
        if (is_expiry) {
            date.setTextColor(Color.parseColor("#ce3e3e"));
            date.setText(UiUtils.getString(R.string.expired_on) + DateUtils.formatDate(date_expiry));
        } else {
            date.setTextColor(Color.parseColor("#666666"));
            date.setText(UiUtils.getString(R.string.refunded) + DateUtils.formatDate(date_refund)+" | "+UiUtils.getString(R.string.starts_expiring)+DateUtils.formatDate(date_expiry));
        }
        points_text.setText("+ "+UiUtils.getRsSymbolFormattedString2(refundHistory.getAmount()));
        // A vertical, non-reversed list, so breakdown entries appear top to bottom in list order.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        points_brkup_container.setLayoutManager(layoutManager);
        // The adapter gets the history's item list directly, so the list shown is exactly what the
        // argument carried.
        activeRefundAdapter = new ActiveRefundAdapter(refundHistory.getRefundItemHistoryResponses());
        points_brkup_container.setAdapter(activeRefundAdapter);
    }

}
