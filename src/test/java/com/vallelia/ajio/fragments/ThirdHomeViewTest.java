package com.vallelia.ajio.fragments;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ShopServer;

/** The home page's image cell, its image's address in the page's JSON. */
@RunWith(RobolectricTestRunner.class)
public class ThirdHomeViewTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** Recreated by the system (a rotation), the cell is built again from its page JSON. */
    @Test
    public void aRecreatedCellIsBuiltAgain() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        JSONObject cell = new JSONObject().put("url", ShopServer.address() + "/img/tile.png");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, ThirdHomeView.newInstance(cell), "cell").commitNow();
        host.recreate();
        // the recreated cell reads its image's address back from its arguments
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("cell").getView().findViewById(R.id.imageButton));
    }

    /** A first-view cell whose JSON has no background colour shows without its image. */
    @Test
    public void aFirstCellWithoutItsColourStillShows() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        JSONObject cell = new JSONObject().put("url", ShopServer.address() + "/img/tile.png");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, FirstHomeView.newInstance(cell), "cell").commitNow();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("cell").getView().findViewById(R.id.imageView));
    }
}
