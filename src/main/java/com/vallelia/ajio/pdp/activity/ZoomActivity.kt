/*
 * Shows a zoom screen that receives a ZoomExtras parcel through its launch Intent, which start()
 * builds, and hosts one ZoomFragment to display it. onCreate reads the extras first and closes the
 * activity if they are missing. The fragment is added only on a fresh create, so a recreated
 * activity keeps the one the fragment manager restored. The fragment closes the screen by
 * reporting operation code 2 through onFragmentInteraction.
 */
package com.vallelia.ajio.pdp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.pdp.data.ZoomExtras
import com.vallelia.ajio.pdp.fragment.ZoomFragment
import com.vallelia.ajio.view.BaseActivity

class ZoomActivity : BaseActivity() , OnFragmentInteractionListener {
    private var zoomExtras: ZoomExtras? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom)
        // This must run before the null check, because it is the only place that fills zoomExtras.
        handleIntent(intent)

        if (zoomExtras != null) {
            // A non-null savedInstanceState means ZoomFragment was already restored, and adding it
            // again would stack a second copy.
            if (savedInstanceState == null) addZoomFragment()
        } else finish()
    }

    override fun onFragmentInteraction(pageClassName: String, operationCode: Int, operationRequirement: Bundle?) {
        // Operation code 2 asks to close the zoom screen
        if (pageClassName.equals("ZoomFragment", ignoreCase = true) && operationCode == 2) {
            finish()
        }
    }

    /**
     * The fragment sits on the back stack, so super pops it. finish() then closes the screen, so
     * one press exits instead of leaving an empty container.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun handleIntent(intent: Intent) {
        val extras = intent.extras
        // The key must match the one start() writes. If the key is absent, zoomExtras stays null
        // and onCreate finishes.
        zoomExtras = extras?.getParcelable("ZOOM_EXTRAS")
    }

    private fun addZoomFragment() {
        val fragment = ZoomFragment.newInstance(zoomExtras)
        supportFragmentManager.beginTransaction()
                .add(R.id.content, fragment, "ZoomFragment")
                .addToBackStack("ZoomFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, zoomExtras: ZoomExtras) {
            val intent = Intent(context, ZoomActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("ZOOM_EXTRAS", zoomExtras)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
