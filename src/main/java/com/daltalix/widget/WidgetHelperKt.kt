package com.daltalix.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

const val ACTION_CREATE_WG_ONE = "creat_wg_one"
private var appWidgetManager: AppWidgetManager? = null
var createWpReceiver: AppWgBroadcastReceiver? = null

//弹出创建桌面小部件窗口
fun showApWidget(context: Context): Boolean {

    appWidgetManager = AppWidgetManager.getInstance(context)
    // Any exception while registering or requesting is reported as false, the same as a launcher
    // that refuses to pin.
    return try {
        val mComponentName = ComponentName(context, WidgetProvider::class.java)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_CREATE_WG_ONE)
        createWpReceiver?.let { runCatching { context.applicationContext.unregisterReceiver(it) } }
        createWpReceiver = AppWgBroadcastReceiver()
        // The receiver is registered before the request so that it can catch the callback
        // broadcast sent after the widget is pinned; one at a time, on the application context.
        context.applicationContext.registerReceiver(createWpReceiver, intentFilter)
        val intentThis = Intent()
        intentThis.action = ACTION_CREATE_WG_ONE
        val pendingIntent
                = PendingIntent.getBroadcast(context, 0, intentThis, PendingIntent.FLAG_UPDATE_CURRENT)
        // The return value only means the launcher accepted the request; pinning itself is
        // confirmed later through the broadcast.
        appWidgetManager!!.requestPinAppWidget(mComponentName, null, pendingIntent)
    } catch (e: java.lang.Exception) {
        false
    }
}
