/*
 * Runs a capture screen on CameraView: a photo taken with the shutter, or one image picked from
 * the gallery, is written to a file whose path is handed to PtMainBodyActivity. Three values, zoom
 * (0..1), flash on/off and exposure correction, are shared by the seek bar, the touch gestures and
 * the lifecycle methods. Each change is pushed to the camera view at once, and onResume and
 * onCameraOpened push all three again. They are kept in the saved-instance Bundle and read back in
 * onCreate. A main-thread Handler hides the zoom bar in landscape, mostly 3 s after the last zoom
 * input.
 */
package cn.seldenix.open.count.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatSeekBar
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.databinding.ActivityPtCameraBinding
import cn.seldenix.open.count.now
import cn.seldenix.open.count.save
import cn.seldenix.open.count.util.ImageUtil
import cn.seldenix.open.count.util.Logger
import cn.seldenix.open.count.util.PhotoPicker
import cn.seldenix.open.count.util.UriUtil
import cn.seldenix.open.count.weight.PtTouchListenerImpl
import cn.seldenix.open.count.weight.seekbar.OnSeekBarChangeListenerImpl
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Gallery picks launched through photoLauncher come back to this class's onActivityResult.
 */
class PtCameraActivity : PtActivity(), ActivityResultCallback<List<Uri>> {


    private lateinit var binding: ActivityPtCameraBinding
    /**
     * Normalised zoom in 0..1, the range CameraView.zoom takes; the label shows it as 9 * zoom +
     * 1, so 0.5 reads as 5.5x.
     */
    private var zoom = 0.0f
    /**
     * Wanted torch state; only setFlash applies it, and it is ignored when the camera reports no
     * flash modes.
     */
    private var flash = false
    /**
     * Exposure correction last set by a tap or a vertical drag, reapplied to the camera on open
     * and on resume.
     */
    private var exposure = 0.0f

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val photoLauncher: ActivityResultLauncher<PhotoPicker.Args> =
        registerForActivityResult(PhotoPicker(), this)

    /**
     * Only message 0 is used: delivering it hides the zoom bar in landscape, and setZoom cancels a
     * pending one so the bar stays up while zoom keeps changing.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // In portrait the zoom bar is never hidden by this handler.
            if (isLandscape()) {
                binding.seekbarLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Time of the last pinch step; a tap within 200 ms of it is not treated as a focus tap, so
     * lifting fingers after a pinch does not refocus or reset exposure.
     */
    private var cameraZoomTime: Long = now()
    private lateinit var seekbar: AppCompatSeekBar


    /**
     * Both buttons stay hidden when cameraOptions is null or lists no flash modes. Otherwise the
     * shown button switches to the other state: openFlashAction while the torch is off,
     * closeFlashAction while it is on.
     */
    private fun setFlash() {
        binding.openFlashAction.visibility = View.GONE
        binding.closeFlashAction.visibility = View.GONE
        val options = binding.cameraView.cameraOptions
        if (options != null && options.supportedFlash.isNotEmpty()) {
            binding.cameraView.flash = if (flash) Flash.TORCH else Flash.OFF
            if (flash) {
                binding.closeFlashAction.visibility = View.VISIBLE
            } else {
                binding.openFlashAction.visibility = View.VISIBLE
            }
        }
    }

    private fun fmt(d: Float): String {
        val df = DecimalFormat("0.#")
        df.roundingMode = RoundingMode.FLOOR
        // The float's own shortest decimal is floored, not its wider double form.
        return df.format(d.toString().toBigDecimal())
    }

    @SuppressLint("SetTextI18n")
    private fun setZoom() {
        // Without this, a hide queued 3 s after earlier input would fire in the middle of a new
        // zoom change.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
        binding.seekbarLayout.visibility = View.VISIBLE
        // The 0..1 zoom value is shown as a 1x..10x factor
        binding.focusView.startZoom(9 * zoom + 1)
        binding.cameraView.zoom = zoom
        // Setting progress from code reports fromUser = false, so the seek bar listener does not
        // call back into setZoom; 0.37 gives progress 37.
        seekbar.progress = (zoom * 100).roundToInt()
        // With zoom 0.37, 9 * 0.37 + 1 is 4.33, floored by fmt to the label "4.3x".
        binding.cameraZoom.text = fmt(9 * zoom + 1) + "x"
    }



    @SuppressLint("SourceLockedOrientationActivity", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zoom, flash and exposure start at 0, off and 0 on a fresh launch, or take the values
        // written by onSaveInstanceState.
        zoom = savedInstanceState?.getFloat(ZOOM, 0.0f) ?: 0.0f
        flash = savedInstanceState?.getBoolean(FLASH, false) ?: false
        exposure = savedInstanceState?.getFloat(EXPOSURE, 0.0f) ?: 0.0f

        binding = ActivityPtCameraBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)
        seekbar = binding.seekbar as AppCompatSeekBar

        // Camera permission must already be granted by the caller; otherwise onCreate throws and
        // the screen never shows.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw RuntimeException("没有相机权限")
        }

        // Ties the camera to this activity's lifecycle, alongside the explicit open, close and
        // destroy calls below.
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(object : CameraListener() {
            // The options are known only once the camera is open, so the flash buttons and the
            // exposure, which the camera drops without them, are set up again then.
            override fun onCameraOpened(options: CameraOptions) {
                setFlash()
                binding.cameraView.exposureCorrection = exposure
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                result.toBitmap { bitmap ->
                    val file = File(cacheDir, "${now()}.jpg")
                    // If the bitmap is null or saving fails, the screen stays on the camera with
                    // no message.
                    if (bitmap != null && bitmap.save(file)) {
                        PtMainBodyActivity.start(
                            this@PtCameraActivity, file.absolutePath
                        )
                    }
                }
            }
        })

        binding.titleBar.text = PtCount.model.title

        seekbar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)
        seekbar.progressTintList = PtCount.themeColor
        seekbar.thumbTintList = PtCount.themeColor
        // Reports cancellation to the host callback, as the system back press does in
        // onBackPressed.
        binding.backAction.setOnClickListener {
            finish()
            PtCount.countCallback?.onCancel()
        }

        binding.openFlashAction.setOnClickListener {
            flash = true
            setFlash()
        }
        binding.closeFlashAction.setOnClickListener {
            flash = false
            setFlash()
        }

        binding.takePicture.imageTintList = PtCount.themeColor
        seekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListenerImpl() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress maps linearly onto zoom: 50 gives 0.5, shown as 5.5x.
                    this@PtCameraActivity.zoom = progress / 100.0f
                    setZoom()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                super.onStopTrackingTouch(seekBar)
                // Queues the landscape hide 3 s after the finger leaves the seek bar.
                handler.sendEmptyMessageDelayed(0, 3000)
            }

        })

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the gallery is disabled.
        binding.imagePickerAction.visibility = if (PtCount.gallery) View.VISIBLE else View.INVISIBLE

        binding.imagePickerAction.setOnClickListener {
            // From Android 13 only READ_MEDIA_IMAGES is checked; below it both external-storage
            // permissions are required, and a missing one is logged and then thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    Logger.e("没有相册权限,请先获取READ_MEDIA_IMAGES权限")
                    throw RuntimeException("没有相册权限,请先获取READ_MEDIA_IMAGES权限")
                }
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Logger.e("没有相册权限,请先获取READ_EXTERNAL_STORAGE权限")
                    throw RuntimeException("没有相册权限,请先获取READ_EXTERNAL_STORAGE权限")
                }
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Logger.e("没有相册权限,请先获取WRITE_EXTERNAL_STORAGE权限")
                    throw RuntimeException("没有相册权限,请先获取WRITE_EXTERNAL_STORAGE权限")
                }
            }

            // The picked Uris arrive in onActivityResult.
            photoLauncher.launch(
                PhotoPicker.Args(
                    PhotoPicker.Type.IMAGES_ONLY,
                    1
                )
            )
        }

        binding.takePicture.setOnClickListener {
            binding.cameraView.takePicture()
        }

        binding.cameraView.setOnTouchListener(object : PtTouchListenerImpl() {
            override fun click(x: Float, y: Float) {
                if (System.currentTimeMillis() - this@PtCameraActivity.cameraZoomTime > 200) {
                    val minExposure = binding.cameraView.cameraOptions?.exposureCorrectionMinValue ?: 0.0f
                    val maxExposure = binding.cameraView.cameraOptions?.exposureCorrectionMaxValue ?: 1f
                    // Exposure is reset to the midpoint of the supported range: min -2 and max 2
                    // give 0; with no camera options the defaults 0 and 1 give 0.5.
                    val exposurePosition = maxExposure - (maxExposure - minExposure) / 2

                    binding.focusView.setExposureInfo(
                        floatArrayOf(minExposure, maxExposure),
                        exposurePosition
                    )
                    binding.focusView.startFocus(x, y, exposurePosition)
                    binding.cameraView.startAutoFocus(x, y)
                    binding.cameraView.exposureCorrection = exposurePosition
                    exposure = exposurePosition
                    // The hide is sent without delay, so a tap hides the zoom bar at once in
                    // landscape.
                    handler.sendEmptyMessage(0)
                } else {
                    handler.sendEmptyMessage(0)
                }

            }

            override fun onScroll(distanceX: Float, distanceY: Float) {
                // The drag is passed with its sign flipped; the value focusView returns becomes
                // both the stored and the applied exposure.
                binding.focusView.slideY(-distanceY) {
                    exposure = it
                    binding.cameraView.exposureCorrection = it
                }
            }

            // delta is half the change in finger spacing, in pixels. Each call moves zoom by 0.0045,
            // about 0.04x, in (spreading) or out (pinching), clamped to 0..1. A zero delta leaves
            // zoom unchanged.
            override fun zoom(delta: Float) {
                var step = 0.0f
                if (delta > 0f) {
                    step = 0.0045f
                } else if (delta < 0f) {
                    step = -0.0045f
                }
                this@PtCameraActivity.zoom = (this@PtCameraActivity.zoom + step).coerceIn(0.0f, 1.0f)
                // Marks this pinch so a tap right after it is ignored by click.
                cameraZoomTime = now()
                setZoom()
                // Each pinch step queues a fresh hide; setZoom has already cancelled the earlier
                // one.
                handler.sendEmptyMessageDelayed(0, 3000)
            }
        })
        binding.cameraZoom.setOnTouchListener(object : PtTouchListenerImpl() {
            // A tap on the zoom label only reapplies the current zoom, which shows the bar again
            // and restarts the hide timer.
            override fun click(x: Float, y: Float) {
                super.click(x, y)
                this@PtCameraActivity.setZoom()
                handler.sendEmptyMessageDelayed(0, 3000)
            }

            override fun onScroll(distanceX: Float, distanceY: Float) {
                super.onScroll(distanceX, distanceY)
                // Each scroll event moves zoom by 0.01, about 0.09x; positive distanceY lowers it
                // and negative raises it, within 0..1.
                if (distanceY > 0.0f) {
                    zoom = (zoom - 0.01f).coerceIn(0.0f, 1.0f)
                } else if (distanceY < 0.0f) {
                    zoom = (zoom + 0.01f).coerceIn(0.0f, 1.0f)
                }
                this@PtCameraActivity.setZoom()
                handler.sendEmptyMessageDelayed(0, 3000)
            }
        })


    }

    override fun onActivityResult(result: List<Uri>) {
        // An empty list means nothing was picked, and the screen stays as it is.
        if (result.isNotEmpty()) {
            val uri = result[0]

            // Only the first Uri is used; if it cannot be turned into a file, nothing is opened.
            val originPath = UriUtil.uri2File(this, uri)
            originPath?.let {
                val imagePath = ImageUtil.compress(this, it.absolutePath).absolutePath
                PtMainBodyActivity.start(this, imagePath)
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        PtCount.countCallback?.onCancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.destroy()
    }

    /**
     * Releases the camera while the screen is not in front; onResume opens it again.
     */
    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.open()
        // Restored or current values are pushed here; if the camera options are not known yet,
        // setFlash hides both buttons until onCameraOpened runs it again.
        binding.cameraView.zoom = zoom
        seekbar.progress = (zoom * 100).roundToInt()
        binding.cameraView.exposureCorrection = exposure
        setFlash()
    }

    /**
     * The keys match the reads in onCreate, so zoom, flash and exposure survive rotation and
     * process recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(ZOOM, zoom)
        outState.putBoolean(FLASH, flash)
        outState.putFloat(EXPOSURE, exposure)
    }

    companion object {
        private const val ZOOM = "zoom"
        private const val FLASH = "flash"
        private const val EXPOSURE = "exposure"

        /**
         * Both entry points start a new PtCameraActivity with no extras, so it opens with default
         * zoom, flash and exposure.
         */
        fun resetCount(context: Context) {
            context.startActivity(Intent(context, PtCameraActivity::class.java))
        }

        fun startCount(context: Context) {
            context.startActivity(Intent(context, PtCameraActivity::class.java))
        }

    }


}
