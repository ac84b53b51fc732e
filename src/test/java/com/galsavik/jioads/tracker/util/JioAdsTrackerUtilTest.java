package com.galsavik.jioads.tracker.util;

import static org.junit.Assert.assertEquals;

import com.vallelia.ajio.LeftoverWork;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ads tracker's stored URL lists: each column holds a list as Gson text. */
@RunWith(RobolectricTestRunner.class)
public class JioAdsTrackerUtilTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void aColumnStoredFromNoListReadsBackEmpty() {
        JioAdsTrackerUtil util = new JioAdsTrackerUtil();

        assertEquals(Collections.emptyList(), util.getListFromString(util.convertListToString(null)));
    }
}
