package com.garnetor.photocountscantreasure.data.bean.montage

/**
 * A montage template: its id, its canvas size in dp, one slot (ImageItem) per image, and the
 * number of images it takes.
 */
data class PuzzleBean(
    val id: Int,
    val width: Int?,
    val height: Int?,
    val coordinates: ArrayList<ImageItem>?,
    val count: Int
)
