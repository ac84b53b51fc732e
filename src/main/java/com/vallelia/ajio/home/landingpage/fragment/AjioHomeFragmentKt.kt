/*
 * Shared delay values for the home fragment's splash, progress layout and tabs.
 */
@file:JvmName("AjioHomeFragmentKt")

package com.vallelia.ajio.home.landingpage.fragment

const val EXPLICIT_DELAY_SPLASH: Long = 1000L
const val EXPLICIT_DELAY_SPLASH_PROGRESS_LYT: Long = 1000L
const val EXPLICIT_DELAY_TAB = 900L
