/*
 * Returns composable content that shows either a title-with-description app bar or courier info,
 * built from the same two strings and chosen by viewClick.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.vallelia.ajio.bonanza.composable.common.AppBarTitleWithDesc
import com.vallelia.ajio.myaccount.order.compose.composable.main.courierInfo

fun toolbarOrCourierContent(viewClick: Int, text: String, textDesc: String): @Composable () -> Unit =
                        {
                            when (viewClick) {
                                // Only 0 selects the app bar. Any other value, such as 1 or -1,
                                // shows courier info.
                                0 -> {
                                    AppBarTitleWithDesc(
                                        text,
                                        textDesc
                                    )
                                }
                                else -> {
                                    courierInfo(text, textDesc)
                                }
                            }
                        }
