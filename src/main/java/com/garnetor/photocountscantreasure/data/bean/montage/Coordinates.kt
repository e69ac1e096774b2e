package com.garnetor.photocountscantreasure.data.bean.montage

/** A point on the template canvas, in dp. */
data class Coordinates(
    val x: Float,
    val y: Float
)
