/*
 * Click listener for an inbox message item; on every click it hands the view holder and its
 * ExoPlayer to the holder's static a method, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder;
import com.google.android.exoplayer2.ExoPlayer;

public final class InboxMessageClickListener implements View.OnClickListener {
    public final CTInboxBaseMessageViewHolder viewHolder;
    public final ExoPlayer player;

    public InboxMessageClickListener(CTInboxBaseMessageViewHolder viewHolder, ExoPlayer player) {
        this.viewHolder = viewHolder;
        this.player = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CTInboxBaseMessageViewHolder.a(this.viewHolder, this.player);
    }
}
