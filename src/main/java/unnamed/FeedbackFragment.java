package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Shown on the agent details screen once the feedback is sent: the thanks. */
public class FeedbackFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView thanks = new TextView(requireContext());
        thanks.setText("Thank you for your feedback");
        return thanks;
    }
}
