/*
 * Builds an update dialog at 80% of screen width whose cancel button and cancelability depend on
 * must; the update button opens downloadUrl in whatever app handles the view intent.
 */
package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.zaldanor.singing.bobo.R

/**
 * Update prompt: the new version and its notes; "update" opens downloadUrl. A forced update
 * (mustUpdate "1" or "true") can't be cancelled and stays open.
 */
class VersionDialog(
    private val activity: Activity,
    private val versionId: String,
    private val versionBody: String,
    private val downloadUrl: String,
    mustUpdate: String
) : BaseScaleDialog(activity) {

    /**
     * Case-insensitive: "1", "true" or "TRUE" force the update; any other string, "0" included,
     * does not.
     */
    private val must = mustUpdate == "1" || mustUpdate.equals("true", true)

    override fun getContentViewId() = R.layout.dialog_version

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale() = 0.8f

    override fun init() {
        // With cancelable false, neither back nor an outside tap closes the dialog.
        setCancelable(!must)
        findViewById<TextView>(R.id.version_title).text = "发现新版本 V$versionId"
        findViewById<TextView>(R.id.version_body).text = versionBody
        findViewById<View>(R.id.version_cancel).visibility = if (must) View.GONE else View.VISIBLE
        findViewById<View>(R.id.version_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.version_update).setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            // A forced dialog stays open after the link is opened, so returning to the app still
            // shows it.
            if (!must) dismiss()
        }
    }
}
