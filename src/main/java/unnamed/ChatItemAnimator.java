package unnamed;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The messaging list's item animator; it keeps the quick reply view the user picked last. */
public class ChatItemAnimator extends DefaultItemAnimator {

    public View selectedView;
}
