package com.vallelia.ajio.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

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
        ApplySettingsClickListener caller = new ApplySettingsClickListener() {
            @Override
            public boolean isPreviewSelected(String key) {
                return false;
            }

            @Override
            public void onSettingsApplied() {
                applied.add(String.valueOf(CMSPreviewInfo.INSTANCE.getUserType()));
            }
        };
        new CMSSettingsDialogHandler(caller).showCMSDataSetupDialog(settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the user lists, which the dialog's layout leaves empty
        for (int id : new int[] {R.id.user_type_dd, R.id.user_status_dd, R.id.user_group_dd}) {
            ((Spinner) dialog.findViewById(id)).setAdapter(new ArrayAdapter<>(settings, android.R.layout.simple_spinner_item, List.of("Guest")));
        }
        try {
            dialog.findViewById(R.id.done).performClick();
            assertEquals(List.of("Guest"), applied);
        } finally {
            new SettingsDialogHandler(caller).checkPreviewUrlAndClear(SettingsDialogHandler.CMS_PREVIEW, "");
            LuxeUtil.changeLuxeStatus(false);
        }
    }
}
