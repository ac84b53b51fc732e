/*
 * Shows a list of delivery addresses in a RecyclerView for the user to choose one, each row giving
 * the bolded full name over the formatted address, plus whether return and exchange pickup can be
 * had there. Availability comes from two flags on the address, shown as green or red text with
 * matching icons; when neither flag is set, a "ship it yourself" link appears instead. The adapter
 * itself is the click listener for every row and link, and finds which address was tapped from the
 * view tag set during binding. The caller's listener gets those clicks and also supplies the
 * currently selected address, whose row is drawn disabled.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;

public class ExchangeAddressAdapter extends RecyclerView.Adapter<ExchangeAddressAdapter.AddressViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference as passed and may be null, in which case the list shows no rows.
     */
    private List<CartDeliveryAddress> mAddressList;
    /**
     * May be null; every use checks it first, so the list still renders but clicks do nothing.
     */
    private OnAddressClickListener mAddressClickListener;

    public ExchangeAddressAdapter(OnAddressClickListener mAddressClickListener, List<CartDeliveryAddress> addressList) {
        this.mAddressClickListener = mAddressClickListener;
        this.mAddressList = addressList;
    }

    /**
     * The bold span covers only the name: for first name "Ann" and last name "Lee" the name is
     * "Ann Lee", length 7, so characters 0 to 6 are bold and the newline and address after them
     * stay plain.
     */
    private void setAddressData(AddressViewHolder holder, CartDeliveryAddress address) {
        String firstName = address.getFirstName() + " " + address.getLastName();
        String addressDetail = UiUtils.getAddressToString(address);

        SpannableString spannableText = new SpannableString(TextUtils.concat(firstName, "\n", addressDetail));
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, firstName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.addressDetailTv.setText(spannableText);
        // onClick reads this tag back and casts it to the address, so it must be set on every
        // bind; a recycled holder would otherwise report the address it showed before.
        holder.addressView.setTag(address);
        setAddressStatus(holder, address);

        // The currently selected address cannot be picked again
        if (mAddressClickListener != null
                && mAddressClickListener.getSelectedAddress() != null
                && !TextUtils.isEmpty(mAddressClickListener.getSelectedAddress().getId())
                && mAddressClickListener.getSelectedAddress().getId().equals(address.getId())) {
            holder.addressView.setEnabled(false);
        } else {
            // Must be reset explicitly because holders are reused; a row disabled for the old
            // selection would stay unclickable when it shows another address.
            holder.addressView.setEnabled(true);
        }
    }

    /**
     * The exchange flag is checked first, so an address with both flags counts as
     * exchange-capable. Each branch sets the text and color of both status lines and picks the
     * icons from the defaults below, giving return-available with exchange-not-available unless a
     * branch overrides them.
     */
    private void setAddressStatus(AddressViewHolder holder, CartDeliveryAddress address) {
        // Visibility and padding are set again on every bind so recycled rows do not keep the
        // state left by the previous address.
        holder.divider.setPadding(0, 0, Utility.dpToPx(12), 0);
        holder.addressStatusReturnTv.setVisibility(View.VISIBLE);
        holder.addressStatusExchangeTv.setVisibility(View.VISIBLE);
        SpannableString returnStatus;
        SpannableString exchangeStatus;
        SpannableString shipitYourSelf;
        int retImg = R.drawable.ic_return_pickup_avl;
        int exchImg = R.drawable.ic_exchange_pickup_notavl;
        if (address.isExchangeService()) {
            holder.addressShipyourself.setVisibility(View.GONE);
            returnStatus = new SpannableString(UiUtils.getString(R.string.return_available));
            returnStatus.setSpan(new ForegroundColorSpan(Color.parseColor("#39b54a")), 0, returnStatus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            exchangeStatus = new SpannableString(UiUtils.getString(R.string.exchange_available));
            exchangeStatus.setSpan(new ForegroundColorSpan(Color.parseColor("#39b54a")), 0, exchangeStatus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            exchImg = R.drawable.ic_exchange_pickup_avl;
        } else if (address.isReverseService()) {
            holder.addressShipyourself.setVisibility(View.GONE);
            returnStatus = new SpannableString(UiUtils.getString(R.string.return_available));
            returnStatus.setSpan(new ForegroundColorSpan(Color.parseColor("#39b54a")), 0, returnStatus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            exchangeStatus = new SpannableString(UiUtils.getString(R.string.exchange_not_available));
            exchangeStatus.setSpan(new ForegroundColorSpan(Color.parseColor("#d53939")), 0, exchangeStatus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.addressShipyourself.setOnClickListener(null);
            SpannableString selfAvl = new SpannableString(UiUtils.getString(R.string.return_available_message));
            selfAvl.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, selfAvl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            returnStatus = new SpannableString(UiUtils.getString(R.string.return_not_available));
            returnStatus.setSpan(new ForegroundColorSpan(Color.parseColor("#d53939")), 0, returnStatus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            exchangeStatus = new SpannableString(UiUtils.getString(R.string.exchange_not_available));
            exchangeStatus.setSpan(new ForegroundColorSpan(Color.parseColor("#d53939")), 0, exchangeStatus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shipitYourSelf = new SpannableString(UiUtils.getString(R.string.ship_it_yourself));
            shipitYourSelf.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, shipitYourSelf.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shipitYourSelf.setSpan(new UnderlineSpan(), 0, shipitYourSelf.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only when neither service is offered is the link shown; the other two branches hide
            // its container.
            holder.addressShipyourself.setVisibility(View.VISIBLE);
            holder.shipYourSelfTV.setText(shipitYourSelf);
            retImg = R.drawable.ic_return_pickup_notavl;
        }

        // Every branch assigns both status strings, so they are always set here.
        holder.addressStatusReturnTv.setText(returnStatus);
        holder.addressStatusExchangeTv.setText(exchangeStatus);
        holder.returnDrawable.setImageResource(retImg);
        holder.exchangeDrawable.setImageResource(exchImg);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never asked for a row.
        return mAddressList == null ? 0 : mAddressList.size();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder addressHolder, int i) {
        // No bounds check; the position is trusted to fall within the size reported by
        // getItemCount.
        CartDeliveryAddress address = mAddressList.get(i);
        setAddressData(addressHolder, address);

    }

    @Override
    public void onClick(View v) {
        // One listener serves every row, so the tapped view's id tells whether it was the address
        // row or the ship-it-yourself link. A row disabled as the current selection does not
        // deliver clicks here.
        switch (v.getId()) {
            case R.id.row_address:
            case R.id.row_address_imv_select:
                if (mAddressClickListener != null) {
                    // The address comes from the tag set in setAddressData, not from the adapter
                    // position.
                    mAddressClickListener.onAddressClick((CartDeliveryAddress) v.getTag());
                }
                break;
            case R.id.row_address_tv_shipit_yourself:
                if (mAddressClickListener != null) {
                    // The link carries no address; the listener gets only the event.
                    mAddressClickListener.onShipItYourselfClick();
                }
                break;
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so layout params from the row layout apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_address, viewGroup, false);
        return new AddressViewHolder(view);
    }

    /**
     * Looks up every row view once when inflated and registers the adapter as click listener on
     * the row and the link, so binding only has to set content.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {

        private ImageView divider_selfship;

        private AddressViewHolder(View itemView) {
            super(itemView);
            addressView = (RelativeLayout) itemView.findViewById(R.id.row_address);
            addressDetailTv = (TextView) itemView.findViewById(R.id.row_address_tv_detail);
            addressStatusReturnTv = (TextView) itemView.findViewById(R.id.row_address_tv_status_return);
            addressStatusExchangeTv = (TextView) itemView.findViewById(R.id.row_address_tv_status_exchange);
            addressShipyourself = (LinearLayout) itemView.findViewById(R.id.row_ll_shipyourself);
            divider = itemView.findViewById(R.id.row_address_divider);
            divider_selfship = (ImageView) itemView.findViewById(R.id.row_address_divider_2);
            returnDrawable = (ImageView) itemView.findViewById(R.id.return_pickup_avl);
            exchangeDrawable = (ImageView) itemView.findViewById(R.id.exchange_pickup_avl);
            shipYourSelfTV = (AjioTextView) itemView.findViewById(R.id.row_address_tv_shipit_yourself);

            addressView.setOnClickListener(ExchangeAddressAdapter.this);
            shipYourSelfTV.setOnClickListener(ExchangeAddressAdapter.this);
        }

        private RelativeLayout addressView;
        private TextView addressDetailTv;
        private TextView addressStatusReturnTv;
        private TextView addressStatusExchangeTv;
        private LinearLayout addressShipyourself;
        private View divider;
        private AjioTextView shipYourSelfTV;
        private ImageView returnDrawable;
        private ImageView exchangeDrawable;
    }

    /**
     * Implemented by the screen hosting the list, which handles a chosen address or the
     * ship-it-yourself request.
     */
    public interface OnAddressClickListener {
        void onAddressClick(CartDeliveryAddress deliveryAddress);

        void onShipItYourselfClick();

        /**
         * Called on every bind; a null result or one with an empty id leaves all rows enabled.
         */
        CartDeliveryAddress getSelectedAddress();
    }
}
