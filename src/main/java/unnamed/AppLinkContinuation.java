/*
 * Looks up the AppLink stored under one fixed Uri in a finished Bolts task whose result is a map
 * keyed by Uri.
 */
package unnamed;

import android.net.Uri;

import com.facebook.bolts.AppLink;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;

import java.util.Map;

public final class AppLinkContinuation implements Continuation {
    public final Uri uri;

    public AppLinkContinuation(Uri uri) {
        this.uri = uri;
    }

    public final Object then(Task task) {
        return (AppLink) ((Map) task.getResult()).get(this.uri);
    }
}
