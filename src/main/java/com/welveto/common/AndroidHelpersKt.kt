/*
 * Kotlin extensions and top-level helpers used across the app. They cover view clicks and
 * resources, the soft keyboard, permission prompts, stored favourites, ad loading gated by
 * BasisTask switches, widget pinning and device storage and memory figures. Click throttling
 * stores its last-click time and interval as view tags, so each view keeps its own throttle state.
 * The three full-screen ad loaders each post a 10-second fallback on their own main-thread
 * Handler, so `then` still runs if the ad never shows or closes. Permission checks show dialogs
 * while RxPermissions asks, and they run `then` only once access is granted.
 */
package com.welveto.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.androidx.basis.BasisTask
import com.androidx.provider.callback.ResourceCallback
import com.androidx.provider.luck.LuckWork
import com.androidx.utils.PlateMmkvUtils
import com.androidx.utils.PlateStringUtils
import com.zalrato.edsg.PagedList
import com.zalrato.edsg.SongListResponse
import com.player.notification.MusicForegroundService
import com.zaldanor.singing.bobo.R
import com.ny.key.AccountCallBack
import com.ny.key.KeyInfro
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valviria.util.JsonUtils
import com.valviria.util.PrefsStore
import com.app.main.MainApplication
import com.selsatia.dialog.PermissionDialog
import com.selsatia.dialog.PermissionTipDialog
import com.selsatia.dialog.StoragePermissionDialog
import com.daltalix.widget.showApWidget
import java.io.BufferedReader
import java.io.FileReader
import java.util.ArrayList
import java.util.Random

@Throws(PackageManager.NameNotFoundException::class)
fun Context.packageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun View.color(@ColorRes colorRes: Int) = context.color(colorRes)

fun Context.text(@StringRes textRes: Int): String = resources.getString(textRes)

fun View.text(@StringRes textRes: Int) = context.text(textRes)

/**
 * resolveAttribute with resolveRefs true follows attribute references down to a final value. If
 * the theme lacks the attribute it returns false and leaves this TypedValue as it was, so the old
 * resourceId is returned.
 */
fun TypedValue.resourceId(@AttrRes resId: Int, theme: Resources.Theme): Int {
    theme.resolveAttribute(resId, this, true)
    return resourceId
}

/**
 * A layoutId of -1 inflates nothing and returns the group itself. With the default attachToRoot
 * true, LayoutInflater returns the parent group rather than the new child, so callers who need the
 * child must pass false.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = true): View =
    if (layoutId == -1) {
        this
    } else {
        LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }

/**
 * html解析
 */
fun String?.htmlToSpanned(): CharSequence {
    // Null and empty input both give an empty string, so callers can pass it straight to a
    // TextView.
    if (this.isNullOrEmpty()) {
        return ""
    } else {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}


/**
 * 两个常用扩展方法
 * 设置View的点击事件过滤规则
 */
fun <T : View> T.withTrigger(delay: Long = 600): T {
    // Only stores the interval on the view's tag; it takes effect when clickWithTrigger's listener
    // calls clickEnable.
    triggerDelay = delay
    return this
}

/**
 * 设置View的点击事件
 */
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener {
        // The listener always receives this view, so the cast to T holds.
        block(it as T)
    }
}


/**
 * 设置View的点击事件，带过滤规则
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    // Sets this view's interval first, so clickEnable on the next tap compares against the new
    // value.
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}


/**
 * 扩展方法实现
 */
//点击事件最后点击的时间，初始值为-601，主要是为了第一次点击时，( currentClickTime-lastClickTime )的差值能够＞triggerDelay
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else -601
    set(value) {
        setTag(1123460103, value)
    }

//点击事件的有效间隔
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600
    set(value) {
        setTag(1123461123, value)
    }

//判断一次点击事件是否有效
internal fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // Every tap updates the last time, including rejected ones. With delay 600 and taps at 0, 500
    // and 1000 ms, the first tap runs, the tap at 500 is dropped and so is the one at 1000,
    // because 1000 - 500 < 600.
    val clickEnable = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return clickEnable
}



/**
 * 设置屏幕亮度
 */
fun Activity.setBrightness(brightness: Float) {
    // screenBrightness is a 0..1 override for this window only; a negative value hands control
    // back to the system setting. Reassigning window.attributes is what applies the change.
    val attributes: WindowManager.LayoutParams = window.attributes
    attributes.screenBrightness = brightness
    window.attributes = attributes
}

/**
 * 获取焦点展示输入法
 */
fun View.showSoftInput() {
    // 设置焦点
    this.requestFocus()
    // Focus is requested first because the input method attaches to the focused view.
    // SHOW_IMPLICIT lets the system decline if the user did not ask for input directly.
    this.context.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
        (this as InputMethodManager).showSoftInput(
            this@showSoftInput,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

/**
 * 隐藏输入法
 */
fun View.hideSoftInput() {
    // Hiding works through the view's window token, so the view must be attached to a window.
    this.context.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
        (this as InputMethodManager).hideSoftInputFromWindow(
            this@hideSoftInput.windowToken, 0
        )
    }
}

/**
 * 设置收藏音
 */

fun setCollectMusicString(list: List<SongListResponse.Data>) {
    // The whole list is stored as one JSON string under "collectMusic", replacing any earlier
    // value.
    PrefsStore.set("collectMusic", JsonUtils.objectToString(list))
}

/**
 * 获取收藏音
 */
fun getCollectMusicString(): String {
    // Returns "" when nothing is stored under the key, so callers never receive null.
    return if (PrefsStore.getString("collectMusic") != null) PrefsStore.getString("collectMusic") else ""
}

/**
 * 设置收藏歌单
 */

fun setSongListString(list: List<SongListResponse>) {
    // Stored as one JSON string under "songListString"; each call overwrites the previous list.
    PrefsStore.set("songListString", JsonUtils.objectToString(list))
}

/**
 * 获取收藏歌单
 */
fun getSongListString(): String {
    return if (PrefsStore.getString("songListString") != null) PrefsStore.getString("songListString") else ""
}

/**
 * 获取来电秀appkey_callback
 */
fun <T : Any> T.getCallShow(then: ((String) -> Unit)? = null) {
    // A cached key skips the network lookup. Without a cache, `then` runs only if the callback
    // delivers a non-empty value, which is also saved for later calls; an empty result stores
    // nothing and never calls `then`.
    if (PrefsStore.getString("callshow_appkey").isNullOrEmpty()) {
        KeyInfro.getAcccount("bbct", false, "ntmhjs", object : AccountCallBack {
            override fun callshowInfro(info: String?) {
                if (!info.isNullOrEmpty()) {
                    PrefsStore.set("callshow_appkey", info)
                    then?.invoke(info)
                }
            }
        })
    } else {
        then?.invoke(PrefsStore.getString("callshow_appkey"))
    }
}
// 申请读写权限
val permissionExternal = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * 检测权限是否已经授权
 */
fun isGranted(vararg permissions: String?): Boolean {
    // An empty list gives true. A null entry throws NullPointerException because of the `!!`.
    permissions.forEach { if (!isPermissionGranted(it!!)) return false }
    return true
}

private fun isPermissionGranted(permission: String): Boolean {
    // Below Android M, permissions are granted at install time, so this always returns true there.
    // It checks against the application context rather than an activity.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(MainApplication.CONTEXT, permission) == PackageManager.PERMISSION_GRANTED
}




fun FragmentActivity.checkPermission(permissions: Array<String>, type: Int = 0, requestCode: Int = -1, then: (() -> Unit)? = null) {
    // With type 0 on Android R and above, the permissions array is ignored and only all-files
    // access is checked.
    if (type == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            PermissionTipDialog(this, type).apply {
                setOnSelectButtonListener(object : PermissionTipDialog.OnSelectQuitListener {
                    override fun sure() {
                        // The result of this settings screen returns to the activity's
                        // onActivityResult under requestCode; `then` is not run from this path.
                        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        this@checkPermission?.startActivityForResult(intent, requestCode);

                    }

                })
            }.show()
        } else {
            then?.invoke()
        }
    } else {
        // Already granted means `then` runs at once with no dialog.
        if (isGranted(*permissions)) {
            then?.invoke()
        } else {
            // This dialog stays up while the system prompt runs, and it is dismissed on success or
            // when the settings dialog closes.
            val dialog = PermissionDialog(this, type).apply {
                show()
            }

            // requestEachCombined emits one combined result that is granted only if every
            // requested permission was granted.
            RxPermissions(this)
                    .requestEachCombined(*permissions)
                    .subscribe { permission ->
                        when {
                            permission.granted -> {
                                dialog.dismiss()
                                then?.invoke()
                            }
                            else -> {
                                StoragePermissionDialog(this, type).apply {
                                    setOnSelectButtonListener(object : StoragePermissionDialog.OnSelectQuitListener {
                                        override fun sure() {
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // Opens this app's own details page in system
                                            // settings, where the user can grant a denied
                                            // permission by hand.
                                            val uri = Uri.fromParts("package", packageName, null);
                                            intent.data = uri;
                                            this@checkPermission?.startActivity(intent);
                                        }

                                        override fun cancel() {
                                        }
                                    })
                                    show()
                                    // Dismissing the settings dialog in any way also closes the
                                    // waiting PermissionDialog.
                                    setOnDismissListener { dialog.dismiss() }
                                }
                            }
                        }
                    }

        }
    }
}


fun Activity.dataDeal(bean: SongListResponse.Data, mList: List<SongListResponse.Data>): PagedList {
    // Matching is by id. When the item is missing it is put in front at index 0, e.g. ids [7,8,9]
    // with bean 5 give index 0 and [5,7,8,9], while bean 8 gives index 1 and the list unchanged.
    var index = mList.indexOfFirst { it.id == bean.id }
    val flag = index != -1
    if (!flag) {
        index = 0
    }
    val list: ArrayList<SongListResponse.Data> = ArrayList()
    if (!flag) {
        list.add(bean)
    }
    list.addAll(mList)
    return PagedList(index, list)
}


/**
 * 没有关闭调起
 */
fun Activity.loadGGIn(then: (() -> Unit)? = null) {
    // Unlike the video and reward loaders, this one also needs task event 5 to return true.
    if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff() && BasisTask.exeTaskEventResultBoolen(null, 5)) {
        var timedOut = false
        LuckWork.loadV(this, BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_ONE)), true, object : ResourceCallback {
            override fun onClose() {
                // The fallback timer is cleared on show or close; once it has run, a late close
                // doesn't run then again.
                newHandlerInter.removeCallbacksAndMessages(null);
                if (!timedOut) then?.invoke()
            }

            // After onShow cancels the timer, `then` depends entirely on onClose.
            override fun onShow() {
                newHandlerInter.removeCallbacksAndMessages(null);
            }
        })

        // If neither onShow nor onClose arrives within 10 seconds, `then` runs here, and timedOut
        // stops a later close from running it twice.
        newHandlerInter.postDelayed({
            timedOut = true
            then?.invoke()
        }, 10 * 1000)
    } else {
        // Clears any fallback still pending from an earlier call, so that call's `then` will not
        // fire later from the timer.
        newHandlerInter.removeCallbacksAndMessages(null);
        then?.invoke()
    }
}


/**
 * Each ad type has its own handler, so removeCallbacksAndMessages(null) in one flow cannot cancel
 * another flow's fallback timer.
 */
@SuppressLint("HandlerLeak")
private val newHandlerInter = Handler(Looper.getMainLooper());

/**
 * Same show, close and 10-second fallback flow as loadGGIn, with a different BasisTask entry and
 * no task-event check.
 */
fun Activity.loadGGVideo(then: (() -> Unit)? = null) {
    if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
        var timedOut = false
        LuckWork.loadV(this, BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_TWO)), true, object : ResourceCallback {
            override fun onClose() {
                newHandlerFull.removeCallbacksAndMessages(null);
                if (!timedOut) then?.invoke()
            }

            override fun onShow() {
                newHandlerFull.removeCallbacksAndMessages(null);
            }
        })

        newHandlerFull.postDelayed({
            timedOut = true
            then?.invoke()
        }, 10 * 1000)
    } else {
        newHandlerFull.removeCallbacksAndMessages(null);
        then?.invoke()
    }
}


@SuppressLint("HandlerLeak")
private val newHandlerFull = Handler(Looper.getMainLooper());

/**
 * Same flow again, with its own entry and its own handler.
 */
fun Activity.loadGGRew(then: (() -> Unit)? = null) {
    if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
        var timedOut = false
        LuckWork.loadV(this, BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_FOUR)), true, object : ResourceCallback {
            override fun onClose() {
                newHandlerReward.removeCallbacksAndMessages(null);
                if (!timedOut) then?.invoke()
            }

            override fun onShow() {
                newHandlerReward.removeCallbacksAndMessages(null);
            }
        })

        newHandlerReward.postDelayed({
            timedOut = true
            then?.invoke()
        }, 10 * 1000)

    } else {
        newHandlerReward.removeCallbacksAndMessages(null);
        then?.invoke()
    }
}

@SuppressLint("HandlerLeak")
private val newHandlerReward = Handler(Looper.getMainLooper());

/**
 * No callback or timeout here; when the switches are off, nothing is loaded into viewGroup.
 */
fun Activity.loadNative(viewGroup: ViewGroup, type: Int = 0) {
    if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
        LuckWork.loadN(this, BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_THREE)), viewGroup, true, type)
    }
}


/**
 * 启动服务常驻桌面
*/

fun showNotify(context: Context) {
    val intent = Intent(context, MusicForegroundService::class.java)
    // On Android O and above, a service started this way must call startForeground soon after, or
    // the system stops it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(intent);
    } else
        context.startService(intent);
}


fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // On Android O and above, getRunningServices reports only the caller's own services. Matching
    // is by fully qualified class name.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.getName().equals(service.service.className)) {
            return true;
        }
    }
    return false
}


fun createAppWidget(context: Context?) {
    // The pin request needs Android O. It is also gated by the stored flag and task event 5.
    if (isCreateAppWidget(context) && BasisTask.exeTaskEventResultBoolen(null, 5) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The timestamp is saved before the attempt, so it is recorded even when context is null
        // or showApWidget throws.
        PlateMmkvUtils.set(PlateStringUtils.getString(R.string.app_widget_time_key), System.currentTimeMillis())
        if (context != null) {
            // Exceptions from showApWidget are swallowed, so a failed pin request leaves no trace
            // but the saved time.
            try {
                showApWidget(context)
            } catch (ex: Exception) {
            }
        }
    }
}

fun isCreateAppWidget(context: Context?): Boolean {
    var flag = false
    // A true "isCreateWg" flag stops any further pin request.
    if (PlateMmkvUtils.getBoolean("isCreateWg", false)) return flag;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return flag;
    }
    //判断系统是否支持固定窗口小部件(android 8.0以上系统的新特性)  flag 默认false
    flag = AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported();
    return flag
}



fun getAvailableInternalMemorySize(): Long {
    // Reports free bytes on the filesystem holding the external storage directory, using the
    // int-based StatFs getters widened to Long.
    val path = Environment.getExternalStorageDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSize.toLong()
    val availableBlocks = stat.availableBlocks.toLong()
    return availableBlocks * blockSize
}

/**
 * 获取该设备的全部内存大小
 */

fun getTotalInternalMemorySize(): String {
    // Total bytes of the data partition; the Long getters avoid int overflow on large storage.
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSizeLong
    val totalBlocks = stat.blockCountLong
    val size = (totalBlocks * blockSize)
    // 2G、4G、8G、16G、32G、64G、128G、256G、512G、1024G、2048
    val capacities = longArrayOf(2 * 1024 * 1024 * 1024L, 4 * 1024 * 1024 * 1024L, 8 * 1024 * 1024 * 1024L, 16 * 1024 * 1024 * 1024L, 32 * 1024 * 1024 * 1024L, 64 * 1024 * 1024 * 1024L, 128 * 1024 * 1024 * 1024L,
        256 * 1024 * 1024 * 1024L, 512 * 1024 * 1024 * 1024L, 1024 * 1024 * 1024 * 1024L, 2048L * 1024 * 1024 * 1024)
    // Labels line up with capacities by index.
    val sizes = arrayOf("2GB", "4GB", "8GB", "16GB", "32GB", "64GB", "128GB", "256GB", "512GB", "1024GB", "2048GB")
    var i = 0
    while (i < capacities.size - 1) {
        // Rounds the data partition up to the first listed size at or above it, e.g. 100 GB gives
        // "128GB"; sizes above 2048 GB give "2048GB".
        if (size <= capacities[i])
            break
        if (i == 11)
            i--
        i++
    }
    return sizes[i]
}

/**
 * 获取当前设备的总RAM
 */
fun getTotalRam(): String? {
    // The first line of /proc/meminfo is the MemTotal entry in kB, and its second
    // whitespace-separated field is the number.
    var path = "/proc/meminfo"//系统内存信息文件
    var firstLine: String? = null
    var totalRam = 0
    try {
        val fileReader = FileReader(path)
        val br = BufferedReader(fileReader, 4096)
        firstLine = br.readLine().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        br.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (firstLine != null) {
        // kB are divided by 1024*1024 to get GB and rounded up, e.g. 3,800,000 kB gives 3.62,
        // which becomes "4GB". A read or parse failure leaves totalRam at 0, giving "0GB".
        totalRam = Math.ceil((firstLine.toFloat() / (1024f * 1024)).toDouble()).toInt()
    }

    return totalRam.toString() + "GB"
}

/**
 * 获取当前可用内存大小
 */
fun getSystemAvailableMemorySize(context: Context): Long {
    //获得MemoryInfo对象
    val memoryInfo = ActivityManager.MemoryInfo()
    //获得系统可用内存，保存在MemoryInfo对象上
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    activityManager!!.getMemoryInfo(memoryInfo)
    // availMem is in bytes and counts memory the system can still hand out, not just unused pages.
    return memoryInfo.availMem
}



/**
 * 获取一个从min到max(包括min和max)的随机数。
 */
fun getRandom(min: Int, max: Int): Int {
    val random = Random()
    // nextInt(n) gives 0..n-1, so min 3 and max 5 give nextInt(3) + 3, which is 3..5. If max <
    // min, the bound is not positive and nextInt throws IllegalArgumentException.
    return random.nextInt(max - min + 1) + min
}

/**
 * @param size：文件大小长度
 * @param base：单位，1000或1024
 */
fun getUnitValue(size: Float, base: Float): Int {
    var limit = 0
    var tempSize = size
    // Divides by base at most four times while the value still exceeds it, e.g. size 5,000,000
    // with base 1024 gives 4882.8, then 4.77, and returns 4. Only the truncated number is
    // returned, not how many divisions were made.
    while (tempSize > base && limit < 4) {
        tempSize /= base
        limit++
    }
    return tempSize.toInt()
}
