/*
 * Runs the launch screen. It stores agreement links, gets the user's agreement (stored or from a
 * dialog), starts the config download and SDK setup, may ask for the phone-state permission, and
 * then shows up to two splash ads before opening MainActivity. Control passes from initView to
 * agreeDialog or checkAndRequestPermission and then to next. Meanwhile getConfig and callComplete
 * run on their own path and meet next through the isGetLASwitch and isLoadSplash flags. The
 * fallback mGoMainTask on mHandler opens home when ads are off, fail or stay silent; loadSplash
 * cancels it and uses its own 10-second timers on adTimeoutHandler.
 */
package com.zaldanor.singing.bobo.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.androidx.basis.BasisTask
import com.androidx.basis.fore.linser.NetListener
import com.androidx.media.ContentProvider
import com.androidx.provider.callback.ClassifyListener
import com.androidx.provider.callback.ResourceCallback
import com.androidx.provider.luck.LuckWork
import com.androidx.provider.tools.LuckResult
import com.androidx.utils.PlateMmkvUtils
import com.welveto.common.AgreementStore
import com.pelnotra.main.MainActivity
import com.app.ui.base.BaseActivity
import com.valviria.util.ChannelUtils
import com.valviria.util.PrefsStore
import com.zaldanor.singing.bobo.R
import com.ny.key.AccountCallBack
import com.ny.key.KeyInfro
import com.tbruyelle.rxpermissions2.RxPermissions
import com.app.main.MainApplication
import com.syvifen.api.ApiClient
import com.syvifen.api.NEW_URL

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityZs : BaseActivity() {
    /**
     * When true, getConfig skips the network fetch and goes straight to callComplete.
     */
    internal var isRequest: Boolean = false
    /**
     * Set by an ad's onShow; when the second ad closes, it decides between opening home at once
     * and waiting 2 seconds.
     */
    private var isShowSplash: Boolean = false
    /**
     * Shown while the permission request is pending; both the permission result and next dismiss
     * it.
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * Declared nullable but read with !!, so it must stay non-null; it stays false until
     * getAllConfigFinish runs.
     */
    private var isGetLASwitch: Boolean? = false
    private var isLoadSplash: Boolean? = false
    override fun setLayoutId(): Int {
        return R.layout.xvhuw_eotgbl_cmeurt
    }

    /**
     * Created without a looper argument, so it binds to the thread that builds the activity; it
     * carries only the home fallback.
     */
    private val mHandler = Handler()
    /**
     * A single shared Runnable, so removeCallbacks can cancel exactly the pending fallback before
     * it is posted again with a new delay.
     */
    private val mGoMainTask = Runnable { openHome() }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Requested through RxPermissions only on channels ending in "lm".
     */
    val permissions: Array<String> = arrayOf(Manifest.permission.READ_PHONE_STATE)

    // 创建一个Handler，用于在延时后关闭广告显示
    private val adTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Reached from several timers and callbacks; finish removes the splash, so returning from
     * MainActivity does not show it again.
     */
    private fun openHome() {
        // 发送清理Activity的广播
        val context = MainApplication.CONTEXT // 获取应用的全局上下文
        context.sendBroadcast(android.content.Intent("clearactivity_action"))

        val homeIntent = Intent(this, MainActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(homeIntent)
        finish()
    }


    /**
     * getAgreementList runs first so the agreement links are stored before any dialog can show
     * them.
     */
    override fun initView(savedInstanceState: Bundle?) {

        //采集协议
        getAgreementList()

        // Task event 5 counts as agreement already given: the agreement is saved, and config, SDK
        // and permission start without a dialog.
        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
            AgreementStore.saveAgreement(true)
            getZMAllConfig()
            initSDK()
            checkAndRequestPermission()
        } else {

            // These three channels go straight to the dialog without an OAID lookup and without
            // starting config here.
            if (ChannelUtils.getChannel(this) == "xxl" || ChannelUtils.getChannel(this) == "xxl-ss" || ChannelUtils.getChannel(
                    this
                ) == "xiaomisd"
            ) {
                agreeDialog()
            } else {

                // An empty or null OAID starts config and then the dialog; otherwise
                // AgreementConfigListener receives the getConfAll result.
                BasisTask.getOaid { oaid ->
                    if (oaid == null || oaid.isEmpty()) {
                        getZMAllConfig()
                        agreeDialog()
                    } else {
                        BasisTask.getConfAll(AgreementConfigListener(this@SplashActivityZs))
                    }
                }


            }

        }
    }



    /**
     * A stored agreement skips the dialog. Otherwise onAgree records agreement in both BasisTask
     * and AgreementStore before setting up the SDK, and onDelay closes the splash without going
     * home.
     */
    internal fun agreeDialog() {

        if (AgreementStore.isAgree()) {
            checkAndRequestPermission()
        } else {
            AgreementDialog.showAgreementDialog(this, object : AgreementDialog.AgreementCallBack {
                override fun onAgree() {
                    BasisTask.setAgree(true)
                    AgreementStore.saveAgreement(true)

                    // Channels ending in "lm" skip SDK setup here; for them config starts from
                    // getZMAllConfig instead.
                    if (!ChannelUtils.getChannel(this@SplashActivityZs).endsWith("lm")) {

                        when {

                            // Branches are tested in order, so a channel containing both "vivo"
                            // and "honor" takes the vivo branch; both of these branches need both
                            // switches on, while other channels set up the SDK unconditionally.
                            ChannelUtils.getChannel(this@SplashActivityZs).contains("vivo") -> {
                                if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
                                    // The click is uploaded only when the stored
                                    // agreementDialogIsClick flag is true.
                                    if (PlateMmkvUtils.getBoolean("agreementDialogIsClick")) {
                                        BasisTask.uploadClickPriAgree()
                                    }
                                    (MainApplication.CONTEXT as MainApplication).initSDK()

                                }
                            }

                            ChannelUtils.getChannel(this@SplashActivityZs).contains("honor") -> {
                                if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
                                    if (PlateMmkvUtils.getBoolean("agreementDialogIsClick")) {
                                        BasisTask.uploadClickPriAgree()
                                    }
                                    (MainApplication.CONTEXT as MainApplication).initSDK()

                                }
                            }
                            else -> {
                                if (PlateMmkvUtils.getBoolean("agreementDialogIsClick")) {
                                    BasisTask.uploadClickPriAgree()
                                }
                                (MainApplication.CONTEXT as MainApplication).initSDK()
                            }
                        }
                        if (ChannelUtils.getChannel(this@SplashActivityZs) == "xxl" || ChannelUtils.getChannel(
                                this@SplashActivityZs
                            ) == "xxl-ss"
                        ) {
                        } else if (ChannelUtils.getChannel(this@SplashActivityZs) == "xiaomisd") {
                        }


                    }

                    // Runs for every channel once agreement is given, so the splash flow continues
                    // after the dialog.
                    checkAndRequestPermission()


                }

                override fun onDelay() {
                    finish()
                }
            })
        }
    }

    internal fun initSDK() {
        if (!ChannelUtils.getChannel(this).endsWith("lm")) {
            val context = MainApplication.CONTEXT // 获取应用的全局上下文
            (context as MainApplication).initSDK()
        }
    }

    /**
     * Channels ending in this suffix get fixed links written straight into PrefsStore. All others
     * fetch the links on the main dispatcher; a failed or non-200 response keeps whatever links
     * were stored before.
     */
    private fun getAgreementList() {
        if (ChannelUtils.getChannel(this).endsWith("baidu")) {
            PrefsStore.set(
                "privacy_agreement",
                "https://h5.acmeapps.example/protocol-config/YOUR_APP_ID/1a42a29e5add4b1e874faa6da7bcdb56.html"
            )
            PrefsStore.set(
                "user_agreement",
                "https://h5.acmeapps.example/protocol-config/YOUR_APP_ID/0e0c64623a9e4919bf5f1926eb729bf8.html"
            )
            PrefsStore.set(
                "sdk_list_agreement",
                "https://h5.sharedterms.example/protocol-config/comm/422d7ea39afe448898c771c2d5652ef5.html"
            )
            PrefsStore.set(
                "detailed_list_agreement",
                "https://h5.sharedterms.example/protocol-config/comm/30e43258fc7541edb9b37721a28d9364.html"
            )

        } else {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val apiService = ApiClient(NEW_URL).service
                    val response = apiService.getAgreementConfig()

                    if (response.code == 200 && response.data != null) {
                        for (item in response.data!!) {

                            // Protocol types map 1 to privacy, 2 to user, 7 to SDK list and 8 to
                            // detailed list; other types are ignored, and a repeated type
                            // overwrites the earlier value, so the last one wins.
                            if (item != null && item.protocolType == 1) {
                                PrefsStore.set(
                                    "privacy_agreement",
                                    item.protocolUrl
                                )
                            }
                            if (item != null && item.protocolType == 2) {
                                PrefsStore.set(
                                    "user_agreement",
                                    item.protocolUrl
                                )
                            }
                            if (item != null && item.protocolType == 7) {
                                PrefsStore.set(
                                    "sdk_list_agreement",
                                    item.protocolUrl
                                )
                            }
                            if (item != null && item.protocolType == 8) {
                                PrefsStore.set(
                                    "detailed_list_agreement",
                                    item.protocolUrl
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 请求失败时保留已有的协议地址
                }
            }
        }
    }

    /**
     * getZMAllConfig1 starts config only for channels without the "lm" suffix, and getZMAllConfig
     * only for channels with it, so each channel starts config from one of the two.
     */
    internal fun checkAndRequestPermission() {

        getZMAllConfig1()

        // Uses startsWith, while agreeDialog uses contains, so "xvivo" reaches the permission
        // branch here but the vivo branch there.
        if (ChannelUtils.getChannel(this).startsWith("vivo")) {
           next()
        } else {
            if (ChannelUtils.getChannel(this).endsWith("lm")) {
                val date = Date()
                // 48*60*60*1000 = 172,800,000 ms. The stamp is saved before the request, so a
                // denied request is not asked again within 48 hours.
                if (date.time - PrefsStore.getLong("permission") > 48 * 60 * 60 * 1000) {
                    PrefsStore.set("permission", date.time)
                    // The explanation dialog shows at most once per install, appearing 500 ms
                    // later; the flag is saved at once, not when the dialog shows.
                    if (!PrefsStore.getBoolean("permissdialog_isShow")) {
                        permissionDialog = PermissionDialog(this@SplashActivityZs, "0")
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                permissionDialog?.show()
                            }, 500
                        )
                        PrefsStore.set("permissdialog_isShow", true)
                    }
                    val rxPermissions = RxPermissions(this)
                    // requestEachCombined emits one combined result for all permissions, and the
                    // subscriber ignores it, so next runs whether access is granted or denied.
                    val disposable = rxPermissions.requestEachCombined(
                        *permissions
                    ).subscribe {
                        permissionDialog?.dismiss()
                        next()
                    }
                } else {
                    //直接加载闪屏广告
                    next()
                }
            } else {
                next()
            }
        }
    }

    /**
     * Posts the 5-second home fallback first, so home still opens if neither config nor the ad
     * path cancels or reposts it.
     */
    fun next() {
        permissionDialog?.dismiss()
        getAccountInfro()
        mHandler.postDelayed(mGoMainTask, 5000)

        findViewById<LottieAnimationView>(R.id.sldq_xkffuj_zmiuu_lwwv).setImageAssetsFolder("progress/images")
        findViewById<LottieAnimationView>(R.id.sldq_xkffuj_zmiuu_lwwv).setAnimation("progress/data.json")
        findViewById<LottieAnimationView>(R.id.sldq_xkffuj_zmiuu_lwwv).playAnimation()

        // next() and getAllConfigFinish() can finish in either order, and the two flags form a
        // handshake between them. If config has already arrived, the splash loads here. If not,
        // isLoadSplash marks that next() ran, so getAllConfigFinish() loads it later. Either way,
        // loadSplash runs once, from whichever side finishes second.
        if (isGetLASwitch!!) {
            //加载闪屏广告
            isLoadSplash = false
            // With either switch off, no ad loads and the fallback is cut to 2 seconds.
            if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        } else {
            isLoadSplash = true
        }
    }

    override fun initData() {

    }

    /**
     * Fetches keys only when "ak" is empty, so later launches reuse the stored ak, sk and
     * callshow_key.
     */
    private fun getAccountInfro() {
        if (PrefsStore.getString("ak").isNullOrEmpty()) {
            KeyInfro.getAcccount(
                "YOUR_APP_ID",
                false,
                "acmeapps",
                object : AccountCallBack {
                    override fun baiduInfro(ak: String?, sk: String?) {
                        PrefsStore.set("ak", ak)
                        PrefsStore.set("sk", sk)
                    }

                    override fun callshowInfro(key: String?) {
                        //来电秀
                        PrefsStore.set("callshow_key", key)
                    }

                })
        }
    }

    fun getZMAllConfig(isRequest: Boolean = false) {

        if (ChannelUtils.getChannel(this).endsWith("lm")) {
            getConfig()
        }


    }

    fun getZMAllConfig1 () {
        if (!ChannelUtils.getChannel(this).endsWith("lm")) {
            getConfig()
        }
    }

    /**
     * isRequest decides whether getConfAll runs; either way callComplete follows, after the fetch
     * finishes when one is made.
     */
    private fun getConfig() {
        if (!isRequest) {
            BasisTask.getConfAll(object : NetListener {
                override fun onFinish() {
                    callComplete()
                }
            })
        } else {
            callComplete()
        }
    }

    /**
     * Uploads launch data, starts initWork when task event 5 holds, and with both switches on
     * initialises LuckResult, whose success reaches getAllConfigFinish. On error or with switches
     * off, channels without "lm" get a 2-second fallback, while "lm" channels keep the 5-second
     * one from next.
     */
    private fun callComplete() {
        BasisTask.uploadLaunchAndBj()

        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
            val context = MainApplication.CONTEXT // 获取应用的全局上下文
            (context as MainApplication).initWork()
        }

        if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {

            LuckResult.init(applicationContext, object : ClassifyListener {
                override fun success() {
                    getAllConfigFinish()
                }

                override fun error(s: String) {
                    if (!ChannelUtils.getChannel(this@SplashActivityZs).endsWith("lm")) {
                        mHandler.removeCallbacks(mGoMainTask)
                        mHandler.postDelayed(mGoMainTask, 2000)
                    }
                }
            })
        } else {
            if (!ChannelUtils.getChannel(this).endsWith("lm")) {
                    mHandler.removeCallbacks(mGoMainTask)
                    mHandler.postDelayed(mGoMainTask, 2000)

            }

        }

        // Runs after every branch above.
        ContentProvider.getTime()
    }

    /**
     * If next has not run yet, only the flag is set here and next does the loading later.
     */
    private fun getAllConfigFinish() {
        isGetLASwitch = true
        if (isLoadSplash!!) {
            if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)

            }
        }
    }


    /**
     * info 0 loads the first ad into the first container and info 1 the second ad into the other
     * container. Cancelling mGoMainTask hands timing over to adTimeoutHandler and the ad
     * callbacks.
     */
    private fun loadSplash(info: Int = 0) {
        mHandler.removeCallbacks(mGoMainTask)

        LuckWork.loadS(
            this@SplashActivityZs,
            BasisTask.getBasisEntryByPID(BasisTask.decryption(if (info == 0) BasisTask.BASIS_ZERO else BasisTask.BASIS_ZERO)),
            findViewById<FrameLayout>(
                if (info == 0) R.id.qgz_lrfaopi_bmkgemw_uqcndl  else R.id.twfa_utpkpo_xjsez_uzksdv
            ),
            true,
            object : ResourceCallback {
                override fun onClose() {
                    // Clears the pending 10-second timer so closing an ad does not also fire that
                    // timer's loadSplash(1) or openHome.
                    adTimeoutHandler.removeCallbacksAndMessages(null)
                    if (info == 0) {
                        findViewById<FrameLayout>(R.id.qgz_lrfaopi_bmkgemw_uqcndl).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.twfa_utpkpo_xjsez_uzksdv).visibility = View.VISIBLE
                        loadSplash(1)
                    } else {
                        // If no ad ever reported onShow, home opens only after a 2-second delay.
                        if (isShowSplash) {
                            openHome()
                        } else {
                            mHandler.postDelayed(mGoMainTask, 2000)
                        }

                    }
                }

                override fun onShow() {
                    // A showing ad cancels the timer, so the ad is not cut short; after that, only
                    // onClose moves the flow on.
                    adTimeoutHandler.removeCallbacksAndMessages(null)
                    isShowSplash = true
                }
            }
        )

        // Example: if the first ad never shows or closes, after 10 s the second ad loads; if that
        // one also stays silent, home opens 10 s later, 20 s in all.
        if (info == 0) {
            adTimeoutHandler.removeCallbacksAndMessages(null)
            adTimeoutHandler.postDelayed({
                loadSplash(1)
            }, 10000)
        } else {
            adTimeoutHandler.removeCallbacksAndMessages(null)
            adTimeoutHandler.postDelayed({
                openHome()
            }, 10000)
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears all three handlers, so no pending task opens home after finish.
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        adTimeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Back presses are consumed, so the user cannot leave the splash; every other key goes to the
     * default handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true // 表示事件已经被消耗，不再传递
        }
        return super.onKeyDown(keyCode, event)
    }
}
