package unnamed;

import android.view.View;

import ai.welraro.android.sdk.widget.UserFeedbackView;

/** A tap on the thumbs-up of a message's feedback row: sends that feedback for the message. */
public class ThumbUpClickListener implements View.OnClickListener {

    private final UserFeedbackView view;

    public ThumbUpClickListener(UserFeedbackView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UserFeedbackView.submitFeedback(view, true);
    }
}
