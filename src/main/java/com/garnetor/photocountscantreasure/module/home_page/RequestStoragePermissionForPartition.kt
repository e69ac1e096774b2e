/*
 * Starts the partition flow the same way as the montage flow but with a one-image limit: it builds
 * a photo selector request with cropping, numbered circles and compression but no camera, then
 * asks for the storage permission. StoragePermissionCallback is built with the activity and that
 * request, and PartitionResultHandler receives the selection and opens the partition screen.
 */
package com.garnetor.photocountscantreasure.module.home_page

import com.welsalia.permission.PermissionRequester
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.FalseSupplier
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.NoOpAction
import com.garnetor.photocountscantreasure.util.StoragePermissionCallback
import photoselect.PhotoSelectRequest

internal class RequestStoragePermissionForPartition(
    private val homePageFragment: HomePageFragment
) : () -> Unit {
    override fun invoke() {
        // Uses the hosting activity, so the fragment must be attached or requireActivity throws.
        val context = homePageFragment.requireActivity()
        val request = PhotoSelectRequest(0).apply {
            hasCamera = false
            // Limits the picker to one photo, where the montage flow allows two.
            maxCount = 1
            hasCrop = true
            hasNumberedCircle = true
            compress = true
        }
        // Ask for storage access, then open the photo selector
        PermissionRequester.request(
            context,
            listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
            "\u5b58\u50a8\u6743\u9650\u6388\u6743\u63d0\u793a:\n\u4e3a\u4e86\u5b9e\u73b0\u8bfb\u53d6\u624b\u673a\u7684\u56fe\u7247\u3001\u97f3\u9891\u3001\u89c6\u9891\uff0c\u4ee5\u53ca\u5c06\u6587\u4ef6\u5b58\u50a8\u5728\u624b\u673a\u4e0a\u7684\u529f\u80fd\uff0c\u8981\u8bbf\u95ee\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u60a8\u5982\u679c\u62d2\u7edd\u5f00\u542f\uff0c\u5c06\u65e0\u6cd5\u4f7f\u7528\u4e0a\u8ff0\u529f\u80fd\u3002",
            "\u672a\u83b7\u5f97\u6743\u9650,\u65e0\u6cd5\u7ee7\u7eed",
            NoOpAction,
            FalseSupplier,
            StoragePermissionCallback(
                context,
                request,
                PartitionResultHandler(homePageFragment)
            )
        )
    }
}
