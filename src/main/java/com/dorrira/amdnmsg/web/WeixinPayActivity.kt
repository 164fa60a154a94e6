package com.dorrira.amdnmsg.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

import com.app.ui.base.BaseActivity
import com.zaldanor.singing.bobo.R
import com.valviria.util.PrefsStore
import com.valviria.util.ToastUtils
import com.valviria.util.LayoutUtil
import com.valviria.util.PreferenceHelper
import kotlinx.android.synthetic.main.tmipd_vrdbfnh.*

class WeixinPayActivity : BaseActivity() {
    private var mUrl: String? = null
    private var mInitTitle: String? = null
    override fun setLayoutId() = R.layout.tmipd_vrdbfnh

    override fun initView(savedInstanceState: Bundle?) {
        // Both flags are set to true each time this screen is built, before any page loads.
        PrefsStore.set("isFirst", true)
        PrefsStore.set("isFirst1", true)
    }

    // A missing key yields the empty-string default rather than null, so mUrl and mInitTitle are
    // non-null after this runs.
    protected fun getBundleExtras(extras: Bundle) {
        mUrl = extras.getString("url", "")
        mInitTitle = extras.getString("title", "")
    }

    // Redirect target taken from the WeChat pay URL, loaded again on resume
    private var redirect_url: String? = null

    protected fun initViewsAndEvents() {
        LayoutUtil.setPaddingSmart(this, wjgit_tjsrrr_bddfjz_mkktnjm)
        LayoutUtil.darkMode(this, true)
        initWebView()

        // With no url extra nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mly_mxkvr_pqxow_dwejj!!.loadUrl(mUrl!!)
        }

        initLisenter()
    }


    // Guards the one-time token injection in onPageFinished, and it stays true for the life of
    // this activity.
    var isLoad = false
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = mly_mxkvr_pqxow_dwejj.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        mly_mxkvr_pqxow_dwejj.webViewClient = webClien
        mly_mxkvr_pqxow_dwejj.webChromeClient = webChomrClient

        settings.javaScriptCanOpenWindowsAutomatically = true
        // Every load goes to the network and ignores cached responses.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // 是否支持Zoom
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.displayZoomControls = true
        settings.defaultFontSize = 12

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 19
            // Only a debuggable build lets a debugger attach to the page.
            WebView.setWebContentsDebuggingEnabled(0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
        }
        // Exposes this activity to page script as window.android, where only the
        // @JavascriptInterface methods such as goMain can be called.
        mly_mxkvr_pqxow_dwejj.addJavascriptInterface(this, "android")
    }

    override fun onResume() {
        super.onResume()
        this.mly_mxkvr_pqxow_dwejj.resumeTimers()
        this.mly_mxkvr_pqxow_dwejj.onResume()

        // Loading this on each resume shows the redirect page when the user comes back from the
        // WeChat app. It stays empty until a cashier URL has been seen.
        if (!TextUtils.isEmpty(redirect_url)) {
            mly_mxkvr_pqxow_dwejj.loadUrl(redirect_url!!)
        }
    }

    val webChomrClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The title bar shows whatever title the current page reports.
            hejql_revftd_dikz_koxne!!.setText(title)
        }
    }

    val webClien: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            try {
                // getQueryParameter decodes the value, so a percent-encoded redirect comes out as
                // plain text, and the result is null when the parameter is absent.
                if (url.startsWith("https://wx.tenpay.com/cgi-bin")) {
                    redirect_url =
                        Uri.parse(url).getQueryParameter("redirect_url")

                    val extraHeaders: MutableMap<String, String> = HashMap()
                    extraHeaders["Referer"] = "https://pay-referer.example/"
                    // Returning true stops the WebView's own load, so the page is fetched only
                    // once, with the header.
                    mly_mxkvr_pqxow_dwejj.loadUrl(url, extraHeaders)

                    return true
                }


                // ACTION_VIEW hands the link to whichever app claims the weixin scheme. If none
                // does, startActivity throws, and the catch below shows a toast and steps back in
                // history.
                if (url.startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }

                // All other URLs are loaded here by hand, and the final return true keeps the
                // WebView from loading them a second time.
                mly_mxkvr_pqxow_dwejj.loadUrl(url)
            } catch (e: Exception) {
                ToastUtils.showShort("检测到您还未安装微信")
                mly_mxkvr_pqxow_dwejj.goBack()
            }
            return true
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        override fun onReceivedSslError(
            webView: WebView?, sslErrorHandler: SslErrorHandler,
            sslError: SslError?
        ) {
            // A certificate error cancels the load, so the page stays unloaded.
            sslErrorHandler.cancel()
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        override fun onPageFinished(view: WebView?, url: String?) {
            // Only pages on the same origin as the starting url receive the token.
            if (!isSameOrigin(url, mUrl)) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!isLoad) {
                    // The token goes into localStorage and the page reloads so its scripts can
                    // read it at start. isLoad keeps that reload from triggering another injection
                    // and reload.
                    mly_mxkvr_pqxow_dwejj.evaluateJavascript(
                        "window.localStorage.setItem('token','${PreferenceHelper.getInstance().getString("token")}');",
                        null
                    )
                    mly_mxkvr_pqxow_dwejj.reload()
                    isLoad = true
                }
            } else {
                mly_mxkvr_pqxow_dwejj.loadUrl("javascript:(function(){window.localStorage.setItem('token','${PreferenceHelper.getInstance().getString("token")}')})()")
                mly_mxkvr_pqxow_dwejj.reload()
            }
        }
    }

    private fun isSameOrigin(url: String?, base: String?): Boolean {
        // For example, a base with no port and a url with an explicit port 443 do not match,
        // because Uri.getPort returns -1 when no port is written and -1 differs from 443.
        if (url.isNullOrEmpty() || base.isNullOrEmpty()) return false
        val target = Uri.parse(url)
        val origin = Uri.parse(base)
        // A relative or scheme-less url has no host and is rejected.
        if (target.scheme == null || target.host == null) return false
        return target.scheme.equals(origin.scheme, ignoreCase = true) &&
                target.host.equals(origin.host, ignoreCase = true) &&
                target.port == origin.port
    }

    @JavascriptInterface
    fun goMain() {
        // Page script can call this, and the caller then gets RESULT_OK with an empty intent.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun initData() {
        // Extras are read before initViewsAndEvents runs, so mUrl is already set when the first
        // load happens.
        intent.apply {
            extras?.let { getBundleExtras(it) }
        }

        initViewsAndEvents()
    }

    fun initLisenter() {
        vofhi_jacppv_kdzjxq_znlzg.setOnClickListener { finish() }
    }

    override fun finish() {
        super.finish()
        // Releases the static callback so it is not kept after this screen closes.
        webLoadCallBack = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key closes the whole screen rather than going back in page history.
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private var webLoadCallBack: WebHelper.WebLoadCallBack? = null
        @JvmStatic
        fun setWebLoadCallBack(callBack: WebHelper.WebLoadCallBack?) {
            webLoadCallBack = callBack
        }
    }

    /**
     * 判断微信是否安装
     */
    fun isWeixinAvilible(context: Context): Boolean {
        // Scans every installed package for the WeChat package name and returns true on the first
        // match.
        val packageManager: PackageManager = context.packageManager // 获取packagemanager
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息

        for (i in pinfo.indices) {
            if (pinfo[i].packageName == "com.tencent.mm")
                return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cache, form data, history and cookies are wiped on destroy. CookieManager is
            // process-wide, so cookies of the app's other WebViews are removed too. Any exception
            // is ignored so that destroy can finish.
            mly_mxkvr_pqxow_dwejj.clearCache(true)
            mly_mxkvr_pqxow_dwejj.clearFormData()
            mly_mxkvr_pqxow_dwejj.clearHistory()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            mly_mxkvr_pqxow_dwejj!!.removeAllViews()
            mly_mxkvr_pqxow_dwejj!!.destroy()
        } catch (ignore: Exception) {
        }
    }
}
