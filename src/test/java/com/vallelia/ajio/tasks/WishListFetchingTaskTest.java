package com.vallelia.ajio.tasks;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.vallelia.ajio.LeftoverWork;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The wishlist's loading task, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WishListFetchingTaskTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** A request the server refuses gives no list, not an empty wishlist. */
    @Test
    public void aRefusedRequestGivesNoList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(new WishListFetchingTask(activity).doInBackground(ShopServer.address() + "/wishlist"));
    }
}
