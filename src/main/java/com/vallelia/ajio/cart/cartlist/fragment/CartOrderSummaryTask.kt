package com.vallelia.ajio.cart.cartlist.fragment

import java.util.TimerTask

/**
 * The Timer runs this on its own thread, not the main thread.
 */
class CartOrderSummaryTask(val fragment: NewCartListFragment):TimerTask() {

    override fun run() {
       // Only send the event once per bag change
       if(fragment.IS_BAG_CHANGE_FLAG){
           fragment.IS_BAG_CHANGE_FLAG = false
           fragment.sendScreenBreakupEvent()
       }
    }
}
