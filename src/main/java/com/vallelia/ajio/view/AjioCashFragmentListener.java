package com.vallelia.ajio.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Host callbacks an Ajio cash screen uses to drive the toolbar, tabs, fragment stack, toasts and
 * loader.
 */
public interface AjioCashFragmentListener {
    void setToolbarTitle(String title);

    void addOrReplaceFragment(@NonNull Fragment fragment, boolean isShowAnimation, @NonNull String tag);

    /**
     * The same, with the toolbar title the new screen shows (the wallet pages pass it, and a last flag the host's
     * three-argument form has no use for).
     */
    default void addOrReplaceFragment(@NonNull Fragment fragment, boolean isShowAnimation, @NonNull String tag, String toolbarTitle, boolean isReplace) {
        if (toolbarTitle != null) {
            setToolbarTitle(toolbarTitle);
        }
        addOrReplaceFragment(fragment, isShowAnimation, tag);
    }

    void showTabLayout(boolean show);

    void showACToastNotification(@NonNull Context context, @NotNull String message, int duration);

    void startAjioCashLoader();

    void stopAjioCashLoader();
}
