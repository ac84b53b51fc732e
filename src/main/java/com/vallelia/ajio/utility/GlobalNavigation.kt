package com.vallelia.ajio.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpActivity

/** Opens screens that several features reach, from wherever the caller stands. */
object GlobalNavigation {

    /**
     * Opens the self-help (autosolve) flow of customer care for the item in [data] (e.g. the
     * order code), telling it which [screenName] it was opened from. Without a [context] the
     * application context starts it in a new task.
     */
    @JvmStatic
    fun openAutoSolveActivity(screenName: String, data: Bundle?, context: Context?) {
        val starter = context ?: AJIOApplication.getContext()
        val intent = Intent(starter, CCItemHelpActivity::class.java)
        data?.let { intent.putExtras(it) }
        intent.putExtra("SCREEN_NAME", screenName)
        if (context == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
    }
}
