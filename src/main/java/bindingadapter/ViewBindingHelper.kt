package bindingadapter

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView

/** Binding adapters: click actions, visibility and images. */
object ViewBindingHelper {
    @JvmStatic
    fun setClickAction(view: View, action: (() -> Unit)?) {
        view.setOnClickListener(if (action == null) null else View.OnClickListener { action() })
    }

    /** VISIBLE when visible, else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the image file at path, scaled down to about the screen's width; none for no path. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?) {
        if (path.isNullOrEmpty()) {
            view.setImageDrawable(null)
            return
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val maxWidth = view.resources.displayMetrics.widthPixels
        options.inSampleSize = 1
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) options.inSampleSize *= 2
        options.inJustDecodeBounds = false
        view.setImageBitmap(BitmapFactory.decodeFile(path, options))
    }

    /** Shows the drawable named resName. */
    @JvmStatic
    fun imgRes(view: ImageView, resName: String?) {
        view.setImageResource(view.resources.getIdentifier(resName, "drawable", view.context.packageName))
    }
}
