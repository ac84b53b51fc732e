/*
 * Bottom sheet listing the offer banners from InstanceData, drawn by PesdkOfferListAdapter. The
 * luxury flag picks between two layouts, and onCreate sets the MobileBottomSheetFragment theme.
 * onViewCreated runs initView, which sets the list height, attaches the adapter and wires the
 * close view to dismiss. The adapter calls showStaticLink back when a T&C link is tapped. That
 * starts TermsAndConditionActivity with the URL under "url".
 */
package payment.ril.com.ui.offer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.ui.TermsAndConditionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PesdkOfferBsFragment extends BottomSheetDialogFragment {


    private void initView(View view) {
        RecyclerView offerList = (RecyclerView) view.findViewById(R.id.offer_list_view);
        // Falls back to one row's height when there are no banners, while the adapter shows zero
        // rows.
        int size = 1;
        if (InstanceData.getmInstance().getPaymentInstruments().getBanners() != null) {
            size = InstanceData.getmInstance().getPaymentInstruments().getBanners().size();
        }
        // With no context, the list and the close view are left unwired.
        if (getContext() != null) {
            PesdkOfferListAdapter adapter = new PesdkOfferListAdapter(getContext(), InstanceData.getmInstance().getPaymentInstruments().getBanners(), this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            // Both layouts chosen in onCreateView must give offer_list_view a LinearLayout parent,
            // or this cast throws.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) offerList.getLayoutParams();
            // Rows here are 60dp each; for example, 2 banners give a list 120dp tall, converted to
            // pixels.
            layoutParams.height = PeUiUtils.dpToPx(60) * size;
            offerList.setLayoutParams(layoutParams);
            offerList.setLayoutManager(manager);
            offerList.setAdapter(adapter);
            // The close view is looked up as a plain View, so either layout may use any view type
            // for it.
            view.findViewById(R.id.offer_close).setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built. STYLE_NORMAL, so
        // only the theme changes.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain offer_list_view and offer_close, since initView looks up both
        // ids whichever layout is used.
        if (InstanceData.getmInstance().isLuxury()) {
            return inflater.inflate(R.layout.pesdk_lux_payment_offer_bottom_view, container, false);
        }
        return inflater.inflate(R.layout.pesdk_payment_offer_bottom_view, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void showStaticLink(String url) {
        final Intent intent = new Intent(PaymentApplication.getContext(), TermsAndConditionActivity.class);
        Bundle b = new Bundle();
        b.putString("url", url);
        intent.putExtras(b);

        // The terms screen starts whenever the fragment is attached to an activity.
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }
}
