/*
 * Click listener for a video player activity that acts only when the clicked view's id is
 * fvcIvClose, and then calls the activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity;

public final class CloseButtonListener implements View.OnClickListener {
    public final CustomVideoPlayerActivity activity;

    public CloseButtonListener(CustomVideoPlayerActivity customVideoPlayerActivity) {
        this.activity = customVideoPlayerActivity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.fvcIvClose) {
            this.activity.onBackPressed();
        }
    }
}
