/*
 * newInstance packs the instrument into the fragment's arguments, and onViewCreated reads it back
 * to fill in the wallet name and description; both the close icon and the okay button dismiss the
 * sheet.
 */
package payment.ril.com.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallelia.ajio.R;

import payment.ril.com.model.PaymentInstrumentInfo;

/** The payment SDK's sheet with one internal wallet's name and description. */
public class InternalWalletDescBottomFragment extends BottomSheetDialogFragment {

    private static final String KEY_INFO = "PaymentInstrumentInfo";

    public static InternalWalletDescBottomFragment newInstance(PaymentInstrumentInfo paymentInstrumentInfo) {
        InternalWalletDescBottomFragment fragment = new InternalWalletDescBottomFragment();
        Bundle bundle = new Bundle();
        // Held in the arguments Bundle, which the framework restores when it re-creates the
        // fragment, so the text survives a rotation.
        bundle.putSerializable(KEY_INFO, paymentInstrumentInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is set before the dialog exists.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pesdk_dialog_internal_wallet_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no stored instrument, info is null, and the two text views keep
        // whatever the layout gives them.
        PaymentInstrumentInfo info = getArguments() != null ? (PaymentInstrumentInfo) getArguments().getSerializable(KEY_INFO) : null;
        view.findViewById(R.id.imv_dialog_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tvOkay).setOnClickListener(v -> dismissAllowingStateLoss());
        if (info != null) {
            ((TextView) view.findViewById(R.id.tvWalletName)).setText(info.getName());
            ((TextView) view.findViewById(R.id.tvWalletDesc)).setText(info.getDescription());
        }
    }
}
