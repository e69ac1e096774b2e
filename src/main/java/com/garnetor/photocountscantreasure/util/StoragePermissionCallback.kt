package com.garnetor.photocountscantreasure.util

import android.app.Activity
import photoselect.PhotoSelectRequest

/** The "storage granted" step of a photo pick: opens the photo selector for request. */
class StoragePermissionCallback(
    private val context: Activity,
    private val request: PhotoSelectRequest,
    private val onResult: (List<PhotoSelectorUtil.PhotoSelectorResult>) -> Unit
) : () -> Unit {
    override fun invoke() {
        PhotoSelectorUtil.open(context, request, onResult)
    }
}
