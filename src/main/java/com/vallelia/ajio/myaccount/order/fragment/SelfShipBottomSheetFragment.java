/*
 * Bottom sheet that shows the self-ship layout and lets the user close it through one dismiss
 * view. onCreateView inflates the layout, then onViewCreated calls initView, which finds the
 * dismiss view and registers this fragment as its click listener. A tap on that view reaches
 * onClick, which matches the id and calls dismiss.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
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

import unnamed.BaseBottomSheetFragment;

public class SelfShipBottomSheetFragment extends BaseBottomSheetFragment implements View.OnClickListener {

    public static final int ERROR_TYPE_NETWORK = 0;
    public static final int ERROR_TYPE_ZERO_COUNT = 1;
    public static final String BAG_ITEM_COUNT = "item_count";

    public List<Product> productList = null;
    public ImageView emptyClosetImgId;
    public View emptyClosetLayout;
    public TextView emptyClosetTv;
    public TextView emptyClosetBtn;
    public TextView closetViewAll;
    public View emptyClosetBtnLayout;
    public AjioTextView dismissView;
    public boolean isAddedFromCloset = false;
    public AjioProgressView mProgressView;

    /*----------------------- Super-Class methods override -----------------------*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_selfship_bottom_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only after the layout from onCreateView has been returned, so findViewById
        // can resolve views inside it.
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // This check ignores clicks from any other view, so only the dismiss view closes the
        // sheet.
        if (view.getId() == R.id.self_ship_dismiss)
            dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /*----------------------- Super-Class methods end -----------------------*/

    private void initView(View view) {
        dismissView = view.findViewById(R.id.self_ship_dismiss);
        // Registering the fragment as the listener routes the tap to onClick, which identifies the
        // view by its id.
        dismissView.setOnClickListener(this);
    }

}
