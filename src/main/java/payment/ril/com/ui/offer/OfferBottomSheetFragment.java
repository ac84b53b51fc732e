/*
 * Shows a bottom sheet that summarizes one applied offer: the order amount the offer was worked
 * out on, the discount applied, and a footer with the maximum discount. newInstance puts the
 * OfferDetails into the arguments bundle, and onViewCreated reads it back before filling the three
 * text views. The close icon sends its click through onClick, which dismisses the sheet.
 */
package payment.ril.com.ui.offer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import payment.ril.com.model.OfferDetails;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OfferBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Taken from the arguments in onViewCreated; it must be non-null by the time the texts are
     * set, because all three texts read it.
     */
    public OfferDetails offerDetails;

    public static OfferBottomSheetFragment newInstance(OfferDetails offerDetails) {
        OfferBottomSheetFragment fragment = new OfferBottomSheetFragment();
        Bundle bundle = new Bundle();
        // The key "OfferDetails" must match the one read in onViewCreated, or the details come
        // back missing.
        bundle.putSerializable("OfferDetails", offerDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is handled; a click from any other view that uses this listener does
        // nothing.
        if (view.getId() == R.id.imv_close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_bottom_sheet, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The Serializable sits in the argument Bundle, so it is read again whenever the view
            // is rebuilt.
            offerDetails = (OfferDetails) getArguments().getSerializable("OfferDetails");
        }
        view.findViewById(R.id.imv_close).setOnClickListener(this);
        TextView value = (TextView) view.findViewById(R.id.tv_order_value);
        TextView discount = (TextView) view.findViewById(R.id.tv_discount);
        TextView tv_footer = (TextView) view.findViewById(R.id.tv_footer);

        value.setText(PeUiUtils.getRsSymbolFormattedString(offerDetails.getAmountConsideredForOffer()));
        discount.setText(PeUiUtils.getRsSymbolFormattedString(offerDetails.getOfferAmountApplied()));
        // The maximum amount goes in through %s rather than the Rs formatting helper, so a value
        // printing as 500 gives "*Maximum Discount applicable ₹500".
        tv_footer.setText(String.format("*Maximum Discount applicable ₹%s", offerDetails.getMaximumOfferAmount()));
    }
}
