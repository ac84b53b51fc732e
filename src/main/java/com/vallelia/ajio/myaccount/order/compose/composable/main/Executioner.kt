package com.vallelia.ajio.myaccount.order.compose.composable.main

/** What TalkBack reads for each kind of segment of the order tracking line. */
object Executioner {
    const val ACC_DRAW_TRACK_LINE_GREEN = "Completed step"
    const val ACC_DRAW_TRACK_LINE_RED = "Cancelled step"
    const val ACC_DRAW_TRACK_LINE_ORANGE = "Delayed step"
    const val ACC_DRAW_TRACK_LINE_ELSE = "Upcoming step"
}
