/*
 * Builds the second-level tab screen inside one tab1 page. Koin builds its ViewModel from this
 * fragment's arguments, and that ViewModel lists the tab2 names under this tab1. Each name becomes
 * a page holding a PhotoCountListFragment. The titles, the page count and the name passed to each
 * list page all come from the same typeNames list, so they stay aligned by index.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoCountTab2Binding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhotoCountTab2Fragment : MYBaseFragment<FragmentPhotoCountTab2Binding, PhotoCountTab2ViewModel>() {

    companion object{
        const val INITIAL_POSITION = 0
    }
    /**
     * parametersOf(arguments) hands the Bundle set by PhotoCountTab1Fragment, which must contain
     * the position key, to the ViewModel's bundle parameter.
     */
    override val viewModel: PhotoCountTab2ViewModel by viewModel { parametersOf(arguments) }

    // 不使用 MYBaseFragment 的懒加载功能
    override fun isLazyLoad() = false

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // 数据绑定
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("")

        // 设置缓存页，一次性缓存所有数据页面
        binding.viewPager.offscreenPageLimit = viewModel.typeNames.size

        // 配置 ViewPager 适配器
        binding.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = viewModel.typeNames.size

            override fun getItem(position: Int) = childFragmentManager.fragmentFactory.instantiate(
                requireContext().classLoader,
                PhotoCountListFragment::class.java.name
            ).apply {
                val typeName = viewModel.typeNames[position]
                // The tab2 name is stored under the key named after PhotoCountBean's tab2
                // property, that is "tab2".
                arguments = Bundle().apply {
                    putString(
                        PhotoCountBean::tab2.name,
                        typeName
                    )
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return viewModel.typeNames[position]
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
                super.setPrimaryItem(container, position, any)
            }
        }
        // 将 ViewPager 和 TabLayout 关联
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The tab adapter is installed after the ViewPager link is in place, and it is given this
        // fragment.
        binding.tabLayout.setTabAdapter(PhotoCountTabProvider(this))
    }

}
