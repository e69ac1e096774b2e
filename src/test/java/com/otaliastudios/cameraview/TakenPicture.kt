package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.PictureFormat

/** The camera engine's hand-over of a taken JPEG to the view's listeners (Robolectric's camera never takes one). */
fun CameraView.deliverPicture(jpeg: ByteArray) =
    mCameraCallbacks.dispatchOnPictureTaken(PictureResult.Stub().apply { data = jpeg; format = PictureFormat.JPEG })
