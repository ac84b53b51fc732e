package com.vallelia.ajio.notifications.activity

import android.content.Intent
import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.notifications.fragment.NewNotificationCenterActivityFragment
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.BaseActivity
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber

class NotificationCenterActivity : BaseActivity() {

    private val appPreferences by lazy { AppPreferences(this) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_notification_center)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment,
            NewNotificationCenterActivityFragment(),
            "tag"
        )
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        try {
            ShortcutBadger.removeCount(AJIOApplication.context)
        } catch (e: Exception) {
            Timber.e(e)
        }

        appPreferences.setNotificationUnreadCount(0)
    }

    public override fun onDestroy() {
        super.onDestroy()
        try {
            ShortcutBadger.removeCount(AJIOApplication.context)
        } catch (e: Exception) {
            Timber.e(e)
        }

        appPreferences.setNotificationUnreadCount(0)
    }

    // For request code 45 the result is handed back to the caller and this screen closes.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 45) {
            setResult(resultCode, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
