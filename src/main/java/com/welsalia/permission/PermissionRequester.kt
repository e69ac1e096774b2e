package com.welsalia.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger
import toast.ToastUtil

/** Runtime permission requests. */
object PermissionRequester {
    private val nextKey = AtomicInteger()

    /**
     * Asks host (a FragmentActivity or a Fragment) for permissions. When all are granted already,
     * onGranted runs at once. Otherwise the rationale is shown first; on its confirm the system asks.
     * All granted: onGranted runs. Else (or when the rationale is cancelled) the denied text is
     * toasted unless deniedHandled answers true, and onDenied runs.
     */
    @JvmStatic
    fun request(
        host: Any,
        permissions: List<String>,
        rationale: String,
        deniedText: String,
        onDenied: (() -> Unit)?,
        deniedHandled: (() -> Boolean)?,
        onGranted: () -> Unit
    ) {
        val activity = if (host is Fragment) host.requireActivity() else host as FragmentActivity
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        val denied = {
            if (deniedHandled?.invoke() != true) ToastUtil.show(deniedText)
            onDenied?.invoke()
        }
        AlertDialog.Builder(activity)
            .setMessage(rationale)
            .setNegativeButton("取消") { _, _ -> denied() }
            .setPositiveButton("确定") { _, _ ->
                var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
                launcher = activity.activityResultRegistry.register(
                    "com.welsalia.permission#" + nextKey.getAndIncrement(),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher?.unregister()
                    if (result.isNotEmpty() && result.values.all { it }) onGranted() else denied()
                }
                launcher.launch(permissions.toTypedArray())
            }
            .setCancelable(false)
            .show()
    }
}
