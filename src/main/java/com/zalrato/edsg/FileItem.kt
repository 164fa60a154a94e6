/*
 * Describes one file; only name and isSelect can change after construction.
 */
package com.zalrato.edsg

import android.graphics.drawable.Drawable

data class FileItem(
    var name: String? = null, //文件名
    val path: String? = null, //路径
    val size: Long = 0,//大小
    var isSelect: Boolean = false,//是否选中
    val drawable: Drawable? = null,
    val type: Int = 0 //文件类型
)
