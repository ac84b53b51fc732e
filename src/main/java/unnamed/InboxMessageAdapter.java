/*
 * RecyclerView adapter for inbox messages: getItemViewType maps each message's type to a code 0–3,
 * onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder hands the
 * message, the owning fragment and the position to that holder. The list passed to the constructor
 * is the one that getItemCount and each lookup read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.R;
import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;

public final class InboxMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CTInboxListViewFragment fragment;
    public final ArrayList<CTInboxMessage> messages;

    public InboxMessageAdapter(ArrayList<CTInboxMessage> messages, CTInboxListViewFragment fragment) {
        Logger.v("CTInboxMessageAdapter: messages=" + messages);
        this.messages = messages;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on every holder coming from onCreateViewHolder, whose classes all
        // extend the base message holder.
        CTInboxMessage message = messages.get(position);
        ((CTInboxBaseMessageViewHolder) holder).c(message, fragment, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only codes 0 to 3 create a holder; any other code, including the -1 from
        // getItemViewType, leaves this null and null is returned.
        CTInboxBaseMessageViewHolder holder = null;

        View v;
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches item views itself.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_simple_message_layout, parent, false);
                holder = new SimpleMessageViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_icon_message_layout, parent, false);
                holder = new IconMessageViewHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_carousel_text_layout, parent, false);
                holder = new CarouselMessageViewHolder(v);
                break;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_carousel_layout, parent, false);
                holder = new CarouselImageMessageViewHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // These codes must stay in step with the cases in onCreateViewHolder; e.g.
        // CarouselImageMessage gives 3, which inflates the carousel layout with
        // CarouselImageMessageViewHolder.
        switch (((CTInboxMessage) messages.get(position)).getType()) {
            case SimpleMessage:
                viewType = 0;
                break;
            case IconMessage:
                viewType = 1;
                break;
            case CarouselMessage:
                viewType = 2;
                break;
            case CarouselImageMessage:
                viewType = 3;
                break;
            default:
                viewType = -1;
        }

        return viewType;
    }
}
