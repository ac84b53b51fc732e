/*
 * Binds each cash balance entry to a row of the activity list and styles it by its transaction
 * reason. onBindViewHolder sets the description text and resets alpha and ellipsizing.
 * setValuesForType then picks the amount sign, colours, fonts, date lines, image loader and click
 * handling for REFUND, ACTIVATION, SPEND or EXPIRY. Only REFUND rows get a visible forward arrow
 * and a click listener, which reports the row position to the ClickListener supplied by the owner.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Order.OrderActivePoints;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;
import unnamed.DateUtils;

public class ActiveBalanceListAdapter extends RecyclerView.Adapter<ActiveBalanceListAdapter.ActiveBalanceHolder> {

    private Context context;
    private List<OrderActivePoints> orderActivePointsList;
    private ClickListener clickListener;

    /**
     * The list is kept by reference, so positions reported back through the ClickListener index
     * the caller's own list.
     */
    public ActiveBalanceListAdapter(Context context, List<OrderActivePoints> orderActivePointsList, ClickListener clickListener) {
        this.context = context;
        this.orderActivePointsList = orderActivePointsList;
        this.clickListener = clickListener;
    }

    @Override
    public ActiveBalanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_active, parent, false);
        return new ActiveBalanceHolder(view);
    }

    @Override
    public void onBindViewHolder(ActiveBalanceHolder holder, int position) {
        // Rows are recycled, so the alpha and ellipsize changes made for expired or SPEND rows are
        // undone here before each bind. The type-specific branch then sets them again where
        // needed.
        holder.info.setText(orderActivePointsList.get(position).getTransactionDescription());
        holder.points.setAlpha(1.0f);
        holder.info.setEllipsize(TextUtils.TruncateAt.END);
        // The reason must be non-null, because a switch on a null String throws
        // NullPointerException. A reason outside the four cases matches nothing, so only the
        // settings made above apply to that row.
        setValuesForType(orderActivePointsList.get(position).getTransactionReason(), holder, position);
    }

    @Override
    public int getItemCount() {
        return orderActivePointsList.size();
    }

    /**
     * Each case sets the visibility, colour and listener state it depends on, because a recycled
     * holder may still carry another case's settings. For example, an EXPIRY row bound into a
     * holder last used for an unexpired REFUND hides date_info_2 and the separator, hides the
     * forward arrow and clears the click listener.
     */
    private void setValuesForType(String type, ActiveBalanceHolder holder, int position) {
        switch (type) {

            case "REFUND":
                holder.points.setTextColor(context.getColor(R.color.color_333333));
                // Credits (REFUND, ACTIVATION) are prefixed with a plus sign and debits (SPEND,
                // EXPIRY) with a minus sign. The amount itself is formatted by UiUtils.
                holder.points.setText("+ "+UiUtils.getRsSymbolFormattedString2(orderActivePointsList.get(position).getAmount()));
                holder.forward.setVisibility(View.VISIBLE);
                holder.parent.setBackgroundColor(context.getColor(R.color.white));
                UiUtils.setFontType(holder.info, 5);
                UiUtils.setFontType(holder.date_info_1, 11);
                UiUtils.setFontType(holder.date_info_2, 11);
                // An expired credit fades the amount to 0.4 alpha and shows one date line with the
                // expiry date in a different colour. An unexpired credit shows both date lines
                // with the separator, the refund date first and the expiry date second.
                if(orderActivePointsList.get(position).getIsExpired()){
                    holder.points.setAlpha(0.4f);
                    holder.date_info_1.setVisibility(View.VISIBLE);
                    holder.date_info_2.setVisibility(View.GONE);
                    holder.separator.setVisibility(View.GONE);
                    holder.date_info_1.setTextColor(Color.parseColor("#c93636"));
                    holder.date_info_1.setText(context.getString(R.string.expired_on)+DateUtils.formatDate(orderActivePointsList.get(position).getExpiryDate()));
                }else{
                    holder.date_info_1.setVisibility(View.VISIBLE);
                    holder.date_info_2.setVisibility(View.VISIBLE);
                    holder.separator.setVisibility(View.VISIBLE);
                    holder.date_info_1.setTextColor(Color.parseColor("#666666"));
                    holder.date_info_2.setTextColor(Color.parseColor("#666666"));
                    holder.date_info_1.setText(context.getString(R.string.refunded)+DateUtils.formatDate(orderActivePointsList.get(position).getActivationDate()));
                    holder.date_info_2.setText(context.getString(R.string.starts_expiring)+DateUtils.formatDate(orderActivePointsList.get(position).getExpiryDate()));
                }
                // Credit rows load the item image with loadAjioCashImage. SPEND and EXPIRY rows
                // instead load an icon sized by the acash_icon dimensions.
                GlideAssist.getInstance().loadAjioCashImage(context, orderActivePointsList.get(position).getImageUrl(), holder.item_image);
                // The listener captures the position at bind time and passes it unchanged to the
                // owner's ClickListener.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.handleClick(position);
                    }
                });
                break;

            case "ACTIVATION":
                holder.points.setTextColor(context.getColor(R.color.color_333333));
                holder.points.setText("+ "+UiUtils.getRsSymbolFormattedString2(orderActivePointsList.get(position).getAmount()));
                // INVISIBLE, rather than GONE, keeps the arrow's space reserved in the row layout.
                holder.forward.setVisibility(View.INVISIBLE);
                // Clearing the listener is needed because this holder may previously have been
                // bound as a clickable REFUND row.
                holder.parent.setOnClickListener(null);
                holder.parent.setBackgroundColor(context.getColor(R.color.white));
                UiUtils.setFontType(holder.info, 5);
                UiUtils.setFontType(holder.date_info_1, 11);
                UiUtils.setFontType(holder.date_info_2, 11);
                if(orderActivePointsList.get(position).getIsExpired()){
                    holder.points.setAlpha(0.4f);
                    holder.date_info_1.setVisibility(View.VISIBLE);
                    holder.date_info_2.setVisibility(View.GONE);
                    holder.separator.setVisibility(View.GONE);
                    holder.date_info_1.setTextColor(Color.parseColor("#c93636"));
                    holder.date_info_1.setText(context.getString(R.string.expired_on)+DateUtils.formatDate(orderActivePointsList.get(position).getExpiryDate()));
                }else{
                    holder.date_info_1.setVisibility(View.VISIBLE);
                    holder.date_info_2.setVisibility(View.VISIBLE);
                    holder.separator.setVisibility(View.VISIBLE);
                    holder.date_info_1.setTextColor(Color.parseColor("#666666"));
                    holder.date_info_2.setTextColor(Color.parseColor("#666666"));
                    // ACTIVATION matches REFUND except for the activated and expires date labels
                    // and the lack of a click action.
                    holder.date_info_1.setText(context.getString(R.string.activated)+DateUtils.formatDate(orderActivePointsList.get(position).getActivationDate()));
                    holder.date_info_2.setText(context.getString(R.string.expires)+DateUtils.formatDate(orderActivePointsList.get(position).getExpiryDate()));
                }
                GlideAssist.getInstance().loadAjioCashImage(context, orderActivePointsList.get(position).getImageUrl(), holder.item_image);
                break;


            case "SPEND":
                // SPEND and EXPIRY rows share a tinted background and show only one date line.
                // They give the info and date lines the reverse of the font types that the credit
                // cases use.
                holder.points.setTextColor(context.getColor(R.color.color_333333));
                holder.points.setText("- "+UiUtils.getRsSymbolFormattedString2(orderActivePointsList.get(position).getAmount()));
                holder.date_info_1.setVisibility(View.VISIBLE);
                holder.date_info_2.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
                holder.date_info_1.setTextColor(Color.parseColor("#666666"));
                holder.forward.setVisibility(View.INVISIBLE);
                holder.parent.setOnClickListener(null);
                holder.parent.setBackgroundColor(Color.parseColor("#fff8ed"));
                UiUtils.setFontType(holder.info, 11);
                UiUtils.setFontType(holder.date_info_1, 5);
                UiUtils.setFontType(holder.date_info_2, 5);
                // A spend row is dated by its transaction date. Its description is ellipsized in
                // the middle so both ends of the text stay visible.
                holder.date_info_1.setText(context.getString(R.string.debited)+DateUtils.formatDate(orderActivePointsList.get(position).getTransactionDate()));
                holder.info.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                GlideAssist.getInstance().loadAjioCashIcons(context, orderActivePointsList.get(position).getImageUrl(), holder.item_image, UiUtils.getDimensionPixelSize(R.dimen.acash_icon_width), UiUtils.getDimensionPixelSize(R.dimen.acash_icon_height));
                break;

            case "EXPIRY":
                // EXPIRY differs from SPEND in the colours of the amount and date text and in
                // dating the row by its expiry date.
                holder.points.setTextColor(Color.parseColor("#ce3e3e"));
                holder.points.setText("- "+UiUtils.getRsSymbolFormattedString2(orderActivePointsList.get(position).getAmount()));
                holder.date_info_1.setVisibility(View.VISIBLE);
                holder.date_info_2.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
                holder.date_info_1.setTextColor(Color.parseColor("#c93636"));
                holder.forward.setVisibility(View.INVISIBLE);
                holder.parent.setOnClickListener(null);
                holder.parent.setBackgroundColor(Color.parseColor("#fff8ed"));
                UiUtils.setFontType(holder.info, 11);
                UiUtils.setFontType(holder.date_info_1, 5);
                UiUtils.setFontType(holder.date_info_2, 5);
                holder.date_info_1.setText(context.getString(R.string.expired_on)+DateUtils.formatDate(orderActivePointsList.get(position).getExpiryDate()));
                GlideAssist.getInstance().loadAjioCashIcons(context, orderActivePointsList.get(position).getImageUrl(), holder.item_image, UiUtils.getDimensionPixelSize(R.dimen.acash_icon_width), UiUtils.getDimensionPixelSize(R.dimen.acash_icon_height));
                break;

        }
    }

    /**
     * Looks up each row's views once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    class ActiveBalanceHolder extends RecyclerView.ViewHolder {

        View indicator;
        ImageView item_image;
        AjioTextView info;
        AjioTextView date_info_1;
        AjioTextView date_info_2;
        AjioTextView points;
        RelativeLayout parent;
        AjioTextView separator;
        ImageView forward;

        ActiveBalanceHolder(View inflate) {
            super(inflate);
            indicator = inflate.findViewById(R.id.indicator);
            item_image =  inflate.findViewById(R.id.item_image);
            info =  inflate.findViewById(R.id.info);
            date_info_1 =  inflate.findViewById(R.id.date_info_1);
            date_info_2 =  inflate.findViewById(R.id.date_info_2);
            points =  inflate.findViewById(R.id.points);
            parent =  inflate.findViewById(R.id.parent);
            separator =  inflate.findViewById(R.id.separator);
            forward =  inflate.findViewById(R.id.forward);
        }
    }

    /**
     * Implemented by the owning screen, which receives the bind-time adapter position of a tapped
     * REFUND row.
     */
    public interface ClickListener {
        void handleClick(int position);
    }
}
