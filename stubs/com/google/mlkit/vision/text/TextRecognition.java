// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition), which no registry here
// serves: hands out a recogniser for the options' script.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(ChineseTextRecognizerOptions options) {
        return new TextRecognizer(options.languages);
    }
}
