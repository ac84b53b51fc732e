package com.vallelia.ajio.customviews

import android.content.Context
import com.drarorel.uilib.AjioCustomLinearLayoutManager

/**
 * The home widgets' horizontal list manager: the app's linear manager without predictive item
 * animations ([AjioCustomLinearLayoutManager]), built from an orientation and reverse flag.
 */
open class CustomLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    AjioCustomLinearLayoutManager(context, 0, orientation, reverseLayout)
