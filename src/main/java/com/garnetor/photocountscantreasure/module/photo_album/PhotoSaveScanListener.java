/*
 * Handles media-scan completion by showing a fixed toast when called on the main thread, and
 * otherwise posting a ScanResultRunnable to MainThreadHandlerHolder.handler.
 */
package com.garnetor.photocountscantreasure.module.photo_album;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;

import callbacks.ScanResultRunnable;
import mainthread.MainThreadHandlerHolder;
import toast.ToastUtil;

public final class PhotoSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // On a thread without a Looper, myLooper() returns null, so that thread takes the else
        // branch.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ToastUtil.show("照片文件已保存至相册");
        } else {
            // Not on the main thread: hand the notice over to the main-thread handler
            MainThreadHandlerHolder.handler.post(new ScanResultRunnable());
        }
    }
}
