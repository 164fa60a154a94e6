/*
 * A full-width, bottom-gravity dialog for adding one song, data, to a saved song list. init fills
 * a RecyclerView from the JSON returned by getSongListString. Tapping a list appends data unless
 * its id is already there, writes every list back with setSongListString and closes. Another view
 * opens InputDialog to create an empty named list, which is saved and shown at once.
 */
package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.common.getSongListString
import com.welveto.common.setSongListString
import com.valviria.util.JsonUtils
import com.valviria.util.ToastUtils
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.ui.adapter.DescListAdapter

class SongListDialog(
    private val activity: Activity,
    private val data: SongListResponse.Data,
) : BaseAnimDialog(activity) {
    var onClickListen: OnClickListen? = null
    var adapter: DescListAdapter? = null
    /**
     * In-memory copy of the stored lists. Item clicks write back into it by adapter position, so
     * it must match what the adapter was given.
     */
    var songList: MutableList<SongListResponse> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)

    }


    override fun getContentViewId() = R.layout.drzzjvj_ovwvmuh_xznb

    override fun setWidthScale() = 1f

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun init() {
        findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).layoutManager =
            LinearLayoutManager(activity)
        adapter = DescListAdapter(activity)
        findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).adapter = adapter
        val json = getSongListString()
        // With no stored JSON, songList stays empty and the adapter shows nothing.
        if (!json.isNullOrEmpty()) {
            songList = JsonUtils.stringToList(json, SongListResponse::class.java)
            adapter?.setNewInstance(songList)

        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            val songListItem = adapter.getItem(position) as SongListResponse
            val list = songListItem.data as MutableList<SongListResponse.Data>
            // Duplicate check by id: if data.id is 7 and the tapped list already holds an item
            // with id 7, a toast appears and nothing is saved or dismissed.
            for (i in list.indices) {
                if (data.id == list[i].id) {
                    ToastUtils.showShort("该歌曲已在歌单中")
                    return@setOnItemClickListener
                }
            }
            list.add(data)
            songListItem.data = list
            // The updated item goes back at the same position, and the whole songList is
            // serialized, so every list is rewritten.
            songList[position] = songListItem
            setSongListString(songList)
            ToastUtils.showShort("添加成功")
            dismiss()
        }
        findViewById<TextView>(R.id.hdj_zxlw_ynivyqa).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.bsmio_dksfiw_nggolgc).setOnClickListener {
            val inputDialog = InputDialog(activity)
            inputDialog.setSureListener(object : InputDialog.Linstener {
                override fun onClick(name: String) {
                    val songListItem =
                        SongListResponse(mutableListOf(), name, "", "", 0, "", "", System.currentTimeMillis())
                    val json = getSongListString()
                    if (!json.isNullOrEmpty()) {
                        // Storage is read again before the add, so the new list is appended to
                        // what is saved. It starts with an empty data list and has
                        // System.currentTimeMillis() as its last constructor argument.
                        songList = JsonUtils.stringToList(json, SongListResponse::class.java)
                    }
                    songList.add(songListItem)
                    setSongListString(songList)
                    adapter?.setNewInstance(songList)
                }

            })
            inputDialog.show()
        }
    }

    interface OnClickListen {
        fun onClickSure()
    }

    fun setSureListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }
}
