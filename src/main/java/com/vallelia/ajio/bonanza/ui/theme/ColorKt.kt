/*
 * Declares the app's palette as top-level Compose Color constants. Each hex literal is ARGB, where
 * the first byte is alpha and the remaining three are red, green and blue. The JvmName annotation
 * makes Java callers see these values as static members of a ColorKt class. Several names hold
 * identical values, and each one can be changed without affecting the others.
 */
@file:JvmName("ColorKt")

package com.vallelia.ajio.bonanza.ui.theme

import androidx.compose.ui.graphics.Color

val color_lighter_purple = Color(0xFF9C60ED)
val color_darkish_pink = Color(0xFFD8459F)
/**
 * 0xFF6D6D6D is also the value of color_dark_grey, color_grey_2 and color_grey, so recolouring
 * this one leaves those unchanged.
 */
val color_light_grey = Color(0xFF6D6D6D)
val color_darker_purple = Color(0xFF8550BC)
val color_nero = Color(0xFF202020)
val color_bali = Color(0xFF919FA8)
val color_dark_grey = Color(0xFF6D6D6D)
val color_perilous = Color(0xFF33769B)
/**
 * Alpha byte 0x80 is 128 of 255, giving about 50% opacity over RGB 268CB9.
 */
val color_perilous_50_alpha = Color(0x80268CB9)
val color_smoke_white = Color(0xFFF3F3F3)
val color_very_light_pink = Color(0xFFD6D6D6)
val color_brownish_grey = Color(0xFF707070)
val color_alice_blue = Color(0xFFF0F4F7)
val color_blackish = Color(0xFF1F1F1F)
val color_greenish = Color(0xFF6B6B6B)
/**
 * The same 0x80 alpha applied to black gives a half-transparent dark overlay.
 */
val color_translucent = Color(0x80000000)
val color_salmon = Color(0xFFCF0F0C)
/**
 * Alpha 0x99 is 153 of 255, which is about 60% opaque white.
 */
val color_loader_bg = Color(0x99FFFFFF)
val color_weird_green = Color(0xFF37E39A)
val color_sale_discount = Color(0xFF008526)
val color_sale_bg_luxe = Color(0xFFF5F5F5)
val color_grey_1 = Color(0xFF666666)
val color_grey_2 = Color(0xFF6D6D6D)
val color_off_white = Color(0xFFFFFDED)
val color_egg_shell = Color(0xFFFFEDC6)
val color_light_red = Color(0xFFFE7676)
val color_black_1 = Color(0xFF121212)
val color_e1e1e1 = Color(0xFFE1E1E1)
val color_2c4152 = Color(0xFF2C4152)
val color_d2d2d2 = Color(0xFFD2D2D2)
val color_202020 = Color(0xFF202020)
val color_ffbf00 = Color(0xFFFFBF00)
val color_ffffff = Color(0xFFFFFFFF)
val color_000000 = Color(0xFF000000)
val color_268CB9 = Color(0xFF33769B)
val color_00BF76 = Color(0xFF00BF76)

val color_grey = Color(0xFF6D6D6D)
/**
 * This value, 0xFFFFFDED, is also used by color_off_white and color_light_yellow.
 */
val color_yellowish = Color(0xFFFFFDED)
val color_whitish = Color(0xFFFFFAEE)
val color_yellow = Color(0xFFFCC859)
val color_light_white = Color(0xFFF1F1F1)
val color_tale = Color(0xFFCCC8BE)
val color_light_yellow = Color(0xFFFFFDED)
val color_dark_green = Color(0xFFDFD9A7)

val color_101010 = Color(0xFF101010)
val color_green_35a742 = Color(0xFF35A742)
val color_red_A73535 = Color(0xFFA23031)
val color_green_37e39a = Color(0xFF37E39A)

val color_gray_dark = Color(0xFF6B6D70)
val color_shimmer_gray = Color(0xFFECEFF2)
val color_shimmer_gray_dark = Color(0xFFDDDDDD)
val color_060C10 = Color(0xFF060C10)
val color_0xFFEDEDED = Color(0xFFEDEDED)
val color_0xFF4A4A4A = Color(0xFF4A4A4A)
val color_0xFFE0E0E0 = Color(0xFFE0E0E0)

val color_0xFFECEFF2 = Color(0xFFECEFF2)
val color_0xFFF2F4F6 = Color(0xFFF2F4F6)

val color_8A20BC = Color(0xFF8A20BC)
val color_6B1ACB = Color(0xFF6B1ACB)
val color_C7328F = Color(0xFFC7328F)
val color_E03842 = Color(0xFFE03842)
val color_FF268CB9 = Color(0xFF268CB9)
val color_FFA5A5A5 = Color(0xFFA5A5A5)
val color_494991 = Color(0xFF494991)
