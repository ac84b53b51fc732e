/*
 * Pages through wallet transactions and adds one footer row after the loaded entries.
 * PagedListAdapter supplies the items and diffs them with DIFF_CALLBACK. getItemCount adds one,
 * getItemViewType marks the last position FOOTER, and onCreateViewHolder inflates a plain footer
 * holder for it. Body rows show a reformatted transaction date, a clickable order reference that
 * opens MyAccountActivity, and a description and signed amount chosen by transaction type and
 * reason.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.arch.paging.PagedListAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AjioCashDetailAdapter extends PagedListAdapter<CreditActivityDetails, RecyclerView.ViewHolder> {

    /**
     * View type ids; their values only need to differ from each other.
     */
    private static final int BODY = 2;
    private static final int FOOTER = 1;
    /**
     * Kept to start MyAccountActivity when a highlighted reference is tapped.
     */
    private Context mContext;

    /**
     * Two items count as the same entry when their return reference ids are equal. Their contents
     * count as unchanged when CreditActivityDetails.equals says so.
     */
    private static DiffUtil.ItemCallback<CreditActivityDetails> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<CreditActivityDetails>() {
                @Override
                public final boolean areContentsTheSame(CreditActivityDetails oldItem, CreditActivityDetails newItem) {
                    boolean val = oldItem.equals(newItem);
                    return val;
                }

                @Override
                public final boolean areItemsTheSame(CreditActivityDetails oldItem, CreditActivityDetails newItem) {
                    boolean val = oldItem.getReturnReferenceid().equals(newItem.getReturnReferenceid());
                    return val;
                }
            };

    public AjioCashDetailAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // The entries, and the footer after them
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position holds the footer

        StringBuilder posInfo = new StringBuilder();
        posInfo.append("position: ");
        posInfo.append(position);
        posInfo.append(" item_count: ");
        posInfo.append(getItemCount() - 1);
        // Only the last position, the one after the entries, gets FOOTER and every other position
        // gets BODY.
        if (position == getItemCount() - 1) {
            // Example: 5 loaded entries give a count of 6, so position 5 is the footer and
            // positions 0 to 4 bind entries. With no entries, position 0 is the footer.
            return FOOTER;
        } else {
            return BODY;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than BODY gets the footer layout.
        if (viewType == BODY) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ajio_cash_detail_listitem_row, parent, false);
            return new AjioCashDetailViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.credit_list_footer, parent, false);
            return new AjioCashDetailProgressHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only body holders are filled in.
        if (holder instanceof AjioCashDetailViewHolder) {
            CreditActivityDetails creditActivityDetail = getItem(position);
            AjioCashDetailViewHolder creditListItemHolder = (AjioCashDetailViewHolder) holder;
            try {
                // Parses "yyyy-MM-dd HH:mm:ss.SSS" and shows it as "dd-MM-yyyy". If the date is
                // empty or fails to parse, the view keeps its existing text; a parse failure is
                // only logged through AppUtils.
                SimpleDateFormat input_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                SimpleDateFormat output_format = new SimpleDateFormat("dd-MM-yyyy");

                if (!TextUtils.isEmpty(creditActivityDetail.getTransactionDate())) {
                    Date input_date = input_format.parse(creditActivityDetail.getTransactionDate());
                    String output_date = output_format.format(input_date);
                    creditListItemHolder.date.setText(output_date);
                }

            } catch (ParseException e) {
                AppUtils.logExceptionInFabric(e);
            }
            // The reference is shown as "order no <id>" with the id highlighted and clickable. A
            // tap starts MyAccountActivity with OPTYPE 35 and a bundle carrying product_code set
            // to the id and AJIO_CASH set to true.
            if (!TextUtils.isEmpty(creditActivityDetail.getReturnReferenceid())) {
                String order_no = "order no " + creditActivityDetail.getReturnReferenceid();
                creditListItemHolder.offerName.setText(order_no);
                creditListItemHolder.offerName.highlightTextInTextView(creditActivityDetail.getReturnReferenceid(), 0, UiUtils.getColor(R.color.light_brown), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, MyAccountActivity.class);
                        intent.putExtra("OPTYPE", 35);
                        Bundle bundle = new Bundle();
                        bundle.putString("product_code", creditActivityDetail.getReturnReferenceid());
                        bundle.putBoolean("AJIO_CASH", true);
                        intent.putExtra("OPBUNDLE", bundle);
                        mContext.startActivity(intent);
                    }
                }, false, 0);
            } else {
                // Cleared so a recycled row does not show the previous entry's reference.
                creditListItemHolder.offerName.setText("");
            }
            // A type of "DEBIT", in any case, gets the debit text, a "- " prefix and a visible
            // reference. Every other type counts as a credit.
            if(creditActivityDetail.getTransactionType().equalsIgnoreCase("DEBIT")) {
                creditListItemHolder.description.setText(UiUtils.getString(R.string.debit_desc));
                creditListItemHolder.value.setText("- " + UiUtils.getRsSymbolFormattedString2(creditActivityDetail.getAmount()));
                creditListItemHolder.offerName.setVisibility(View.VISIBLE);
            }else{
                // A credit counts as a referral when the reason equals "referral" ignoring case,
                // or when the reference id is over 32 characters and contains "_". Because &&
                // binds tighter than ||, the null check on the reason guards only the first test.
                // Example: a 33-character id with an underscore gets the referral text and a
                // hidden reference. Each branch sets visibility so recycled rows are reset.
                if (creditActivityDetail.getTransactionReason() != null && creditActivityDetail.getTransactionReason().equalsIgnoreCase("referral") || (creditActivityDetail.getReturnReferenceid() != null && creditActivityDetail.getReturnReferenceid().length() > 32 && creditActivityDetail.getReturnReferenceid().contains("_"))){
                    creditListItemHolder.description.setText(UiUtils.getString(R.string.referral_desc));
                    creditListItemHolder.value.setText("+ "+ UiUtils.getRsSymbolFormattedString2(creditActivityDetail.getAmount()));
                    creditListItemHolder.offerName.setVisibility(View.GONE);
                }else{
                    creditListItemHolder.description.setText(UiUtils.getString(R.string.credit_desc));
                    creditListItemHolder.value.setText("+ " + UiUtils.getRsSymbolFormattedString2(creditActivityDetail.getAmount()));
                    creditListItemHolder.offerName.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    class AjioCashDetailViewHolder extends RecyclerView.ViewHolder {

        AjioTextView date;
        AjioTextView description;
        AjioTextView offerName;
        AjioTextView debit;
        AjioTextView value;

        AjioCashDetailViewHolder(View v) {
            super(v);

            date = v.findViewById(R.id.creditlist_item_date);
            description = v.findViewById(R.id.creditlist_item_description);
            offerName = v.findViewById(R.id.creditlist_item_detail);
            value = v.findViewById(R.id.creditlist_item_value);

        }

    }

    /**
     * Holds only the footer layout; nothing is bound to it.
     */
    class AjioCashDetailProgressHolder extends RecyclerView.ViewHolder {

        AjioCashDetailProgressHolder(View v) {
            super(v);
        }
    }
}
