package com.welsalia.ocr

/** A recognition's outcome for OcrResultCallback: the text read, empty when it failed. */
data class OcrResult(val isSuccess: Boolean, val ocrText: String)
