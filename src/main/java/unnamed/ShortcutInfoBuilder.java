package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.IconCompat;

/**
 * The parts of a pinned chat shortcut (the channel it opens, its label and icon), made into the
 * platform's ShortcutInfo on API 26 and later.
 */
@Keep
public class ShortcutInfoBuilder {

    public Context context;
    public String id;
    public Intent[] intents;
    public CharSequence label;
    public IconCompat icon;

    @RequiresApi(26)
    public ShortcutInfo build() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id)
                .setShortLabel(label)
                .setIntents(intents);
        if (icon != null) {
            builder.setIcon(icon.toIcon(context));
        }
        return builder.build();
    }
}
