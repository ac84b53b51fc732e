package unnamed;

import android.os.Environment;

/** Where downloaded files (such as invoices) are written: the shared Downloads folder. */
public final class FileStorage {

    public static String directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    private FileStorage() {
    }
}
