/*
 * Holds the card number, card image and remove button of one saved-card row, and wires the
 * button's click listener once, when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.payment.savedcard.SavedCardListAdapter;
import com.vallelia.ajio.utility.LuxeUtil;

public final class SavedCardViewHolder extends RecyclerView.ViewHolder {
    public final SavedCardListAdapter adapter;
    public final TextView cardNumberView;
    public final ImageView cardImageView;
    public final AjioTextView removeButton;
    /**
     * Starts at 0 and is not written in this class.
     */
    public int position;

    public SavedCardViewHolder(SavedCardListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardNumberView = (TextView) view.findViewById(R.id.card_num_2);
        this.cardImageView = (ImageView) view.findViewById(R.id.card_img);
        this.removeButton = (AjioTextView) view.findViewById(R.id.remove_card);
        // Checked once, at construction, so a change to this setting later does not affect holders
        // that already exist.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            this.removeButton.underlineText();
        }
        // Set once here; when the holder is reused for another card, the same listener stays.
        this.removeButton.setOnClickListener(new MultiActionClickListener2(this, adapter, 4));
    }
}
