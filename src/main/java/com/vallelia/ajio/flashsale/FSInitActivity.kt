/*
 * Shows a notice screen whose title, description and button text come from remote config, for the
 * FlashSaleInfo passed in a nested bundle. onCreate reads that info, and onResume closes the
 * screen unless a preview or sale is running now. The button only finishes the screen. Pressing
 * back finishes it and then starts FlashSaleBaseActivity in a fresh task.
 */
package com.vallelia.ajio.flashsale

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.vallelia.ajio.databinding.ActivityFsInitBinding
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import com.vallelia.ajio.view.BaseSplitActivity
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class FSInitActivity: BaseSplitActivity() {
    companion object {
        const val FSINITExtras = "FSINITExtras"
    }

    /**
     * Inflated on first access, which happens on the main thread in onCreate, so no locking mode
     * is needed.
     */
    private val binding: ActivityFsInitBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityFsInitBinding.inflate(layoutInflater) }
    private var flashSaleInfo: FlashSaleInfo? = null

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, FlashSaleBaseActivity::class.java)
        // These flags clear the existing task, so the base activity starts as the only screen in a
        // new one.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The extra is a Bundle holding the parcelable under the same key; a missing bundle or
        // entry leaves the info null.
        flashSaleInfo = intent?.getBundleExtra(FSINITExtras)?.let {
            // The typed getParcelable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(FSINITExtras, FlashSaleInfo::class.java)
            } else {
                // The safe cast yields null if the stored parcelable is some other type.
                it.getParcelable<Parcelable>(FSINITExtras) as? FlashSaleInfo
            }
        }

        binding.run {
            afiTvTitle.text = ConfigManager.getInstance(application).configProvider.getString("flash_sale_redirect_title")
            afiTvDesc.text = ConfigManager.getInstance(application).configProvider.getString("flash_sale_redirect_description")
            fsInitBtn.text = ConfigManager.getInstance(application).configProvider.getString("flash_sale_redirect_cta_title")

            fsInitBtn.setOnClickListener {
                try {
                    finish()
                }catch (e:Exception){
                    Timber.d(e)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        flashSaleInfo?.run {
            // When info is present but neither preview nor sale is live, the screen closes on
            // every resume.
            if(!this.isPreviewOrSaleHappeningNow)
                finish()
        } ?:finish()
    }
}
