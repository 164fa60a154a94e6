package com.ui.adapter

import android.app.Activity
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.transform.RoundedCornersTransform
import com.squareup.picasso.Picasso
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R

/**
 * Song rows of the home and hot lists: the play icon toggles in place, the row opens the player.
 */
class HomeHotMusicAdapter(val activity: Activity) : BaseQuickAdapter<SongListResponse.Data, BaseViewHolder>(R.layout.item_song_cover) {

    private var mLinstener: Linstener? = null

    override fun convert(holder: BaseViewHolder, item: SongListResponse.Data) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_singer, item.singer)
        if (!TextUtils.isEmpty(item.imgurl)) {
            Picasso.get().load(item.imgurl).transform(RoundedCornersTransform(12)).into(holder.getView<android.widget.ImageView>(R.id.iv_cover))
        }
        holder.setImageResource(R.id.iv_playing, if (item.isPlaying) R.mipmap.ic_pause else R.mipmap.ic_play)
        holder.getView<android.view.View>(R.id.iv_playing).setOnClickListener {
            mLinstener?.onPlay(holder.adapterPosition, item, false)
        }
        holder.itemView.setOnClickListener {
            mLinstener?.onPlay(holder.adapterPosition, item, true)
        }
    }

    interface Linstener {
        fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean)
    }

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }
}
