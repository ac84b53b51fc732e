/*
 * Defines the app palette as top-level Compose colours, each an ARGB hex literal with alpha in the
 * top byte, so 0xFF is opaque and 0x1AFFFFFF is faint white. Several names hold equal values yet
 * remain separate constants, so editing one leaves the others unchanged.
 */
package com.vallelia.ajio.fleek.ui.theme

import androidx.compose.ui.graphics.Color

val fleekThemeBaseColor = Color(0xFF060C10)

/**
 * These three are var, so any code can reassign them and later reads see the new colour.
 */
var fleekLightGreyColor = Color(0xFFCDCECF)
var fleekYellowColor = Color(0xFFEBFF00)
var fleekRedishColor = Color(0xFFEF5B4E)

val fleekLightColor = Color(0x060C10)

val fleekLightBlackColor = Color(0xAF1B2024)
val fleekBackGroundColor = Color(0x1AFFFFFF)

val fleekWhiteColor = Color(0xFFFFFFFF)
val fleekBlackColor = Color(0xFF000000)

val fleekOffWhiteColor = Color(0xFFCDCECF)
val fleekSemiBlackColor = Color(0xFF1B1F23)
val fleekGreyBackgroundColor = Color(0xFF1B1F23)
val fleekSearchBorderColor = Color(0xFF565A5C)
/**
 * The only alias here: it follows fleekSemiBlackColor, unlike the separately written
 * fleekOnboardingSkipBackgroundColor.
 */
val fleekOnboradingSkipBackgroundColor = fleekSemiBlackColor
val fleekOnboardingActivePagerColor = Color(0xFFA286FF)
val fleekOnboardingInActivePagerColor = Color(0xFFA0A0A0)
val fleekPurpleColor = Color(0xFFA286FF)
val fleekGreenBackgroundColor = Color(0xFF3EDB63)
val fleekOnboardingSkipBackgroundColor = Color(0xFF1B1F23)
val fleekBorderColor = Color(0x1AFFFFFF)
val fleekAllBrandsSearchBarBackgroundColor = Color(0xFF1B1F23)
val fleekAllBrandsItemDividerColor = Color(0x33FFFFFF)
val fleekAllBrandsSearchBorderColor = Color(0xFF565A5C)

val fleekDividerColor = Color(0xFF1B1F23)
val fleekPurpleIconColor = Color(0xFFB39EFF)

val fleekCardColor = Color(0xFF70E2FF)
val fleekGreenColor = Color(0xFF34E15D)
val fleekBottomDividerColor = Color(0xFF313131)
