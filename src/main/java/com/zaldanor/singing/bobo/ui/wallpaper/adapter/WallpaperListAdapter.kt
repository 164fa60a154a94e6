/*
 * Binds wallpaper items to list cells. Picasso loads each url into the image with
 * RoundedCornersTransform(8), the label margins are set afresh, and image clicks pass the item to
 * then.
 */
package com.zaldanor.singing.bobo.ui.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valviria.util.ClickUtil
import com.valviria.util.DimensionUtils
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.wallpaper.bean.WallPaperBean
import com.squareup.picasso.Picasso
import com.image.transform.RoundedCornersTransform

class WallpaperListAdapter :
    BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.kqpz_ikkhj_kwifug) {

    /**
     * Click callback set by the owner; when it is left null, image clicks are ignored.
     */
    var then: ((WallPaperBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        val image = holder.getView<ImageView>(R.id.fnsq_biynwcw_trivry_jjhtz)
        Picasso.get()
            .load(item.url)
            .transform(RoundedCornersTransform(8))
            .into(image)
        val label = holder.getView<View>(R.id.mfd_isewrel_waafga)
        // LayoutParams are rebuilt per bind: match-parent width, wrap-content height, and 5/10/5/0
        // dp margins converted to pixels, since setMargins expects pixels.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            DimensionUtils.dp2px(5f),
            DimensionUtils.dp2px(10f),
            DimensionUtils.dp2px(5f),
            DimensionUtils.dp2px(0f)
        )
        label.layoutParams = layoutParams
        ClickUtil.doubleClick(image, object : ClickUtil.OnEvent {
            override fun onEventClick() {
                if (then != null) {
                    // Reads the item at holder.adapterPosition at click time, so it reflects where
                    // this holder sits now rather than what it was bound with.
                    then?.invoke(getItem(holder.adapterPosition))
                }
            }

        })
    }

}
