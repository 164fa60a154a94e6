/*
 * Runs as a sticky started service that keeps itself in the foreground with a custom-layout
 * notification; tapping it opens SplashActivityZs. The companion instance is set in onCreate and
 * cleared in onDestroy, which gives ClearActivityReceiver a handle for calling update between
 * those points. onStartCommand and update both pass the same NOTIFICATION_ID to startForeground,
 * so each call replaces the shown notification instead of adding another.
 */
package com.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.zaldanor.singing.bobo.ui.splash.SplashActivityZs
import com.zaldanor.singing.bobo.R
import com.app.main.MainApplication

class MusicForegroundService : Service() {
    companion object {
        var instance: MusicForegroundService ?= null
            private set
    }

    /**
     * Only this service uses this fixed ID, and it differs from the ID NotifyHelper uses for its
     * banner.
     */
    private val NOTIFICATION_ID = 109090
    private val CHANNEL_ID = "ForegroundServiceChannel"

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun update() {
        startForeground(NOTIFICATION_ID, createNotification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, createNotification())

        // START_STICKY asks the system to recreate the service after it is killed. Recreation runs
        // onCreate and onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        stopForeground(true)
    }

    private fun createNotification(): Notification {
        // 创建通知渠道（Android 8.0+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not duplicate it, so rebuilding it
            // on every update is harmless.
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                MainApplication.CONTEXT.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
        }

        val notificationView = RemoteViews(
            MainApplication.CONTEXT.packageName,
            com.zaldanor.singing.bobo.R.layout.notification_foreground
        )

        // The whole root view launches SplashActivityZs, in both the collapsed and expanded forms.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds.
        notificationView.setOnClickPendingIntent(com.zaldanor.singing.bobo.R.id.notification_root, PendingIntent.getActivity(
            this,
            0,
            Intent(this, SplashActivityZs::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT))

        // 构建通知
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(com.zaldanor.singing.bobo.R.mipmap.icon_logo)
            .setCustomContentView(notificationView)
            .setCustomBigContentView(notificationView)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }
}
