/*
 * Renders the gift-wrap row as either wrapped or offered, chosen in setData by whether the cart's
 * gift-wrap charge is positive. setData records the state in mIsGiftWrapApplied, which onClick
 * hands to the listener from BaseCartView. The right icon always takes clicks, while the row
 * itself does only in the offered state.
 */
package com.vallelia.ajio.view.cart.cartlist.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.utility.UiUtils;

public class CartGiftWrapView extends BaseCartView implements View.OnClickListener {

    private TextView giftWrapTv;
    private ImageView rightImv;
    private View rowGiftWrap;

    /**
     * Tracks the state setData last bound; false until a Cart is bound.
     */
    private boolean mIsGiftWrapApplied = false;

    public CartGiftWrapView(Context context) {
        super(context);

        initLayout(context);
    }

    public CartGiftWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    public CartGiftWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
    }

    @Override
    public void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_giftwrap, this, true);

        rowGiftWrap = view.findViewById(R.id.row_cart_layout_giftwrap);
        giftWrapTv = (TextView) view.findViewById(R.id.row_cart_giftwrap_tv_msg);
        rightImv = (ImageView) view.findViewById(R.id.row_cart_giftwrap_imv_right_image);
        rightImv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.row_cart_giftwrap_imv_right_image:
            // Both ids report the same applied flag, so the listener decides between adding and
            // removing the wrap.
            case R.id.row_cart_layout_giftwrap: {
                if (mOnCartClickListener != null) {
                    mOnCartClickListener.onClickGiftWrap(mIsGiftWrapApplied);
                }
                break;
            }
        }
    }

    @Override
    public void setData(Object data, boolean isTBY, int size) {
        // Null or non-Cart data leaves the row unchanged.
        Cart cart = data instanceof Cart ? (Cart) data : null;

        if (cart == null) {
            return;
        }

        // The charge string is parsed as a float; e.g. "35.0" gives the wrapped state, while "0"
        // or a null charge object gives the offered state.
        if (cart.getGiftWrapCharges() != null && Float.valueOf(cart.getGiftWrapCharges().getValue()) > 0) {
            giftWrapTv.setTextColor(Color.parseColor("#13a03b"));
            giftWrapTv.setText(UiUtils.getString(R.string.gift_wrapped_for_rs_35));
            rightImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_close_new));
            mIsGiftWrapApplied = true;
            // Removing the row listener leaves only the close icon as a tap target while wrapped;
            // the else branch adds it back.
            rowGiftWrap.setOnClickListener(null);
            rowGiftWrap.setBackgroundColor(Color.parseColor("#1A13a03b"));
        } else {
            rowGiftWrap.setBackgroundColor(Color.parseColor("#ffffff"));
            giftWrapTv.setTextColor(UiUtils.getColor(R.color.color_333333));
            rowGiftWrap.setOnClickListener(this);
            giftWrapTv.setText(UiUtils.getString(R.string.gift_wrap_for_rs_35));
            rightImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_chevron_right));
            mIsGiftWrapApplied = false;
        }
    }
}
