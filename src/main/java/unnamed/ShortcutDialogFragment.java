/*
 * Shows a confirm dialog whose title and message come from the fragment's arguments, and only the
 * OK button does anything. On OK, the icon URL is loaded as a bitmap through the SDK's image
 * service. The hosting activity, if it implements the listener, then gets the shortcut JSON with
 * that bitmap, or with null when the load fails.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ai.welraro.android.sdk.WelraroSingleton;

/**
 * Offers to add a chat shortcut to the home screen (title and description from its arguments);
 * accepting loads the shortcut's icon and hands it, with the shortcut's JSON, to the activity.
 */
public class ShortcutDialogFragment extends DialogFragment {

    /** The activity that creates the shortcut once the user accepts. */
    public interface ShortcutDialogListener {
        void shortcutCreationDialogDismissed(String shortcutJson, Bitmap icon);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without arguments, and the same bundle
        // is captured for the OK handler.
        final Bundle arguments = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString("key_dialog_title"))
                .setMessage(arguments.getString("key_dialog_desc"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createShortcut(arguments);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void createShortcut(Bundle arguments) {
        // Without an activity that listens, nothing could receive the result, so no image is
        // loaded.
        if (!(getActivity() instanceof ShortcutDialogListener)) {
            return;
        }
        // The listener and JSON are captured now so the image callback still has them when it
        // fires later.
        final ShortcutDialogListener listener = (ShortcutDialogListener) getActivity();
        final String shortcutJson = arguments.getString("key_silent_action_json");
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = arguments.getString("key_shortcut_icon_url");
        WelraroSingleton.INSTANCE.getImageService().getBitmapAsync(getActivity(), builder.build(), new ImageCallback() {
            @Override
            public void onSuccess(Object image) {
                listener.shortcutCreationDialogDismissed(shortcutJson, (Bitmap) image);
            }

            @Override
            public void onFailure(Exception exception) {
                // A failed icon load still reports, with a null bitmap, so the activity hears back
                // either way.
                listener.shortcutCreationDialogDismissed(shortcutJson, null);
            }
        });
    }
}
