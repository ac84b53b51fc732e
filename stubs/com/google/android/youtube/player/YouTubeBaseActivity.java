// Stand-in for YouTubeBaseActivity of the YouTube Android Player API (com.google.android.youtube.player), which
// no registry serves: the activity that hosts a YouTubePlayerView (a plain Activity here).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
