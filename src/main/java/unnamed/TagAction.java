/*
 * Consumer over jsoup Tag objects that applies one of seven static Tag methods chosen by action: 0
 * to 5 map to g, a, h, c, f and e, and any other value maps to d. Each input must be a Tag, or the
 * cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.jsoup.parser.Tag;

public final class TagAction implements Consumer {
    public final int action;

    public TagAction(int action) {
        this.action = action;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                Tag.g((Tag) obj);
                break;
            case 1:
                Tag.a((Tag) obj);
                break;
            case 2:
                Tag.h((Tag) obj);
                break;
            case 3:
                Tag.c((Tag) obj);
                break;
            case 4:
                Tag.f((Tag) obj);
                break;
            case 5:
                Tag.e((Tag) obj);
                break;
            default:
                Tag.d((Tag) obj);
                break;
        }
    }
}
