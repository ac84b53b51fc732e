package com.vallelia.ajio.home.landingpage.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnNewAjioStoryClick

/**
 * The full-screen story screen opened from a home story row with the row's title, banner list and
 * tapped position. A tapped story is returned to the opener (request 33) as "LANDING_PAGE_INFO".
 */
class NewAjioStoryActivity : AppCompatActivity(), OnNewAjioStoryClick {

    var selectedBannerTitle: String? = null
    var selectedBannerPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_ajio_story)
        selectedBannerTitle = intent.getStringExtra("SELECTED_BANNER_TITLE")
        selectedBannerPosition = intent.getIntExtra("SELECTED_BANNER_POSITION", 0)
    }

    override fun onNewAjioStoryClick(componentItem: LandingItemInfo?, position: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("LANDING_PAGE_INFO", componentItem))
        finish()
    }

    companion object {
        const val REQUEST_CODE = 33

        @JvmStatic
        fun startForResult(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, NewAjioStoryActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
