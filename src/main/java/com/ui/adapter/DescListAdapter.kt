/*
 * Binds each song list to a row of item_song_list, showing its description and how many songs it
 * holds.
 */
package com.ui.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R

class DescListAdapter(activity: Activity) : BaseQuickAdapter<SongListResponse, BaseViewHolder>(R.layout.item_song_list) {

    val activity: Activity

    init {
        this.activity = activity
    }

    override fun convert(holder: BaseViewHolder, item: SongListResponse) {
        holder.setText(R.id.tv_title, item.desc)
        // A null data list prints as null before the suffix (null首), while an empty list prints
        // 0首.
        holder.setText(R.id.tv_count, "${item.data?.size}首")
    }

}
