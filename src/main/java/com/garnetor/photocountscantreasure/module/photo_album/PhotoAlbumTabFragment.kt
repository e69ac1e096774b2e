/*
 * Hosts two PhotoAlbumListFragment pages, one per photo type, in a tabbed ViewPager, and keeps the
 * view model's selected type and tabChanged flag in step with the pages and EventBus. A
 * TabChangeEvent sets the flag. Selecting a page clears it and posts a TabCheckedEvent carrying
 * the type and the flag. Back first clears a set flag in the same way, and closes the host
 * activity only once the flag is false.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoAlbumTabBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import event.TabChangeEvent
import event.TabCheckedEvent
import logging.AppLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhotoAlbumTabFragment : MYBaseFragment<FragmentPhotoAlbumTabBinding, PhotoAlbumTabViewModel>() {

    /**
     * The fragment's arguments are handed to the view model factory as its parameter.
     */
    override val viewModel by viewModel<PhotoAlbumTabViewModel> { parametersOf(arguments) }

    override fun isLazyLoad() = false

    /**
     * Called on the main thread for each posted TabChangeEvent while the fragment is registered,
     * from setupViews until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: TabChangeEvent) {
        viewModel.tabChanged.value = changeTabEvent.tabChanged
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("")

        // Paired with the unregister call in onDestroy; a new view of the same page is already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        val titleList = mutableListOf("拍照计数", "图像处理")
        val pages = mutableListOf<Fragment>()
        // Pages are added in the order of photoTypes, so page index i shows photoTypes[i] and
        // onPageSelected can map back by index.
        pages.add(
            PhotoAlbumListFragment.newInstance(
                childFragmentManager,
                viewModel.photoTypes[0]
            )
        )
        pages.add(
            PhotoAlbumListFragment.newInstance(
                childFragmentManager,
                viewModel.photoTypes[1]
            )
        )

        // With a limit of 2 and only two pages, neither list page is torn down while the other is
        // shown.
        binding.viewPager.offscreenPageLimit = titleList.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = titleList.size
            // Returns the instances built above rather than creating new ones per call.
            override fun getItem(position: Int): Fragment {
                return pages[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titleList[position]
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Switching pages ends any tab-changed state. For example, moving to page 1 sets the
            // type to photoTypes[1] = 2, clears the flag and posts TabCheckedEvent(2, false).
            override fun onPageSelected(position: Int) {
                viewModel.selectedPhotoType.value = viewModel.photoTypes[position]

                viewModel.tabChanged.value = false

                EventBus.getDefault().post(
                    TabCheckedEvent(
                        viewModel.selectedPhotoType.value!!,
                        viewModel.tabChanged.value!!
                    )
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.tabTopLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Always returns true, so the back press is consumed here in both branches.
     */
    override fun onBackPressed(): Boolean {

        if (viewModel.tabChanged.value == true) {
            viewModel.tabChanged.value = false

            EventBus.getDefault().post(
                TabCheckedEvent(
                    viewModel.selectedPhotoType.value!!,
                    viewModel.tabChanged.value!!
                )
            )
        } else {
            val hostActivity = activity
            if (hostActivity != null && !hostActivity.isFinishing) {
                hostActivity.setResult(Activity.RESULT_CANCELED)
                hostActivity.finish()
            } else {
                AppLog.d("IntentUtils activity is null or is finishing")
            }
        }
        return true
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
