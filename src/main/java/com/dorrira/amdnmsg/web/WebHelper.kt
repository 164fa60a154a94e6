package com.dorrira.amdnmsg.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valviria.util.PrefsStore

/** Opens web pages (agreements, ICP record) in WeixinPayActivity. */
object WebHelper {

    /**
     * The page opens in WeixinPayActivity, which receives the url and title extras.
     */
    fun showWeb(ctx: Context, url: String, title: String) {
        val intent = Intent(ctx, WeixinPayActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", title)
        // Starting from a non-Activity context needs NEW_TASK, or startActivity throws.
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** The URL is the one stored under key (agreement URLs saved by the splash screen). */
    fun showWeb1(ctx: Context, key: String, title: String, type: Int = 0) {
        showWeb(ctx, PrefsStore.getString(key), title)
    }

    interface WebLoadCallBack
}
