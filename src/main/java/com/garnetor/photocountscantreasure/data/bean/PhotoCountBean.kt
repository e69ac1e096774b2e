package com.garnetor.photocountscantreasure.data.bean

import org.litepal.crud.LitePalSupport

/**
 * A countable object type: its category (tab1) and sub-category (tab2), its name, the counting
 * library's model id (modeType) and the name of its picture's drawable (imgName).
 */
data class PhotoCountBean(
    var tab1: String = "",
    var tab2: String = "",
    var typeName: String = "",
    var modeType: Int = 0,
    var imgName: String = ""
) : LitePalSupport()
