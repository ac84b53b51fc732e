package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The chat SDK's share picker dialog (its content is set by ShareUtils). */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
