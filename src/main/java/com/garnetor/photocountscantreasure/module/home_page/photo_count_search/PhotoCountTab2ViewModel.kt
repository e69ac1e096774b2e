/*
 * Computes the tab2 names for one tab1 page. It regroups all rows by tab1 exactly as
 * PhotoCountTab1ViewModel does, picks the group at position, then groups those rows by tab2 in
 * first-seen order.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Application
import android.os.Bundle
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import org.litepal.LitePal

class PhotoCountTab2ViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    // 一级页面坐标
    val position: Int = bundle.getInt(PhotoCountTab2ViewModel::position.name)
    // 所有的 Tab2 的类别
    val typeNames = run {
        // 结果用来保存所有满足这个 position 的分组，而暂时不区分 tab2
        val result = mutableListOf<PhotoCountBean>()
        // 临时用来保存分组，并且按照 tab1 进行分组
        val tempResult = mutableMapOf<String, MutableList<PhotoCountBean>>()
        LitePal.findAll(PhotoCountBean::class.java)
            .onEach {
                tempResult.getOrPut(it.tab1) { mutableListOf() }.add(it)
            }
        // Picking the group by index matches the parent's tabs only because both ViewModels query
        // the same table and group in insertion order. A position that is not below the number of
        // tab1 groups throws IndexOutOfBoundsException.
        result.addAll(tempResult.values.toList()[position])


        val tab2Groups = mutableListOf<MutableList<PhotoCountBean>>()
        val byTab2 = mutableMapOf<String, MutableList<PhotoCountBean>>()
        result.onEach {
            byTab2.getOrPut(it.tab2) { mutableListOf() }.add(it)
        }
        tab2Groups.addAll(byTab2.values)
        // 最后，按照 Tab2 类别拿到对应的 Tab2 子类型名称
        tab2Groups.map { group ->
            group[0].tab2
        }

    }


}
