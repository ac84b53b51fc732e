/*
 * An Rx consumer that writes each value into a Toolbar's title or subtitle, where mode decides
 * both the expected input type and the target. Mode 0 takes a CharSequence title and mode 1 a
 * string resource id for the title. Mode 2 takes a CharSequence subtitle, and any other mode a
 * resource id for the subtitle.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.functions.Consumer;

public final class ToolbarConsumer implements Consumer {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarConsumer(Toolbar toolbar, int mode) {
        this.mode = mode;
        this.toolbar = toolbar;
    }

    /**
     * Reached only for mode 1 or modes above 2; mode 1 sets the title from the resource id, any
     * other mode the subtitle. A null Integer throws on unboxing.
     */
    public final void applyIntResource(Integer resourceId) {
        Toolbar toolbar = this.toolbar;
        switch (this.mode) {
            case 1:
                toolbar.setTitle(resourceId.intValue());
                return;
            default:
                toolbar.setSubtitle(resourceId.intValue());
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                CharSequence text = (CharSequence) obj;
                Toolbar toolbar = this.toolbar;
                // mode is 0 on this path, so the title is set.
                switch (this.mode) {
                    case 0:
                        toolbar.setTitle(text);
                        return;
                    default:
                        toolbar.setSubtitle(text);
                        return;
                }
            }
            case 1:
                applyIntResource((Integer) obj);
                return;
            case 2: {
                CharSequence text = (CharSequence) obj;
                Toolbar toolbar = this.toolbar;
                // mode is 2 on this path, so the default branch sets the subtitle.
                switch (this.mode) {
                    case 0:
                        toolbar.setTitle(text);
                        return;
                    default:
                        toolbar.setSubtitle(text);
                        return;
                }
            }
            default:
                applyIntResource((Integer) obj);
                return;
        }
    }
}
