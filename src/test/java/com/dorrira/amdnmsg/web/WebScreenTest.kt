/*
 * Robolectric tests for WeixinPayActivity, started either from the intent WebHelper.showWeb1
 * builds or from a hand-built intent with url and title extras. The tests call the WebView's
 * client, chrome client and JavaScript bridge directly, as a page would trigger them. They read
 * the outcome from the WebView shadow (loads, evaluated script, reloads, go-backs, headers) and
 * from the activity's started intents and result.
 */
package com.dorrira.amdnmsg.web

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.app.main.AppHost
import com.dorrira.amdnmsg.permission.AboutActivity
import com.valviria.util.PrefsStore
import com.zaldanor.singing.bobo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The web screen as WebHelper opens it; the WebView's client and JS bridge are driven as a WebView would. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    @get:Rule val host = AppHost()

    private fun open(intent: Intent) = Robolectric.buildActivity(WeixinPayActivity::class.java, intent).setup()
    private fun web(act: Activity) = act.findViewById<WebView>(R.id.mly_mxkvr_pqxow_dwejj)

    @Test fun agreementPageOpensWithStoredUrlAndPageTitle() {
        // showWeb1 is given this preference key, and the page loads the URL stored under it.
        PrefsStore.set("privacy_agreement", "https://agreements.example/privacy.html")
        val from = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        WebHelper.showWeb1(from, "privacy_agreement", "隐私协议")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals("隐私协议", intent.getStringExtra("title"))
        val act = open(intent).get()
        assertEquals("https://agreements.example/privacy.html", shadowOf(web(act)).lastLoadedUrl)
        // A page title from the chrome client replaces the title passed in the intent extra.
        shadowOf(web(act)).webChromeClient.onReceivedTitle(web(act), "隐私政策")
        assertEquals("隐私政策", act.findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text.toString())
    }

    @Test fun payLinksWeixinAndBridge() {
        val ctl = open(Intent().putExtra("url", "https://shop.example/order").putExtra("title", "支付"))
        val act = ctl.get()
        val wv = web(act)
        val client = shadowOf(wv).webViewClient
        // A finished page whose URL differs from the one the screen opened triggers no script.
        client.onPageFinished(wv, "https://other.example/")
        assertEquals(null, shadowOf(wv).lastEvaluatedJavascript)
        // The screen's own URL finishes twice, but the reload count stays 1, so only the first
        // finish clears the token and reloads.
        repeat(2) { client.onPageFinished(wv, "https://shop.example/order") }
        assertEquals("window.localStorage.setItem('token','');", shadowOf(wv).lastEvaluatedJavascript)
        assertEquals(1, shadowOf(wv).reloadInvocations)
        val pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1&redirect_url=https%3A%2F%2Fshop.example%2Fdone"
        assertTrue(client.shouldOverrideUrlLoading(wv, pay))
        assertEquals(pay, shadowOf(wv).lastLoadedUrl)
        assertEquals("https://pay-referer.example/", shadowOf(wv).lastAdditionalHttpHeaders["Referer"])
        // Pausing and resuming after a pay page makes the screen load the decoded redirect_url.
        ctl.pause().resume()
        assertEquals("https://shop.example/done", shadowOf(wv).lastLoadedUrl)

        val weixin = "weixin://wap/pay?prepayid=wx1"
        // A weixin: link is handed to the system as an ACTION_VIEW intent carrying the link as
        // data.
        client.shouldOverrideUrlLoading(wv, weixin)
        shadowOf(act).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(weixin, it.dataString) }
        // With activity checks on, no installed app resolves the weixin: intent. The screen then
        // shows the not-installed toast and goes back one page, since canGoBack is true.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(wv).setCanGoBack(true)
        client.shouldOverrideUrlLoading(wv, weixin)
        assertEquals("检测到您还未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shadowOf(wv).goBackInvocations)

        (shadowOf(wv).getJavascriptInterface("android") as WeixinPayActivity).goMain()
        // goMain's effect shows only after the looper runs: result RESULT_OK and the activity
        // finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertTrue(act.isFinishing)
    }
}
