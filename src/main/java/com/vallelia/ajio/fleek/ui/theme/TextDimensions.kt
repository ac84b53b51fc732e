/*
 * Font sizes in scale-independent pixels, named by amount so sp14 is 14.sp, which follow the
 * user's text scaling.
 */
package com.vallelia.ajio.fleek.ui.theme

import androidx.compose.ui.unit.sp

val sp1 = 1.sp
val sp2 = 2.sp
val sp3 = 3.sp
val sp4 = 4.sp
val sp5 = 5.sp
val sp6 = 6.sp
val sp7 = 7.sp
val sp8 = 8.sp
val sp9 = 9.sp
val sp10 = 10.sp
val sp11 = 11.sp
val sp12 = 12.sp
val sp13 = 13.sp
val sp14 = 14.sp
val sp15 = 15.sp
val sp16 = 16.sp
val sp17 = 17.sp
val sp18 = 18.sp
val sp20 = 20.sp
val sp24 = 24.sp
val sp32 = 32.sp
