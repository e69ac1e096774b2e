/*
 * Loads every PhotoCountBean, groups the rows by tab1 in first-seen order, and exposes the
 * distinct tab1 names as tabNames, computed once at construction.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Application
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import org.litepal.LitePal

/**
 * Tab1 页面容器的数据加载：拉取所有数据然后按照 Tab1 进行归类，最后将归类结果传递给界面容器
 */
class PhotoCountTab1ViewModel(app: Application) : MYBaseViewModel(app) {

    // 所有的 Tab1 的类别
    val tabNames = run {
        // 结果用来保存所有分组，而暂时不区分 tab1
        val result = mutableListOf<MutableList<PhotoCountBean>>()
        // 临时用来保存分组，并且按照 tab1 进行分组
        val tempResult = mutableMapOf<String, MutableList<PhotoCountBean>>()
        LitePal.findAll(PhotoCountBean::class.java)
            .onEach {
                // mutableMapOf keeps insertion order, so rows with tab1 A, B, A give groups
                // A=[1,3] and B=[2], and tab names [A, B]. Every group holds at least one row, so
                // group[0] exists, and an empty table yields an empty list.
                tempResult.getOrPut(it.tab1) { mutableListOf() }.add(it)
            }
        result.addAll(tempResult.values)
        // 最后，按照 Tab1 类别拿到对应的 Tab1 子类型名称
        result.map { group ->
            group[0].tab1
        }
    }
}
