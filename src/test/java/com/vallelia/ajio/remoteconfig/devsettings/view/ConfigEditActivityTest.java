/*
 * Tests the remote config editor, opened with an intent built from the developer settings
 * activity. The first test finds the CACHE_EXPIRATION_TIME row in the adapter's data list and
 * checks its value is "5". It then edits that row to "10" through the row's dialog and checks that
 * both the wrapper singleton and the row's Data hold the new value. The second test passes a key
 * already on screen to the adapter as a search query and checks that the rebound row highlights
 * it.
 */
package com.vallelia.ajio.remoteconfig.devsettings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View.MeasureSpec;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.devsettings.DevSettingsActivity;
import com.vallelia.ajio.remoteconfig.R;
import com.vallelia.ajio.remoteconfig.devsettings.Data;
import com.vallelia.ajio.remoteconfig.devsettings.FirebaseRemoteConfigWrapper;
import com.vallelia.ajio.remoteconfig.devsettings.adapter.ConfigAdapter;
import com.vallelia.ajio.remoteconfig.devsettings.adapter.ConfigVH;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The remote config editor, as the developer settings' "Remote config" opens it (its layouts inflate through the data-binding mapper). */
@RunWith(RobolectricTestRunner.class)
public class ConfigEditActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void listsTheKeysAndSavesARowsEdit() {
        DevSettingsActivity settings = Robolectric.buildActivity(DevSettingsActivity.class).setup().get();
        Intent opened = new Intent(settings, ConfigEditActivity.class);
        ConfigEditActivity editor = Robolectric.buildActivity(ConfigEditActivity.class, opened).setup().get();
        RecyclerView list = editor.findViewById(R.id.list);
        List<Data> rows = ((ConfigAdapter) list.getAdapter()).getDataList();
        // The loop keeps the last index whose key matches and leaves -1 if none does; the assert
        // then prints the whole list.
        int row = -1;
        for (int i = 0; i < rows.size(); i++) {
            row = "CACHE_EXPIRATION_TIME".equals(rows.get(i).getKey()) ? i : row;
        }
        assertTrue(rows.toString(), row >= 0 && "5".equals(rows.get(row).getValue()));

        // Tapping the row's item view opens its edit dialog, and ShadowAlertDialog hands back the
        // most recently shown one.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("10");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button posted before the asserts read
        // the result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("10", FirebaseRemoteConfigWrapper.INSTANCE.getString("CACHE_EXPIRATION_TIME"));
        // rows is the list the adapter returned, so this checks the same Data object the editor
        // updated.
        assertEquals("10", rows.get(row).getEditedValue());
    }

    @Test
    public void highlightsANewQueryInRowsAlreadyShown() {
        DevSettingsActivity settings = Robolectric.buildActivity(DevSettingsActivity.class).setup().get();
        Intent opened = new Intent(settings, ConfigEditActivity.class);
        ConfigEditActivity editor = Robolectric.buildActivity(ConfigEditActivity.class, opened).setup().get();
        RecyclerView list = editor.findViewById(R.id.list);
        ConfigAdapter adapter = (ConfigAdapter) list.getAdapter();
        String query = adapter.getDataList().get(0).getKey();

        // A copy is passed, so update receives a list distinct from the one the adapter already
        // holds.
        adapter.update(query, new ArrayList<>(adapter.getDataList()));
        // Measuring exactly at the list's current size and then laying it out makes RecyclerView
        // rebind its rows now rather than on a later frame.
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());

        CharSequence key = ((ConfigVH) list.findViewHolderForAdapterPosition(0)).getKey().getText();
        // A plain String fails the instanceof check, so the key must be Spanned and carry at least
        // one BackgroundColorSpan.
        assertTrue(key.toString(), key instanceof Spanned
                && ((Spanned) key).getSpans(0, key.length(), BackgroundColorSpan.class).length > 0);
    }
}
