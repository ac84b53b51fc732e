/*
 * Shared spacing and size values in density-independent pixels, each named after its own amount,
 * so dp16 equals 16.dp; layouts use these instead of literals.
 */
package com.vallelia.ajio.fleek.ui.theme

import androidx.compose.ui.unit.dp

/**
 * dpX represents Density Pixels which is used to specify layouts
 */


val dp0 = 0.dp
val dp1 = 1.dp
val dp2 = 2.dp
val dp3 = 3.dp
val dp4 = 4.dp
val dp5 = 5.dp
val dp6 = 6.dp
val dp7 = 7.dp
val dp8 = 8.dp
val dp9 = 9.dp
val dp10 = 10.dp
val dp11 = 11.dp
val dp12 = 12.dp
val dp13 = 13.dp
val dp14 = 14.dp
val dp15 = 15.dp
val dp16 = 16.dp
val dp17 = 17.dp
val dp18 = 18.dp
/**
 * The steps are uneven, and amounts left out, such as 19, have no constant.
 */
val dp20 = 20.dp
val dp22 = 22.dp
val dp24 = 24.dp
val dp25 = 25.dp
val dp28 = 28.dp
val dp30 = 30.dp
val dp32 = 32.dp
val dp34 = 34.dp
val dp36 = 36.dp
val dp40 = 40.dp
val dp44 = 44.dp
val dp48 = 48.dp
val dp50 = 50.dp
val dp54 = 54.dp
val dp58 = 58.dp
val dp60 = 60.dp
val dp64 = 64.dp
val dp80 = 80.dp
val dp90 = 90.dp
val dp100 = 100.dp
val dp104 = 104.dp
val dp140 = 140.dp
val dp160 = 160.dp
val dp163 = 163.dp
val dp185 = 185.dp
val dp180 = 180.dp
val dp213 = 213.dp
val dp260 = 260.dp
val dp360 = 360.dp
