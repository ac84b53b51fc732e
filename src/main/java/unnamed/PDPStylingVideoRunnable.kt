/*
 * A Runnable whose type picks the action on the video holder: types 0, 2 and 4 call handleVideo,
 * while 1, 3 and every other value call updateVideoState with true.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.holders.PDPStylingIdeasVideoHolder

class PDPStylingVideoRunnable(
    private val holder: PDPStylingIdeasVideoHolder,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {

            4 -> PDPStylingIdeasVideoHolder.handleVideo(holder)

            3 -> holder.updateVideoState(true)

            2 -> PDPStylingIdeasVideoHolder.handleVideo(holder)

            1 -> holder.updateVideoState(true)

            0 -> PDPStylingIdeasVideoHolder.handleVideo(holder)

            else -> holder.updateVideoState(true)
        }
    }
}
