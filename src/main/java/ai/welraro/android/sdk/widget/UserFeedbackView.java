/*
 * Shows thumbs-up, thumbs-down and comment icons for one chat message and keeps their look in step
 * with the feedback flags on its ChatModel. setChatModel either restores a submitted state or
 * wires click listeners that receive this view. setFeedbackState records a choice on the model and
 * reveals the comment icon, whose state updateCommentIcon derives from the model. Static helpers
 * take the view as an argument to open the comment dialog, send the choice asynchronously, or
 * apply a state.
 */
package ai.welraro.android.sdk.widget;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.internal.PrefUtils;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import unnamed.ApiClient;
import unnamed.CommentClickListener;
import unnamed.FeedbackApi;
import unnamed.FeedbackCallback;
import unnamed.FeedbackCommentDialog;
import unnamed.ThumbDownClickListener;
import unnamed.ThumbUpClickListener;

public class UserFeedbackView extends LinearLayout implements FeedbackCommentDialog.Listener {
    public ImageView feedbackUpView;
    public ImageView feedbackDownView;
    public ImageView feedbackCommentView;
    public ChatModel chatModel;

    /**
     * Field initializers run after the LinearLayout constructor, so getContext already returns the
     * context here; the three tints are resolved once per view.
     */
    public int normalColor = ContextCompat.getColor(getContext(), R.color.welraro_feedback_normal);
    public int redColor = ContextCompat.getColor(getContext(), R.color.welraro_feedback_red);
    public int greenColor = ContextCompat.getColor(getContext(), R.color.welraro_feedback_green);

    public UserFeedbackView(Context context) {
        super(context);
    }

    public UserFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        feedbackUpView = findViewById(R.id.feedback_up);
        feedbackDownView = findViewById(R.id.feedback_down);
        feedbackCommentView = findViewById(R.id.feedback_comment);
    }

    /**
     * Needs onFinishInflate to have found the icons. Every icon is first reset to the neutral
     * tint, enabled and visible, so a reused view drops the previous message's styling before the
     * model's flags are applied; positive wins if both flags are set.
     */
    public void setChatModel(ChatModel chatModel) {
        this.chatModel = chatModel;

        styleFeedbackIcon(feedbackUpView);
        styleFeedbackIcon(feedbackDownView);
        styleFeedbackIcon(feedbackCommentView);

        if (this.chatModel.isPositiveFeedbackSubmitted()) {
            setFeedbackState(true);
        } else if (this.chatModel.isNegativeFeedbackSubmitted()) {
            setFeedbackState(false);
        } else {
            // Nothing submitted yet, so only here do the thumbs get click listeners, and the
            // comment icon stays hidden until a choice exists.
            feedbackUpView.setOnClickListener(new ThumbUpClickListener(this));
            feedbackDownView.setOnClickListener(new ThumbDownClickListener(this));
            feedbackCommentView.setVisibility(GONE);
        }

        feedbackCommentView.setOnClickListener(new CommentClickListener(this));
    }

    public final void styleFeedbackIcon(ImageView imageView) {
        imageView.setColorFilter(normalColor);
        imageView.setEnabled(true);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * The delayed transition animates the changes made below. The chosen thumb stays visible,
     * tinted and disabled so it cannot be pressed again, and the other thumb is hidden.
     */
    public final void setFeedbackState(boolean positive) {
        TransitionManager.beginDelayedTransition(this, null);
        if (positive) {
            feedbackUpView.setVisibility(VISIBLE);
            feedbackUpView.setEnabled(false);
            feedbackUpView.setColorFilter(greenColor);
            feedbackDownView.setVisibility(GONE);
            chatModel.setPositiveFeedbackSubmitted();
        } else {
            feedbackDownView.setVisibility(VISIBLE);
            feedbackDownView.setColorFilter(redColor);
            feedbackDownView.setEnabled(false);
            feedbackUpView.setVisibility(GONE);
            chatModel.setNegativeFeedbackSubmitted();
        }

        feedbackCommentView.setVisibility(VISIBLE);
        updateCommentIcon();
    }

    /**
     * Also reached as the FeedbackCommentDialog listener. A submitted comment locks the icon and
     * tints it green for positive feedback, red otherwise; without one it is neutral and
     * clickable.
     */
    @Override
    public final void updateCommentIcon() {
        if (chatModel.isFeedbackCommentSubmitted()) {
            feedbackCommentView.setEnabled(false);

            if (chatModel.isPositiveFeedbackSubmitted()) {
                feedbackCommentView.setColorFilter(greenColor);
            } else {
                feedbackCommentView.setColorFilter(redColor);
            }
        } else {
            feedbackCommentView.setColorFilter(normalColor);
            feedbackCommentView.setEnabled(true);
        }
    }

    public static void showCommentDialog(UserFeedbackView view) {
        Context context = view.getContext();
        boolean positive = view.chatModel.isPositiveFeedbackSubmitted();
        // The dialog gets the current polarity from the model and this view as its listener, so it
        // can call updateCommentIcon back; the content view is set before show.
        FeedbackCommentDialog commentDialog = new FeedbackCommentDialog(context);
        commentDialog.positiveFeedback = positive;
        commentDialog.listener = view;
        commentDialog.setContentView(R.layout.welraro_feedback_comment_view);
        commentDialog.show();
    }

    public static void submitFeedback(UserFeedbackView view, boolean positive) {
        // The body becomes {"user_id": stored id, "feedback_positive": true or false}, sent for
        // this chat's id; the view and the chosen flag go to FeedbackCallback, which receives the
        // asynchronous result.
        JsonObject params = new JsonObject();
        params.addProperty("user_id", PrefUtils.getUserId(view.getContext()));
        // boxed flag is stored as a JSON primitive, or JSON null when absent
        Boolean feedbackPositive = positive;
        JsonElement feedbackValue = feedbackPositive == null ? JsonNull.INSTANCE : new JsonPrimitive(feedbackPositive);
        params.add("feedback_positive", feedbackValue);

        FeedbackApi feedbackService = ApiClient.createService(FeedbackApi.class);
        feedbackService.updateChatFeedback(view.chatModel.getId(), params).enqueue(new FeedbackCallback(view, positive));
    }

    public static void applyFeedbackState(UserFeedbackView view, boolean positive) {
        view.setFeedbackState(positive);
    }
}
