/*
 * Writes every current piece to a file and records each one as a PhotoAlbumItem in the current
 * album, stamped with the time of that piece's save; nothing happens when no pieces exist.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.util.BitmapFileUtil
import java.util.Date

suspend fun PartitionPreviewFragment.saveBitmapsCoroutine() {
    viewModel.bitmapPieces.value?.forEach { bitmap ->
        PhotoAlbumItem(
            Date().time,
            AlbumHelper.currentAlbumId(),
            BitmapFileUtil.saveBitmap(this@saveBitmapsCoroutine.requireContext(), bitmap),
            2,
            0
        ).save()
    }
}
