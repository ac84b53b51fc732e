/*
 * Shows a bottom sheet inflated from the self-ship layout, whose only wired behaviour is a dismiss
 * control. onCreateView inflates the sheet, onViewCreated then hooks up the dismiss view, and
 * onClick closes the sheet when that view is tapped. The other lifecycle overrides only call
 * through to the base class.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.List;

public class SelfShipBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private ImageView emptyClosetImgId;
    private AjioTextView dismissView;
    private View emptyClosetLayout;
    private TextView emptyClosetTv;
    private TextView emptyClosetBtn;
    private TextView closetViewAll;
    private AjioProgressView mProgressView;
    private static final int ERROR_TYPE_NETWORK = 0;
    private static final int ERROR_TYPE_ZERO_COUNT = 1;
    private static final String BAG_ITEM_COUNT = "item_count";
    private View emptyClosetBtnLayout;
    private boolean isAddedFromCloset = false;
    private List<Product> productList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selfship_bottom_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Must run after the view is inflated, because it looks up the dismiss view in that view and
     * registers this fragment as its click listener.
     */
    private void initView(View view) {
        dismissView = (AjioTextView) view.findViewById(R.id.self_ship_dismiss);
        dismissView.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Only the dismiss view is registered with this listener, so any other id falls through and
     * nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.self_ship_dismiss:
                dismiss();
                break;
        }
    }
}
