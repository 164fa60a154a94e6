/*
 * Wallpaper entry that serves both as a section entity for lists and as a Parcelable. A parentId
 * of -1, which is the default, marks it as a header.
 */
package com.zaldanor.singing.bobo.ui.wallpaper.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.JSectionEntity

class WallPaperBean(
    var parentId: Int = -1,
    var id: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var isSelected: Boolean = false
) : JSectionEntity(),
    Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. isSelected is not parceled, so
     * a restored bean always has it false.
     */
    constructor(parcel: Parcel) : this() {
        parentId = parcel.readInt()
        id = parcel.readInt()
        name = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parentId)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallPaperBean> {
        /**
         * Delegates to the Parcel constructor above.
         */
        override fun createFromParcel(parcel: Parcel): WallPaperBean {
            return WallPaperBean(parcel)
        }

        override fun newArray(size: Int): Array<WallPaperBean?> {
            // Returns an array of the given size filled with nulls.
            return arrayOfNulls(size)
        }
    }

    /**
     * True only for the default parentId of -1; any real parent id makes the item a regular entry.
     */
    override val isHeader: Boolean
        get() = parentId == -1

}
