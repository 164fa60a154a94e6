/*
 * Shows one wallpaper from a WallPaperBean, lets the user download its image, then set that image
 * as the device wallpaper. actionStart puts the bean in a static field and the intent; initView
 * reads it, loads the preview with Picasso and wires two click handlers. One handler goes through
 * a network check and a permission request to download; the other goes to setWallpapers. While a
 * download or a wallpaper set runs, ibm_ipfkwoa_sczgm is disabled, which blocks its
 * click-to-finish and makes dispatchKeyEvent swallow back; the download listener and onEvent
 * enable it again. setWallpapers works on a background thread and reports back through EventBus,
 * which initView registers and onDestroy unregisters.
 */
package com.app.main.activity

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.download.photo.DownloadListener
import com.download.photo.PhotoDownloader
import com.download.photo.DownloadTask
import com.welveto.common.checkPermission
import com.welveto.common.getPermissionExternal
import com.welveto.common.loadGGVideo
import com.app.ui.base.BaseActivity
import com.zalrato.edsg.MessageEvent
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.wallpaper.bean.WallPaperBean
import com.squareup.picasso.Picasso
import com.valviria.util.PrefsStore
import com.valviria.util.ImageSaver
import com.valviria.util.ToastUtils
import com.valviria.util.LayoutUtil
import com.valviria.util.isInternetAvailable
import com.valviria.util.LogUtil
import com.valviria.util.ClickUtil

import kotlinx.android.synthetic.main.yjesda_okyebj_kvekv.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 壁纸详情
 */
class WallpaperDetailActivity : BaseActivity() {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // The enabled state of ibm_ipfkwoa_sczgm serves as a busy flag: returning true
            // consumes back, so the activity cannot close during a download or wallpaper set.
            return if (!ibm_ipfkwoa_sczgm.isEnabled) {
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        // Sets isFirst to true on every pause, whatever it held before.
        PrefsStore.set("isFirst", true)
    }

    override fun setLayoutId(): Int {
        return R.layout.yjesda_okyebj_kvekv
    }

    override fun initView(savedInstanceState: Bundle?) {
        LayoutUtil.setPaddingSmart(this, jbxdt_twlinmn_dyoe)
        // When the extra is present it replaces the static field; when it is absent, the value
        // from actionStart stays.
        intent.getParcelableExtra<WallPaperBean>("wallpaper")?.let { wallPaperBean = it }
        // Must happen before any setWallpapers call, since that method reports its result only as
        // an event to onEvent.
        EventBus.getDefault().register(this)
        PrefsStore.set("is_wall", true)

        ibm_ipfkwoa_sczgm.setOnClickListener {
            finish()
        }
        // The preview loads only when both the bean and its url exist; fit() sizes the image to
        // the view and centerCrop() fills the view, cropping the edges.
        if (wallPaperBean != null && wallPaperBean!!.url != null) Picasso.get().load(wallPaperBean!!.url).fit().centerCrop().into(rkkks_xgsmss_swlxgh)

        ClickUtil.doubleClick(zakjc_dytx_skmjpyl_udwi, object : ClickUtil.OnEvent {
            override fun onEventClick() {
                // Clicks are ignored while an operation holds ibm_ipfkwoa_sczgm disabled.
                if (!ibm_ipfkwoa_sczgm.isEnabled) {
                    return
                }
                checkAndRequestPermission()
            }
        })

        ClickUtil.doubleClick(
            rmt_phpetw_rvkuvih,
            object : ClickUtil.OnEvent {
                override fun onEventClick() {
                    if (!ibm_ipfkwoa_sczgm.isEnabled) {
                        return
                    }
                    // setWallpapers runs only from inside the callback given to loadGGVideo.
                    loadGGVideo {
                        setWallpapers()
                    }
                }
            })
        // Hides zakjc_dytx_skmjpyl_udwi at once if the image is already on disk.
        refreshUI()
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The bean is passed through this static field and also in the Intent, from which initView
         * sets it again, so an activity recreated after the process is killed still has it.
         */
        private var wallPaperBean: WallPaperBean? = null
        fun actionStart(context: Context, wallPaperBean: WallPaperBean) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            this.wallPaperBean = wallPaperBean
            context.startActivity(intent.putExtra("wallpaper", wallPaperBean))
        }
    }

    internal fun setWallpapers() {
        // Only a file already downloaded can be applied; otherwise a toast is shown and no state
        // changes.
        if (PhotoDownloader.checkPhotoDownload(wallPaperBean!!.url)) {
            val wpm = WallpaperManager.getInstance(this)
            // Disabled before the thread starts, so back and the finish click stay blocked until
            // onEvent restores them.
            ibm_ipfkwoa_sczgm.isEnabled = false
            idmpu_dzek_fiduivq.visibility = View.VISIBLE
            Thread {
                try {
                    // Decoding and WallpaperManager.setBitmap run off the main thread; any
                    // exception here becomes a to_error event rather than escaping the thread.
                    wpm.setBitmap(BitmapFactory.decodeFile(PhotoDownloader.getPhotoSavePath(wallPaperBean!!.url)))
                    EventBus.getDefault().post(MessageEvent.getInstance("to_finish"))
                } catch (e: Exception) {
                    EventBus.getDefault().post(MessageEvent.getInstance("to_error"))
                }
            }.start()
        } else {
            ToastUtils.showLong("请下载后再来设置哦")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // ThreadMode.MAIN delivers this on the main thread, so views can be touched; to_finish
        // closes the activity, to_error restores the controls and stays, and any other message is
        // ignored.
        if (event.message == "to_finish") {
            ibm_ipfkwoa_sczgm.isEnabled = true
            idmpu_dzek_fiduivq.visibility = View.GONE
            ToastUtils.showLong("设置成功")
            finish()
        } else if (event.message == "to_error") {
            ibm_ipfkwoa_sczgm.isEnabled = true
            idmpu_dzek_fiduivq.visibility = View.GONE
            ToastUtils.showLong("设置失败")
        }
    }

    private fun refreshUI() {
        // Relies on wallPaperBean having been set by actionStart or the intent extra.
        if (PhotoDownloader.checkPhotoDownload(wallPaperBean!!.url)) {
            zakjc_dytx_skmjpyl_udwi.visibility = View.GONE
        } else {
            zakjc_dytx_skmjpyl_udwi.visibility = View.VISIBLE
        }
    }

    private fun checkAndRequestPermission() {
        // The network check runs before the permission request, so no prompt appears while
        // offline.
        if (!isInternetAvailable()) {
            Toast.makeText(this, "网络连接异常！", Toast.LENGTH_LONG).show()
            return
        }
        // download is reached only through the callback given to checkPermission, nested inside
        // the one given to loadGGVideo.
        checkPermission(getPermissionExternal(), 1) { loadGGVideo { download() } }
    }

    internal fun download() {
        // This second check means a file already on disk is never fetched again, even if the
        // trigger is clicked before refreshUI hides it.
        if (PhotoDownloader.checkPhotoDownload(wallPaperBean!!.url)) {
            ToastUtils.showLong("已下载")
            return
        }
        PhotoDownloader.downloadPhotoUrl(wallPaperBean!!.url, object : DownloadListener {
            override fun onAlreadyDownload() {
                LogUtil.d("download onAlreadyDownload")
            }

            override fun onPrepare(downloadTask: DownloadTask?) {
                LogUtil.d("download onPrepare")
            }

            override fun onStart(downloadTask: DownloadTask?) {
                LogUtil.d("download onStart")

                // Every listener callback wraps its view changes in runOnUiThread, so they apply
                // on the main thread whichever thread the downloader calls from.
                runOnUiThread {
                    ibm_ipfkwoa_sczgm.isEnabled = false
                    hihhi_kyrbs_xakhb_lpallr.visibility = View.VISIBLE
                }
            }

            override fun onDownloading(downloadTask: DownloadTask?) {
                LogUtil.d("download onDownloading")
                runOnUiThread {
                    ibm_ipfkwoa_sczgm.isEnabled = false
                    // toInt truncates, so percent 42.7 shows as 42%; if the task or its percent is
                    // null, the text becomes null%.
                    yvzp_zufn_vbzwe_grfci.setText("" + downloadTask?.percent?.toInt() + "%")
                }
            }

            override fun onPause(downloadTask: DownloadTask?) {
                LogUtil.d("download onPause")
                runOnUiThread {
                    // Pause, cancel, completion and error each undo onStart: the button is enabled
                    // and hihhi_kyrbs_xakhb_lpallr is hidden.
                    ibm_ipfkwoa_sczgm.isEnabled = true
                    hihhi_kyrbs_xakhb_lpallr.visibility = View.GONE
                }
            }

            override fun onCancel(downloadTask: DownloadTask?) {
                LogUtil.d("download onCancel")
                runOnUiThread {
                    ibm_ipfkwoa_sczgm.isEnabled = true
                    hihhi_kyrbs_xakhb_lpallr.visibility = View.GONE
                }
            }

            override fun onCompleted(downloadTask: DownloadTask?) {
                LogUtil.d("download onCompleted")
                runOnUiThread {
                    ibm_ipfkwoa_sczgm.isEnabled = true
                    hihhi_kyrbs_xakhb_lpallr.visibility = View.GONE
                    val pic = BitmapFactory.decodeFile(PhotoDownloader.getPhotoSavePath(wallPaperBean!!.url))
                    sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + ImageSaver.saveBitmap(pic, this@WallpaperDetailActivity))))
                    ToastUtils.showLong("保存成功")
                    // refreshUI now finds the file and hides zakjc_dytx_skmjpyl_udwi.
                    refreshUI()
                }
            }

            override fun onError(downloadTask: DownloadTask?, errorCode: Int) {
                LogUtil.d("download onError")
                runOnUiThread {
                    // The offline toast appears only when there is no network; the controls are
                    // restored in every case.
                    if (!isInternetAvailable()) {
                        Toast.makeText(this@WallpaperDetailActivity, "网络连接异常！", Toast.LENGTH_LONG).show()
                    }
                    ibm_ipfkwoa_sczgm.isEnabled = true
                    hihhi_kyrbs_xakhb_lpallr.visibility = View.GONE
                }
            }
        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
