package com.daltalix.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

// Receives ACTION_CREATE_WG_ONE, sent by the launcher once the widget asked for in showApWidget is pinned.
class AppWgBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered here is ignored, without a toast.
        if (intent.action == ACTION_CREATE_WG_ONE) {
            Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show()
        }
    }
}
