/*
 * Shows the toast used after all pieces are saved.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import toast.ToastUtil

suspend fun PartitionPreviewFragment.saveSuccessCoroutine() {
    ToastUtil.show(this, "图片数据已保存到当前app相册中")
}
