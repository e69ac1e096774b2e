package com.welsalia.ocr

import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer

/** Closes the recogniser and hands the recognised text on as a successful result. */
class OcrSuccessHandler(
    private val callback: (OcrResult) -> Unit,
    private val detector: TextRecognizer
) : (Text) -> Unit {
    override fun invoke(text: Text) {
        detector.close()
        callback(OcrResult(true, text.text))
    }
}
