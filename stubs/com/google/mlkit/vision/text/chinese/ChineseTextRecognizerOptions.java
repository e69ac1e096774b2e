// Stand-in for ML Kit's Chinese recogniser options (com.google.mlkit:text-recognition-chinese), which
// no registry here serves: like ML Kit's, the Chinese recogniser also reads Latin script.
package com.google.mlkit.vision.text.chinese;

public final class ChineseTextRecognizerOptions {
    /** Tesseract's language data: simplified Chinese and English. */
    public final String languages = "chi_sim+eng";

    private ChineseTextRecognizerOptions() {
    }

    public static final class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
