/*
 * Forwards one media button key event from a broadcast to a media session once a browser connects,
 * then releases the browser and ends the asynchronous broadcast. The browser field must be set
 * before any callback arrives, since every callback dereferences it. Whether the connection
 * succeeds, fails or is suspended, the browser is disconnected and pendingResult.finish() is
 * called.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public final class MediaButtonConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final Context context;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public MediaBrowserCompat browser;

    public MediaButtonConnectionCallback(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onConnected() {
        MediaSessionCompat.Token sessionToken = browser.getSessionToken();
        Context context = this.context;
        MediaControllerCompat mediaController = new MediaControllerCompat(context, sessionToken);
        // The key event comes from the intent's standard KEY_EVENT extra and is dispatched through
        // a controller built from the connected session's token.
        mediaController.dispatchMediaButtonEvent((KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT"));
        browser.disconnect();
        // Finishing the pending result tells the system the asynchronous broadcast is done;
        // without it the broadcast stays held open.
        pendingResult.finish();
    }

    @Override
    public final void onConnectionFailed() {
        browser.disconnect();
        pendingResult.finish();
    }

    @Override
    public final void onConnectionSuspended() {
        browser.disconnect();
        pendingResult.finish();
    }
}
