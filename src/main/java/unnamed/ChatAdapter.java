/*
 * Turns a list of chat elements into rows built in code. Each view type gets a FrameLayout whose
 * children are fixed in onCreateViewHolder and fetched by child index in onBindViewHolder, so
 * those two methods must stay in step. The list is the one handed in at construction, and the
 * presenter adds to it. addChat, refreshChat, removeChat and notifyChatChanged find rows by
 * equality or by row id and send the matching RecyclerView notification. The attached RecyclerView
 * is kept for measuring text widths and for putting off notifications during a layout pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ai.welraro.android.sdk.data.api.hsl.Actionable;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.form.FormLayout;
import ai.welraro.android.sdk.messaging.MessagingPresenter;
import ai.welraro.android.sdk.messaging.SmartActionsHelper;

/**
 * The messaging list (newest first, shown bottom-up): each message as a text bubble, the user's on
 * the right with its send status, a form message as its form, the quick replies of the newest
 * message as a row of buttons, and the typing indicator.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {

    /**
     * View type codes returned by getItemViewType. A TYPE_MARKER row gets an empty FrameLayout and
     * binds nothing.
     */
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_TYPING = 1;
    private static final int TYPE_QUICK_REPLIES = 2;
    private static final int TYPE_MARKER = 3;
    private static final int TYPE_FORM = 4;

    private final Context context;
    /**
     * This is the context cast when it implements the view interface, and null otherwise. The
     * click handlers check it for null before using it.
     */
    private final MessagingPresenter.View messagingView;
    private final MessagingPresenter presenter;
    /**
     * The list given to the constructor, held by reference, so its indexes are the adapter
     * positions.
     */
    private final List<BaseChatMessage> chats;

    /** The carousel item shown first in carousel messages. */
    public int carouselPosition;
    /** Values picked for form fields outside the form (contacts, addresses), by field key. */
    public final ArrayMap<String, String> requestedFormValues = new ArrayMap<>();
    /**
     * Set to chats.size() on add and removal and raised by updateChatCount; getItemCount reads the
     * list itself instead.
     */
    private int chatCount;
    /**
     * Set by onAttachedToRecyclerView and cleared on detach. While it is null, the width
     * measurement and the layout check fall back to other paths.
     */
    private RecyclerView recyclerView;

    public ChatAdapter(Context context, MessagingPresenter presenter, List<BaseChatMessage> chats) {
        this.context = context;
        this.messagingView = context instanceof MessagingPresenter.View ? (MessagingPresenter.View) context : null;
        this.presenter = presenter;
        this.chats = chats;
        this.chatCount = chats.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseChatMessage item = chats.get(position);
        // The element type decides first. Any other element is taken as a chat, whose model type
        // picks a form row or a plain message row. A null chat model there would throw.
        switch (item.getChatElementType()) {
            case BaseChatMessage.ELEMENT_TYPING:
                return TYPE_TYPING;
            case BaseChatMessage.ELEMENT_QUICK_REPLIES:
                return TYPE_QUICK_REPLIES;
            case BaseChatMessage.ELEMENT_QUICK_REPLIES_MARKER:
                return TYPE_MARKER;
            default:
                return item.getChatModel().getType() == ChatModel.ChatType.FORM ? TYPE_FORM : TYPE_MESSAGE;
        }
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Children are added in a fixed order because binding fetches them by index: 0 is the main
        // view, and 1 is the action button of a message row.
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_QUICK_REPLIES) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(buttons);
        } else if (viewType == TYPE_FORM) {
            row.addView(new FormLayout(context));
        } else if (viewType != TYPE_MARKER) {
            TextView text = new TextView(context);
            // 8 dp in pixels; for example, a density of 2.0 gives 16 px on each side. The cast
            // truncates any fraction.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            row.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == TYPE_MESSAGE) {
                // a message's smart action (its {type|...} markup): a button under the text, gone without one
                Button action = new Button(context);
                action.setVisibility(View.GONE);
                row.addView(action, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return new ChatViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        BaseChatMessage item = chats.get(position);
        FrameLayout row = (FrameLayout) holder.itemView;
        // The type is derived again from the position. It matches the holder because RecyclerView
        // created the holder for this position's type.
        switch (getItemViewType(position)) {
            case TYPE_TYPING:
                ((TextView) row.getChildAt(0)).setText("\u2026");
                break;
            case TYPE_QUICK_REPLIES:
                bindQuickReplies((LinearLayout) row.getChildAt(0), (QuickRepliesElement) item);
                break;
            case TYPE_FORM:
                bindForm(holder, (FormLayout) row.getChildAt(0), (Chat) item);
                break;
            case TYPE_MESSAGE:
                bindMessage((TextView) row.getChildAt(0), (Chat) item);
                bindSmartAction((TextView) row.getChildAt(0), (Button) row.getChildAt(1), (Chat) item);
                break;
            default:
                break;
        }
    }

    private void bindMessage(TextView text, Chat chat) {
        ChatModel model = chat.getChatModel();
        // The chat's display text is preferred; the stored body is used only when it is null.
        String body = chat.getDisplayText() != null ? chat.getDisplayText() : model.getBody();
        // Only the user's own failed messages get the marker. For example, a body of "Hi" becomes
        // "Hi", a newline, then "(not sent)".
        if (model.fromUser() && model.getMessageStatus() == ChatModel.MessageStatus.FAILED) {
            body = body + "\n(not sent)";
        }
        text.setText(body);
        text.setTextColor(Color.BLACK);
        // This reuses the params set in onCreateViewHolder. Gravity is set on every bind because
        // recycled holders keep the previous message's side.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
        params.gravity = model.fromUser() ? Gravity.END : Gravity.START;
        text.setLayoutParams(params);
    }

    /** The action its body names (a link, maps, location, feedback...), its label on the button; the tap goes to the screen. */
    private void bindSmartAction(TextView text, Button button, final Chat chat) {
        final String type = chat.getNonHslSmartActionType();
        SmartActionsHelper.Actions action = null;
        // The loop never breaks, so when several actions match with a label, the last in enum
        // declaration order wins. An action whose label is -1 never gets a button.
        for (SmartActionsHelper.Actions candidate : SmartActionsHelper.Actions.values()) {
            if (candidate.match(type) && candidate.label != -1) {
                action = candidate;
            }
        }
        // Visibility is set before the early return, so a recycled button left over from an
        // earlier message is hidden.
        button.setVisibility(action == null ? View.GONE : View.VISIBLE);
        if (action == null) {
            return;
        }
        button.setText(action.label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messagingView != null) {
                    messagingView.onNonHslSmartActionClicked(chat, type, chat.getNonHslSmartActionParams());
                }
            }
        });
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        // The button takes the text's side, which bindMessage set just before. This relies on
        // onBindViewHolder calling bindMessage first.
        params.gravity = ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity;
        // under the text, as wide as the list lets it wrap
        int width = recyclerView != null && recyclerView.getWidth() > 0 ? recyclerView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // The text is measured now because a FrameLayout stacks its children at the top. The
        // measured height becomes the button's top margin; for example, a 120 px tall bubble
        // pushes the button down 120 px.
        text.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        params.topMargin = text.getMeasuredHeight();
        button.setLayoutParams(params);
    }

    private void bindQuickReplies(LinearLayout buttons, QuickRepliesElement element) {
        // Clears buttons left from the recycled row before adding this element's.
        buttons.removeAllViews();
        if (element.quickRepliesList == null) {
            return;
        }
        for (int i = 0; i < element.quickRepliesList.size(); i++) {
            Actionable actionable = element.quickRepliesList.get(i);
            // Copied into a final local so each button's listener keeps its own index.
            final int quickReplyPosition = i;
            Button button = new Button(context);
            button.setText(actionable.getActionableText());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen gets the index together with the tapped button when it implements
                    // the view interface; otherwise the presenter gets the index alone.
                    if (messagingView != null) {
                        messagingView.onQuickReplySelected(quickReplyPosition, v);
                    } else {
                        presenter.onQuickReplySelected(quickReplyPosition);
                    }
                }
            });
            buttons.addView(button);
        }
    }

    private void bindForm(ChatViewHolder holder, FormLayout form, Chat chat) {
        ChatModel model = chat.getChatModel();
        // Clears any previous form from a recycled row before setFormUI builds this one.
        form.removeAllViews();
        // Hands the form the values picked outside it, keyed by field key, before setFormUI builds
        // the fields.
        form.cacheFormFieldKeyValue.putAll((java.util.Map<String, String>) requestedFormValues);
        form.setMessagingView(messagingView);
        form.setParentViewHolder(holder);
        form.setOnSendListener(new ChatViewHolder.ChatSendListener(holder, chat));
        form.setFormUI(model);
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /** Shows a chat the presenter has just put at the top of the list. */
    public void addChat(Chat chat, boolean shouldAnimate) {
        // The chat is found by equals; one not in the list is ignored.
        int index = chats.indexOf(chat);
        if (index == -1) {
            return;
        }
        chatCount = chats.size();
        // Without animation, the whole list is redrawn.
        if (shouldAnimate) {
            notifyItemInserted(index);
        } else {
            notifyDataSetChanged();
        }
    }

    /** Redraws the chat's row. */
    public void refreshChat(Chat chat) {
        int index = chats.indexOf(chat);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    /** Takes the message's row out of the list. */
    public void removeChat(ChatModel model) {
        // Matching is by row id rather than by the object itself. Only the first match is removed,
        // and its position is notified so the rows around it can animate.
        for (int i = 0; i < chats.size(); i++) {
            ChatModel itemModel = chats.get(i).getChatModel();
            if (itemModel != null && itemModel.getRowId() == model.getRowId()) {
                chats.remove(i);
                chatCount = chats.size();
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Redraws the row of the message stored under the row id; told while the list lays out (an item animation ending
     * in its layout pass), it redraws the row once that pass is done.
     */
    public void notifyChatChanged(final long rowId) {
        // RecyclerView throws on adapter notifications during a layout computation, so the call is
        // posted to run after that pass, and the retry checks again.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifyChatChanged(rowId);
                }
            });
            return;
        }
        // The row is looked up when the call actually runs, so a row that moved while the call was
        // put off is still found by its id.
        for (int i = 0; i < chats.size(); i++) {
            ChatModel itemModel = chats.get(i).getChatModel();
            if (itemModel != null && itemModel.getRowId() == rowId) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /** The number of rows after the presenter added some. */
    public void updateChatCount(int added) {
        // Adds without checking against the list; a negative value subtracts.
        chatCount += added;
    }
}
