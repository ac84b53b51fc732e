/*
 * The form is built in code, and the item and order are read from the arguments in onCreate. In
 * onViewCreated the fragment registers its observers and then asks OrderDetailViewModel for cancel
 * reasons, which replace everything after the spinner's prompt. Spinner selections go to
 * SelectionListener case 3 and submit taps to ClickDispatcher3 case 11, both holding this
 * fragment. A successful cancel result sets isProcessing and posts SwitchRunnable case 9, but only
 * when the host implements OnFragmentInteractionListener.
 */
package com.vallelia.ajio.myaccount.order.cancel;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.ClickDispatcher3;
import unnamed.SelectionListener;
import unnamed.SwitchRunnable;

/**
 * The form that cancels one item of an order: a reason (the first spinner entry is the prompt),
 * comments (needed for a reason that asks for details) and submit. When the cancellation is done
 * the host is told to go back to the order's details.
 */
@AndroidEntryPoint
public class CancelReasonFragment extends Hilt_CancelReasonFragment {
    public static final String TAG = "CancelReasonFragment";
    /** The operation code the host gets when the cancellation is done. */
    public static final int GO_BACK_TO_ORDER_DETAIL = 1001;

    /**
     * The cart entry travels as a JSON string, while the order and the gift map travel as
     * Serializable values.
     */
    private static final String ARG_CART_ENTRY = "cart_entry";
    private static final String ARG_ORDER_NO = "order_no";
    private static final String ARG_ORDER = "cart order";
    private static final String ARG_GIFTS = "GIFTS_ITEMS_DATA";

    public Spinner reasonSpinner;
    public Button submitButton;
    public EditText commentsEditText;
    public ProgressDialog progressDialog;
    public OrderDetailViewModel cancelOrderViewModel;
    public OnFragmentInteractionListener fragmentInteractionListener;

    /** The item being cancelled; orderEntry and cartEntry are the same entry. */
    public CartEntry cartEntry;
    public CartEntry orderEntry;
    public String orderNo;
    public String orderId;
    /**
     * The entry's number, or 0 when the entry has none.
     */
    public int entryNumber;
    public CartOrder cartOrder;
    public HashMap<?, ?> giftItems;
    /**
     * This flag is set to true only by a successful cancel result.
     */
    public boolean isProcessing;

    /**
     * This short form passes a null order and null gifts, so onCreate reads both back as null.
     */
    public static CancelReasonFragment newInstance(String cartEntryString, String orderNo) {
        return newInstance(cartEntryString, orderNo, null, null);
    }

    public static CancelReasonFragment newInstance(String cartEntryString, String orderNo, CartOrder order, HashMap<?, ?> gifts) {
        CancelReasonFragment fragment = new CancelReasonFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CART_ENTRY, cartEntryString);
        bundle.putString(ARG_ORDER_NO, orderNo);
        bundle.putSerializable(ARG_ORDER, order);
        bundle.putSerializable(ARG_GIFTS, (Serializable) gifts);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener null, and a successful
        // cancel then posts nothing.
        if (context instanceof OnFragmentInteractionListener) {
            fragmentInteractionListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cartEntry = JsonUtils.fromJson(args.getString(ARG_CART_ENTRY), CartEntry.class);
            orderNo = args.getString(ARG_ORDER_NO);
            cartOrder = (CartOrder) args.getSerializable(ARG_ORDER);
            giftItems = (HashMap<?, ?>) args.getSerializable(ARG_GIFTS);
        }
        // With no argument bundle, or no parsed entry, an empty CartEntry is used, so the reads
        // below never see a null entry.
        if (cartEntry == null) {
            cartEntry = new CartEntry();
        }
        // Both fields hold the same object, so a change made through one is seen through the
        // other.
        orderEntry = cartEntry;
        orderId = orderNo;
        // A null entry number becomes 0 rather than failing when the Integer is unboxed.
        entryNumber = cartEntry.getEntryNumber() != null ? cartEntry.getEntryNumber() : 0;
        // The view model is scoped to this fragment, so the reasons and the cancel result belong
        // to it.
        cancelOrderViewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        reasonSpinner = new Spinner(context);
        root.addView(reasonSpinner);
        commentsEditText = new EditText(context);
        root.addView(commentsEditText);
        submitButton = new Button(context);
        submitButton.setText(android.R.string.ok);
        // Until a reason is picked the button stays off (with TalkBack on it stays usable).
        submitButton.setEnabled(AppUtils.getInstance().checkIfTalkbackServiceEnabled());
        submitButton.setOnClickListener(new ClickDispatcher3(this, 11));
        root.addView(submitButton);
        // The dialog cannot be cancelled by the user, so only the cancel result's observer or
        // onDestroyView closes it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The prompt sits at index 0, so real reasons start at index 1.
        ArrayList<String> reasons = new ArrayList<>();
        reasons.add(getString(R.string.select_cancel_reason));
        reasonSpinner.setAdapter(new CancelReasonsAdapter(requireContext(), R.layout.cancel_reason_spinner_layout, reasons));
        reasonSpinner.setOnItemSelectedListener(new SelectionListener(this, 3));
        cancelOrderViewModel.getCancelReasonsObservable().observe(getViewLifecycleOwner(), callback -> {
            if (AppUtils.getInstance().isValidDataCallback(callback) && callback.getStatus() == DataCallback.SUCCESS
                    && callback.getData() != null && callback.getData().getReasons() != null) {
                // Everything after the prompt is dropped before the new reasons are added.
                // [prompt, A, B] followed by reasons C, D gives [prompt, C, D], not five entries.
                reasons.subList(1, reasons.size()).clear();
                reasons.addAll(callback.getData().getReasons());
                ((CancelReasonsAdapter) reasonSpinner.getAdapter()).notifyDataSetChanged();
            }
        });
        cancelOrderViewModel.getCancelOrderObservable().observe(getViewLifecycleOwner(), callback -> {
            // An invalid callback leaves the dialog and the button as they were.
            if (!AppUtils.getInstance().isValidDataCallback(callback)) {
                return;
            }
            // Any valid result, success or not, closes the dialog and turns submit back on so the
            // user can act again.
            progressDialog.dismiss();
            submitButton.setEnabled(true);
            if (callback.getStatus() == DataCallback.SUCCESS) {
                isProcessing = true;
                if (fragmentInteractionListener != null) {
                    // The host is told through a post to the view's queue, so it runs after this
                    // observer returns.
                    view.post(new SwitchRunnable(this, 9));
                }
            }
        });
        // The request goes out after both observers are registered, so its result reaches them.
        cancelOrderViewModel.getCancelReasons();
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing is dismissed here, so it does not stay on screen after its view
        // is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
