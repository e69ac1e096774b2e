package com.garnetor.photocountscantreasure.data.adapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

object DialogHelper {

    /** A dialog with title and message: 取消 runs onCancel, 确定 runs onConfirm. */
    @JvmStatic
    fun showConfirmDialog(activity: FragmentActivity, title: String, message: String, onCancel: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }
}
