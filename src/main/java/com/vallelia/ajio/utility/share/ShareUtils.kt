package com.vallelia.ajio.utility.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

/**
 * Sharing from the app's screens: a text (with an image when there is one) through the system's
 * share sheet, an e-mail to the help desk, and the short link of a long share URL (Firebase
 * Dynamic Links), handed to the screen's ShareInterface; the long URL is handed on when no short
 * link can be made.
 */
object ShareUtils {

    @JvmStatic
    fun shareInfo(context: Context?, text: CharSequence?, subject: String?, imageUri: Uri?, chooserTitle: String?) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text?.toString())
        if (imageUri != null) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
        }
        val chooser = Intent.createChooser(intent, chooserTitle)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    @JvmStatic
    fun sendEmail(activity: Activity?, email: String?, subject: String?, body: String?, isHtml: Boolean) {
        if (activity == null) return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email ?: "")))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, if (isHtml) Html.fromHtml(body ?: "", Html.FROM_HTML_MODE_LEGACY) else body)
        try {
            activity.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /** The short link of fullUrl, handed with shareMsg to the listener. */
    @JvmStatic
    fun getShortDynamicURL(shareMsg: String?, fullUrl: String?, listener: ShareInterface?) {
        buildShortLink(shareMsg, fullUrl ?: "", listener, false)
    }

    /** As getShortDynamicURL; with isAppStore the link sends users without the app to its store page. */
    @JvmStatic
    fun getShortDynamicURLWithAppStore(shareMsg: String?, fullUrl: String?, listener: ShareInterface?, isAppStore: Boolean) {
        buildShortLink(shareMsg, fullUrl ?: "", listener, isAppStore)
    }

    private fun buildShortLink(shareMsg: String?, fullUrl: String, listener: ShareInterface?, isAppStore: Boolean) {
        val domain = FirebaseRemoteConfig.getInstance().getString("dynamic_link_domain")
        if (domain.isEmpty()) {
            listener?.onShortLinkResult(fullUrl, shareMsg)
            return
        }
        try {
            val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(fullUrl))
                .setDomainUriPrefix(domain)
            val androidParams = com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder()
            if (!isAppStore) {
                androidParams.setFallbackUrl(Uri.parse(fullUrl))
            }
            builder.setAndroidParameters(androidParams.build())
            builder.buildShortDynamicLink()
                .addOnSuccessListener { listener?.onShortLinkResult(it.shortLink?.toString() ?: fullUrl, shareMsg) }
                .addOnFailureListener {
                    Timber.e(it)
                    listener?.onShortLinkResult(fullUrl, shareMsg)
                }
        } catch (e: Exception) {
            Timber.e(e)
            listener?.onShortLinkResult(fullUrl, shareMsg)
        }
    }
}
