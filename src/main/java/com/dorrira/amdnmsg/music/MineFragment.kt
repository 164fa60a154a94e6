/*
 * Shows a profile-style screen with a collected-song count, a swipeable list of saved song lists,
 * a push-notification switch and a menu of agreement, info, update and account entries. initView
 * wires the views and click handlers, and initData fills the menu. Each time the fragment resumes,
 * onResume rereads the stored collected-song and song-list strings as JSON. Most taps are not
 * handled inline: each is wrapped in an action object holding the fragment and passed to loadGGIn
 * on the activity. The account-cancel flow and the update check run on the main thread, through a
 * Handler and a coroutine whose pending work is cleared or cancelled separately.
 */
package com.dorrira.amdnmsg.music

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidx.basis.BasisTask
import com.androidx.utils.PlateInsideActivityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveto.common.AgreementStore
import com.welveto.common.getCollectMusicString
import com.welveto.common.getSongListString
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.app.ui.base.BaseFragment
import com.dorrira.amdnmsg.web.WebHelper
import com.zalrato.edsg.AppConfig
import com.zalrato.edsg.NamedImage
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.ui.adapter.SwipeRevealAdapter
import com.valviria.util.ChannelUtils
import com.valviria.util.ClickUtil
import com.valviria.util.JsonUtils
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore
import com.valviria.util.PreferenceHelper
import com.selsatia.dialog.CancelAccountDialog
import com.selsatia.dialog.PrivacyRevokeDialog
import com.selsatia.dialog.VersionDialog

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.anko.internals.AnkoInternals

@SuppressLint("NonConstantResourceId")
class MineFragment : BaseFragment() {
    /**
     * Holds the update-check coroutine started from the menu so onDestroyView can cancel it; it is
     * null until the first tap.
     */
    private var checkUpdateJob: Job? = null
    /**
     * onResume replaces this with the parsed collected-song list only when the stored string is
     * non-empty; otherwise it keeps its previous contents.
     */
    var collectList: MutableList<SongListResponse.Data> = mutableListOf()
    private var songlist: MutableList<SongListResponse> = mutableListOf()
    var unRegistAccountDialog: CancelAccountDialog? = null

    /**
     * Created lazily on the first call to showUnRegistAccoutTwo and reused on later calls.
     */
    private var unRegistAccountDialogTwo: CancelAccountDialog? = null
    var deleteUserDialog: PrivacyRevokeDialog? = null

    override fun setLayoutResId(): Int {
        return R.layout.mmpiptf_wnufkw_szncr
    }

    override fun initView() {

        // The underline is added to the paint's flags, so the flags it already had stay on.
        requireView().findViewById<TextView>(R.id.oqt_fxvbnck_vmlcd).paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG } // 下划线

        val link = requireView().findViewById<TextView>(R.id.oqt_fxvbnck_vmlcd)
        ClickUtil.doubleClick(link, object : ClickUtil.OnEvent {
            override fun onEventClick() {
                WebHelper.showWeb(requireActivity(), "https://beian.miit.gov.cn/#/Integrated/recordQuery", "ICP/IP地址/域名信息备案管理系统")
            }
        })


        // Marks the native view as due to load; onResume sees true, flips it back to false and
        // loads it, so it loads once on the first resume after each view creation.
        PrefsStore.set("isFirst3", true)

        LayoutUtil.setPaddingSmart(
            requireActivity(),
            requireView().findViewById<ImageView>(R.id.hkf_dagvuv_iwpbk_olxfv)
        )

        //适配器
        requireView().findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).layoutManager =
            LinearLayoutManager(requireActivity())
        // Created here and kept nullable, so onResume and the listeners below reach it through
        // safe calls.
        songListAdapter = SwipeRevealAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).adapter =
            songListAdapter

        //推送开关
        requireView().findViewById<CheckBox>(R.id.fwm_jcme_ykuv).isChecked =
            PreferenceHelper.getInstance().getBoolean("push", false)
        // isChecked is set above before this listener is attached, so restoring the saved state
        // does not fire a toggle; only user changes reach PushToggleAction, with the new checked
        // value.
        requireView().findViewById<CheckBox>(R.id.fwm_jcme_ykuv)
            .setOnCheckedChangeListener { _, b ->
                requireActivity().loadGGIn(PushToggleAction(this, b))
            }

        //我喜欢的音乐
        ClickUtil.doubleClick(requireView().findViewById<RelativeLayout>(R.id.aenwc_ilgt_ukgq),
            object : ClickUtil.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadGGIn(OpenCollectPlaylist(this@MineFragment))
                }
            })

        //创建歌单
        ClickUtil.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.bsmio_dksfiw_nggolgc),
            object : ClickUtil.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadGGIn(ShowAddSongDialog(this@MineFragment))
                }
            })

        //歌单列表点击
        songListAdapter?.setOnItemClickListener { adapter, view, position ->

            val bean: SongListResponse = adapter.getItem(position) as SongListResponse

            // The row's song data is serialised to a JSON string so it can travel as a plain
            // string extra.
            val songList = JsonUtils.objectToString(bean.data)

            // The row tap and the open button start SongListActivity with the same four extras;
            // "index" is the adapter position, e.g. 2 for the third row.
            AnkoInternals.internalStartActivity(
                requireActivity(),
                SongListActivity::class.java,
                arrayOf(
                    "title" to bean.desc,
                    "type" to "song",
                    "index" to position,
                    "songList" to songList
                )
            )
        }

        //歌单列表操作
        songListAdapter?.setOnItemChildClickListener { adapter, view, position ->

            val bean: SongListResponse = adapter.getItem(position) as SongListResponse

            val songList = JsonUtils.objectToString(bean.data)

            // Child views with ids other than these two fall through and do nothing.
            when (view.id) {

                // The action gets both the position and the bean, so it can locate the row being
                // deleted.
                R.id.auiqy_qrhijm_aauwxo -> requireActivity().loadGGIn(
                    DeleteSongAction(
                        position,
                        this@MineFragment,
                        bean
                    )
                )

                R.id.ztti_uoazow_yzujo_xduis -> {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        SongListActivity::class.java,
                        arrayOf(
                            "title" to bean.desc,
                            "type" to "song",
                            "index" to position,
                            "songList" to songList
                        )
                    )
                }
            }
        }

    }

    /**
     * The menu setup needs the view, because initService looks up its RecyclerView by id.
     */
    override fun initData() {
        initService()
    }

    private lateinit var adapter: MineAdapter
    /**
     * Each call installs a fresh listener on the dialog, replacing any earlier one, and then shows
     * the dialog.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo =
                CancelAccountDialog(requireActivity(), 1)
        }
        unRegistAccountDialogTwo!!.setSurekListen(object : CancelAccountDialog.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                // The toast announces an exit after 3 s, and this 3000 ms delay is what schedules
                // it.
                mHandler2.postDelayed(mGoUnlockTask, 3000)
            }
        })
        unRegistAccountDialogTwo!!.show()
    }

    var mHandler2 = Handler(Looper.getMainLooper())
    /**
     * Clears every pending post on mHandler2 first, resets the stored agreement and push flag to
     * false, then closes all activities tracked by PlateInsideActivityUtil.
     */
    val mGoUnlockTask = Runnable {
        mHandler2.removeCallbacksAndMessages(null)
        AgreementStore.saveAgreement(false)
        PreferenceHelper.getInstance().put("push", false)
        PlateInsideActivityUtil.getInstance().popAllActivity()
    }

    fun initService() {
        //初始化菜单列表
        adapter = MineAdapter()
        requireView().findViewById<RecyclerView>(R.id.smrl_yaxwylw_vtut).adapter = adapter

        // Clearing first keeps repeated calls from duplicating entries; the order of the adds is
        // the order shown on screen.
        list.clear()
        list.add(NamedImage("用户协议", R.mipmap.luflr_kynbkls))
        list.add(NamedImage("隐私协议", R.mipmap.fqlcfnc_sqtgwb_yithk))
        list.add(NamedImage("关于我们", R.mipmap.daku_sobd_amrpa))
        list.add(NamedImage("个人信息", R.mipmap.vhhf_wchs_yhgyoi))
        list.add(NamedImage("版本更新", R.mipmap.ajrnn_qnouuj))
        list.add(NamedImage("第三方SDK", R.mipmap.tyxjzod_etbem))
        list.add(NamedImage("意见反馈", R.mipmap.cedie_ymopo))
        list.add(NamedImage("撤销协议", R.mipmap.xulsdv_dosh_qjemg))
        list.add(NamedImage("青少年", R.mipmap.wmofk_qmyugs))
        // The account-cancel entry is left out for channels whose name starts with this prefix.
        if (!ChannelUtils.getChannel(requireActivity()).startsWith("vivo")) {
            list.add(NamedImage("注销账号", R.mipmap.yrgmiuo_zpsc))
        }
        // The settings entry appears only when this BasisTask call returns true.
        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
            list.add(NamedImage("设置", R.mipmap.jxlru_axfxcd_aryqt))
        }
        // With both conditions true the menu has 11 entries; with both false it has 9.
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }

    var versionDialog: VersionDialog? = null

    inner class MineAdapter : BaseQuickAdapter<NamedImage, BaseViewHolder>(R.layout.dltvn_drrwj) {
        override fun convert(holder: BaseViewHolder, item: NamedImage) {
            holder.setText(R.id.ugpi_gwxhjy_sxce_jcql, item.name)
            holder.setImageResource(R.id.ywka_wbtrs_walyni_fgof, item.img)
            holder.itemView.setOnClickListener {
                // Dispatch matches on the label text, so these labels must equal the ones added in
                // initService; a label with no branch does nothing on tap.
                when (item.name) {
                    "设置" -> requireActivity().loadGGIn(OpenPermissionSettingsActivityAction(this@MineFragment))
                    "第三方SDK" -> requireActivity().loadGGIn(ShowSdkListAction(this@MineFragment))
                    "用户协议" -> requireActivity().loadGGIn(ShowUserAgreementAction(this@MineFragment))
                    "隐私协议" -> requireActivity().loadGGIn(ShowPrivacyPolicyAction(this@MineFragment))
                    "个人信息" -> requireActivity().loadGGIn(ShowPersonalInfoListAction(this@MineFragment))
                    "撤销协议" -> requireActivity().loadGGIn(ShowDeleteUserDialogAction(this@MineFragment))
                    "关于我们" -> requireActivity().loadGGIn(OpenAboutUsActivityAction(this@MineFragment))
                    "注销账号" -> requireActivity().loadGGIn(ShowUnregisterDialogAction(this@MineFragment))
                    "青少年" -> requireActivity().loadGGIn(OpenYoungModeSettingActivityAction(this@MineFragment))
                    "意见反馈" -> requireActivity().loadGGIn(OpenFeedbackActivityAction(this@MineFragment))
                    "版本更新" -> {
                        // The request is an AppConfig carrying the app source, the channel name
                        // and the config key. It is wrapped in an AtomicReference that is handed
                        // to CheckForUpdateAction.
                        val updateRequest = AtomicReference<AppConfig?>(AppConfig())
                        updateRequest.get()!!.appSource = "bbct"
                        updateRequest.get()!!.channelName = ChannelUtils.getChannel(requireActivity())
                        updateRequest.get()!!.configKey = "version_message_info"
                        // A new main-thread scope is made on each tap and is not tied to the
                        // fragment lifecycle.
                        val scope = CoroutineScope(Dispatchers.Main)
                        // Only the latest job is kept in checkUpdateJob, and each tap replaces it;
                        // onDestroyView cancels it.
                        checkUpdateJob = scope.launch(block = CheckForUpdateAction(updateRequest, this@MineFragment))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A true value here means initView has run since the native view was last loaded.
        val isFirst = PrefsStore.getBoolean("isFirst3")
        if (isFirst) {
            PrefsStore.set("isFirst3", false)
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.qgzk_wabc_vdrkm_ugpvfiw))
        }

        //收藏的歌曲
        val floorString = getCollectMusicString()
        // A null or empty stored string shows "0"; otherwise the text is the list size, e.g. a
        // JSON array of 3 songs shows "3".
        if (floorString.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.kgdk_vgdebv_sectijn).text =
            "0" else {
            collectList =
                JsonUtils.stringToList(floorString, SongListResponse.Data::class.java)
            requireView().findViewById<TextView>(R.id.kgdk_vgdebv_sectijn).text =
                collectList.size.toString()
        }

        val songListString = getSongListString()

        // With no stored song lists, the adapter keeps whatever it showed before.
        if (songListString.isNullOrEmpty()) return else {
            val data = JsonUtils.stringToList(
                songListString,
                SongListResponse::class.java
            )
            // setNewInstance replaces the adapter's data with the freshly parsed list.
            songListAdapter?.setNewInstance(data)
        }
    }


    override fun onDestroyView() {
        // Cancels any pending update check before the view goes away, because the scope it runs in
        // is never cancelled on its own.
        checkUpdateJob?.cancel()
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    var songListAdapter: SwipeRevealAdapter? = null

    /**
     * Backing list for the menu, rebuilt by initService and handed to MineAdapter.
     */
    private var list = mutableListOf<NamedImage>()

}
