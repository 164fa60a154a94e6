/*
 * Drives the home-screen widget. Each update builds a layout whose tapped view opens
 * SplashActivityZs, then pushes it to every placed instance of this provider. Adding the widget
 * stores a true "isCreateWg" flag through PlateMmkvUtils, and removing it stores false.
 */
package com.daltalix.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.androidx.utils.PlateMmkvUtils
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.splash.SplashActivityZs

class WidgetProvider : AppWidgetProvider() {

    private var remoteViews: RemoteViews? = null

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // The views and their click intent are built only once per provider object, and later
        // updates resend the same RemoteViews.
        if (remoteViews == null) {
            remoteViews = RemoteViews(context!!.packageName, R.layout.wyrsos_uadtx_okeiz)

            val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, SplashActivityZs::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews!!.setOnClickPendingIntent(R.id.ezajv_snhus_njhx_wkam,pendingIntent)
        }
        // Passing the provider's ComponentName instead of appWidgetIds updates all placed
        // instances at once.
        appWidgetManager!!.updateAppWidget(context?.let { ComponentName(it, WidgetProvider::class.java) }, remoteViews)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // onEnabled runs when the first instance of this widget is placed, and onDisabled runs
        // when the last one is removed.
        PlateMmkvUtils.set("isCreateWg", true)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        PlateMmkvUtils.set("isCreateWg", false)
    }
}
