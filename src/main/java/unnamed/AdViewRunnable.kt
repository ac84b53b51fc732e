/*
 * Runs one of several fixed actions against a shared controller, chosen by the integer code given
 * at construction, so one Runnable class covers many steps. Codes 0 to 6 update flags, views,
 * companion ads or helpers on the controller. Code 7 and every other value only clear the
 * controller's d flag. Fields are read when run() executes, not when the runnable is built.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.view.View

import com.galsavik.jioads.companionads.CompanionManager
import com.galsavik.jioads.controller.g_2
import com.galsavik.jioads.util.Utility
import com.galsavik.jioads.util.e_2

class AdViewRunnable(
    val controller: g_2,
    val action: Int,
) : Runnable {
    override fun run() {
        when(action) {
            0 -> {
                if (Utility.isPackage(controller.y, "com.jiostb.jiogames", 4)) {
                    controller.r0 = true
                }

                if (Utility.isPackage(controller.y, "com.yupptv.androidtv", 4)
                    || Utility.isPackage(
                        controller.y,
                        "com.galsavik.media.stb.ondemand.patchwall",
                        4
                    )
                ) {
                    // s0 is set before Y() is called, so Y() already sees it as true.
                    controller.s0 = true
                    controller.Y()
                }

                // A null g0, or a null at any link of the U chain, skips that call without error.
                controller.g0?.a(true)

                controller.U?.m()
                    ?.d0()
                    ?.a(true)

            }

            1 -> {
                // A is set to null after d(), so a second run of action 1 finds null and does
                // nothing.
                if (controller.A != null) {
                    controller.A!!.d()
                    controller.A = null
                }
            }

            2 ->  {
                // b is copied to a local so the null check and the call use the same value; the
                // field belongs to another object and cannot be smart-cast.
                val adId = controller.b
                if (adId != null) {
                    CompanionManager.getInstance()?.doCloseCompanion(adId)
                }
            }

            3 -> {
                // l is the thumbnail bitmap. When it is null, d0 is hidden and an error is logged
                // instead.
                if (controller.l != null) {

                    if (controller.K?.getOnFocusChangeListener() != null) {

                        controller.K?.setOnFocusChangeListener(null)

                    }
                    controller.K?.setVisibility(View.GONE)

                    controller.b0?.setText("Video will play\nafter ad")

                    // y must be non-null here, or the !! throws NullPointerException.
                    val drawable =
                        BitmapDrawable(
                            controller.y!!.getResources(),
                            controller.l
                        )

                    if (controller.a0 != null) {

                        controller.a0!!.adjustViewBounds = true
                        controller.a0!!.setImageDrawable(drawable)

                        // In picture-in-picture mode, d0's visibility is left unchanged.
                        if (!Utility.isInPIPMode(controller.y)) controller.d0?.visibility =
                            View.VISIBLE
                    }
                } else {
                    controller.d0?.visibility = View.GONE

                    e_2.a.b("Invalid Skip Thumbnail URL")
                }

            }

            4 -> {
                // The helper is finished with d() and then dropped, so a later run has nothing
                // left to call.
                controller.e?.j()?.omHelper?.d()
                controller.e?.j()?.omHelper = null

            }

            5 -> {
                // Unlike action 2, this also sets m0, and it does so even when b is null.
                controller.m0 = true
                val adId = controller.b
                if (adId != null) {
                    CompanionManager.getInstance()?.doCloseCompanion(adId)
                }

            }

            6 -> {
                controller.g(false)

            }

            7 -> {
                controller.d = false

            }

            8 -> controller.d = false
            9 -> controller.d = false
            else -> controller.d = false
        }
    }
}
