/*
 * Builds the picker from the business cache's language cursor and fills two parallel lists, so a
 * tapped row index leads back to a via name. The business travels in the fragment arguments, which
 * the framework keeps when it recreates the fragment. A pick re-reads that variant from the
 * database before handing it to the host activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import ai.welraro.android.sdk.data.api.hsl.BasePayload;
import ai.welraro.android.sdk.data.local.DataHelper;
import ai.welraro.android.sdk.data.local.models.Business;

/**
 * Lists the languages a business chats in (its variants under the same name, each with its own via
 * name); picking one tells the activity, which opens that variant's chat.
 */
public class BusinessLanguageDialogFragment extends DialogFragment {

    /** The chat screen that opens the picked language's chat. */
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(Business business, BasePayload payload);
    }

    /**
     * Use this rather than the constructor: onCreateDialog reads the business from these
     * arguments, and requireArguments throws when there are none.
     */
    public static BusinessLanguageDialogFragment newInstance(Business business) {
        BusinessLanguageDialogFragment fragment = new BusinessLanguageDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("intent_extra_key_business", business);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Business business = requireArguments().getParcelable("intent_extra_key_business");
        // The two lists stay index-aligned: entry i of labels belongs to entry i of viaNames,
        // which the click handler relies on when it looks up which.
        final List<String> viaNames = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        Cursor cursor = BusinessCache.getInstance().getLanguages(business.getName());
        try {
            while (cursor.moveToNext()) {
                String nativeName = cursor.getString(cursor.getColumnIndex("language_native_name"));
                String name = cursor.getString(cursor.getColumnIndex("language_name"));
                // The native name is preferred, and the plain language name is shown only when the
                // native one is null.
                labels.add(nativeName != null ? nativeName : name);
                viaNames.add(cursor.getString(cursor.getColumnIndex("via_name")));
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws partway
            // through.
            cursor.close();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The variant is re-read by via name. A null result, or a host that does
                        // not implement the listener, makes the tap do nothing. The payload passed
                        // on is always null here.
                        Business selected = DataHelper.getBusiness(viaNames.get(which));
                        if (selected != null && getActivity() instanceof OnLanguageSelectedListener) {
                            ((OnLanguageSelectedListener) getActivity()).onLanguageSelected(selected, null);
                        }
                    }
                })
                .create();
    }
}
