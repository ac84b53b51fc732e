/*
 * Shows the developer settings' CMS data set-up dialog through CMSSettingsDialogHandler and
 * presses done. The listener records the user type CMSPreviewInfo holds at the moment the settings
 * are applied. The finally block clears the CMS preview URL and turns luxe status off whether or
 * not the assertion passes, because both live in shared static state.
 */
package com.vallelia.ajio.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.LuxeUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The developer settings' CMS preview set-up, as its "CMS Preview" entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class CMSSettingsDialogHandlerTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void doneTellsTheCallerTheSettingsAreApplied() {
        DevSettingsActivity settings = Robolectric.buildActivity(DevSettingsActivity.class).setup().get();
        List<String> applied = new ArrayList<>();
        // Reports no preview as selected for any key.
        ApplySettingsClickListener caller = new ApplySettingsClickListener() {
            @Override
            public boolean isPreviewSelected(String key) {
                return false;
            }

            @Override
            public void onSettingsApplied() {
                // String.valueOf turns a null user type into the text "null", which the assertion
                // compares against.
                applied.add(String.valueOf(CMSPreviewInfo.INSTANCE.getUserType()));
            }
        };
        new CMSSettingsDialogHandler(caller).showCMSDataSetupDialog(settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        try {
            dialog.findViewById(R.id.done).performClick();
            // the user lists have no entries, so no user type is chosen
            assertEquals(List.of("null"), applied);
        } finally {
            // Runs even when the assertion fails, clearing the CMS preview with an empty URL.
            new SettingsDialogHandler(caller).checkPreviewUrlAndClear(SettingsDialogHandler.CMS_PREVIEW, "");
            LuxeUtil.changeLuxeStatus(false);
        }
    }
}
