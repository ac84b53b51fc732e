package com.vallelia.ajio.cart.shipping.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.cart.shipping.fragment.FindStoreFragment

/**
 * Hosts the store search of the shipping step (FindStoreFragment), which gets the intent's extras
 * and sets this screen's result with the store picked.
 */
class FindStoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, FindStoreFragment().apply { arguments = intent.extras }, FindStoreFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    /** Tells the user of a failed store search. */
    fun showNotification(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}
