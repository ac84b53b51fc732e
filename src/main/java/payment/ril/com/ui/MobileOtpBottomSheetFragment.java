/*
 * newInstance stores the listener, the mode and the values to show in fields of a new sheet, and
 * onViewCreated sets the hint by mode and wires the close and proceed buttons. Proceed checks the
 * trimmed input. When the check fails it shows an error and the sheet stays open; otherwise it
 * hands the text to the listener and closes. Type 1 reports the text through
 * onMobileNumberVerified with the stored balance, and any other type reports it as an OTP.
 */
package payment.ril.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallelia.ajio.R;

import payment.ril.com.model.LpStoredCardBalance;

/**
 * The payment SDK's sheet for a card's loyalty points. Type 1 asks for the mobile number the
 * points are registered under and hands it back with the card's balance; type 2 asks for the OTP
 * sent for the loyalty transaction and hands it back for submission.
 */
public class MobileOtpBottomSheetFragment extends BottomSheetDialogFragment {

    public interface MobileOtpClickListener {
        void onMobileNumberVerified(LpStoredCardBalance lpStoredCardBalance, String mobileNumber);

        void onOtpSubmitClick(String otp);
    }

    private MobileOtpClickListener listener;
    private int type;
    private String mobileNumber;
    private String transactionId;
    private String cardNumber;
    private boolean isNewCard;
    private LpStoredCardBalance lpStoredCardBalance;

    public static MobileOtpBottomSheetFragment newInstance(MobileOtpClickListener listener, int type, String mobileNumber,
                                                           String transactionId, String cardNumber, boolean isNewCard,
                                                           LpStoredCardBalance lpStoredCardBalance) {
        MobileOtpBottomSheetFragment fragment = new MobileOtpBottomSheetFragment();
        fragment.listener = listener;
        fragment.type = type;
        fragment.mobileNumber = mobileNumber;
        fragment.transactionId = transactionId;
        fragment.cardNumber = cardNumber;
        fragment.isNewCard = isNewCard;
        fragment.lpStoredCardBalance = lpStoredCardBalance;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate; the
        // wallet description sheet uses the same style.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pesdk_mobile_otp_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final EditText input = view.findViewById(R.id.et_mobile);
        final TextView errorText = view.findViewById(R.id.tv_error_msg);
        // Type 1 names the card in the hint; any other type names the number the OTP went to.
        input.setHint(type == 1 ? "Registered mobile number for card " + cardNumber : "OTP sent to " + mobileNumber);
        view.findViewById(R.id.imv_dialog_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_proceed).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Type 1 needs exactly 10 characters after trimming: surrounding spaces don't count,
            // inner ones do. Other types need only non-empty text. The kind of character is not
            // checked here.
            if (type == 1 ? text.length() != 10 : TextUtils.isEmpty(text)) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(type == 1 ? "Please enter a valid mobile number" : "Please enter the OTP");
                return;
            }
            // On success the error line hides again and the listener is told before the sheet
            // closes; with no listener the sheet just closes.
            errorText.setVisibility(View.GONE);
            if (listener != null) {
                if (type == 1) listener.onMobileNumberVerified(lpStoredCardBalance, text);
                else listener.onOtpSubmitClick(text);
            }
            // The state-loss variant lets the sheet close even after the host has saved its state.
            dismissAllowingStateLoss();
        });
    }
}
