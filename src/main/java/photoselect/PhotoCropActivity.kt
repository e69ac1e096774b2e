package photoselect

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.util.cropping.CropImageView
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * The photo selector's crop step: shows each photo of EXTRA_SOURCES in turn with a crop frame; "done"
 * keeps the framed part. One photo is written to EXTRA_OUTPUT and answered as that Uri ("output");
 * several are written beside it and answered as a JSON list of {outPutPath, imageWidth, imageHeight}
 * ("output"), the forms the selector reads. Back cancels.
 */
class PhotoCropActivity : AppCompatActivity() {

    private lateinit var cropView: CropImageView
    private lateinit var sources: List<String>
    private lateinit var output: Uri
    private val results = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_crop)
        cropView = findViewById(R.id.photoCropView)
        sources = intent.getStringArrayListExtra(EXTRA_SOURCES)!!
        output = intent.getParcelableExtra(EXTRA_OUTPUT)!!
        findViewById<View>(R.id.photoCropDone).setOnClickListener { cropCurrent() }
        show(0)
    }

    private fun show(index: Int) {
        cropView.cropDrawable = BitmapDrawable(resources, decode(sources[index]))
        val side = resources.displayMetrics.widthPixels * 2 / 3
        cropView.frameWidth = side
        cropView.frameHeight = side
        cropView.needInitPosition = true
        cropView.invalidate()
    }

    private fun cropCurrent() {
        val index = results.length()
        val bitmap = cropView.getCropImage()
        val file = if (sources.size == 1) File(output.path!!) else File(File(output.path!!).parentFile, "CROP_${System.currentTimeMillis()}_$index.jpg")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        results.put(JSONObject().put("outPutPath", file.path).put("imageWidth", bitmap.width).put("imageHeight", bitmap.height))
        if (index + 1 < sources.size) {
            show(index + 1)
            return
        }
        val data = Intent()
        if (sources.size == 1) data.putExtra("output", Uri.fromFile(file)) else data.putExtra("output", results.toString())
        setResult(RESULT_OK, data)
        finish()
    }

    /** The photo at path (a file path or a content Uri), sampled down to about twice the screen width. */
    private fun decode(path: String): Bitmap {
        val open = { if (path.startsWith("content:")) contentResolver.openInputStream(Uri.parse(path))!! else File(path).inputStream() }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open().use { BitmapFactory.decodeStream(it, null, options) }
        options.inSampleSize = 1
        while (options.outWidth / (options.inSampleSize * 2) >= resources.displayMetrics.widthPixels * 2) options.inSampleSize *= 2
        options.inJustDecodeBounds = false
        return open().use { BitmapFactory.decodeStream(it, null, options)!! }
    }

    companion object {
        const val EXTRA_SOURCES = "photo_crop_sources"
        const val EXTRA_OUTPUT = "photo_crop_output"
    }
}
