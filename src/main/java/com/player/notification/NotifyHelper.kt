/*
 * Posts a short-lived banner notification with a custom layout that opens SplashActivityZs when
 * tapped, then cancels it five seconds later. The NotificationManager is cached on each showNotify
 * call. removeNotify and the delayed cancel reuse that cached manager, so removeNotify does
 * nothing until showNotify has run once.
 */
package com.player.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.zaldanor.singing.bobo.ui.splash.SplashActivityZs
import com.zaldanor.singing.bobo.R
import com.app.main.MainApplication

object NotifyHelper {
    private var notificationManager: NotificationManager ?= null
    private const val NOTIFICATION_ID = 88888
    private const val CHANNEL_ID = "hengfu"

    fun showNotify(context: Context) {
        notificationManager = context.getSystemService(NotificationManager::class.java)
        // IMPORTANCE_HIGH lets the notification appear as a heads-up banner on Android 8.0+. Once
        // the channel exists, changing this value does not raise or lower its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                MainApplication.CONTEXT.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(serviceChannel)
        }

        val notificationView = RemoteViews(
            MainApplication.CONTEXT.packageName,
            com.zaldanor.singing.bobo.R.layout.notification_banner
        )

        notificationView.setOnClickPendingIntent(com.zaldanor.singing.bobo.R.id.notification_root, PendingIntent.getActivity(
            context,
            0,
            Intent(context, SplashActivityZs::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT))

        // 构建通知
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(com.zaldanor.singing.bobo.R.mipmap.icon_logo)
            .setCustomContentView(notificationView)
            .setCustomBigContentView(notificationView)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // Every call reuses NOTIFICATION_ID, so a new banner replaces the one already showing.
        notificationManager?.notify(NOTIFICATION_ID, builder.build())

        // Hide the banner again after five seconds
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Each call queues its own cancel on the main looper. With repeated calls, the
                // first timer to fire removes whatever banner is showing at that moment.
                notificationManager?.cancel(NOTIFICATION_ID)
            }, 5_000
        )
    }

    fun removeNotify() {
        notificationManager?.cancel(NOTIFICATION_ID)
    }
}
