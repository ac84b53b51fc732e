/*
 * Returns the platform's external-storage state string for the storage that holds the given file.
 */
package unnamed;

import android.os.Environment;

import androidx.annotation.DoNotInline;

import java.io.File;

public abstract class StorageStateHelper {
    @DoNotInline
    public static String getStorageState(File file) {
        return Environment.getExternalStorageState(file);
    }
}
