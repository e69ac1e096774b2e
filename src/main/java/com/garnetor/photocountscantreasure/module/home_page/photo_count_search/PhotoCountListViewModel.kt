/*
 * Loads the photo-count rows whose tab2 column equals the tab2 string in the Bundle handed over by
 * PhotoCountListFragment. The value is read once, when the view model is built.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Application
import android.os.Bundle
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.garnetor.photocountscantreasure.module.base.MYBaseListViewModel
import org.litepal.LitePal

class PhotoCountListViewModel(application: Application, bundle: Bundle) :
    MYBaseListViewModel<PhotoCountBean>(application) {

    // 条目在数据库中对应的 tab2
    private val tabName: String? = bundle.getString("tab2")

    /**
     * Runs a new LitePal query on each call and returns the matching rows as the list.
     */
    override fun loadList(): Any? {
        // 查询 tab2 对应的拍照计数项目
        return LitePal.where("tab2 = ?", tabName).find(PhotoCountBean::class.java)
    }
}
