package cn.seldenix.open.count

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import cn.seldenix.open.count.activity.PtCameraActivity
import cn.seldenix.open.count.model.Model
import cn.seldenix.open.count.model.Screens
import cn.seldenix.open.count.model.SignatureData
import cn.seldenix.open.count.util.Logger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The counting library's entry: the host sets it up, then startCount opens the camera.
 */
object PtCount {

    /**
     * How the flow ends: onCancel when the user leaves it, onCountCall with the result image and
     * the count when the result screen is closed.
     */
    interface CountCallback {
        fun onCancel()
        fun onCountCall(bitmap: Bitmap?, count: Int)
    }

    var themeColor: ColorStateList = ColorStateList.valueOf(0xff1655ff.toInt())
        private set
    var screens = Screens.Auto
    lateinit var model: Model
        private set

    /**
     * 1 when the flow starts from the camera: the main body screen offers retake instead of back,
     * and the result screen offers the camera again.
     */
    var mode = 0
        private set
    var gallery = false
        private set
    var mainBodyEnabled = false
        private set
    var pointStylesEnabled = false
        private set
    var countCallback: CountCallback? = null
        private set

    private var appKey = ""
    private var appSecret = ""

    fun printLogEnable(enable: Boolean) {
        Logger.enable = enable
    }

    fun setThemeColor(color: Int) {
        themeColor = ColorStateList.valueOf(color)
    }

    fun setMainBodyEnabled(enabled: Boolean) {
        mainBodyEnabled = enabled
    }

    fun setPointStylesEnabled(enabled: Boolean) {
        pointStylesEnabled = enabled
    }

    /**
     * Keeps the host's credentials; every request then carries a fresh signature (see signature).
     */
    fun syncSignature(appKey: String, appSecret: String) {
        this.appKey = appKey
        this.appSecret = appSecret
    }

    /**
     * The access key, the time in seconds and the hex HMAC-SHA256 of both under the secret; null
     * before syncSignature.
     */
    internal fun signature(): SignatureData? {
        if (appKey.isEmpty()) return null
        val timestamp = (now() / 1000).toString()
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(appSecret.toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal((appKey + timestamp).toByteArray()).joinToString("") { "%02x".format(it) }
        return SignatureData(appKey, signature, timestamp)
    }

    /**
     * Opens the camera for model; gallery shows the album button. The caller must hold CAMERA.
     */
    fun startCount(activity: Activity, model: Model, gallery: Boolean, callback: CountCallback) {
        this.model = model
        this.gallery = gallery
        this.countCallback = callback
        this.mode = 1
        PtCameraActivity.startCount(activity)
    }

    @Suppress("UNUSED_PARAMETER")
    fun getVersion(context: Context): String = "1.0.0"
}
