/*
 * Holds the title, description and two button labels shown in a permission bottom sheet.
 */
package com.vallelia.ajio.permission

import androidx.annotation.Keep

@Keep
data class PopUpDialogModel(val title: String = "",
                            val description: String = "",
                            val positiveButton: String = "",
                            val negativeButton: String = "")
