package com.garnetor.photocountscantreasure.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A picked image handed from screen to screen: its file path. */
@Parcelize
data class ImageBean(
    var path: String? = null
) : Parcelable
