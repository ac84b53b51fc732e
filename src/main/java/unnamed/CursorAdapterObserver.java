/*
 * ContentObserver that forwards every change notification to the adapter's onContentChanged,
 * including notifications it causes itself.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorAdapterObserver extends ContentObserver {
    public final CursorAdapter adapter;

    public CursorAdapterObserver(CursorAdapter cursorAdapter) {
        // new Handler() binds callbacks to the constructing thread's Looper, so that thread must
        // have one.
        super(new Handler());
        this.adapter = cursorAdapter;
    }

    public final boolean deliverSelfNotifications() {
        return true;
    }

    public final void onChange(boolean z) {
        this.adapter.onContentChanged();
    }
}
