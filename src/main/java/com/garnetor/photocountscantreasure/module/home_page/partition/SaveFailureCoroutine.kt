/*
 * Shows the toast used when saving the pieces fails.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import toast.ToastUtil

suspend fun PartitionPreviewFragment.saveFailureCoroutine() {
    ToastUtil.show(this, "图片保存失败")
}
