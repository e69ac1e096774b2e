package com.garnetor.photocountscantreasure.data.bean.watermark

import androidx.databinding.ObservableBoolean

/** A watermark colour ("#AARRGGBB") and whether it is the selected one in a colour grid. */
class DrawPaintColor(
    val color: String,
    val select: ObservableBoolean = ObservableBoolean()
)
