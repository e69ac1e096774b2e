/*
 * When invoked, shows a toast on the extraction page asking the user to grant camera permission.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import toast.ToastUtil

class CameraPermissionRequest(
    private val fragment: ExtractionFragment
): () -> Unit {

    override fun invoke() {
        ToastUtil.show(fragment, "请先授予相机权限")
    }


}
