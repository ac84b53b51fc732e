/*
 * Bottom sheet that lists every offer banner in InstanceData's payment instruments, with
 * OfferListAdapter drawing the rows. onCreateView inflates fragment_offer_bottom_view.
 * onViewCreated then runs initView, which sizes and fills the list and wires the close button.
 * onActivityCreated sets the dialog's window animation. The adapter calls showStaticLink back when
 * a T&C link is tapped. That opens TermsAndConditionActivity with the URL in the "url" extra.
 */
package payment.ril.com.ui.offer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.ui.TermsAndConditionActivity;
import payment.ril.com.widget.PETextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PaymentOfferBottomSheetFragment extends BottomSheetDialogFragment {


    private void initView(View view) {
        RecyclerView offerList = (RecyclerView) view.findViewById(R.id.offer_list_view);
        PETextView close = (PETextView) view.findViewById(R.id.offer_close);
        // When there are no banners, size stays 1, so the list keeps one row's height while the
        // adapter reports zero rows.
        int size = 1;
        if (InstanceData.getmInstance().getPaymentInstruments().getBanners() != null) {
            size = InstanceData.getmInstance().getPaymentInstruments().getBanners().size();
        }
        // Without a context, no adapter or close listener is set: the list stays empty and the
        // close text does nothing.
        if (getContext() != null) {
            OfferListAdapter adapter = new OfferListAdapter(getContext(), InstanceData.getmInstance().getPaymentInstruments().getBanners(), this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            // The cast needs the list's parent in fragment_offer_bottom_view to be a
            // RelativeLayout; any other parent throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) offerList.getLayoutParams();
            // The height is fixed at 78dp per banner, so the list itself does not scroll when rows
            // are that tall. For example, 3 banners give 234dp in pixels, and an empty non-null
            // list gives a height of 0.
            layoutParams.height = PeUiUtils.dpToPx(78) * size;
            offerList.setLayoutParams(layoutParams);
            offerList.setLayoutManager(manager);
            offerList.setAdapter(adapter);
            close.setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because the dialog and its window may not exist when this runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offer_bottom_view, container, false);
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
        // The Intent is built with the application context but started from the activity, so the
        // terms screen opens on top of it.
        final Intent intent = new Intent(PaymentApplication.getContext(), TermsAndConditionActivity.class);
        Bundle b = new Bundle();
        b.putString("url", url);
        intent.putExtras(b);

        // Skips the launch when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().startActivity(intent);
        }
    }
}
