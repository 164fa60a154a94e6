/*
 * Binds wallpaper category names to tab labels. The selected item is shown larger and bold with a
 * highlight color and background drawable, and the others are shown plain.
 */
package com.zaldanor.singing.bobo.ui.wallpaper.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.wallpaper.bean.WallPaperBean

class WallpaperTopAdapter :
    BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.qtns_edynyc) {
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        // Items with a null or empty name get no text or styling during this bind.
        if (!TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.qtns_dghp_qquvdc_txbp, item.name)

            // Both branches set size, typeface, color and background, so a recycled view never
            // keeps the look of the other state.
            if (item.isSelected) {
                // The textSize setter takes sp, so selected labels are 18sp against 16sp
                // otherwise.
                holder.getView<TextView>(R.id.qtns_dghp_qquvdc_txbp).textSize = 18f
                holder.getView<TextView>(R.id.qtns_dghp_qquvdc_txbp).typeface = Typeface.DEFAULT_BOLD
                holder.setTextColor(
                    R.id.qtns_dghp_qquvdc_txbp,
                    context.resources.getColor(R.color.mtxu_ijvftlf_jfcfsns_duis)
                )
                holder.setBackgroundResource(
                    R.id.qtns_dghp_qquvdc_txbp,
                    R.drawable.pojrqmp_cjgbb_zutjekl
                )
            } else {
                holder.getView<TextView>(R.id.qtns_dghp_qquvdc_txbp).textSize = 16f
                holder.getView<TextView>(R.id.qtns_dghp_qquvdc_txbp).typeface = Typeface.DEFAULT
                holder.setTextColor(
                    R.id.qtns_dghp_qquvdc_txbp,
                    context.resources.getColor(R.color.neldv_jvnt_lqetazj_slsp)
                )
                // Resource 0 clears any background the selected branch left on this recycled view.
                holder.setBackgroundResource(R.id.qtns_dghp_qquvdc_txbp, 0)

            }
        }
    }
}
