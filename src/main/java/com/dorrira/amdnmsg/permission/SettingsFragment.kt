/*
 * Builds the settings screen: once the view exists, it fills in the version label, restores the
 * push checkbox and hooks each settings row to a double-click handler that passes its own action
 * object to loadGGIn. Some rows are hidden, depending on a BasisTask check or on the install
 * channel. The "isFirst4" flag is set in initView and cleared in onResume, so loadNative runs a
 * second time only on the first resume after the view is built. Version-check results arrive
 * through the view model's data LiveData, which startObserve turns into a VersionDialog or a
 * toast. Account cancellation goes through showUnRegistAccoutTwo, which schedules mGoUnlockTask.
 */
package com.dorrira.amdnmsg.permission

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer

import com.androidx.basis.BasisTask
import com.androidx.utils.PlateInsideActivityUtil
import com.welveto.common.AgreementStore
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.google.gson.Gson
import com.app.ui.base.BaseVmFragment
import com.zalrato.edsg.VersionInfo
import com.zaldanor.singing.bobo.R
import com.valviria.util.AppInfo
import com.valviria.util.ChannelUtils
import com.valviria.util.LayoutUtil
import com.valviria.util.PreferenceHelper
import com.valviria.util.PrefsStore
import com.valviria.util.ToastUtils
import com.valviria.util.VersionChecker
import com.valviria.util.ClickUtil
import com.core.viewmodel.SettingsViewModel
import com.selsatia.dialog.CancelAccountDialog
import com.selsatia.dialog.PrivacyRevokeDialog
import com.selsatia.dialog.VersionDialog

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsFragment : BaseVmFragment<SettingsViewModel>() {

    /**
     * Holds the dialog built by the most recent update result; each new result that needs an
     * update replaces it.
     */
    private var versionDialog: VersionDialog? = null

    override fun setLayoutResId(): Int {
        return R.layout.rizyut_khjrnhg_yywx
    }

    override fun initView() {
        // Setting the flag here arms the one-time second loadNative call in onResume, which clears
        // it again.
        PrefsStore.set("isFirst4", true)

        LayoutUtil.setPaddingSmart(requireActivity(), requireView().findViewById<ImageView>(R.id.ctmox_zlhz_sgvodby))
        requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.twdp_eutqd_ylsdlvk))//设置native


        requireView().findViewById<TextView>(R.id.rhzyy_aifwq_nxpssg_uuku).setText("V " + AppInfo.getAppVersionName())

        // The saved state is applied before the listener is attached, so restoring it does not
        // fire the listener.
        requireView().findViewById<CheckBox>(R.id.esb_brdiuyl_vvcfjc).isChecked =
            PreferenceHelper.getInstance().getBoolean("push", false)
        // Each toggle hands the new checked state to loadGGIn inside a PushToggleAction; the
        // "push" preference is not written here.
        requireView().findViewById<CheckBox>(R.id.esb_brdiuyl_vvcfjc).setOnCheckedChangeListener { _, isChecked ->
            loadGGIn(requireActivity(), PushToggleAction(this, isChecked))
        }

        // The row is shown only when BasisTask returns true for these arguments; otherwise it is
        // removed from layout with GONE.
        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
            requireView().findViewById<LinearLayout>(R.id.xsxld_gjltoep_osyg).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.xsxld_gjltoep_osyg).visibility = View.GONE
        }

        // Every row below follows the same pattern: ClickUtil.doubleClick wraps the click, and the
        // handler passes loadGGIn a different action object that holds this fragment.
        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.xsxld_gjltoep_osyg), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), OpenPermissionSettingsActivityAction(this@SettingsFragment))
            }
        })

        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.oxp_slmcf_hrjm), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), ShowUserAgreementAction(this@SettingsFragment))
            }
        })
        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.opkr_vlox_lscxq_ahfke), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), ShowPrivacyPolicyAction(this@SettingsFragment))
            }
        })

        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.ljtb_jpesqxb_duvew), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), OpenAboutUsActivityAction(this@SettingsFragment))
            }
        })


        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.rdli_eywiksj_ffyy_xrcof), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), OpenFeedbackActivityAction(this@SettingsFragment))
            }
        })


        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.xhy_nzddv_rkyu), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), CheckForUpdateAction(this@SettingsFragment))
            }
        })

        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.jsy_zwfxtn_djde_wgygm), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), ShowSdkListAction(this@SettingsFragment))
            }
        })


        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.dkdzb_icivojs_oduh), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), ShowPersonalInfoListAction(this@SettingsFragment))
            }
        })


        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.wlyn_anhhis_yeufy_mexs), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), ShowDeleteUserDialogAction(this@SettingsFragment))
            }
        })

        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.gikh_hqzy_cfggos), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), OpenYoungModeSettingActivityAction(this@SettingsFragment))
            }
        })


        // For a channel such as "vivo_store", the prefix matches and the row is hidden. Its click
        // handler is still attached below, but a GONE view cannot be tapped.
        val channel = ChannelUtils.getChannel(requireActivity())
        if (channel.startsWith("vivo")) {
            requireView().findViewById<LinearLayout>(R.id.vatu_cyyvm_kikhp).visibility = View.GONE
        }

        ClickUtil.doubleClick(requireView().findViewById<LinearLayout>(R.id.vatu_cyyvm_kikhp), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), ShowUnregisterDialogAction(this@SettingsFragment))
            }
        })



        // The underline is added to the paint's flags, so anti-aliasing stays on.
        requireView().findViewById<TextView>(R.id.oqt_fxvbnck_vmlcd).paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        ClickUtil.doubleClick(requireView().findViewById<TextView>(R.id.oqt_fxvbnck_vmlcd), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(), ShowIcpRecordAction(this@SettingsFragment))
            }
        })


    }

    var unRegistAccountDialog: CancelAccountDialog? = null

    /**
     * The handler is bound to the main looper, so mGoUnlockTask runs on the UI thread.
     */
    val mHandler2 = Handler(Looper.getMainLooper())
    val mGoUnlockTask = Runnable {
        // Clearing every pending post on this handler first means that if the task was queued
        // twice, for example by tapping agree twice, only one run goes ahead.
        mHandler2.removeCallbacksAndMessages(null)//移除延时操作

        // The agreement flag and the push preference are reset before the activities close, so
        // both are saved by the time the app exits.
        AgreementStore.saveAgreement(false)
        PreferenceHelper.getInstance().put("push", false)

        PlateInsideActivityUtil.getInstance().popAllActivity()
    }

    private var unRegistAccountDialogTwo: CancelAccountDialog? = null
    /**
     * The dialog is built once, with mode 1, and reused; each call sets a new listener, which
     * replaces the previous one.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = CancelAccountDialog(requireActivity(), 1)
        }
        unRegistAccountDialogTwo?.setSurekListen(object : CancelAccountDialog.OnClickListen {
            override fun onClickAgree() {

                Toast.makeText(
                    requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT
                ).show()



                // The 3000 ms delay matches the three seconds promised in the toast just shown.
                mHandler2.postDelayed(mGoUnlockTask, 3000)

            }

        })
        unRegistAccountDialogTwo?.show()

    }

    var deleteUserDialog: PrivacyRevokeDialog? = null


    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from the young-mode settings screen shows the
        // current "youngMode" value.
        if (PreferenceHelper.getInstance().getBoolean("youngMode", false)) {
            requireView().findViewById<TextView>(R.id.xxd_nfcqo_pjzw).text = "已开启"
        } else {
            requireView().findViewById<TextView>(R.id.xxd_nfcqo_pjzw).text = "未开启"
        }




        // True only on the first resume after initView. Clearing the flag before reloading stops
        // later resumes from calling loadNative again.
        if (PrefsStore.getBoolean("isFirst4")) {
            PrefsStore.set("isFirst4", false)
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.twdp_eutqd_ylsdlvk))//重新native
        }

    }

    /**
     * Koin supplies the SettingsViewModel instance.
     */
    override fun initVM(): SettingsViewModel {

        return getViewModel()
    }

    override fun startObserve() {
        //注册网络结果回调
        mViewModel?.data?.observe(this, Observer {

            // The config JSON is parsed for every emission, before the status is checked, even
            // when the result is discarded.
            val versionInfo = Gson().fromJson(it.configValue, VersionInfo::class.java)

            // Only status 1 goes on to the version comparison; any other status shows the "already
            // latest" toast.
            if (it.status == 1) {

                //检查版本更新

                val versionId = versionInfo?.versionId
                // If the parse gives no object or no versionId, nothing is shown at all, not even
                // the toast.
                if (versionInfo != null && versionId != null) {
                    // The installed version name is compared with the server's versionId; a dialog
                    // appears only when VersionChecker reports an update.
                    if (VersionChecker.isUpdate(AppInfo.getAppVersionName(), versionId)) {
                        versionDialog = VersionDialog(
                            requireActivity(),
                            versionId,
                            versionInfo.versionBody!!,
                            versionInfo.downloadUrl!!,
                            versionInfo.mustUpdate!!
                        )
                        versionDialog?.show()
                    } else {
                        ToastUtils.showShort("您已是最新版本")
                        // This only leaves the observer lambda; the LiveData subscription stays
                        // active.
                        return@Observer
                    }
                }
            } else {
                ToastUtils.showShort("您已是最新版本")
                return@Observer
            }
        })

    }


    /**
     * Left empty; the screen's data comes from initView, onResume and the observer.
     */
    override fun initData() {



    }



}
