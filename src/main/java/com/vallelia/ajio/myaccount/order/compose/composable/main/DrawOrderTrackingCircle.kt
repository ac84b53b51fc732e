/*
 * Draws one step of an order tracking timeline: a status marker, then the connecting line and text
 * that DrawTrackLine draws. The bar colour string picks one of four branches, which set the
 * marker's drawable or dot colour. In the three coloured branches, getOriginalBarColor then works
 * out the line colour again from the return tracker, so the marker and the line below it can end
 * up in different colours. All other values are passed straight through to DrawTrackLine.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.ReturnAttempt
import com.vallelia.ajio.services.data.Order.ReturnOrderTracker

/**
 * Matching on barColor is exact and case-sensitive. A null value, or one such as "GREEN", fails
 * all three checks and falls to the grey inactive branch. The isFirst and isLast flags are only
 * forwarded.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawTrackCircle(viewModel: NewOrderDetailsViewModel,
                    barColor : String? = "", statusText: String? = "", dateText : String? = "",
                    subStatus: String? = null,
                    returnAttempts: ArrayList<ReturnAttempt>? = null,
                    showIcon : Boolean = false,
                    returnTracker: ReturnOrderTracker? = null, isFirst : Boolean? = false, isLast : Boolean? = false) {

    Row (horizontalArrangement = Arrangement.Start) {
        when{
            barColor.equals("green") -> {
                // Merging descendants makes accessibility services treat the marker and line as
                // one node. Each marker also clears its own semantics, so only what DrawTrackLine
                // exposes is read out.
                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) {  },
                    verticalArrangement = Arrangement.Top) {
                    // With showIcon the 10dp dot becomes a 25dp icon. The offset shifts it 7dp
                    // left and 5dp up from the dot's position.
                    if (showIcon) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_status_delivered_order_detail),
                            contentDescription = "",
                            modifier = Modifier
                                .clearAndSetSemantics { invisibleToUser() }
                                .padding(start = 1.dp)
                                .offset(x = (-7).dp, y = (-5).dp)
                                .size(25.dp)
                                .clip(shape = CircleShape)
                                .background(Color.Transparent)
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .clearAndSetSemantics { invisibleToUser() }
                                .padding(start = 1.dp)
                                .size(10.dp)
                                .clip(shape = CircleShape)
                                .background(colorResource(id = R.color.accent_color_2))
                        )

                    }
                    // The line colour can differ from the marker. For example, barColor "green"
                    // with an inactive tracker and subStatus "Picked" gives an orange line under a
                    // green marker.
                    val originalBarColor = getOriginalBarColor(returnTracker, barColor, subStatus)

                    // The active flag is true only when isActive is exactly true. A null tracker
                    // or a null isActive counts as false.
                    DrawTrackLine( originalBarColor, subStatus,
                        returnAttempts, returnTracker?.isActive?.equals(true) == true, statusText, dateText, returnTracker, isFirst, showIcon, isLast)

                }
            }
            // Same layout as the green branch, but with the cancelled icon and accent_color_1 for
            // the plain dot.
            barColor.equals("red") -> {
                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) { },
                    verticalArrangement = Arrangement.Top) {
                    if (showIcon) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_status_cancelled_order_detail),
                            contentDescription = "",
                            modifier = Modifier
                                .clearAndSetSemantics { invisibleToUser() }
                                .padding(start = 1.dp)
                                .offset(x = (-7).dp, y = (-5).dp)
                                .size(25.dp)
                                .clip(shape = CircleShape)
                                .background(Color.Transparent)
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .clearAndSetSemantics { invisibleToUser() }
                                .padding(start = 1.dp)
                                .size(10.dp)
                                .clip(shape = CircleShape)
                                .background(colorResource(id = R.color.accent_color_1))
                        )
                    }

                    val originalBarColor = getOriginalBarColor(returnTracker, barColor, subStatus)

                    DrawTrackLine(  originalBarColor, subStatus, returnAttempts, returnTracker?.isActive?.equals(true) == true,
                        statusText, dateText, returnTracker, isFirst, showIcon, isLast)


                }
            }
            barColor.equals("orange") -> {
                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) { },
                    verticalArrangement = Arrangement.Top) {
                    // Both comparisons ignore case, but only the "DELIVERY FAILED" check trims
                    // statusText. So "Delivery Failed " gets the cancelled icon, while "
                    // cancelled" gets the exchange icon.
                    if (showIcon && ( statusText.equals("CANCELLED", true) || statusText?.trim().equals("DELIVERY FAILED", true)) ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_status_cancelled_order_detail),
                            contentDescription = "",
                            modifier = Modifier
                                .clearAndSetSemantics { invisibleToUser() }
                                .padding(start = 1.dp)
                                .offset(x = (-7).dp, y = (-5).dp)
                                .size(25.dp)
                                .clip(shape = CircleShape)
                                .background(Color.Transparent)
                        )
                    } else if (showIcon) {
                        Image(
                                painter = painterResource(id = R.drawable.ic_status_exchange_order_detail),
                                contentDescription = "",
                                modifier = Modifier
                                    .clearAndSetSemantics { invisibleToUser() }
                                    .padding(start = 1.dp)
                                    .offset(x = (-7).dp, y = (-5).dp)
                                    .size(25.dp)
                                    .clip(shape = CircleShape)
                                    .background(Color.Transparent)
                            )

                    } else {
                        // Without showIcon, every orange step gets the same dot, whatever its
                        // status text.
                        Box(
                            modifier = Modifier
                                .clearAndSetSemantics { invisibleToUser() }
                                .padding(start = 1.dp)
                                .size(10.dp)
                                .clip(shape = CircleShape)
                                .background(colorResource(id = R.color.new_accent_color_43))
                        )

                    }

                    val originalBarColor = getOriginalBarColor(returnTracker, barColor, subStatus)

                    DrawTrackLine( originalBarColor, subStatus, returnAttempts,
                        returnTracker?.isActive?.equals(true) == true, statusText, dateText, returnTracker, isFirst, showIcon, isLast)

                }
            }
            else -> {
                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) { },
                    verticalArrangement = Arrangement.Top) {
                    // This branch always draws the inactive circle, whatever showIcon is.
                    Image(
                        painter = painterResource(id = R.drawable.return_refund_inactive_circle),
                        contentDescription = "", modifier = Modifier.clearAndSetSemantics { }.padding(start = 1.dp).height(10.dp).width(10.dp).background(Color.Transparent)
                    )

                    // getOriginalBarColor is not called here. The line gets an empty colour and
                    // sub-status and a false active flag, so the return tracker cannot recolour an
                    // unmatched step's line, even though the tracker is still passed along.
                    DrawTrackLine(  "", "", returnAttempts, false, statusText, dateText, returnTracker, isFirst, showIcon, isLast )

                }
            }
        }
    }
}

// Bar colour for the tracking line: an active return tracker decides by its active bar,
// an inactive one switches to "orange" when a sub-status is present.
fun getOriginalBarColor(returnTracker: ReturnOrderTracker?, barColor: String?, subStatus: String?): String? {
    // With no tracker, barColor is returned unchanged.
    if (returnTracker != null) {
        if (returnTracker.isActive?.equals(true) == true) {
            // An active tracker with a null or empty activeBar skips this block and returns
            // barColor at the end.
            if (!returnTracker.activeBar.isNullOrEmpty()) {
                // activeBar is compared ignoring case, and "RED" is checked first, so it wins even
                // when the tracker has a sub-status. Any other bar, such as "GREEN", becomes
                // "orange" when the tracker's own subStatus is non-empty. Otherwise barColor is
                // kept.
                return if (returnTracker.activeBar.equals("RED", true))
                    "red"
                else if (returnTracker.activeBar.equals("ORANGE", true) || !returnTracker.subStatus.isNullOrEmpty())
                    "orange"
                else barColor
            }
        }
        else if (!subStatus.isNullOrEmpty())
            // For an inactive tracker, the subStatus parameter is checked rather than the
            // tracker's field. This overrides any barColor, so "red" becomes "orange" here.
            return "orange"
    }
    // Reached when there is no tracker, when an active tracker has no activeBar, or when an
    // inactive tracker comes with an empty sub-status.
    return barColor
}
