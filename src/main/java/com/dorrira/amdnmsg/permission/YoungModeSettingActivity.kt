/*
 * Screen showing young mode state, read from the youngMode preference, with a button labelled by
 * the action it would take. A tap through ClickUtil.doubleClick opens YoungModeConfirmDialog with
 * the current state. Only when the user confirms does sure() flip the label, invert isOpenMode and
 * persist it. isOpenMode is the state shared by the label, the dialog and the preference, and
 * initView must load it before any tap.
 */
package com.dorrira.amdnmsg.permission

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.ui.base.BaseActivity
import com.valviria.util.ClickUtil
import com.valviria.util.LayoutUtil
import com.valviria.util.PreferenceHelper
import com.zaldanor.singing.bobo.R

class YoungModeSettingActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.uavyyqq_awzmbf
    }
    override fun initData() {

    }
    override fun initView(savedInstanceState: Bundle?) {

        val layout = findViewById<RelativeLayout>(R.id.wjgit_tjsrrr_bddfjz_mkktnjm)

        LayoutUtil.setPaddingSmart(this, layout)

        LayoutUtil.darkMode(this,true)


        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener { finish() }
        // Defaults to false, so a missing preference shows the open action.
        isOpenMode= PreferenceHelper.getInstance().getBoolean("youngMode",false)
        if(isOpenMode){
            findViewById<TextView>(R.id.cgy_diqeai_vscqx).text="关闭"
        }else{
            findViewById<TextView>(R.id.cgy_diqeai_vscqx).text="开启"
        }
        ClickUtil.doubleClick(findViewById<TextView>(R.id.cgy_diqeai_vscqx),
                object : ClickUtil.OnEvent {
                    @SuppressLint("SetTextI18n")
                    override fun onEventClick() {
                        YoungModeConfirmDialog(this@YoungModeSettingActivity, isOpenMode).apply {
                            setOnSelectButtonListener(object : YoungModeConfirmDialog.OnSelectQuitListener {

                                override fun sure() {

                                // The label is chosen from the old value before the flip: turning
                                // the mode on makes the button offer closing.
                                if(!isOpenMode) {
                                    this@YoungModeSettingActivity.findViewById<TextView>(R.id.cgy_diqeai_vscqx).text = "关闭"
                                }else{
                                    this@YoungModeSettingActivity.findViewById<TextView>(R.id.cgy_diqeai_vscqx).text = "开启"
                                }

                                isOpenMode=!isOpenMode
                                // Saved after the flip so the next initView reads the new state.
                                PreferenceHelper.getInstance().put("youngMode",isOpenMode)

                                }

                            })

                            show()
                        }

                    }
                })
    }
 /**
  * Passed by value to each new dialog, so the dialog's prompt matches the state at tap time.
  */
 var isOpenMode=false
}
