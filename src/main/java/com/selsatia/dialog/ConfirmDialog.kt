/*
 * A cancelable confirm dialog built directly on Dialog with a custom style. onCreate sets the
 * layout, then initView passes a container to loadNative and routes three views to this class's
 * single onClick. Only one of those views reaches the listener from setSuListen, and all three
 * dismiss.
 */
package com.selsatia.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class ConfirmDialog(private val context: Activity) :
    Dialog(context, R.style.scbe_svodtjo_bgdd_siyrcrq), View.OnClickListener {
    private var mLinstener: Linsten? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.egoaajb_qpjmbf)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // initView must run after setContentView, since findViewById finds the views only once the
        // layout is set.
        initView()
    }

    private fun initView() {
        loadNative(context, findViewById(R.id.eak_ekzfb_powfn), 1)
        findViewById<TextView>(R.id.rep_aarilb_mypirb).setOnClickListener(this)
        findViewById<TextView>(R.id.mci_zejfads_dmzcmuy_fxuxem).setOnClickListener(this)
        findViewById<ImageView>(R.id.zxo_vrjsnb_jjawjz_wpax).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatch is by view id; v is nullable, so a null view matches no branch and nothing
        // happens.
        when (v?.id) {
            R.id.rep_aarilb_mypirb -> {
                mLinstener?.onClick()
                dismiss()
            }
            R.id.mci_zejfads_dmzcmuy_fxuxem -> {
                dismiss()
            }
            R.id.zxo_vrjsnb_jjawjz_wpax -> {
                dismiss()
            }
        }
    }


    fun setSuListen(listener: Linsten?) {
        mLinstener = listener
    }

    interface Linsten {
        fun onClick()
    }
}
