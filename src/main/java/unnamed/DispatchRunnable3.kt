/*
 * Runs one of several UI actions as a Runnable, with kind choosing the action and how target,
 * intArg and payload are read. Kind 9 tells the old ad view's listener that a new ad view took
 * over at index intArg. Kind 10 slides a view up 100 pixels over intArg milliseconds. Every other
 * kind loads the image URL at index intArg into an ImageView and then empties the list. The
 * secondary constructors only reorder arguments, and the first always yields kind 10.
 */
package unnamed

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.profileinstaller.ProfileInstaller

import com.galsavik.jioads.adinterfaces.JioAdView
import com.vallelia.ajio.notifications.HeadsUpAnimationListener
import com.vallelia.ajio.utility.glide.AjioImageLoader


class DispatchRunnable3(
    val target: Any?,
    val intArg: Int,
    val payload: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // kinds 0, 1, 2, 3, 4, 5, 6, 7, 8: AndroidX core location, Media3, ProfileInstaller and Guava internals; the libraries run their own copy

            9 -> {
                val oldView = target as JioAdView
                val newView = payload as JioAdView
                val listener = oldView.adListener
                // With no listener on the old ad view, the change goes unreported.
                if (listener != null) {
                    listener.onAdChange(newView, intArg)
                }
            }

            10 -> {
                val view = target as View
                // Kind 10 builds its own animation here instead of reading payload.
                val translate = TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f)
                translate.duration = intArg.toLong()
                translate.setAnimationListener(HeadsUpAnimationListener(view))
                view.startAnimation(translate)
            }

            else -> {
                val imageUrls = target as MutableList<String?>
                val imageView = payload as ImageView
                AjioImageLoader.getInstance().loadSrcImagePDP(imageUrls[intArg], imageView)
                // Clearing the list after the load is issued means a second run on the same list
                // finds it empty.
                imageUrls.clear()
            }
        }
    }

    constructor(delay: Int, target: View, anim: TranslateAnimation) : this(target, delay, anim, 10)

    constructor(target: Any?, payload: Any?, intArg: Int, kind: Int) : this(target, intArg, payload, kind)
}
