/*
 * Shows a wallpaper category screen. initView sets the "is_wall" preference flag, applies padding
 * and dark mode, and binds six views that each open WallpaperListActivity with their own
 * "wallpaper_type" string. Each click handler runs the launch inside the block passed to loadGGIn.
 * onResume reads and clears the same flag, so loadNative into the FrameLayout is tied to an
 * earlier initView call.
 */
package com.app.main.activity

import android.widget.FrameLayout
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.app.ui.base.BaseFragment
import com.valviria.util.ClickUtil
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore
import com.zaldanor.singing.bobo.R
import org.jetbrains.anko.support.v4.startActivity

class WallpaperFragment : BaseFragment() {
    override fun setLayoutResId(): Int = R.layout.ghctaav_jzubnkd_lxoccn


    override fun initView() {
        // Set to true here and reset to false in onResume, so each initView call allows loadNative
        // to run once and not on every resume.
        PrefsStore.set("is_wall", true)
        LayoutUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.ezjuq_czyhao_ucphc_kpiezj))
        LayoutUtil.darkMode(requireActivity(), true)
        // The six bindings differ only in view id and the "wallpaper_type" extra string. Adding a
        // category means a new view id plus a new block with its own string under the same key.
        ClickUtil.doubleClick(requireView().findViewById(R.id.npt_kdkvy_cnhdllj_isjxx), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                // The activity starts only if loadGGIn invokes this lambda. Otherwise the click
                // opens nothing from here.
                loadGGIn(requireActivity()){
                    startActivity<WallpaperListActivity>("wallpaper_type" to "日月星辰")
                }
            }
        })
        ClickUtil.doubleClick(requireView().findViewById(R.id.zut_yeydv_fhontf), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity()){
                    startActivity<WallpaperListActivity>("wallpaper_type" to "花花世界")
                }

            }
        })
        ClickUtil.doubleClick(requireView().findViewById(R.id.qtuvw_nehrbdk_shfzwbh), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity()){
                    startActivity<WallpaperListActivity>("wallpaper_type" to "几何抽象")
                }

            }
        })
        ClickUtil.doubleClick(requireView().findViewById(R.id.uhrvc_zadiovz_wedd), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity()){
                    startActivity<WallpaperListActivity>("wallpaper_type" to "摆件静物")
                }

            }
        })
        ClickUtil.doubleClick(requireView().findViewById(R.id.keae_hipvhv_thhcotl_qzshxz), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity()){
                    startActivity<WallpaperListActivity>("wallpaper_type" to "男神女神")
                }

            }
        })
        ClickUtil.doubleClick(requireView().findViewById(R.id.jqdjq_lkwfy_lwcelo_rjfwey), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity()){
                    startActivity<WallpaperListActivity>("wallpaper_type" to "卡通动漫")
                }

            }
        })

    }

    override fun onResume() {
        super.onResume()
        // The native ad is loaded only on the first resume after initView set the flag
        if (PrefsStore.getBoolean("is_wall")) {
            PrefsStore.set("is_wall", false)
            // Uses requireView(), so this needs the fragment's view to exist when onResume runs.
            loadNative(requireActivity(),requireView().findViewById<FrameLayout>(R.id.pqadt_eyhlz_sfpwe))
        }
    }

    /**
     * Empty; all setup happens in initView.
     */
    override fun initData() {
    }

}
