/*
 * Builds its whole layout in code, with no XML: a vertical column of the channel name, the rating
 * bar, the comment box and a send button. It holds no state of its own. The rating is written
 * straight to the host activity, and the comment is handed to that activity on send.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.feedback.AgentDetailsActivity;

/**
 * The assistant's profile on the agent details screen: the channel's name, a 5-star rating of the
 * conversation (kept on the screen as it changes) and a comment; sending shows the thanks and
 * submits the feedback.
 */
public class AgentProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws when the fragment is detached, and the cast fails unless the host
        // is AgentDetailsActivity, which holds both the rating and the send step.
        final AgentDetailsActivity activity = (AgentDetailsActivity) requireActivity();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView name = new TextView(activity);
        // With no arguments, or no value under that key, the name shows empty.
        name.setText(getArguments() != null ? getArguments().getString("bundle_key_channel_name") : null);
        layout.addView(name);

        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setId(R.id.rating_bar);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        // Starting from activity.rating lets a re-created view show the rating already kept on the
        // activity.
        ratingBar.setRating(activity.rating);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // With step size 1 the bar reports whole stars, so the int cast loses nothing: 4.0
                // becomes 4.
                activity.rating = (int) rating;
            }
        });
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText comment = new EditText(activity);
        comment.setId(R.id.comment);
        layout.addView(comment);

        Button send = new Button(activity);
        send.setText(R.string.give_feedback);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is read at tap time, so it carries whatever was typed last.
                activity.showFeedbackFragment(comment.getText().toString());
            }
        });
        layout.addView(send);
        return layout;
    }
}
