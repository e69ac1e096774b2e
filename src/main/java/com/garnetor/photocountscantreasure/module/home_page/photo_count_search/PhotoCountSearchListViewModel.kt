/*
 * Searches in memory: every saved PhotoCountBean is read through LitePal, and those whose typeName
 * contains searchKeyword are kept. The match is a case-sensitive substring test.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.garnetor.photocountscantreasure.module.base.MYBaseListViewModel
import org.litepal.LitePal
import java.util.ArrayList

class PhotoCountSearchListViewModel(application: Application) :
    MYBaseListViewModel<PhotoCountBean>(application) {

    // 搜索关键词
    val searchKeyword: MutableLiveData<String> = MutableLiveData<String>("")

    override fun loadList(): Any? {
        // 查询
        val findAll = LitePal.findAll(PhotoCountBean::class.java)
        // Matches are copied into a new list; the findAll result itself is not returned.
        val list = ArrayList<PhotoCountBean>()
        // 按照关键词进行搜索
        for (bean in findAll) {
            // Plain contains, so case matters: the keyword "ab" keeps a typeName of "lab" but not
            // "AB".
            if (bean.typeName.contains(searchKeyword.value!!)){
                list.add(bean)
            }
        }
        return list
    }
}
