package com.welveto.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zalrato.edsg.PagedList
import com.zalrato.edsg.SongListResponse

// Plain (non-receiver) forms of the helpers in AndroidHelpersKt.kt, as callers use them. They sit in
// their own file because each has the same JVM signature as its extension form.

fun loadGGIn(activity: Activity, block: (() -> Unit)? = null) = activity.loadGGIn(block)

/**
 * Each of these only forwards to the extension form with the same arguments and defaults.
 */
fun loadGGRew(activity: Activity, then: (() -> Unit)? = null) = activity.loadGGRew(then)

fun loadGGVideo(activity: Activity, block: (() -> Unit)? = null) = activity.loadGGVideo(block)

fun loadNative(activity: Activity, vg: ViewGroup, type: Int = 0) = activity.loadNative(vg, type)

fun dataDeal(activity: Activity, bean: SongListResponse.Data, list: List<SongListResponse.Data>): PagedList =
    activity.dataDeal(bean, list)

/**
 * type defaults to 0 and requestCode to -1. then may be null when nothing should run afterwards.
 */
fun checkPermission(activity: FragmentActivity, permissions: Array<String>, type: Int = 0, requestCode: Int = -1, then: (() -> Unit)? = null) =
    activity.checkPermission(permissions, type, requestCode, then)

fun <T : View> click(view: T, block: (T) -> Unit) = view.click(block)

fun getPermissionExternal(): Array<String> = permissionExternal

/**
 * This is a getter, so getSongListString runs on every read rather than once.
 */
val songListString: String get() = getSongListString()

fun clickEnable(v: View): Boolean = v.clickEnable()
