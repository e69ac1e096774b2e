package com.garnetor.photocountscantreasure.data.bean.watermark

import android.content.Context

/**
 * The watermark colours: a fixed base palette, and the colours used so far, kept in the app's
 * preferences in the order of their last use (the current colour last).
 */
object DrawPaintDataProvider {

    private const val PREFS = "watermark_colors"
    private const val KEY_USED = "used_colors"
    private const val DEFAULT_COLOR = "#FFFFFFFF"

    val basePaintColorList: List<DrawPaintColor> = listOf(
        "#FFFFFFFF", "#FF000000", "#FF9E9E9E", "#FFF44336", "#FFE91E63", "#FF9C27B0", "#FF3F51B5", "#FF2196F3",
        "#FF00BCD4", "#FF009688", "#FF4CAF50", "#FF8BC34A", "#FFFFEB3B", "#FFFFC107", "#FFFF9800", "#FF795548"
    ).map { DrawPaintColor(it) }

    /** The used colours, oldest first; never empty (white until another is used). */
    fun getUsedColorList(context: Context): List<DrawPaintColor> = usedColors(context).map { DrawPaintColor(it) }

    /** Marks color as used last, that is, as the current colour. */
    fun addUsedColor(context: Context, color: String) {
        val colors = usedColors(context).filter { it != color } + color
        prefs(context).edit().putString(KEY_USED, colors.joinToString(",")).apply()
    }

    fun getCurrentUseColor(context: Context): String = usedColors(context).last()

    private fun usedColors(context: Context): List<String> =
        prefs(context).getString(KEY_USED, null)?.split(",")?.filter { it.isNotEmpty() }?.ifEmpty { null }
            ?: listOf(DEFAULT_COLOR)

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
