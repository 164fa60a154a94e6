/*
 * Forwards non-null clicks to onLazyClick only when clickEnable allows that view.
 */
package com.welveto.common

import android.view.View

interface OnLazyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null) {
            if (clickEnable(v)) {
                onLazyClick(v)
            }
        }
    }

    fun onLazyClick(v: View)
}
