package com.garnetor.photocountscantreasure.module.photo_album

import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import toast.ToastUtil
import java.io.File
import org.litepal.LitePal

class DeleteCurrentPhotoLauncher(private val fragment: PhotoFlowFragment, private val file: File) : () -> Unit {
    override fun invoke() {
        val launcher = fragment.viewModel.execute {
            // A missing file is not an error, so the record is still removed.
            if (file.exists()) {
                file.delete()
            }
        }
        launcher.onSuccess {
            // The record and the page are the deleted file's, whichever page is showing when the
            // deletion finishes.
            LitePal.where("filePath = ?", file.path)
                .findFirst(PhotoAlbumItem::class.java)?.delete()
            fragment.refresh(file)
        }
        launcher.onError { ToastUtil.show(fragment, "删除失败") }
    }
}
