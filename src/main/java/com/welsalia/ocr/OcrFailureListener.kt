package com.welsalia.ocr

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.text.TextRecognizer
import logging.AppLog

/** Closes the recogniser and hands on a failed result with no text. */
class OcrFailureListener(
    private val callback: (OcrResult) -> Unit,
    private val detector: TextRecognizer
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLog.e("识别失败: $e")
        detector.close()
        callback(OcrResult(false, ""))
    }
}
