/*
 * Shows a simple message dialog: show stores the message resource and cancelable flag, then adds
 * the fragment, and onViewCreated puts that message into the inflated TextView.
 */
package com.pelnotra.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zaldanor.singing.bobo.R

class ProgressDialogFragment : DialogFragment() {

    /**
     * Kept only in memory; null before show or after the fragment is recreated, in which case the
     * default string is shown.
     */
    private var messageResId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.ypav_jxsudhc_jalvye, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<TextView>(R.id.apbtd_fhwv_zcsmtn).text = getString(
            messageResId ?: R.string.lybln_lacpng_pgften
        )
    }

    fun show(
        fragmentManager: FragmentManager,
        messageResId: Int,
        isCancelable: Boolean=false,
    ) {
        this.messageResId = messageResId
        this@ProgressDialogFragment.isCancelable = isCancelable
        // Any exception from adding the fragment is printed, not rethrown, so the caller keeps
        // running.
        try {
            show(fragmentManager, "progressDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance() = ProgressDialogFragment()
    }
}
