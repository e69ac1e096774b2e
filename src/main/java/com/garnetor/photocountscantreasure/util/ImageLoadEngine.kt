/*
 * Decodes images for the picker itself, without a caching library. Each entry point picks a target
 * size in pixels. load reads the image's bounds, picks a power-of-two sample size and then decodes
 * a second stream at that size. Pausing and resuming do nothing, since no requests are queued.
 */
package com.garnetor.photocountscantreasure.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import java.io.File
import java.io.InputStream

/**
 * The album picker's image engine: shows a picked image, a file path or a content uri, decoded at
 * about the size that it is shown at.
 */
class ImageLoadEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // A full image is aimed at the screen width.
        load(context, url, imageView, context.resources.displayMetrics.widthPixels)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // The larger limit is the target, so the longer side is never decoded below either limit.
        load(context, url, imageView, maxOf(maxWidth, maxHeight))
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Covers and grid cells are aimed at a quarter of the screen width.
        load(context, url, imageView, context.resources.displayMetrics.widthPixels / 4)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        load(context, url, imageView, context.resources.displayMetrics.widthPixels / 4)
    }

    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}

    /** Decodes every power-of-two pixel that keeps the longer side at size or more. */
    private fun load(context: Context, url: String, view: ImageView, size: Int) {
        // The first pass reads only the size into outWidth and outHeight, with no pixels
        // allocated.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, url)?.use { BitmapFactory.decodeStream(it, null, options) }
        options.inSampleSize = 1
        // For example, with a 4000x3000 image and a size of 1080, 4000/2 is 2000, which is at
        // least 1080, so the sample size becomes 2; 4000/4 is 1000, below 1080, so it stops at 2
        // and decodes 2000x1500.
        while (maxOf(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) options.inSampleSize *= 2
        options.inJustDecodeBounds = false
        // A new stream is opened because the first was read and closed. If no stream opens, the
        // bitmap is null and the view is cleared.
        view.setImageBitmap(open(context, url)?.use { BitmapFactory.decodeStream(it, null, options) })
    }

    /**
     * Content uris go through the ContentResolver; anything else is taken as a file path, and a
     * missing or non-regular file gives null.
     */
    private fun open(context: Context, url: String): InputStream? =
        if (url.startsWith("content://")) context.contentResolver.openInputStream(Uri.parse(url))
        else File(url).takeIf { it.isFile }?.inputStream()

    companion object {
        // One shared instance, as the constructor is private.
        val instance = ImageLoadEngine()
    }
}
