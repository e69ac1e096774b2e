package com.garnetor.photocountscantreasure.module.home_page.extraction

import com.garnetor.photocountscantreasure.util.ImageLoadEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.SdkVersionUtils

class ImageSelectionLauncher(private val fragment: ExtractionFragment) : () -> Unit {
    override fun invoke() {
        val selectionModel = PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage())
        // These are set on the selection config before the picker is launched.
        selectionModel.setImageEngine(ImageLoadEngine.instance)
        // Limited to one image, so MediaSelectCallback opens only one crop page.
        selectionModel.setMaxSelectNum(1)
        val transformEngine = SandboxPathResolver()
        // When a transform is needed, picked files are copied by SandboxPathResolver, which gives
        // MediaSelectCallback the sandboxPath it uses.
        // Below Android Q no engine is set and picked files keep their own paths (realPath).
        if (SdkVersionUtils.isQ()) {
            selectionModel.setSandboxFileEngine(transformEngine)
        }
        selectionModel.forResult(MediaSelectCallback(fragment))
    }
}
