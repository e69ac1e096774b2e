package nc

/** A tab's icon: drawable resId, size in dp, and where it stands beside the title (see mc.PagerTabLayout). */
class IconConfig(val resId: Int, val gravity: Int, val size: Int) {
    class Builder {
        var resId = 0
        var gravity = 0
        var size = 0

        fun create() = IconConfig(resId, gravity, size)
    }
}

/** The selected tab's indicator: its height in dp. */
class IndicatorConfig(val height: Float) {
    class Builder {
        private var height = 2f

        fun height(height: Float) = apply { this.height = height }

        fun create() = IndicatorConfig(height)
    }
}

/** A tab's title: text, size in sp, colour when selected and otherwise. */
class TitleViewConfig(val text: String, val textSize: Int, val selectedColor: Int, val normalColor: Int) {
    class Builder {
        private var text = ""
        private var textSize = 14
        private var selectedColor = 0
        private var normalColor = 0

        fun setText(text: String) = apply { this.text = text }

        fun setTextSize(textSize: Int) = apply { this.textSize = textSize }

        fun setColor(selected: Int, normal: Int) = apply { selectedColor = selected; normalColor = normal }

        fun build() = TitleViewConfig(text, textSize, selectedColor, normalColor)
    }
}
