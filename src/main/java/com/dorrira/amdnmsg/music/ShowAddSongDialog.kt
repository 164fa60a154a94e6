/*
 * Shows an input dialog on the fragment's activity; on confirm, AddSongListener receives the
 * entered name and creates the playlist.
 */
package com.dorrira.amdnmsg.music

import com.selsatia.dialog.InputDialog

/**
 * 显示添加歌单弹窗
 */
internal class ShowAddSongDialog(private val mineFragment: MineFragment) : () -> Unit {
    override fun invoke() {
        mineFragment.requireActivity().run {
            InputDialog(this).run {
                setSureListener(AddSongListener(mineFragment))
                show()
            }
        }
    }
}
