/*
 * Shows the outcome of a return request: onCreate reads an InitiateReturnRequestResponse from the
 * launching intent, initViews gives it to a list adapter, and a footer row shows the request code,
 * the pickup and refund dates, and an address. The self-ship flag decides whether the address is
 * the customer's delivery address or a warehouse address. The back key, the toolbar up arrow and
 * the button all set RESULT_OK with an intent naming MyAccountActivity and then finish. The
 * response must be read before initViews runs, because the adapter and the footer both use it.
 */
package com.vallelia.ajio.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drarorel.uilib.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.model.InitiateReturnRequestResponse;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.ReturnsSummaryAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReturnsSummaryActivity extends AppCompatActivity {
    String default_toolbar_title = "Returns";
    AjioCustomToolbar toolbar;
    ListView returnsSummaryListView;
    AjioButton btnBackToMyAccount;
    ReturnsSummaryAdapter returnsSummaryAdapter;
    /**
     * Set once in onCreate from the "INITIATE_RETURN_REQUEST_DATA" extra. If that extra is
     * missing, getSerializableExtra gives null and the first getter call in initFooterView throws.
     */
    private InitiateReturnRequestResponse initiateReturnRequestResponse;
    View footerView;

    /**
     * Does not call super. The result is set before finish() so the calling screen receives
     * RESULT_OK instead of the default cancel.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(ReturnsSummaryActivity.this, MyAccountActivity.class);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returns_summary);
        toolbar = (AjioCustomToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(default_toolbar_title);
        initiateReturnRequestResponse = (InitiateReturnRequestResponse) getIntent().getSerializableExtra("INITIATE_RETURN_REQUEST_DATA");
        initViews();
    }

    /**
     * Returns true for every item, so items other than home are also reported as handled without
     * doing anything.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(ReturnsSummaryActivity.this, MyAccountActivity.class);
                setResult(RESULT_OK, i);
                finish();
                break;
        }
        return true;
    }

    private void initViews() {
        returnsSummaryListView = (ListView) findViewById(R.id.lv_returns_summary);
        btnBackToMyAccount = (AjioButton) findViewById(R.id.btn_returns_summary_backtoaccounts);
        returnsSummaryAdapter = new ReturnsSummaryAdapter(this, initiateReturnRequestResponse);
        returnsSummaryListView.setAdapter(returnsSummaryAdapter);
        footerView = LayoutInflater.from(this).inflate(R.layout.returns_summary_list_footer, null);
        // The footer becomes the last row of the list, so it scrolls with the returned items
        // rather than staying fixed.
        returnsSummaryListView.addFooterView(footerView);
        initFooterView();
        btnBackToMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ReturnsSummaryActivity.this, MyAccountActivity.class);
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    private void initFooterView() {
        AjioTextView pickupaddresslabel = (AjioTextView) footerView.findViewById(R.id.tv_pickupaddresslabel);
        LinearLayout pickupaddresslayout = (LinearLayout) footerView.findViewById(R.id.pickupaddresslayout);
        AjioTextView requestid = (AjioTextView) footerView.findViewById(R.id.tv_requestidmessage);
        AjioTextView pickupdate = (AjioTextView) footerView.findViewById(R.id.tv_pickupdate);
        AjioTextView refundinitiateddate = (AjioTextView) footerView.findViewById(R.id.tv_refundinitiateddate);
        String requestIdmessage = String.format(getResources().getString(R.string.returnrequestsuccessmessage), initiateReturnRequestResponse.getReturnRequestCode());
        SpannableStringBuilder returnIdString = new SpannableStringBuilder(requestIdmessage);
        // Bolds the text from the first "Return Id" to the end of the message. The formatted
        // resource string must contain that exact text; otherwise indexOf gives -1 and setSpan
        // throws, and this line is outside any try block.
        returnIdString.setSpan(new StyleSpan(Typeface.BOLD), requestIdmessage.indexOf("Return Id"), requestIdmessage.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        requestid.setText(returnIdString);
        // ZZ reads a numeric zone such as +0530. The parsed instant is then printed by
        // targetFormat in the device's default zone, so the day shown can differ from the day in
        // the source string.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Each date has its own try block, so a value that is null or badly formatted only leaves
        // its own TextView at the layout default and does not stop the other date or the address.
        try {
            Date date = originalFormat.parse(initiateReturnRequestResponse.getReturnPickupDate());
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.setTime(date);
            pickupdate.setText(getResources().getString(R.string.pickupdatemessage, targetFormat.format(cal.getTime())));
        } catch (Exception e) {
            Log.w("ReturnsSummaryActivity", "Could not parse pickup date", e);
        }
        try {
            Date date = originalFormat.parse(initiateReturnRequestResponse.getRefundInitiateDate());
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.setTime(date);
            refundinitiateddate.setText(getResources().getString(R.string.refundinitiateddatemessage, targetFormat.format(cal.getTime())));
        } catch (Exception e) {
            Log.w("ReturnsSummaryActivity", "Could not parse refund initiated date", e);
        }
        // Self-ship returns show the warehouse address so the customer knows where to send the
        // item; otherwise the delivery address is shown as the pickup point.
        if (!initiateReturnRequestResponse.isSelfShipReturn()) {
            pickupaddresslabel.setText("Pickup Address");
            populateAddress(pickupaddresslayout, initiateReturnRequestResponse.getDeliveryAddress());
        } else {
            pickupaddresslabel.setText("Please ship the product to");
            populateAddress(pickupaddresslayout, initiateReturnRequestResponse.getWarehouseAddress());
        }
    }

    /**
     * Fills the name, address and phone views inside the given layout. The address argument must
     * be non-null, because every branch calls its getters.
     */
    private void populateAddress(LinearLayout address_layout, CartDeliveryAddress userDeliveryAddressGuid) {

        AjioTextView tvCustomerName = (AjioTextView) address_layout.findViewById(R.id.address_customer_name);
        AjioTextView tvAddress = (AjioTextView) address_layout.findViewById(R.id.pickupaddress);
        AjioTextView tvMobileNo = (AjioTextView) address_layout.findViewById(R.id.mobile_number_value);
        LinearLayout linearLayoutMobile = (LinearLayout) address_layout.findViewById(R.id.mobile_number_details);
        String customerName = "";
        if (userDeliveryAddressGuid.getFirstName() != null && !userDeliveryAddressGuid.getFirstName().isEmpty()) {
            customerName = userDeliveryAddressGuid.getFirstName();
        }
        if (userDeliveryAddressGuid.getLastName() != null && !userDeliveryAddressGuid.getLastName().isEmpty()) {
            // When the first name is missing or empty, the result keeps a leading space, for
            // example " Smith".
            customerName = customerName + " " + userDeliveryAddressGuid.getLastName();
        }
        // customerName is never null at this point, so only the empty case hides the view.
        if (customerName != null && !customerName.isEmpty()) {
            tvCustomerName.setText(customerName);
            tvCustomerName.setVisibility(View.VISIBLE);
        } else {
            tvCustomerName.setVisibility(View.GONE);
        }
        String formattedAddress = "";
        if (userDeliveryAddressGuid.getLine1() != null)
            formattedAddress = formattedAddress + userDeliveryAddressGuid.getLine1();
        if (userDeliveryAddressGuid.getLine2() != null)
            formattedAddress = formattedAddress + ", " + userDeliveryAddressGuid.getLine2();
        // Town, district, state and postal code are appended only when set. With line1 null the
        // text starts with ", ".
        if (userDeliveryAddressGuid.getTown() != null)
            formattedAddress = formattedAddress + ", " + userDeliveryAddressGuid.getTown();
        if (userDeliveryAddressGuid.getDistrict() != null)
            formattedAddress = formattedAddress + ", " + userDeliveryAddressGuid.getDistrict();
        if (userDeliveryAddressGuid.getState() != null)
            formattedAddress = formattedAddress + ", " + userDeliveryAddressGuid.getState();
        // "India" is always added, and the postal code comes after it. For example, line1 "12 Main
        // Rd", town "Pune", state "Maharashtra" and postal code "411001" give "12 Main Rd, Pune,
        // Maharashtra, India - 411001".
        formattedAddress = formattedAddress + ", India";
        if (userDeliveryAddressGuid.getPostalCode() != null)
            formattedAddress = formattedAddress + " - " + userDeliveryAddressGuid.getPostalCode();
        tvAddress.setText(formattedAddress);
        // The mobile row is hidden when the phone is null or empty. When shown, the number is
        // prefixed with a single space.
        if (userDeliveryAddressGuid.getPhone() != null && !userDeliveryAddressGuid.getPhone().isEmpty()) {
            linearLayoutMobile.setVisibility(View.VISIBLE);
            tvMobileNo.setText(" " + userDeliveryAddressGuid.getPhone());
        } else {
            linearLayoutMobile.setVisibility(View.GONE);
        }
    }
}
