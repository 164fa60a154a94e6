// What the music screen tests share: waiting for the network through the paused main looper, a laid-out
// RecyclerView row, the network switch, and the activity a screen starts next.
package com.dorrira.amdnmsg.music

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * Polls cond for up to 30 s of wall clock. Each round lets 20 ms pass on the real clock, for
 * network threads, and on the paused main looper, so their posted callbacks run.
 */
fun until(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!cond()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Waits long enough (ClickUtil reads the real clock) for a ClickUtil.doubleClick view to take the next click. */
fun settle() {
    Thread.sleep(600)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Lays the list out at 1080 × 20000 px so that holders exist for the rows asked for; the !! fails
 * when the position has none.
 */
fun row(list: RecyclerView, position: Int): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun network(on: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On gives a connected Wi-Fi network; off leaves no active network at all.
    shadowOf(cm).setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
}

/**
 * Idles first so that starts posted by a click are recorded; each call takes one intent and
 * returns null when none is left.
 */
fun Activity.next(): Intent? {
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(this).nextStartedActivity
}
