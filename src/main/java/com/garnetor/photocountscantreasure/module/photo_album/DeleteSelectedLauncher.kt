package com.garnetor.photocountscantreasure.module.photo_album

import java.io.File

/**
 * Deletes every selected photo's file and record off the main thread, then reloads the albums.
 */
class DeleteSelectedLauncher(private val fragment: PhotoAlbumListFragment) : () -> Unit {
    override fun invoke() {
        val launcher = fragment.viewModel.execute {
            val albumList = arrayListOf<List<List<Unit>?>>()
            // For every album the items of all albums are walked again; files already removed are skipped
            fragment.viewModel.albums.forEach {
                val tempList = arrayListOf<List<Unit>?>()
                fragment.viewModel.albums.forEach { album ->
                    tempList.add(album.itemList?.map { photo ->
                        if (photo.select.get()) {
                            val file = File(photo.filePath)
                            // The record goes whether or not its file was still on disk; later
                            // passes find both gone and do nothing.
                            if (file.exists()) {
                                file.delete()
                            }
                            photo.delete()
                        }
                    })
                }
                albumList.add(tempList)
            }
            albumList
        }
        launcher.onSuccess {
            // Reload runs only after the whole pass succeeds.
            fragment.viewModel.reload()
        }
    }
}
