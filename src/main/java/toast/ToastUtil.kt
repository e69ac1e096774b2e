package toast

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.core.AppGlobals

/** Short toasts, from a page or from anywhere (through the app context). */
object ToastUtil {
    @JvmStatic
    fun show(fragment: Fragment, msg: String) {
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(AppGlobals.context, msg, Toast.LENGTH_SHORT).show()
    }
}
