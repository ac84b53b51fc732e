/*
 * Binds one return-item row: a comments box, a reason spinner, a sub-reason spinner that depends
 * on the reason, and a quantity spinner. Each user choice is written back into the given
 * CartEntry. The constructor finds the row's views once and keeps the ReturnOrderItemDetails that
 * supplies reasons and sub-reasons. Each init method first restores its widget from values stored
 * on the entry and then installs listeners that keep the entry updated. Selecting a reason
 * rebuilds the sub-reason spinner, and the pair of choices is stored as a "reasonIndex_subIndex"
 * string.
 */
package com.vallelia.ajio.myaccount.order.returns.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonsAdapter;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ReturnListChildViewHolder {

    public Context context;
    public AjioEditText commentsView;
    public ImageView cancelReasonsDropDownImageView;
    public ImageView cancelSubReasonsDropDownImageView;
    public ImageView itemQuantityDropDownImageView;
    public Spinner cancelReasonsSpinner;
    public Spinner cancelSubReasonsSpinner;
    public Spinner itemQuantitySpinner;
    public ReturnOrderItemDetails returnOrderItemDetails;

    /**
     * Views are looked up once here and reused by every init method; an id missing from the row
     * layout leaves that field null.
     */
    public ReturnListChildViewHolder(View view, ReturnOrderItemDetails returnOrderItemDetails) {
        this.context = view.getContext();
        this.commentsView = (AjioEditText) view.findViewById(R.id.return_item_comments_box);
        this.cancelReasonsDropDownImageView = (ImageView) view.findViewById(R.id.iv_cancel_reasons_drop_down);
        this.cancelSubReasonsDropDownImageView = (ImageView) view.findViewById(R.id.iv_cancel_subreasons_drop_down);
        this.itemQuantityDropDownImageView = (ImageView) view.findViewById(R.id.iv_return_item_quantity_drop_down);
        this.cancelReasonsSpinner = (Spinner) view.findViewById(R.id.cancel_reasons_drop_down);
        this.cancelSubReasonsSpinner = (Spinner) view.findViewById(R.id.cancel_subreasons_drop_down);
        this.itemQuantitySpinner = (Spinner) view.findViewById(R.id.return_item_quantity_drop_down);
        this.returnOrderItemDetails = returnOrderItemDetails;

    }

    /**
     * The hint and text are filled from the entry before the watcher is added, so that initial
     * text does not reach the watcher; the sync at the end of the method covers it instead.
     * Focusing the box sets the activity window to pan rather than resize when the keyboard opens.
     */
    public void initCancelCommentsView(final Activity activity, final CartEntry cartEntry) {

        commentsView.setHint(cartEntry.getCommentsHint());
        commentsView.setText(cartEntry.getCancelComments());
        commentsView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });

        commentsView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is stored as ""; anything else is stored trimmed, so whitespace-only
                // input such as "  " also ends up as "".
                if (s.toString().isEmpty()) {
                    cartEntry.setCancelComments("");
                } else {
                    cartEntry.setCancelComments(s.toString().trim());
                }
            }

        });
        // Re-syncs the entry with what was just shown: stored comments come back trimmed, and null
        // or empty text becomes "".
        if (commentsView.getText() != null && !commentsView.getText().toString().isEmpty()) {

            cartEntry.setCancelComments(commentsView.getText().toString().trim());
        } else {
            cartEntry.setCancelComments("");
        }
    }

    /**
     * The reason list comes from returnOrderItemDetails. The stored reason index is applied before
     * the listener is attached.
     */
    public void initCancelReasonsOptions(final CartEntry cartEntry) {

        CancelReasonsAdapter cancelReasonsAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, returnOrderItemDetails.getReturnReasons());
        cancelReasonsSpinner.setAdapter(cancelReasonsAdapter);
        cancelReasonsDropDownImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelReasonsSpinner.performClick();
            }
        });

        cancelReasonsSpinner.setSelection(cartEntry.getReasonIndex());
        cancelReasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> cancelSubReasons = new ArrayList<>();

                // Adapter items are cast to String, so the reason lists passed to the adapter must
                // hold strings.
                String selectedReason = (String) parent.getItemAtPosition(position);

                cartEntry.setReason(selectedReason);
                cartEntry.setReasonIndex(position);
                String subReasonIndex = cartEntry.getSubreasonIndex();

                // The stored sub-reason index has the form "R_S". If its reason part differs from
                // the newly chosen reason, the index is reset to the placeholder. For example,
                // with "2_3" stored, choosing reason 1 gives "1_0", while choosing reason 2 keeps
                // "2_3".
                if (subReasonIndex != null) {
                    int oldCancelReasonIndex = Integer.valueOf(subReasonIndex.split("_")[0]);
                    if (oldCancelReasonIndex != cartEntry.getReasonIndex()) {
                        cartEntry.setSubreasonIndex(cartEntry.getReasonIndex() + "_" + 0);
                    }
                }
                // Position 0 is a placeholder, so real sub-reasons start at 1, which matches the S
                // part of the stored index.
                cancelSubReasons.add(0, "Select Sub Reason");
                // Every sub-reason group whose key value matches the selected reason, ignoring
                // case, adds its value split on a literal "|", with each piece trimmed. For
                // example, "Too big | Too small" yields "Too big" and "Too small". Pattern.quote
                // is needed because a bare | means alternation in a regex.
                for (int i = 0; i < returnOrderItemDetails.getReturnSubReasons().size(); i++) {
                    ReturnOrderItemDetails.ExchangeReturnSubReasons exchangeReturnSubReasons = returnOrderItemDetails.getReturnSubReasons().get(i);
                    if (exchangeReturnSubReasons.getKey().getValue().equalsIgnoreCase(selectedReason)) {
                        String[] subreasonList = Pattern.compile(Pattern.quote("|")).split(exchangeReturnSubReasons.getValue());
                        for (String subReason : subreasonList) {
                            cancelSubReasons.add(subReason.trim());
                        }
                    }
                }
                CancelReasonsAdapter cancelSubReasonsAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, cancelSubReasons);
                cancelSubReasonsSpinner.setAdapter(cancelSubReasonsAdapter);

                // The index is re-read from the entry rather than from the local copy, so a reset
                // made above ("1_0") selects the placeholder.
                if (subReasonIndex != null) {
                    String[] cancelSubReasonIndex = cartEntry.getSubreasonIndex().split("_");
                    cancelSubReasonsSpinner.setSelection(Integer.parseInt(cancelSubReasonIndex[1]));

                } else {
                    cancelSubReasonsSpinner.setSelection(0);
                }

                cancelSubReasonsDropDownImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        cancelSubReasonsSpinner.performClick();
                    }
                });

                // This listener is installed again on every reason selection. Choosing the
                // placeholder also stores its text and "R_0".
                cancelSubReasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        String selectedSubReason = (String) parent.getItemAtPosition(position);
                        cartEntry.setSubReason(selectedSubReason);
                        cartEntry.setSubreasonIndex(cartEntry.getReasonIndex() + "_" + position);

                        // The match is case-sensitive. Only the hint changes here; nothing in this
                        // method enforces the comment.
                        if (selectedSubReason.contains("please give details")) {
                            commentsView.setHint("Comments(mandatory)");
                        } else {
                            commentsView.setHint("Comments(optional)");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the choices "1" up to the entry's quantity; for example, quantity 3 gives "1", "2",
     * "3", and a quantity of 0 or less gives an empty list.
     */
    public void initItemQuantityOptions(final CartEntry cartEntry) {

        ArrayList<String> quantityList = new ArrayList<>();
        for (int i = 1; i <= cartEntry.getQuantity(); i++) {
            quantityList.add("" + i);
        }

        CancelReasonsAdapter cancelReasonsAdapter = new CancelReasonsAdapter(context, R.layout.cancel_reason_spinner_layout, quantityList);
        itemQuantitySpinner.setAdapter(cancelReasonsAdapter);
        // The stored index is a list position, so the chosen quantity is always that index plus
        // one.
        itemQuantitySpinner.setSelection(cartEntry.getQuantityIndex());
        itemQuantityDropDownImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemQuantitySpinner.performClick();
            }
        });

        itemQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedQuantity = (String) parent.getItemAtPosition(position);
                // Stored apart from the entry's quantity, so later calls still build the full
                // list.
                cartEntry.setReturnEditedQuantity(Integer.valueOf(selectedQuantity));
                // Saving the position lets the next call restore the same choice.
                cartEntry.setQuantityIndex(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


}
