package cn.seldenix.open.count.model

data class PointColor(
    val borderColor: Int,
    val solidColor: Int,
    val addBorderColor: Int,
    val addSolidColor: Int,
    val textColor: Int,
) {

    companion object {
        /**
         * toInt() is needed because literals above 0x7fffffff are Long. The 0x0 textColor is fully
         * transparent, unlike the opaque white of the Number variants.
         */
        val default = PointColor(0xff87d13f.toInt(), 0xff87d13f.toInt(), 0xfffa0018.toInt(), 0xfffa0018.toInt(), 0x0)
        val circleNumber = PointColor(0xff87d13f.toInt(), 0xff87d13f.toInt(), 0xfffa0018.toInt(), 0xfffa0018.toInt(), 0xffffffff.toInt())
        val rectangle = PointColor(0xff1655ff.toInt(), 0xff1655ff.toInt(), 0xfffbc141.toInt(), 0xfffbc141.toInt(), 0x0)
        val rectangleNumber = PointColor(0xff1655ff.toInt(), 0xff1655ff.toInt(), 0xfffbc141.toInt(), 0xfffbc141.toInt(), 0xffffffff.toInt())
    }
}
