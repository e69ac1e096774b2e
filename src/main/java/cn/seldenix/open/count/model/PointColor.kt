package cn.seldenix.open.count.model

import android.graphics.Color

data class PointColor(
    val borderColor: Int,
    val solidColor: Int,
    val addBorderColor: Int,
    val addSolidColor: Int,
    val textColor: Int,
) {

    companion object {
        /**
         * toInt() is needed because literals above 0x7fffffff are Long. The TRANSPARENT textColor
         * hides the number, unlike the opaque WHITE of the Number variants.
         */
        val default = PointColor(0xff87d13f.toInt(), 0xff87d13f.toInt(), 0xfffa0018.toInt(), 0xfffa0018.toInt(), Color.TRANSPARENT)
        val circleNumber = PointColor(0xff87d13f.toInt(), 0xff87d13f.toInt(), 0xfffa0018.toInt(), 0xfffa0018.toInt(), Color.WHITE)
        val rectangle = PointColor(0xff1655ff.toInt(), 0xff1655ff.toInt(), 0xfffbc141.toInt(), 0xfffbc141.toInt(), Color.TRANSPARENT)
        val rectangleNumber = PointColor(0xff1655ff.toInt(), 0xff1655ff.toInt(), 0xfffbc141.toInt(), 0xfffbc141.toInt(), Color.WHITE)
    }
}
