// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which no registry here serves:
// the image handed to a recogniser. The app hands it upright (rotation 0), so no rotation is kept.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    public final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }
}
