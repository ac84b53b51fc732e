/*
 * Entry screen of the payment flow. It copies launch extras into the InstanceData singleton, picks
 * a luxury, revamp or classic layout, and parses the tenant JSON passed as "banner". If that JSON
 * is present and parses, it stores the JSON with the callback, initialises networking, sets the
 * bank offers and shows a RecyclerViewFragment. Back and toolbar-home events are routed through
 * the fragment's handleBackClick. The footer setters let code outside this class update the order
 * amount views, which exist only in the luxury and revamp layouts. Network error broadcasts are
 * handled by the BaseActivity parent.
 */
package payment.ril.com.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import payment.ril.com.InstanceData;
import payment.ril.com.LoggingUtils;
import payment.ril.com.PaymentApplication;
import payment.ril.com.PaymentHelper;
import payment.ril.com.PaymentUtil;
import payment.ril.com.listener.PECallBack;
import payment.ril.com.model.TenantResponse;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.services.utils.JsonUtils;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.ui.RecyclerViewFragment;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PesdkToolbarHandler;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "MainActivity";

    /**
     * Stays null when the screen finishes early or when a restored container holds some other
     * fragment. Every use checks for that.
     */
    public RecyclerViewFragment fragment;
    public PETextView netPayableAmountTv, orderAmountTv;
    public View footerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        InstanceData.getmInstance().setmInstance(null);
        // getExtras() is read before any check for a missing bundle, so the launching intent must
        // carry extras.
        String mTransResponse = bundle.getString("banner");
        int envMode = bundle.getInt("envmode", 0);
        boolean avaliableLoyalty = bundle.getBoolean("isLoyaltyEnable",false);
        boolean isCodMsgEnable = bundle.getBoolean("isCodMessageEnable",false);
        String codMessage = bundle.getString("codMessage");
        // getBoolean returns false for a missing key, so the classic mode is used unless the
        // caller sets these flags. AddNewCardActivity and BaseActivity read the same flags.
        InstanceData.getmInstance().setRevamp(bundle.getBoolean("isRevamp"));
        InstanceData.getmInstance().setLuxury(bundle.getBoolean("isLux"));
        InstanceData.getmInstance().setLoyaltyEnable(avaliableLoyalty);
        InstanceData.getmInstance().setCodMessage(codMessage);
        InstanceData.getmInstance().setCodMessageEnable(isCodMsgEnable);
        PECallBack callBack = bundle.getParcelable("callback");

        // Luxury is tested before revamp, so when both flags are true the luxury layout is used.
        // The footer starts hidden and is shown later through setFooterVisibility.
        if (bundle.containsKey("isLux") && bundle.getBoolean("isLux")) {
            setContentView(R.layout.pesdk_lux_activity_main);

            Toolbar toolbar = findViewById(R.id.pesdk_toolbar);
            TextView toolbar_title = findViewById(R.id.pesdk_toolbar_title_tv);
            toolbar_title.setText("PAYMENT DETAILS");

            PeUiUtils.setBackBtnToolbar(toolbar, this);
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_lux);
            footerLayout = findViewById(R.id.footer_layout);
            orderAmountTv = findViewById(R.id.order_amount_tv);
            netPayableAmountTv = findViewById(R.id.order_netamount_tv);
            PETextView viewOrderSummaryTv = findViewById(R.id.view_order_summary_lbl);
            viewOrderSummaryTv.underlineText();
            viewOrderSummaryTv.setOnClickListener(this);
            footerLayout.setVisibility(View.GONE);
        } else if (bundle.containsKey("isRevamp") && bundle.getBoolean("isRevamp")) {
            setContentView(R.layout.pesdk_activity_main);
            View view = findViewById(R.id.pesdk_layout_coordinator);
            PesdkToolbarHandler pesdkToolbarHandler = new PesdkToolbarHandler(view);
            pesdkToolbarHandler.setTitleText("Payment Details");
            pesdkToolbarHandler.setNavigationClick();
            setSupportActionBar(pesdkToolbarHandler.getToolbar());
            if (pesdkToolbarHandler.getToolbar() != null)
                pesdkToolbarHandler.getToolbar().invalidate();

            footerLayout = findViewById(R.id.footer_layout);
            orderAmountTv = findViewById(R.id.order_amount_tv);
            netPayableAmountTv = findViewById(R.id.order_netamount_tv);
            PETextView viewOrderSummaryTv = findViewById(R.id.view_order_summary_lbl);
            viewOrderSummaryTv.setOnClickListener(this);
            footerLayout.setVisibility(View.GONE);
        } else {
            // The classic layout does not provide the footer views, so footerLayout and both
            // amount views stay null and their setters do nothing.
            setContentView(R.layout.activity_main);
            Toolbar toolbar = findViewById(R.id.payment_toolbar);
            PETextView toolbar_title = (PETextView) toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setText("Payment");
            PeUiUtils.setBackBtnToolbar(toolbar, this);
        }


        if (PaymentApplication.getContext() == null || getIntent() == null) {
            finish();
            return;
        }

        boolean enabledOkHttp = bundle.getBoolean("ENABLE_OKHTTP", false);
        // An empty or missing "banner", or JSON that parses to null, finishes the screen without
        // adding a fragment or initialising networking.
        if (TextUtils.isEmpty(mTransResponse)) {
            finish();
        } else {
            TenantResponse tenantResponse = JsonUtils.fromJson(mTransResponse, TenantResponse.class);
            if (tenantResponse == null) {
                finish();
            } else {
                LoggingUtils.d("PaymentSDK recived message from tenant", mTransResponse);
                boolean withAdjacentPayments = false;
                String trustMarker = null;
                String mBottomMsg = null;

                // When the A/B flag is off, the fragment gets false and two null messages. The
                // trust marker and the bottom message each also need their own flag, for example
                // TRUST_MARKER_ENABLED true with BOTTOM_MESSAGE_ENABLED false passes only
                // TRUST_MARKER_MSG.
                if (bundle.getBoolean("PAYMENT_OPTIONS_UI_AB", false)) {
                    boolean trustMarkerEnabled = bundle.getBoolean("TRUST_MARKER_ENABLED", false);
                    boolean showBottomMessage = bundle.getBoolean("BOTTOM_MESSAGE_ENABLED", false);

                    withAdjacentPayments = true;
                    if (trustMarkerEnabled) {
                        trustMarker = bundle.getString("TRUST_MARKER_MSG");
                    }
                    if (showBottomMessage) {
                        mBottomMsg = bundle.getString("BOTTOM_MSG");
                    }
                }

                // Tenant data, callback and networking are set up before the fragment is created,
                // so they are in place when it starts.
                InstanceData.getmInstance().saveTenantResponse(mTransResponse);
                InstanceData.getmInstance().setTenantResponse(tenantResponse, mTransResponse);
                InstanceData.getmInstance().setCallBack(callBack);
                // envMode defaults to 0 when the extra is absent; enabledOkHttp defaults to false.
                PaymentHelper.getInstance().initVolley(envMode, enabledOkHttp);
                PaymentUtil.setBankOffers(tenantResponse);

                if (savedInstanceState == null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                     fragment = RecyclerViewFragment.newInstance(withAdjacentPayments, trustMarker, mBottomMsg);
                    transaction.replace(R.id.sample_content_fragment, fragment, null);
                    transaction.commit();
                } else if (getSupportFragmentManager().findFragmentById(R.id.sample_content_fragment) instanceof RecyclerViewFragment) {
                    fragment = (RecyclerViewFragment) getSupportFragmentManager().findFragmentById(R.id.sample_content_fragment);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no fragment, or when handleBackClick returns true, the screen finishes. When it
        // returns false, the default back behaviour of the superclass runs.
        if (fragment == null || fragment.handleBackClick()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home ) {

            // Toolbar home finishes only when a fragment exists and handleBackClick returns false.
            // With no fragment, or a true result, the event goes to the superclass.
            if (fragment != null && !fragment.handleBackClick()) {
                finish();
                return false;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These setters check for null, so calling them with the classic layout, which has no footer,
     * is harmless.
     */
    public void setOrderAmountText(String text) {
        if (orderAmountTv != null) {
            orderAmountTv.setText(text);
        }
    }

    public void setNetPayableAmountText(String text) {
        if (netPayableAmountTv != null) {
            netPayableAmountTv.setText(text);
        }
    }

    public void setFooterVisibility(int visibility) {
        if (footerLayout != null) {
            footerLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the luxury and revamp layouts attach this listener to view_order_summary_lbl. The
        // click is passed to the fragment when one is present.
        if (view.getId() == R.id.view_order_summary_lbl) {
            if (fragment != null) {
                fragment.onViewOrderSummaryClick();
            }
        }

    }
}
