// Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition), whose models no registry
// here serves and which cannot run off a device. It hands the recognition on to Tesseract (Debian's
// tesseract-ocr and tesseract-ocr-chi-sim, through tess4j), so it runs on a JVM such as Robolectric's,
// not on a device. As in ML Kit, process runs off the main thread and its Task fails only when the
// recognition itself fails; an image with no text gives an empty Text.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.awt.image.BufferedImage;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.sourceforge.tess4j.Tesseract;

public final class TextRecognizer {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TextRecognizer");
        thread.setDaemon(true);
        return thread;
    });

    private final String languages;

    TextRecognizer(String languages) {
        this.languages = languages;
    }

    public Task<Text> process(InputImage image) {
        BufferedImage upright = upright(image);
        return Tasks.call(EXECUTOR, () -> {
            Tesseract tesseract = new Tesseract();
            // null: Tesseract's own data folder (TESSDATA_PREFIX, else the tesseract-ocr package's).
            tesseract.setDatapath(null);
            tesseract.setLanguage(languages);
            return new Text(tesseract.doOCR(upright).trim());
        });
    }

    /** Tesseract keeps nothing open between recognitions, so there is nothing to release. */
    public void close() {
    }

    /** The bitmap's pixels (the app hands it upright). */
    private static BufferedImage upright(InputImage image) {
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage read = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        read.setRGB(0, 0, width, height, pixels, 0, width);
        return read;
    }
}
