/*
 * Settings screen whose rows each hand their click to an action object built with this activity,
 * which row() wraps as a click listener. initView runs from BaseActivity.onCreate after the layout
 * is set. It styles the screen, wires the back icon to finish() and binds each row.
 * getNotification and requestIgnoreBatteryOptimizations build the system intents for this app's
 * notification settings and its battery-optimization exemption request.
 */
package com.dorrira.amdnmsg.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.ui.base.BaseActivity
import com.valviria.util.ClickUtil
import com.valviria.util.LayoutUtil
import com.zaldanor.singing.bobo.R

/**
 * Permission settings: each row opens one system or vendor settings screen through its action.
 */
class PermissionSettingsActivity : BaseActivity() {
    val manufacturer: String = Build.MANUFACTURER
    /**
     * Handler on the main thread; onDestroy drops anything still posted to it.
     */
    val mHandler = Handler(Looper.getMainLooper())
    val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1001

    override fun setLayoutId(): Int = R.layout.activity_permission_settings

    override fun initView(savedInstanceState: Bundle?) {
        LayoutUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.wjgit_tjsrrr_bddfjz_mkktnjm))
        LayoutUtil.darkMode(this, true)
        findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text = "权限设置"
        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener { finish() }
        row(R.id.perm_notification, OpenNotificationSettingsAction(this))
        row(R.id.perm_float, RequestFloatWindowPermissionAction(this))
        row(R.id.perm_autostart, OpenAutoStartSettingsAction(this))
        row(R.id.perm_background, OpenBackgroundRunSettingsAction(this))
        row(R.id.perm_battery, RequestIgnoreBatteryOptimizationsAction(this))
        val usage = OpenUsageAccessSettingsAction(this)
        // This row's action runs only when ClickUtil calls onEventClick, not through row()'s plain
        // click listener.
        ClickUtil.doubleClick(findViewById<View>(R.id.perm_usage), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                usage()
            }
        })
    }

    override fun initData() {}

    /**
     * action is any () -> Unit; each action object is passed as that function type and invoked on
     * every click.
     */
    private fun row(id: Int, action: () -> Unit) {
        findViewById<View>(id).setOnClickListener { action() }
    }

    fun getNotification() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // EXTRA_APP_PACKAGE selects this app's page within the notification settings.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

    fun requestIgnoreBatteryOptimizations() {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // The package: URI names this app as the one asking to be exempt from battery
        // optimizations.
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, so nothing posted earlier runs
        // against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
