package com.vallelia.ajio.earlyaccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.R
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * The early access on-boarding screen, opened once from the home page for an early access member:
 * it shows the banners of the home page's first row ([EarlyAccessUtil.getCmsBannerData]). Tapping
 * a banner returns its link as [EarlyAccessConstants.ONBOARDING_LINK_URL] for the home page to
 * open; the close button returns nothing.
 */
class OnBoardingInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_info)
        val container = findViewById<LinearLayout>(R.id.onboarding_banners)
        EarlyAccessUtil.getCmsBannerData()?.filterIsInstance<BannerData>()?.forEach { banner ->
            val image = ImageView(this)
            image.adjustViewBounds = true
            image.contentDescription = banner.altText
            AjioImageLoader.getInstance().loadSrcImage(banner.bannerUrl, image)
            val link = banner.hotspots?.firstOrNull()?.hotspotUrl
            if (!link.isNullOrEmpty()) {
                image.setOnClickListener { finishWithLink(link) }
            }
            container.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        findViewById<View>(R.id.onboarding_close).setOnClickListener { finish() }
    }

    private fun finishWithLink(link: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EarlyAccessConstants.ONBOARDING_LINK_URL, link))
        finish()
    }
}
