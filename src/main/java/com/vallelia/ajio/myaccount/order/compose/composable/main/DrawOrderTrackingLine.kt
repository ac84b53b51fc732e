/*
 * Renders one step of a return or order tracking timeline in Compose. DrawTrackLine sizes and
 * draws a vertical connector and, beside it, a column of text built from drawStatusText,
 * drawDateText, drawSubStatusText and DrawAttempts. The colour string passed in picks the
 * connector: a solid bar for "green", "red" or "orange", and a dotted image for anything else. The
 * text helpers treat any non-empty colour as coloured when choosing tint and weight. Connector
 * heights depend on whether a sub-status or an attempts list is present and on how many attempts
 * there are, so the bar lines up with the text stacked below the status.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.Order.ReturnAttempt
import com.vallelia.ajio.services.data.Order.ReturnOrderTracker
import com.vallelia.ajio.utility.UiUtils

import java.util.ArrayList

/**
 * Lists each return attempt as one line of 12sp text. A null list draws nothing, and a null or
 * empty attempt still takes a row as an empty string. In the normal layout only the last attempt
 * gets accent_color_28 and earlier ones get accent_color_1. In the alternate layout every row gets
 * accent_color_28 only when color is exactly "green".
 */
@Composable
fun DrawAttempts(
    attempts: ArrayList<ReturnAttempt>? = null,
    isAlternate: Boolean = false,
    color: String? = "green"
) {

    if (attempts != null) {
        Column(verticalArrangement = Arrangement.Top) {
            // Holds the count, not the last index, which is why the comparison below uses
            // lastIndex - 1.
            val lastIndex = attempts.size
            for (i in attempts.indices) {
                var attemptStatus = attempts[i].attempt
                attemptStatus = if (attemptStatus.isNullOrEmpty()) "" else attemptStatus
                val textColor: Color = if (!isAlternate) {
                    if (i == lastIndex - 1) colorResource(R.color.accent_color_28) else colorResource(
                        R.color.accent_color_1
                    )
                } else {
                    if (color == "green") colorResource(R.color.accent_color_28) else colorResource(
                        R.color.accent_color_1
                    )
                }
                Text(
                    attemptStatus,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .wrapContentHeight(),
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}


/**
 * Draws one timeline row: an optional connector on the left and, when showIndicator is exactly
 * false, the status text column. isCompact must not be null because it is force-unwrapped. When it
 * is true, the connector is skipped and the column shrinks to 20dp with only status and date.
 */
@Composable
fun DrawTrackLine(
    color: String? = "",
    subStatus: String?,
    attempts: ArrayList<ReturnAttempt>? = null,
    isAlternate: Boolean = false,
    statusText: String? = null,
    dateText: String? = null,
    tracker: ReturnOrderTracker? = null,
    isDelayed: Boolean? = false,
    isCompact: Boolean? = false,
    showIndicator: Boolean? = false
) {
    // Defaults for any case the when below doesn't match, such as the alternate layout with no
    // attempts or with an attempt count other than three.
    var paddingIndicator = 54.dp
    var sizeIndicator = 54.dp
    var sizeLine = 54.dp

    // Line heights depend on the sub-status and the number of attempts shown below the status
    when {
        // The when takes the first matching branch, so a sub-status in the normal layout wins over
        // any attempts list.
        !subStatus.isNullOrEmpty() && !isAlternate -> {
            paddingIndicator = 54.dp
            sizeLine = 30.dp
        }
        attempts != null && attempts.isNotEmpty() && !isAlternate -> {
            if (attempts.size == 1) {
                paddingIndicator = 54.dp
                sizeLine = 24.dp
            } else if (attempts.size == 2) {
                paddingIndicator = 60.dp
                sizeIndicator = 60.dp
                sizeLine = 28.dp
            } else {
                paddingIndicator = 72.dp
                sizeIndicator = 72.dp
                sizeLine = 38.dp
            }
        }
        attempts != null && attempts.isNotEmpty() && isAlternate -> {
            if (attempts.size == 3) {
                paddingIndicator = 72.dp
                sizeIndicator = 72.dp
                sizeLine = 72.dp
            }
        }
        !isAlternate && color.isNullOrEmpty().not() && subStatus.isNullOrEmpty().not() -> {
            sizeLine = 30.dp
        }
        // Reached only in the normal layout with no sub-status and no attempts. A zero-height line
        // leaves just the 54dp of bottom padding, so the bar paints nothing.
        !isAlternate && subStatus.isNullOrEmpty() -> {
            sizeLine = 0.dp
        }
    }
    // Blank space below the coloured segment. Padding is applied before height, so the box is
    // paddingIndicator tall with the bar filling its top sizeLine. Example: a sub-status gives 54
    // - 30 = 24dp of padding under a 30dp bar.
    val offsetLineSize = paddingIndicator.minus(sizeLine)

    Row(
        modifier = Modifier.padding(start = 4.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The !! also smart-casts isCompact to Boolean for the uses further down.
        if (!isCompact!!) {
            when (color) {
                "green" -> {
                    // clearAndSetSemantics replaces the box's semantics with a single content
                    // description for accessibility.
                    Box(
                        modifier = Modifier
                            .clearAndSetSemantics {
                                contentDescription = Executioner.ACC_DRAW_TRACK_LINE_GREEN
                            }
                            .padding(bottom = offsetLineSize)
                            .height(sizeLine)
                            .width(3.dp)
                            .background(colorResource(R.color.accent_color_2))
                    )
                }
                "red" -> {
                    Box(
                        modifier = Modifier
                            .clearAndSetSemantics {
                                contentDescription = Executioner.ACC_DRAW_TRACK_LINE_RED
                            }
                            .padding(bottom = offsetLineSize)
                            .height(sizeLine)
                            .width(3.dp)
                            .background(colorResource(R.color.accent_color_18))
                    )
                }
                "orange" -> {
                    Box(
                        modifier = Modifier
                            .clearAndSetSemantics {
                                contentDescription = Executioner.ACC_DRAW_TRACK_LINE_ORANGE
                            }
                            .padding(bottom = offsetLineSize)
                            .height(sizeLine)
                            .width(3.dp)
                            .background(colorResource(R.color.new_accent_color_43))
                    )
                }
                else -> {
                    // Any other colour, including null or empty, shows a dotted-line image at the
                    // full indicator height with no bottom padding, unlike the solid bars.
                    Image(
                        painter = painterResource(id = R.drawable.return_refund_dotted_line),
                        modifier = Modifier
                            .clearAndSetSemantics {
                                contentDescription = Executioner.ACC_DRAW_TRACK_LINE_ELSE
                            }
                            .height(sizeIndicator)
                            .width(3.dp)
                            .background(Color.Transparent),
                        contentDescription = UiUtils.getString(R.string.acc_icon_dotted_line_icon)
                    )
                }
            }
        }

        // Compares with false, so a null showIndicator behaves like true and no text is drawn.
        if (showIndicator == false) {
            val size = sizeIndicator
            // Negative offsets pull the text up toward the connector: -27dp when compact with a
            // colour, otherwise -15dp. When not compact, the column height matches sizeIndicator
            // so the stacked sub-status and attempts fit.
            Column(
                modifier = Modifier
                    .height(if (isCompact) 20.dp else size)
                    .offset(y = if (isCompact && !color.isNullOrEmpty()) (-27).dp else (-15).dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(horizontalArrangement = Arrangement.Start) {
                    drawStatusText(statusText, tracker, color, isCompact)
                    drawDateText(dateText, isDelayed, color, isCompact)
                }

                // Sub-status and attempts are left out in compact mode, matching the 20dp column
                // height.
                if (!isCompact) {
                    drawSubStatusText(subStatus)
                    DrawAttempts(attempts, isAlternate, color)
                }
            }
        }
    }
}

/**
 * Shows the date after the status, or nothing when the date is null or empty. A delayed date is
 * struck through and followed by a plain " Delayed" label in the same colour. The text is tinted
 * accent_color_18 whenever the colour string is non-empty, otherwise accent_color_12.
 */
@Composable
fun drawDateText(
    date: String? = "",
    isDelayed: Boolean? = false,
    color: String?,
    isCompact: Boolean? = false
) {
    var style = TextStyle(textDecoration = TextDecoration.None)

    if (date.isNullOrEmpty().not()) {
        if (isDelayed == true) {
            style = TextStyle(textDecoration = TextDecoration.LineThrough)
        }

        // Shadows the colour string parameter, so later uses in this block refer to the resolved
        // Color.
        val color: Color =
            if (color.isNullOrEmpty().not()) colorResource(R.color.accent_color_18) else colorResource(
                R.color.accent_color_12
            )
        // The leading space separates the date from the status text drawn just before it in the
        // same Row.
        Text(
            " $date",
            modifier = Modifier
                .padding(top = 2.dp)
                .wrapContentHeight(),
            color = color,
            fontSize = 12.sp,
            fontFamily = muliFonts,
            fontWeight = FontWeight.Normal,
            style = style
        )

        if (isDelayed == true) {
            Text(
                " Delayed",
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 2.dp
                    )
                    .wrapContentHeight(),
                color = color,
                fontFamily = muliFonts,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                style = TextStyle(textDecoration = TextDecoration.None)
            )
        }
    }
}


/**
 * Draws the status label at 14sp, or nothing when status is null or empty. It is Bold only when a
 * colour is given and the tracker is null or its isActive() is not true; otherwise it is Normal.
 * isCompact must not be null, since it is force-unwrapped to choose 10dp start padding in compact
 * mode and 6dp otherwise.
 */
@Composable
fun drawStatusText(
    status: String? = "",
    tracker: ReturnOrderTracker? = null,
    color: String?,
    isCompact: Boolean? = false
) {
    if (status.isNullOrEmpty().not()) {
        val fontWeight: FontWeight = if (!color.isNullOrEmpty()) {
            if (tracker != null && tracker.isActive() != null && tracker.isActive() == true) {
                FontWeight.Normal
            } else {
                FontWeight.Bold
            }
        } else {
            FontWeight.Normal
        }

        val ofv = if (isCompact!!) 10.dp else 6.dp
        // Every non-empty colour string maps to accent_color_10; the specific green, red or orange
        // value matters only to the connector.
        val color: Color =
            if (color.isNullOrEmpty().not()) colorResource(R.color.accent_color_10) else colorResource(
                R.color.accent_color_12
            )

        Text(
            modifier = Modifier
                .padding(start = ofv)
                .wrapContentHeight(),
            text = " $status",
            color = color,
            fontSize = 14.sp,
            fontFamily = muliFonts,
            fontWeight = fontWeight
        )
    }
}


/**
 * Sub-status line under the status, skipped when null or empty. The 15dp top padding separates it
 * from the status row.
 */
@Composable
fun drawSubStatusText(subStatus: String?) {
    if (!subStatus.isNullOrEmpty()) {
        Text(
            subStatus,
            modifier = Modifier
                .padding(start = 8.dp, top = 15.dp)
                .wrapContentHeight(),
            color = colorResource(R.color.accent_color_10),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
