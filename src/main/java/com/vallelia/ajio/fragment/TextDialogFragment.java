package com.vallelia.ajio.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallelia.ajio.R;

/**
 * Dialog showing a title and scrollable text. Title, text and context are plain fields, not
 * arguments; title and text are kept in the saved instance state across re-creation.
 */
public class TextDialogFragment extends DialogFragment {

    private String mTitle;
    private String mText;
    private Context mContext;

    private static final String STATE_TITLE = "title";
    private static final String STATE_TEXT = "text";

    public TextDialogFragment() {
        // Empty constructor is required for DialogFragment
    }

    public static TextDialogFragment newInstance(String title, String text, Context context) {
        TextDialogFragment frag = new TextDialogFragment();
        frag.setContext(context);
        frag.setTitle(title);
        frag.setText(text);
        return frag;
    }

    /**
     * Returns the host's context, or the context passed to newInstance while not attached.
     */
    @Override
    public Context getContext() {
        Context host = super.getContext();
        return host != null ? host : mContext;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(STATE_TITLE);
            mText = savedInstanceState.getString(STATE_TEXT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TITLE, mTitle);
        outState.putString(STATE_TEXT, mText);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getTitle());

        // Inflated with a null parent because AlertDialog supplies the container.
        // ScrollingMovementMethod lets long text scroll inside the TextView.
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_text, null, false);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setText(mText);
        builder.setView(textView);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
