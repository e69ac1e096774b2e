package com.garnetor.photocountscantreasure.module.home_page.extraction

import com.google.android.gms.internal.mlkit_vision_text_common.ua_2
import com.garnetor.photocountscantreasure.util.ImageLoadEngine
import config.SelectionConfig
import picker.MediaPicker
import storage.StorageCheck

class ImageSelectionLauncher(private val fragment: ExtractionFragment) : () -> Unit {
    override fun invoke() {
        val selectionModel = ua_2(
            MediaPicker(fragment.activity, fragment)
        )
        // These are set on SelectionConfig itself before the picker is launched.
        SelectionConfig.imageEngine = ImageLoadEngine.instance
        val config = selectionModel.a as SelectionConfig
        // Limited to one image, so MediaSelectCallback opens only one crop page.
        config.maxSelectNum = 1
        val transformEngine = SandboxPathResolver()
        // When a transform is needed, picked files are copied by SandboxPathResolver, which gives
        // MediaSelectCallback the sandboxPath it uses.
        if (StorageCheck.needsSandboxTransform()) {
            SelectionConfig.fileTransformEngine = transformEngine
            config.useSandboxTransform = true
        } else {
            config.useSandboxTransform = false
        }
        selectionModel.a(MediaSelectCallback(fragment))
    }
}
