/*
 * Groups static factories for several needs: file-system exceptions for a copy into its own
 * subdirectory and for a symbolic-link loop, low-importance notification channels, a
 * Notification.Builder bound to a channel id, and relative Path builders.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class NotificationHelper2 {

    public static FileSystemException recursiveCopyError(String source, String target) {
        return new FileSystemException(source, target, "Recursively copying a directory into its subdirectory is prohibited.");
    }

    public static NotificationChannel createTransactionChannel(String name) {
        // IMPORTANCE_LOW, so the channel makes no sound.
        // NotificationChannel needs API 26 or later.
        return new NotificationChannel("chucker_transactions", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createErrorChannel(String name) {
        // Uses the same importance as the transaction channel; only the id and name differ.
        return new NotificationChannel("chucker_errors", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        // This Builder constructor, which takes a channel id, also needs API 26 or later.
        return new Notification.Builder(context, channelId);
    }

    public static FileSystemLoopException symlinkLoopError(String other) {
        return new FileSystemLoopException(other);
    }

    public static void noOp() {
    }

    public static void emptyHook() {
    }

    public static Path pathOf(String... moreParts) {
        // Joins the parts into a relative path; pathOf("a", "b") gives a/b on the default file
        // system.
        return Paths.get("", moreParts);
    }

    public static Path parentPathOf(String... moreParts) {
        // parentPathOf("a") gives ../a, a path starting one level above the current directory.
        return Paths.get("..", moreParts);
    }
}
