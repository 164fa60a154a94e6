/*
 * Keeps one dynamically registered receiver for the "clearactivity_action" broadcast and, when it
 * arrives, has MusicForegroundService re-post its foreground notification. Repeated register calls
 * are no-ops while instance is set, and unregister must use the same context that registered it.
 */
package com.player.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.welveto.common.isServiceRunning
import com.app.main.MainApplication

class ClearActivityReceiver : BroadcastReceiver() {
    companion object {
        private var instance: ClearActivityReceiver ?= null

        fun register(context: Context) {
            if (instance == null) {
                instance = ClearActivityReceiver()
                val intentFilter = IntentFilter("clearactivity_action")

                context.registerReceiver(instance, intentFilter)
            }
        }

        fun unregister(context: Context) {
            if (instance != null) {
                context.unregisterReceiver(instance)
                instance = null
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The action string and the service check must both pass. The service instance is read
        // through its nullable companion field, so nothing happens once onDestroy has cleared it.
        if (intent?.action == "clearactivity_action"
            && isServiceRunning(MainApplication.CONTEXT, MusicForegroundService::class.java)) {
            MusicForegroundService.instance?.update()
        }
    }
}
