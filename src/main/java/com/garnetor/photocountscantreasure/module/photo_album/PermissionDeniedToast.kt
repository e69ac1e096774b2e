/*
 * Shows a fixed toast on the photo flow fragment when invoked as a no-argument callback.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import toast.ToastUtil

class PermissionDeniedToast(private val fragment: PhotoFlowFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(fragment, "拒绝将无法正常使用该功能,需要手动开启")
    }
}
