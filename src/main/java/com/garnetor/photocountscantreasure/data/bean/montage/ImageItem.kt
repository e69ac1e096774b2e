package com.garnetor.photocountscantreasure.data.bean.montage

/** One slot of a template: the corners of its polygon, in order. */
data class ImageItem(
    val coordinates: ArrayList<Coordinates>
)
