/*
 * Shows the photo-count items of one category in a three-column grid and starts a counting task
 * when one is tapped. The fragment's arguments are passed to the view model through Koin's
 * parametersOf, and the view model reads its category from that Bundle. setupViews sets the
 * data-binding variables and then starts the first load, which fills the adapter returned by
 * listAdapter. A tap goes through a permission request, which is also given a StartCountTask built
 * from this fragment and the tapped item.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.garnetor.photocountscantreasure.databinding.PhotoCountFragmentListBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhotoCountListFragment() : MYBaseListFragment<PhotoCountBean, PhotoCountListViewModel>() {

    /**
     * The delegate is lazy, so parametersOf(arguments) runs on first access.
     * PhotoCountListViewModel takes a Bundle and reads tab2 from it, so the arguments should be
     * set before this is read.
     */
    override val viewModel by viewModel<PhotoCountListViewModel>() {
        parametersOf(arguments)
    }
    /**
     * A single adapter is kept for the fragment and returned by listAdapter; each item is inflated
     * from item_photo_count_bean.
     */
    val adapter = com.welsalia.base.arch.list.c.ItemLayoutAdapter<PhotoCountBean>(this, R.layout.item_photo_count_bean)

    override fun listAdapter(): CommonAdapter<PhotoCountBean> {
        return adapter
    }

    override fun listLayoutManager(): RecyclerView.LayoutManager {
        // Three columns per row, the groups of three that the click handler's comment refers to.
        return GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
    }

    override fun loadMoreType(): LoadMoreType {
        // The view model returns its whole query result at once, so no paging is set up.
        return LoadMoreType.NONE
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun listViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        const val FIRST_PAGE_INDEX = 0
    }

    override fun getLayoutId() = R.layout.photo_count_fragment_list

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        (binding as PhotoCountFragmentListBinding).lifecycleOwner = viewLifecycleOwner
        (binding as PhotoCountFragmentListBinding).page = this@PhotoCountListFragment
        (binding as PhotoCountFragmentListBinding).viewModel = viewModel
        // The first load starts only after the binding has its lifecycle owner, page and
        // viewModel.
        viewModel.firstLoad()
        // Clears the title; the safe call skips this when topBar is null.
        topBar?.setTitle("")
    }


    /**
     * The permissions asked for depend on the API level: from TIRAMISU on, READ_MEDIA_IMAGES takes
     * the place of the read and write storage pair. The first text explains why camera and storage
     * access are needed, and the second says the task cannot continue without them.
     */
    override fun onItemClick(itemView: View, view: View, item: PhotoCountBean, position: Int) {
        // 在3个一组的网格里面点击了其中任意一个按钮，开始进行拍照计数
        com.welsalia.permission.PermissionRequester.request(
            requireActivity(),
            // What the counting camera checks: photos are READ_MEDIA_IMAGES from Android 13 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            else listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "相机权限提示:\n" +
                    "为了实现拍照计数需要获取相机权限\n" +
                    "存储权限授权提示:\n" +
                    "为了实现读取手机的图片、音频、视频，以及将文件存储在手机上的功能，要访问您的存储权限，您如果拒绝开启，将无法使用上述功能。",
            "未获得权限,无法继续!",
            NoOpAction,
            FalseSupplier,
            StartCountTask(this, item)
        )
    }
}
