/*
 * Shows a searchable list of net banking banks and starts a payment for the chosen one. The bank
 * list comes from the "bankinfo" argument, and typing filters it by name into the adapter. On a
 * pay tap it builds a NetBanking request from the selected bank code and calls payNowByNB, passing
 * itself as the NBListener. Results come back through the LiveData observed in initPayNow. They
 * can also come through postWebContent, which opens WebViewActivity; that screen's result is
 * passed on as the host activity's result before it closes.
 */
package payment.ril.com.ui.netbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.NBListener;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.NetBanking;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PayNowResponse;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.services.utils.JsonUtils;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.base.BaseFragment;
import payment.ril.com.ui.viewmodel.DataCallback;
import payment.ril.com.ui.viewmodel.PaymentRepo;
import payment.ril.com.ui.viewmodel.PaymentViewModel;
import payment.ril.com.ui.viewmodel.PaymentViewModelFactory;
import payment.ril.com.ui.web.WebViewActivity;
import payment.ril.com.widget.PEAspectRatioImageView;
import payment.ril.com.widget.PEProgressView;

public class NetBankingListFragment extends BaseFragment implements NBListener {
    public List<PaymentInstrumentInfo> data;
    public NetBankingListAdapter mAdapter;
    public EditText mSearchtextView;
    public PaymentViewModel mPaymentViewModel;
    public PEAspectRatioImageView clearSearchImv;
    public PEProgressView progressView;

    /**
     * The list is stored under the same "bankinfo" key that onViewCreated reads. A non-null list
     * must be Serializable, or the cast throws.
     */
    public static NetBankingListFragment newInstance(List<PaymentInstrumentInfo> data) {
        NetBankingListFragment fragment = new NetBankingListFragment();
        Bundle args = new Bundle();
        args.putSerializable("bankinfo", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen event is sent each time the view is created, including on recreation.
        if (InstanceData.getmInstance().isSinglePageCheckout()) {
            PaymentAnalyticsManager.INSTANCE.sendOpenScreenEvent("single page checkout net banking list page");
        } else {
            PaymentAnalyticsManager.INSTANCE.sendOpenScreenEvent("net banking list page");
        }
        if (InstanceData.getmInstance().isLuxury()) {
            return inflater.inflate(R.layout.pesdk_lux_netbanking_fragment, container, false);
        } else if (InstanceData.getmInstance().isRevamp())
            return inflater.inflate(R.layout.pesdk_netbanking_fragment, container, false);
        else
            return inflater.inflate(R.layout.netbanking_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments exist when the fragment was built by newInstance, but the list inside may
        // still be null.
        data = (List<PaymentInstrumentInfo>) getArguments().getSerializable("bankinfo");
        mAdapter = new NetBankingListAdapter(data, this);
        RecyclerView mRecyclerView = view.findViewById(R.id.netbanking_list);
        mSearchtextView = view.findViewById(R.id.search_text);
        clearSearchImv = view.findViewById(R.id.tv_search_text_clear);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        PaymentViewModelFactory factory = PaymentViewModelFactory.getInstance();
        factory.setRepo(new PaymentRepo());
        // The view model is scoped to this fragment, so the provider returns the same instance
        // when the view is recreated within the fragment's lifetime.
        mPaymentViewModel = new ViewModelProvider(this, factory).get(PaymentViewModel.class);
        progressView = view.findViewById(R.id.payment_progress_bar);
        searchCategory(data);
        // The observer must be registered before any pay tap can produce a result.
        initPayNow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && getActivity()!=null) {
            // 1004 is the request code used by
            // postWebContent. A null result intent leaves the screen open.
            if (resultCode == Activity.RESULT_OK && requestCode == ConstantUtils.requestcode_webview)
            {
                // All extras returned by the web view are copied, so whatever started
                // NetBankingActivity receives them unchanged.
                Intent resultIntent = new Intent();
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    resultIntent.putExtras(bundle);
                }
                getActivity().setResult(Activity.RESULT_OK,resultIntent);
                getActivity().finish();
            }
            // Cancellation also closes the screen, passing the web view's extras back with
            // RESULT_CANCELED; any other result code for this request leaves the list open.
            if (resultCode == Activity.RESULT_CANCELED && requestCode == ConstantUtils.requestcode_webview)
            {
                Intent resultIntent = new Intent();
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    resultIntent.putExtras(bundle);
                }
                getActivity().setResult(Activity.RESULT_CANCELED,resultIntent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void postWebContent(String html) {
        // The payment page HTML goes under the "html" key. Starting from the fragment routes the
        // result to this fragment's onActivityResult under the same request code.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("html", html);
        startActivityForResult(intent, ConstantUtils.requestcode_webview);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View getView() {
        return super.getView();
    }

    private void searchCategory(List<PaymentInstrumentInfo> facetList) {
        final List<PaymentInstrumentInfo> tempList = new ArrayList<>();
        final List<PaymentInstrumentInfo> tempListSelected = new ArrayList<>();
        // The field is cleared before the watcher is attached, so this reset does not run a filter
        // pass.
        mSearchtextView.setText("");
        mSearchtextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a null list there is nothing to filter. This guard also covers the loop
                // below, which iterates the data field that onViewCreated set to the same list.
                if (facetList == null) {
                    return;
                }
                if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
                }
                else {
                    if (s.length() > 0) {
                        clearSearchImv.setVisibility(View.VISIBLE);
                    } else {
                        clearSearchImv.setVisibility(View.GONE);
                    }
                }
                // The adapter keeps a reference to tempList after the first search, so clearing it
                // also empties the adapter's list until the refill below.
                tempList.clear();
                tempListSelected.clear();
                // Matching is a case-insensitive substring test; "ple" keeps "Sample Bank", and an
                // empty query keeps every bank because any string contains "".
                for (PaymentInstrumentInfo marketingProduct : data) {
                    if ((marketingProduct.getName().toLowerCase())
                            .contains(s.toString().toLowerCase())) {
                        tempList.add(marketingProduct);
                    }
                }

                // From here on the adapter's positions index the filtered list, which is what
                // clickProceed reads the bank code from.
                mAdapter.setData(tempList);
                mAdapter.notifyDataSetChanged();
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
        }
        else {
            // Clearing the text fires onTextChanged with an empty query, which restores the full
            // list.
            clearSearchImv.setOnClickListener(v -> mSearchtextView.getText().clear());
        }

    }

    @Override
    public void clickPos(int pos) {
        mAdapter.setClickedPos(pos);
        // Every row is rebound, so the previously selected row hides its pay button and the new
        // one shows it.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickProceed(int position) {
        NetBanking netBanking = new NetBanking();
        // The position indexes the adapter's current list, which may be filtered, so the code is
        // that of the bank shown in the tapped row.
        netBanking.setCode(mAdapter.getData().get(position).getCode());
        PayNowRequest request = PaymentUtil.payByNetBanking(netBanking);
        // The progress view stays up until the observer in initPayNow dismisses it.
        progressView.show();
        mPaymentViewModel.payNowByNB(request, this);
    }

    private void initPayNow() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is registered again on each onViewCreated.
        mPaymentViewModel.getPayNowDataObservable().observe(getViewLifecycleOwner(), (DataCallback<String> dataCallback) -> {
            //hide progress dialog here
            progressView.dismiss();
            // status 0 is success, 1 is failure
            if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                String data = dataCallback.getData();
                PayNowResponse payNowResponse = JsonUtils.fromJson(data, PayNowResponse.class);
                // Only a response whose transaction status is something other than "SUCCESS"
                // closes the screen here, passing the raw JSON back. A "SUCCESS" status,
                // unparsable data or missing transaction information leaves the screen open.
                if (payNowResponse != null && payNowResponse.getTransactionInformation() != null && !payNowResponse.getTransactionInformation().getTransactionStatus().equalsIgnoreCase("SUCCESS")) {
                    endTransaction(data);
                }

            } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                // A failure still returns RESULT_OK, but with a null transaction response extra.
                endTransaction(null);
            }
        });
    }


    private void endTransaction(String data) {
        // Skips the result when the fragment is detached or the activity is already closing, such
        // as after a web view result has finished it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra(ConstantUtils.TRANSACTION_RSPONSE, data);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
