package callback

import android.view.View

/** A binding's click listener: hands the click to its handler with the listener's source id. */
class BindingClickListener(private val handler: ClickHandler, private val sourceId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        handler._internalCallbackOnClick(sourceId, v)
    }

    interface ClickHandler {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?)
    }
}
