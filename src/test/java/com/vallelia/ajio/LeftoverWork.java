package com.vallelia.ajio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/**
 * Ends a test only when the app's work has ended, so that nothing of one test runs in the next one's setup:
 * the main looper runs, its clock moving on a frame at a time (so that the frames that Compose has asked for are drawn),
 * until the servers' stand-in has answered every call and nothing has reached the looper for half a second (at most
 * 20 s); then the dialogs still showing are dismissed (a screen of this test that a later broadcast reaches then finds
 * its dialog closed, not showing in a removed window) and the windows the test left (activities', dialogs') are removed,
 * so that a post that comes later lays out none of them, and the looper runs the work that their removal posts. A post that Robolectric's reset drops would
 * leave Compose's dispatcher waiting for good in that sandbox.
 */
public class LeftoverWork extends ExternalResource {

    private static final Duration QUIET = Duration.ofMillis(500);
    private static final Duration FRAME = Duration.ofMillis(20);

    @Override
    protected void after() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        long quietSince = System.nanoTime();
        while (System.nanoTime() < end && System.nanoTime() - quietSince < QUIET.toNanos()) {
            main.idleFor(FRAME);
            try {
                Thread.sleep(FRAME.toMillis());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (!main.isIdle() || ShopServer.busyWithin(QUIET)) {
                quietSince = System.nanoTime();
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) {
                windows.removeView(root, true);
            }
        }
        main.idleFor(Duration.ofMillis(100));
    }
}
