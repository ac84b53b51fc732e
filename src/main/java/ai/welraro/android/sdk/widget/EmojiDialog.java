/*
 * A dialog fragment that shows an emoji, a title, optional message lines and one or two buttons.
 * getInstance stores every value in the arguments bundle, and onCreateDialog reads them back to
 * fill an inflated layout inside an AlertDialog. Button clicks reach the host through
 * ButtonClickListener, which onAttach takes from the attaching context. show adds the fragment
 * with a plain commit on the given manager.
 */
package ai.welraro.android.sdk.widget;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.StringChecks;

@Keep
public class EmojiDialog extends DialogFragment {

    /**
     * Bundle keys shared by the getInstance factories and onCreateDialog.
     */
    public static final String ARGS_EMOJI_CODE = "args_emoji_code";
    public static final String ARGS_TITLE = "args_title";
    public static final String ARGS_MESSAGE = "args_message";
    public static final String ARGS_SUB_MESSAGE = "args_sub_message";
    public static final String ARGS_CTA_TEXT = "args_cta_text";
    public static final String ARGS_NEUTRAL_CTA_TEXT = "args_neutral_cta_text";

    public ButtonClickListener clickListener;

    /**
     * No neutral text is stored, so onCreateDialog reads null for it and adds no neutral button.
     */
    public static EmojiDialog getInstance(String emojiCode, String title, String message, String subMessage, String ctaText) {
        EmojiDialog emojiDialog = new EmojiDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_EMOJI_CODE, emojiCode);
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_MESSAGE, message);
        args.putString(ARGS_SUB_MESSAGE, subMessage);
        args.putString(ARGS_CTA_TEXT, ctaText);
        emojiDialog.setArguments(args);
        return emojiDialog;
    }

    public static EmojiDialog getInstance(String emojiCode, String title, String message, String subMessage, String ctaText, String neutralCta) {
        EmojiDialog emojiDialog = new EmojiDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_EMOJI_CODE, emojiCode);
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_MESSAGE, message);
        args.putString(ARGS_SUB_MESSAGE, subMessage);
        args.putString(ARGS_CTA_TEXT, ctaText);
        args.putString(ARGS_NEUTRAL_CTA_TEXT, neutralCta);
        emojiDialog.setArguments(args);
        return emojiDialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement ButtonClickListener, the cast fails, the exception is
            // logged and clickListener stays null. The dialog still works, but clicks notify no
            // one.
            clickListener = (ButtonClickListener) context;
        } catch (ClassCastException ex) {
            AnalyticUtils.logException(ex);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because AlertDialog becomes its container.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.welraro_dialog_emoji, null);

        TextView tv_emoji = (TextView) dialogView.findViewById(R.id.emoji_code_message);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.emoji_dialog_title);
        TextView tv_message = (TextView) dialogView.findViewById(R.id.emoji_dialog_message);
        TextView tv_subMessage = (TextView) dialogView.findViewById(R.id.emoji_dialog_submessage);

        // Assumes the fragment came from getInstance; a fragment built without arguments would
        // make bundle null here.
        Bundle bundle = getArguments();
        String emojiCode = bundle.getString(ARGS_EMOJI_CODE);
        String title = bundle.getString(ARGS_TITLE);
        String message = bundle.getString(ARGS_MESSAGE);
        String subMessage = bundle.getString(ARGS_SUB_MESSAGE);
        String ctaText = bundle.getString(ARGS_CTA_TEXT);
        String neutralCtaText = bundle.getString(ARGS_NEUTRAL_CTA_TEXT);

        // The emoji code goes through HTML parsing, so it can be given as an HTML entity.
        tv_emoji.setText(StringUtils.fromHtml(emojiCode));

        tv_title.setText(title);
        // A null message leaves its view at the layout's own visibility; only non-null text makes
        // it visible.
        if (message != null) {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(StringUtils.fromHtml(message));
        }
        if (subMessage != null) {
            tv_subMessage.setVisibility(View.VISIBLE);
            tv_subMessage.setText(StringUtils.fromHtml(subMessage));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Custom content view without extra spacing
        builder.setView(dialogView);
        DialogInterface.OnClickListener ctaListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Dismissing while the activity is finishing is skipped, but
                                    // the listener is still notified.
                                    if (dialog != null && ! getActivity().isFinishing()) {
                                        dialog.dismiss();
                                    }
                                    if(clickListener != null)  {
                                        clickListener.onPositiveButtonClicked();
                                    }
                                }
                        };
        builder.setPositiveButton(ctaText, ctaListener);
        // A null or empty neutral text means only the positive button is shown.
        if (StringChecks.notNullNonEmpty(neutralCtaText)) {
            DialogInterface.OnClickListener neutralListener = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                  if (dialogInterface != null && ! getActivity().isFinishing()) {
                      dialogInterface.dismiss();
                  }
                  if(clickListener != null) {
                      clickListener.onNeutralButtonClicked();
                  }
              }
            };
            builder.setNeutralButton(neutralCtaText, neutralListener);
        }
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds this dialog in a new transaction on the given manager and commits it
        // A null manager is rejected here, before any transaction is built.
        if (manager == null) {
            throw new NullPointerException();
        }
        // commit schedules the add, so the dialog appears only when the manager runs its pending
        // transactions.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }

    /**
     * Kept whole because host activities implement it and are reached by a cast in onAttach.
     */
    @Keep
    public interface ButtonClickListener {
        void onPositiveButtonClicked();
        void onNeutralButtonClicked();
    }
}
