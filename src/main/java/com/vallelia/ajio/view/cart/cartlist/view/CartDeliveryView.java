/*
 * Shows the cart's delivery row in one of two states that setData picks from a CODAvailable. The
 * entry state has an editable pin code and a "check" action. The result state shows a known pin
 * code, a COD and service message, and a "change" action. A TextWatcher and onClick handle input
 * between bindings, and the action sends the listener the typed pin code in the entry state or
 * null in the result state.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.CODAvailable;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;

public class CartDeliveryView extends BaseCartView implements View.OnClickListener {
    private TextView actionTv;
    private TextView titleTv;
    private TextView descTv;
    private TextView pinCodeTv;
    private EditText pinCodeEt;

    public CartDeliveryView(Context context) {
        super(context);

        initLayout(context);
    }

    public CartDeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    public CartDeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
    }

    @Override
    public void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_delivery, this, true);

        actionTv = view.findViewById(R.id.row_cart_delivery_tv_action);
        titleTv = view.findViewById(R.id.row_cart_delivery_tv_title);
        descTv = view.findViewById(R.id.row_cart_delivery_tv_desc);
        pinCodeTv = view.findViewById(R.id.row_cart_delivery_tv_pincode);
        pinCodeEt = view.findViewById(R.id.row_cart_delivery_et_pincode);

        actionTv.setOnClickListener(this);
        // Keeps the action hidden while the field is empty, so "check" can only be tapped with at
        // least one character typed.
        pinCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    actionTv.setVisibility(VISIBLE);
                } else {
                    actionTv.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.row_cart_delivery_tv_action) {
            String pinCode = null;
            // Field visibility marks the state: visible means entry, and the typed text is sent
            // exactly as entered.
            if (pinCodeEt.getVisibility() == VISIBLE) {
                pinCode = pinCodeEt.getText().toString();
            }else {
                try {
                    // A Handler on the click thread posts a synthetic tap 300 ms later, after the
                    // listener call below has already run; the down and up events at (0,0) make a
                    // full tap on the field.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pinCodeEt.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0));
                            pinCodeEt.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0));
                        }
                    }, 300);
                } catch (Exception e) {
                    // Only exceptions thrown while posting are caught; anything raised inside run
                    // happens later, outside this try.
                    AppUtils.logExceptionInFabric(e);
                }
            }

            if (mOnCartClickListener != null) {
                mOnCartClickListener.onClickDelivery(pinCode);
            }
        }
    }

    @Override
    public void setData(Object data, boolean isTBY, int size) {
        // Anything other than a CODAvailable with a non-empty pin code falls through to the entry
        // state.
        CODAvailable codAvailable = data instanceof CODAvailable ? (CODAvailable) data : null;

        if (codAvailable != null && !TextUtils.isEmpty(codAvailable.getPinCode())) {
            titleTv.setVisibility(GONE);
            actionTv.setText(UiUtils.getString(R.string.change));
            actionTv.setVisibility(VISIBLE);
            pinCodeEt.setVisibility(GONE);
            pinCodeTv.setVisibility(VISIBLE);
            pinCodeTv.setText(codAvailable.getPinCode());

            String desc = "";
            if (codAvailable.isCodAvailable()) {
                desc = UiUtils.getString(R.string.cod_available_msg);
            }

            // With COD available and a message "M", desc becomes "<cod text>\n- M". Without COD,
            // desc is "- " followed by the message alone, or stays empty when there is no message.
            if (!TextUtils.isEmpty(desc)) {
                if (!TextUtils.isEmpty(codAvailable.getMsg())) {
                    desc += "\n- " + codAvailable.getMsg();
                }
            }else if (!TextUtils.isEmpty(codAvailable.getMsg())) {
                desc = "- " + codAvailable.getMsg();
            }

            // The message color depends only on the forward-service flag, not on COD availability.
            if (codAvailable.isHasFwdService()) {
                descTv.setTextColor(Color.parseColor("#666666"));
            } else {
                descTv.setTextColor(Color.parseColor("#d53939"));
            }
            descTv.setVisibility(VISIBLE);
            descTv.setText(desc);
        } else {
            // Clearing the text fires the watcher, which already hides the action; the label is
            // reset to "check" for the next entry.
            pinCodeEt.setText("");
            pinCodeEt.setVisibility(VISIBLE);
            pinCodeTv.setVisibility(GONE);
            descTv.setVisibility(GONE);
            actionTv.setText(UiUtils.getString(R.string.check));
            actionTv.setVisibility(GONE);
            titleTv.setVisibility(VISIBLE);

        }
    }
}
