package com.vallelia.ajio.gamezone

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.data.model.GameInfo
import com.vallelia.ajio.utility.share.ShareInterface
import kotlin.jvm.internal.Ref
import unnamed.TaskRunnable
import unnamed.ViewActionRunnable

/**
 * The game zone: the games' web page under a header that names the game being played; the
 * game's link can be shared (a short link, made once and kept).
 */
class GameZoneWebViewActivity : AppCompatActivity(), ShareInterface {

    var gameInfo: GameInfo? = null
    /** Set once a game (rather than the game list) is open. */
    var isGameOpened = false
    var titleView: TextView? = null
    var headerView: View? = null
    /** The short link made for sharing, kept for the next share. */
    var shortShareUrl: String? = null

    private var webView: WebView? = null
    private var loaderView: AjioLoaderView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameInfo = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_GAME_INFO, GameInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_GAME_INFO)
        }
        val url = gameInfo?.gameUrl
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(this)
        val title = TextView(this)
        title.text = gameInfo?.gameName
        header.addView(title)
        val share = TextView(this)
        share.text = "Share"
        share.setOnClickListener { initShare() }
        header.addView(share)
        root.addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val content = FrameLayout(this)
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                stopLoader()
            }
        }
        content.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val loader = AjioLoaderView(this)
        content.addView(loader, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        titleView = title
        headerView = header
        webView = web
        loaderView = loader
        startLoader()
        web.loadUrl(url)
    }

    /** Opens a game from the list: the header takes its name, then its page loads. */
    fun openGame(gameUrl: String, gameName: String) {
        val absoluteUrl = Ref.ObjectRef<String>()
        absoluteUrl.element = gameUrl
        runOnUiThread(TaskRunnable(this, gameName, 5, absoluteUrl))
    }

    /** Loads a game's page in the game zone's web view (TaskRunnable's kind 5, once the header is set). */
    fun loadGameUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            webView?.loadUrl(url)
        }
    }

    /** Shares the game zone's link (made short once, then kept). */
    fun initShare() {
        runOnUiThread(ViewActionRunnable(this, 21))
    }

    /** The short link is ready: it is kept and shared. */
    override fun onShortLinkResult(shareLink: String, shareMsg: String?) {
        stopLoader()
        shortShareUrl = shareLink
        shareGameLink(shareLink, shareMsg ?: "")
    }

    /** Hands [shareText] and [url] to the apps that share text. */
    fun shareGameLink(url: String, shareText: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, if (shareText.isEmpty()) url else "$shareText $url")
        startActivity(Intent.createChooser(intent, null))
    }

    fun startLoader() {
        loaderView?.visibility = View.VISIBLE
        loaderView?.startLoader()
    }

    fun stopLoader() {
        loaderView?.stopLoader()
        loaderView?.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_GAME_INFO = "GAME_INFO"

        @JvmStatic
        fun start(context: Context, gameInfo: GameInfo) {
            val intent = Intent(context, GameZoneWebViewActivity::class.java)
            intent.putExtra(EXTRA_GAME_INFO, gameInfo)
            context.startActivity(intent)
        }
    }
}
