package unnamed;

import android.view.View;

import ai.welraro.android.sdk.widget.UserFeedbackView;

/** A tap on the comment icon of a message's feedback row: opens the comment dialog. */
public class CommentClickListener implements View.OnClickListener {

    private final UserFeedbackView view;

    public CommentClickListener(UserFeedbackView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UserFeedbackView.showCommentDialog(view);
    }
}
