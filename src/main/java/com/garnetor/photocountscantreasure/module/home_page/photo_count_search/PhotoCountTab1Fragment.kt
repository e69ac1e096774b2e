/*
 * Builds the top-level tab screen, with one page for each tab1 category that
 * PhotoCountTab1ViewModel reads from the database. Each page is a nested PhotoCountTab2Fragment.
 * The page count and the titles both come from viewModel.tabNames, so a page position is an index
 * into that list. Each child receives its position through arguments that PhotoCountTab2ViewModel
 * reads back.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoCountTab1Binding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tab1 页面容器：
 * 把全部数据按 tab1 类别分组，每个 tab1 类别对应 ViewPager 中的一个 PhotoCountTab2Fragment。
 */
class PhotoCountTab1Fragment : MYBaseFragment<FragmentPhotoCountTab1Binding, PhotoCountTab1ViewModel>() {

    /**
     * Koin supplies the ViewModel, and tabNames is computed once when it is created, so the tab
     * list does not change while the ViewModel lives.
     */
    override val viewModel: PhotoCountTab1ViewModel by viewModel()

    // 不使用 MYBaseFragment 的懒加载功能
    override fun isLazyLoad() = false

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // 数据绑定
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("")

        // 设置缓存页，一次性缓存所有 Tab 页面
        binding.viewPager.offscreenPageLimit = viewModel.tabNames.size

        // 配置 ViewPager 适配器
        binding.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = viewModel.tabNames.size

            override fun getItem(position: Int): Fragment {
                // 二级页面
                return childFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader,
                    PhotoCountTab2Fragment::class.java.name
                ).apply {
                    arguments = Bundle().apply {
                        // The key is the property name "position", the same key
                        // PhotoCountTab2ViewModel passes to getInt, so the two must stay in step.
                        putInt(
                            PhotoCountTab2ViewModel::position.name,
                            position
                        )
                    }
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return viewModel.tabNames[position]
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
                super.setPrimaryItem(container, position, any)
            }
        }
        // 将 ViewPager 和 TabLayout 关联
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

}
