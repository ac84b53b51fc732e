/*
 * Builds a comment field and a send button when the dialog starts, and sends the typed text as
 * feedback on one chat message. Set positiveFeedback and listener before showing it. Anything is
 * sent only when the listener is a UserFeedbackView, whose chatModel supplies the message id. A
 * successful reply marks the comment as submitted and refreshes the listener's comment icon.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;

import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.widget.UserFeedbackView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for a comment on a message after a thumbs up or down; sending it records the comment on the
 * message and the listener updates its comment icon.
 */
public class FeedbackCommentDialog extends Dialog {

    public interface Listener {
        void updateCommentIcon();
    }

    public boolean positiveFeedback;
    public Listener listener;

    public FeedbackCommentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ViewGroup content = findViewById(android.R.id.content);
        // The views go into the content frame's first child when that child is a ViewGroup, and
        // otherwise into the content frame itself.
        ViewGroup root = content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) content.getChildAt(0) : content;
        // onStart runs on every show, so a root that already has children gets no second field or
        // button.
        if (root.getChildCount() > 0) {
            return;
        }
        final EditText comment = new EditText(getContext());
        root.addView(comment);
        Button send = new Button(getContext());
        send.setText(android.R.string.ok);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(comment.getText().toString());
            }
        });
        root.addView(send);
    }

    private void submit(String text) {
        if (listener instanceof UserFeedbackView) {
            final UserFeedbackView view = (UserFeedbackView) listener;
            JsonObject params = new JsonObject();
            params.addProperty("user_id", PrefUtils.getUserId(getContext()));
            params.addProperty("feedback_positive", positiveFeedback);
            params.addProperty("feedback_comment", text);
            // The body carries the user id, the thumbs direction and the comment. The call is
            // queued, so the dialog has closed before the reply arrives.
            ApiClient.createService(FeedbackApi.class).updateChatFeedback(view.chatModel.getId(), params).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {
                        view.chatModel.setFeedbackCommentSubmitted(true);
                        listener.updateCommentIcon();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Toast.makeText(getContext(), "Could not send your comment", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The dialog closes on every tap of send, whether or not a request was made.
        dismiss();
    }
}
