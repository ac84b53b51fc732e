/*
 * A Consumer whose target is chosen by kind: 0 passes a Location to the androidx Consumer held as
 * delegate; 1 and any other value pass the delegate with the argument to Element.a or Tag.b.
 */
package unnamed;

import android.location.Location;

import java.util.Map;
import java.util.function.Consumer;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Tag;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object delegate;

    public DispatchingConsumer(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The delegate's type must match kind, or the cast fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((androidx.core.util.Consumer) this.delegate).accept((Location) obj);
                return;
            case 1:
                Element.a((StringBuilder) this.delegate, (Node) obj);
                return;
            default:
                Tag.b((Map.Entry) this.delegate, (Tag) obj);
                return;
        }
    }
}
