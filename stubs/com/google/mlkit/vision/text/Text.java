// Stand-in for ML Kit's recognised Text (com.google.mlkit:text-recognition), which no registry here
// serves: the text read from an image, its lines joined by "\n"; empty when the image holds none.
package com.google.mlkit.vision.text;

public final class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
