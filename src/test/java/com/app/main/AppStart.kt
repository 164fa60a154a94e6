// The start command (README "Start"): starts the app the way Android does, under Robolectric -- the application
// from the manifest, the host part (AppHost: providers, stand-in servers, bound services), then the launcher
// activity -- and walks it: decline, launch again, agree, home and the other tabs, play a song. It prints what
// each screen shows and saves a PNG of each under target/screens/. Not a test (no *Test name).
package com.app.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnotra.main.MainActivity
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.splash.SplashActivityZs
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Native graphics mode makes View.draw paint real pixels, and the PNG files written by show depend
 * on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val host = AppHost()

    @Test fun start() {
        // Every MediaPlayer source reports a 180 000 ms duration and a 0 ms preparation delay, so
        // playing a song can prepare without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val first = launch()
        show("1-agreement", first, ShadowDialog.getLatestDialog())
        // This button in the first launch's dialog is the decline; the next line prints whether
        // the splash then finishes itself.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.hdj_zxlw_ynivyqa).performClick()
        println("== decline: splash finishing = ${first.isFinishing}")

        // A fresh launch waits for the dialog again, and this other button agrees.
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ddal_lqdoof_ojou).performClick()
        show("2-splash", splash)
        // Moves the main looper's clock six seconds ahead, so the splash's delayed work can run
        // and record the next activity it starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        // Robolectric records started intents instead of launching them, so the home screen is
        // built by hand from the splash's recorded intent.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val hot = home.findViewById<RecyclerView>(R.id.wuae_qjzovr_acdy)
        val new = home.findViewById<RecyclerView>(R.id.lyqbk_lgmru_jkppr)
        // An adapter not yet set counts as zero items. The wait lasts until both lists have items
        // or ten seconds pass.
        waitFor { (hot.adapter?.itemCount ?: 0) > 0 && (new.adapter?.itemCount ?: 0) > 0 }
        show("3-home", home)
        // The hot list's first item must already be laid out; otherwise the holder is null and the
        // !! throws.
        hot.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_playing).performClick()
        waitFor { home.findViewById<View>(R.id.llMusicBottomUi).visibility == View.VISIBLE }
        show("4-playing", home)
        home.findViewById<View>(R.id.llCollect).performClick()
        show("5-wallpaper", home)
        home.findViewById<View>(R.id.llMine).performClick()
        show("6-mine", home)
    }

    /**
     * Builds the splash from a MAIN/LAUNCHER intent, as a home screen would, and takes it through
     * setup until it is resumed. It then waits for the agreement dialog, and returns the splash
     * even if no dialog shows within the wait.
     */
    private fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivityZs::class.java, intent).setup().get()
        // Until a dialog exists, getLatestDialog is null; the safe call turns that into false
        // instead of an exception.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return splash
    }

    /**
     * Polls cond, running the main looper and sleeping 50 ms of real time between tries so
     * background threads can deliver. After 10 s it returns without failing, and a last idle runs
     * whatever the final check left queued.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects text depth first in child order, skipping a whole subtree once a view is not shown.
     * For example, a visible "A" beside a gone group holding "B" yields only ["A"].
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Idles first so pending layout and drawing finish. The bitmap takes the decor view's size, so
     * the window must already be laid out with nonzero width and height, as createBitmap requires.
     */
    private fun show(name: String, activity: Activity, dialog: Dialog? = null) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName}): " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let {
            println("   dialog: " + texts(it).joinToString(" | "))
            // Centres the dialog: on a 1080 px wide screen, an 800 px wide dialog shifts (1080 -
            // 800) / 2 = 140 px to the right.
            canvas.translate(((root.width - it.width) / 2).toFloat(), ((root.height - it.height) / 2).toFloat())
            it.draw(canvas)
        }
        // Paths are relative to the working directory, and a later call with the same name
        // overwrites the earlier PNG.
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
