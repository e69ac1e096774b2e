/*
 * Turns a pick request into a system intent and the returned intent back into uris. Android 13 and
 * newer get the system photo picker, and older versions get a content chooser limited to openable
 * images. The result is read from the clip data when several items come back, and from the data
 * uri otherwise.
 */
package cn.seldenix.open.count.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks up to maxItems pictures from the album; an empty list means the pick was cancelled.
 */
class PhotoPicker : ActivityResultContract<PhotoPicker.Args, List<Uri>>() {

    enum class Type(val mimeType: String) {
        IMAGES_ONLY("image/*")
    }

    data class Args(val type: Type, val maxItems: Int)

    override fun createIntent(context: Context, input: Args): Intent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = input.type.mimeType
                // The extra is set only for more than one item; without it the photo picker lets a
                // single picture be chosen.
                if (input.maxItems > 1) putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, input.maxItems)
            }
        } else {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = input.type.mimeType
                addCategory(Intent.CATEGORY_OPENABLE)
                // ACTION_GET_CONTENT takes no count, only whether several items may be chosen.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxItems > 1)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        val clip = intent.clipData
        // A multiple pick comes back as clip data: three chosen pictures give a clip of three
        // items and so three uris.
        if (clip != null) return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        // A single pick arrives in data; listOfNotNull gives an empty list when that is missing
        // too.
        return listOfNotNull(intent.data)
    }
}
