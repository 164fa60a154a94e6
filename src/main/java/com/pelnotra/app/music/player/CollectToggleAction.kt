/*
 * Toggles whether the current song is in the saved collection, updating the stored list, button
 * icon and toast, then saving and posting an event.
 */
package com.pelnotra.app.music.player

import androidx.appcompat.widget.AppCompatImageView
import com.welveto.common.getCollectMusicString
import com.welveto.common.setCollectMusicString
import com.valviria.util.JsonUtils
import com.valviria.util.ToastUtils
import com.zalrato.edsg.Reserved
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import org.greenrobot.eventbus.EventBus

internal class CollectToggleAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        // The flag is flipped first, so the branch below acts on the new state.
        activity.isCollect = !activity.isCollect

        // An empty or missing stored string leaves the list empty instead of parsing it.
        var list: MutableList<SongListResponse.Data> = ArrayList()
        val listStr = getCollectMusicString()
        if (!listStr.isNullOrEmpty()) {
            list = JsonUtils.stringToList(
                listStr,
                SongListResponse.Data::class.java
            )
        }
        if (activity.isCollect) {
            activity.findViewById<AppCompatImageView>(R.id.anazv_zidhz_gicmnj_qpenl)
                .setImageResource(R.mipmap.vrlrg_cnxn_fgmgc)
            activity.item?.let { list.add(it) }
            ToastUtils.showShort("已收藏")
        } else {
            activity.findViewById<AppCompatImageView>(R.id.anazv_zidhz_gicmnj_qpenl)
                .setImageResource(R.mipmap.fuzsf_hqtfoc_wpbl)
            val temp: MutableList<SongListResponse.Data> = ArrayList()
            // Removal keeps every entry whose id differs from the current song's, so all copies
            // with that id go; ids 3, 5, 3 minus 3 leave just 5.
            for (d in list) {
                if (d.id != activity.item?.id) {
                    temp.add(d)
                }
            }
            list = temp
            ToastUtils.showShort("已取消收藏")
        }

        setCollectMusicString(list)
        EventBus.getDefault().post(Reserved())
    }
}
