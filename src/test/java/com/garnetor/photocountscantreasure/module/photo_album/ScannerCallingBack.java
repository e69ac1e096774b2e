package com.garnetor.photocountscantreasure.module.photo_album;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The media scanner as a device runs it: it scans the paths and calls back on a thread of its own. */
@Implements(MediaScannerConnection.class)
public class ScannerCallingBack {
    static final List<String> scanned = new ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        scanned.addAll(Arrays.asList(paths));
        new Thread(() -> {
            for (String path : paths) callback.onScanCompleted(path, null);
        }).start();
    }
}
