/*
 * Shows the outcome of a return request passed in through the launching intent: a list of the
 * returned items, followed by a footer with the return id message, the pickup and refund-initiated
 * dates and an address. onCreate reads the response into a field and then calls initViews, which
 * sets the adapter, inflates and adds the footer, and fills it through initFooterView and
 * populateAddress, so the field must be set before that chain runs. The finish button, the toolbar
 * Up item and the system Back key all close the screen the same way, with RESULT_OK and an intent
 * naming the account screen as result data.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Order.InitiateReturnRequestResponse;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReturnsSummaryActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the intent extra and read by the adapter and by initFooterView; it
     * stays null if the extra is absent.
     */
    private InitiateReturnRequestResponse initiateReturnRequestResponse;
    /**
     * Inflated in initViews before initFooterView runs, because that method looks up the footer's
     * children in it.
     */
    private View footerView;

    private void initFooterView()
    {
        AjioTextView pickupaddresslabel = (AjioTextView)footerView.findViewById(R.id.tv_pickupaddresslabel);
        LinearLayout pickupaddresslayout = (LinearLayout)footerView.findViewById(R.id.pickupaddresslayout);
        AjioTextView tvreturnrequestid = (AjioTextView)footerView.findViewById(R.id.tv_requestidmessage);
        AjioTextView tvpickupdate = (AjioTextView)footerView.findViewById(R.id.tv_pickupdate);
        AjioTextView tvrefundinitiateddate = (AjioTextView)footerView.findViewById(R.id.tv_refundinitiateddate);

        // The string resource is a format pattern that receives the return request code;
        // everything from the first occurrence of "Return Id" to the end of the message is then
        // made bold.
        String message = UiUtils.getString(R.string.returnrequestsuccessmessage);
        message = String.format(message,initiateReturnRequestResponse.getReturnRequestCode());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),message.indexOf("Return Id"),message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvreturnrequestid.setText(spannableStringBuilder);

        // Server timestamps are parsed with a millisecond and zone-offset pattern and shown as
        // day-month-year with dashes. Each date has its own try block, so a missing or unparseable
        // pickup date still lets the refund date be shown; a failure is only logged and leaves
        // that text view as laid out.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
        SimpleDateFormat expectedformat = new SimpleDateFormat("dd-MM-yyyy");
        try
        {
            Date pickupdate = format.parse(initiateReturnRequestResponse.getReturnPickupDate());
            Calendar calendar  = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(pickupdate);
            tvpickupdate.setText(UiUtils.getString(R.string.pickupdatemessage,expectedformat.format(calendar.getTime()).toString()));
        }catch (Exception e)
        {
            AppUtils.logExceptionInFabric(e);
            Log.getStackTraceString(e);
        }

        try
        {
            Date refundinitiateddate = format.parse(initiateReturnRequestResponse.getRefundInitiateDate());
            Calendar calendar  = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(refundinitiateddate);
            tvrefundinitiateddate.setText(UiUtils.getString(R.string.refundinitiateddatemessage,expectedformat.format(calendar.getTime()).toString()));
        }catch (Exception e)
        {
            AppUtils.logExceptionInFabric(e);
            Log.getStackTraceString(e);
        }

        CartDeliveryAddress cartDeliveryAddress = null;

        // A self-ship return shows the warehouse address under a ship-to label; otherwise the
        // customer's delivery address is shown as the pickup address.
        if(!initiateReturnRequestResponse.isSelfShipReturn()) {
            pickupaddresslabel.setText("Pickup Address");
            cartDeliveryAddress = initiateReturnRequestResponse.getDeliveryAddress();
        }
        else {
            pickupaddresslabel.setText("Please ship the product to");
            cartDeliveryAddress = initiateReturnRequestResponse.getWarehouseAddress();
        }

        populateAddress(pickupaddresslayout, cartDeliveryAddress);
    }

    private void populateAddress(LinearLayout layout, CartDeliveryAddress address)
    {
        AjioTextView addresscustomername = (AjioTextView)layout.findViewById(R.id.address_customer_name);
        AjioTextView addresscustomeraddress = (AjioTextView)layout.findViewById(R.id.pickupaddress);
        AjioTextView mobilenumbervalue = (AjioTextView)layout.findViewById(R.id.mobile_number_value);
        LinearLayout mobilenumber_layout = (LinearLayout)layout.findViewById(R.id.mobile_number_details);

        // The name is the first name, then a space and the last name, each added only when present
        // and non-empty; with only a last name the result keeps a leading space, and with neither
        // the name view is hidden.
        String name = "";

        if (address != null && address.getFirstName() != null && !address.getFirstName().isEmpty()) {
            name = address.getFirstName();
        }
        if (address != null && address.getLastName() != null && !address.getLastName().isEmpty()) {
            name = (name + " ") + address.getLastName();
        }
        if (name != null && !name.isEmpty()) {
            addresscustomername.setText(name);
            addresscustomername.setVisibility(View.VISIBLE);
        }
        else
        {
            addresscustomername.setVisibility(View.GONE);
        }

        // Address parts are joined with commas, skipping null parts but not empty ones, and ",
        // India" is always appended when an address exists. For example line1 L, town T, state S
        // and postcode P, with null line2 and district, give "L, T, S, India - P". A null address
        // leaves the text empty.
        String addresstext = "";

        if (address != null && address.getLine1() != null) {
            addresstext += address.getLine1();
        }

        if (address != null && address.getLine2() != null) {
            addresstext += (", " + address.getLine2());
        }

        if(address != null)
        addresstext += ((address.getTown() != null ? ", " + address.getTown() : "") + (address.getDistrict() != null ? ", " + address.getDistrict() : "") +
                (address.getState() != null ? ", " + address.getState() : "") + ", India" + (address.getPostalCode() != null ? " - " + address.getPostalCode() : ""));

        addresscustomeraddress.setText(addresstext);

        // The phone row is shown only for a non-empty number, which is displayed with a leading
        // space.
        if (address != null && address.getPhone() != null && !address.getPhone().isEmpty()) {
            mobilenumber_layout.setVisibility(View.VISIBLE);
            mobilenumbervalue.setText(" " + address.getPhone());
        }
        else
        {
            mobilenumber_layout.setVisibility(View.GONE);
        }
    }

    private void initViews()
    {
        ListView lv_returns_summary = (ListView)findViewById(R.id.lv_returns_summary);
        AjioButton btn_returns_summary_backtoaccounts = (AjioButton)findViewById(R.id.btn_returns_summary_backtoaccounts);

        ReturnsSummaryAdapter adapter = new ReturnsSummaryAdapter(ReturnsSummaryActivity.this,initiateReturnRequestResponse);
        lv_returns_summary.setAdapter(adapter);
        LayoutInflater inflater = LayoutInflater.from(ReturnsSummaryActivity.this);
        // The footer is inflated here before initFooterView runs, since that method reads its
        // child views.
        footerView = inflater.inflate(R.layout.returns_summary_list_footer,null);

        lv_returns_summary.addFooterView(footerView);

        initFooterView();

        // Leaves the screen with RESULT_OK so the caller can react; the intent is only carried as
        // result data and does not start the account screen.
        btn_returns_summary_backtoaccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ReturnsSummaryActivity.this, MyAccountActivity.class);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returns_summary);

        AjioCustomToolbar toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setTitle("Returns");

        // Read before initViews, which hands the response to the adapter and the footer; a missing
        // extra gives null.
        initiateReturnRequestResponse = (InitiateReturnRequestResponse)getIntent().getSerializableExtra(
                "INITIATE_RETURN_REQUEST_DATA");

        initViews();
    }

    /**
     * Up finishes the screen the same way as Back; every item, whether handled or not, is reported
     * as consumed by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(ReturnsSummaryActivity.this, MyAccountActivity.class);
                setResult(RESULT_OK,intent);
                finish();
                return true;
        }
        return true;
    }

    /**
     * Skips the default Back handling and finishes with the same RESULT_OK as the other exits.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(ReturnsSummaryActivity.this, MyAccountActivity.class);
        setResult(RESULT_OK,intent);
        finish();
    }

}
