/*
 * Focus listener that shows and hides views held by the owner as focus moves, with mode choosing
 * the behaviour. Modes 0 and 1 act only on focus gain in television UI mode: each swaps in a
 * replacement view, gives it new listeners and moves focus to it. Modes 2 and 3 flip between the
 * I/K and i0/j0 pairs, mode 4 toggles a highlight background on G, and the rest react to the focus
 * of K or j0.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import com.galsavik.jioads.controller.g_2
import com.galsavik.jioads.util.Utility

class FocusStateListener(
    val owner: g_2,
    val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Mode 0 puts a mode-5 listener on K and mode 1 puts a mode-6 listener on j0; 6 has no
        // branch of its own and falls to else.
        when (mode) {
            0 -> {
                if (hasFocus) {
                    val uiType = Utility.getCurrentUIModeType(owner.y)
                    if (uiType == Configuration.UI_MODE_TYPE_TELEVISION) {
                        // Only once skipping is allowed
                        if (owner.t <= 0 && owner.K != null) {
                            owner.I?.visibility = View.GONE
                            owner.K?.visibility = View.VISIBLE
                            // The setter replaces any earlier listener, so repeated focus gains
                            // leave one mode-5 listener on K.
                            owner.K?.onFocusChangeListener = FocusStateListener(
                                owner,
                                5
                            )
                            owner.K?.setOnClickListener(
                                ClickActionListener(
                                    owner,
                                    6
                                )
                            )
                            // Moving focus to K fires its mode-5 listener with hasFocus true.
                            owner.K?.requestFocus()
                        }
                    }
                }
            }

            1 -> {
                if (hasFocus) {
                    val uiType = Utility.getCurrentUIModeType(owner.y)
                    if (uiType == Configuration.UI_MODE_TYPE_TELEVISION) {
                        // No owner.t check here, unlike mode 0.
                        if (owner.j0 != null) {
                            owner.i0?.visibility = View.GONE
                            owner.j0?.visibility = View.VISIBLE
                            owner.j0?.onFocusChangeListener = FocusStateListener(
                                owner,
                                6
                            )
                            owner.j0?.setOnClickListener(
                                ClickActionListener(
                                    owner,
                                    7
                                )
                            )
                            owner.j0?.requestFocus()
                        }
                    }
                }
            }

            2 -> {
                if (hasFocus) {
                    owner.I?.visibility = View.VISIBLE
                    owner.K?.visibility = View.GONE
                    owner.i0?.visibility = View.GONE
                    owner.j0?.visibility = View.VISIBLE
                    owner.j0?.requestFocus()
                } else {
                    if (owner.t <= 0) {
                        if (owner.I != null && owner.I?.visibility == View.VISIBLE) {
                            owner.i0?.visibility = View.VISIBLE
                            // Reassigning the text as a String drops any styling spans it carried.
                            owner.i0?.let { button ->
                                val btnText: CharSequence? = button.text
                                button.text = btnText.toString()
                            }
                            owner.j0?.visibility = View.GONE
                            owner.I?.visibility = View.GONE
                            owner.K?.visibility = View.VISIBLE
                            owner.K?.requestFocus()
                        }
                    }
                }
            }

            3 -> {
                if (hasFocus) {
                    owner.i0?.visibility = View.VISIBLE
                    owner.j0?.visibility = View.GONE
                    owner.I?.visibility = View.GONE
                    owner.K?.visibility = View.VISIBLE
                    owner.K?.requestFocus()
                } else {
                    if (owner.i0 != null && owner.i0?.visibility == View.VISIBLE) {
                        owner.I?.visibility = View.VISIBLE
                        owner.K?.visibility = View.GONE
                        owner.i0?.visibility = View.GONE
                        owner.j0?.visibility = View.VISIBLE
                        owner.j0?.requestFocus()
                    }
                }
            }

            4 -> {
                if (hasFocus) {
                    // Highlight border drawable is looked up by name in the host app's resources
                    val resourceId = owner.y?.resources?.getIdentifier(
                        "jio_highlight_border",
                        "drawable",
                        owner.y?.packageName
                    )
                    // getIdentifier returns 0 for a missing drawable, which is non-null, so
                    // setBackgroundResource(0) runs and clears the background; null comes only
                    // when y or its resources is null.
                    if (resourceId != null) {
                        owner.G?.setBackgroundResource(resourceId)
                    } else {
                        owner.G?.background = null
                    }
                } else {
                    owner.G?.background = null
                }
            }

            5 -> {
                if (hasFocus) {
                    owner.d0?.visibility = View.GONE
                    owner.I?.visibility = View.GONE
                    owner.K?.visibility = View.VISIBLE
                } else {
                    owner.K?.visibility = View.GONE
                    owner.I?.visibility = View.VISIBLE
                    owner.d0?.visibility = View.GONE
                }
            }

            else -> {
                // Reached by mode 6 and any other unlisted mode: acts only on focus loss.
                if (!hasFocus) {
                    owner.j0?.visibility = View.GONE
                    owner.i0?.visibility = View.VISIBLE
                }
            }
        }
    }
}
