/*
 * Shows the detail of one spend history entry: the date it was debited, the cash and points spent,
 * and a list of the individual spend items. onCreate unpacks the arguments that
 * SpendHistoryFragment builds when an entry is tapped. onViewCreated writes them into the views
 * and hands the item list to an OrderPointsListAdapter. Tapping the points row is forwarded to the
 * expand toggle.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryDetail;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseFragment;

import java.util.ArrayList;
import unnamed.DateUtils;

public class OrderPointsFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = OrderPointsListAdapter.class.getName();
    /**
     * This field is static, so it holds the description of whichever entry was opened last and is
     * shared by every instance.
     */
    public static String TOOLBAR_TITLE = "";

    private ArrayList<OrderSpendHistoryDetail> orderSpendHistoryDetails;
    private AjioTextView order_date,points_value,cash_value;
    private RelativeLayout points_container;
    private AjioToggleButton expand;
    private RecyclerView points_detail;
    private OrderPointsListAdapter orderPointsListAdapter;
    private LinearLayoutManager layoutManager;
    private float cash,points;
    private String date;

    @Override
    public void onClick(View view) {
        // A tap anywhere on the points row toggles the expand button, as if the button itself had
        // been pressed.
        if (view.getId() == R.id.points_container) {
            expand.performClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match the bundle filled in SpendHistoryFragment. A missing float key reads as
        // 0, and the date string is reformatted through DateUtils before display.
        if(getArguments() != null){
            orderSpendHistoryDetails = (ArrayList<OrderSpendHistoryDetail>) getArguments().getSerializable("orderHistoryResponses");
            cash = getArguments().getFloat("cash");
            points = getArguments().getFloat("points");
            date = DateUtils.formatDate(getArguments().getString("date"));
            TOOLBAR_TITLE=getArguments().getString("description");
        }else{
            orderSpendHistoryDetails = new ArrayList<>();
            cash = 0.0f;
            points = 0.0f;
            date = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_point, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        order_date = (AjioTextView) view.findViewById(R.id.order_date);
        cash_value = (AjioTextView) view.findViewById(R.id.cash_value);
        points_value = (AjioTextView) view.findViewById(R.id.points_value);
        expand = (AjioToggleButton) view.findViewById(R.id.expand);
        points_detail = (RecyclerView) view.findViewById(R.id.points_detail);
        points_container = (RelativeLayout) view.findViewById(R.id.points_container);

        cash_value.setText(UiUtils.getRsSymbolFormattedString2(cash));
        points_value.setText(UiUtils.getRsSymbolFormattedString2(points));
        // The formatted date is appended straight after the debited label text, with nothing added
        // between them.
        order_date.setText(getString(R.string.debited)+date);

        points_container.setOnClickListener(this);

        // Rows are bound from the same list reference that onCreate read.
        orderPointsListAdapter = new OrderPointsListAdapter(getContext(),orderSpendHistoryDetails);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        points_detail.setLayoutManager(layoutManager);
        points_detail.setAdapter(orderPointsListAdapter);


    }
}
