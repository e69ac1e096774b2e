/*
 * Loading dialog on a transparent window whose spinner and its background are tinted with the
 * shared theme color, with the spinner rotating while the dialog is shown.
 */
package cn.seldenix.open.count.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * loading 弹窗
 */
class LoadingDialog(context: Context) : Dialog(context) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pt_loading)

        window?.setBackgroundDrawable(context.getDrawable(R.drawable.transparent))

        val loadingView = findViewById<ImageView>(R.id.loadingView)
        val loadingBgView = findViewById<ImageView>(R.id.loadingBgView)

        loadingBgView.imageTintList = PtCount.themeColor
        loadingView.imageTintList = PtCount.themeColor

        // The loop runs on the main thread and ends once isShowing turns false. Each 100 ms tick
        // turns the spinner 30 degrees, so a full turn takes about 1.2 s.
        GlobalScope.launch(Dispatchers.Main) {
            while (isShowing) {
                if (isShowing) loadingView.rotation += 30f
                delay(100)
            }
        }
    }
}
