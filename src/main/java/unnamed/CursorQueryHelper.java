/*
 * Runs a ContentResolver query that takes a cancellation signal. The signal is passed in as Object
 * and cast here, so callers must supply a CancellationSignal or null.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.annotation.DoNotInline;

public abstract class CursorQueryHelper {
    @DoNotInline
    public static Cursor queryCursor(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, Object cancellationSignal) {
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, (CancellationSignal) cancellationSignal);
    }
}
