/*
 * Holds the tab page's state: the photo types indexed by tab position, the selected type (the
 * first at start) and the tabChanged flag.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

class PhotoAlbumTabViewModel(app: Application) : MYBaseViewModel(app) {

    val photoTypes = mutableListOf<Int>(1, 2)

    val selectedPhotoType = MutableLiveData(photoTypes[0])

    val tabChanged = MutableLiveData(false)
}
