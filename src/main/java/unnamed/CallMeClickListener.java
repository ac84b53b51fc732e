/*
 * Click listener shared by two call-me-back list rows, where kind picks the handler: 0 passes the
 * row's language string to the language holder, and any other value passes a TimeSlots item to the
 * time-slot holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.ondemand.customercare.callmeback.CallMeLangViewHolder;
import com.vallelia.ajio.ondemand.customercare.callmeback.CallMeTimeSlotViewHolder;
import com.vallelia.ajio.services.data.CustomerCare.TimeSlots;

public final class CallMeClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public CallMeClickListener(RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.item = obj;
    }

    public final void onClick(View view) {
        // The holder and item must match the kind, because each branch casts them, and a mismatch
        // throws ClassCastException at click time.
        switch (this.kind) {
            case 0:
                CallMeLangViewHolder.onLanguageClick((CallMeLangViewHolder) this.holder, (String) this.item, view);
                return;
            default:
                CallMeTimeSlotViewHolder.onTimeSlotClick((CallMeTimeSlotViewHolder) this.holder, (TimeSlots) this.item, view);
                return;
        }
    }
}
