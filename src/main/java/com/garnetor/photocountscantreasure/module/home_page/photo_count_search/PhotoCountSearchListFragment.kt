/*
 * A search page that shows, in a three-column grid, the saved photo-count items whose typeName
 * contains the current keyword. It also places PhotoCountTab1Fragment in its photoCountTab
 * container. setupViews binds the layout and starts a first load. It then observes searchKeyword
 * and refreshes the list each time that value becomes non-empty. Tapping a result does nothing on
 * this page.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.garnetor.photocountscantreasure.databinding.PhotoCountSearchFragmentListBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoCountSearchListFragment() : MYBaseListFragment<PhotoCountBean, PhotoCountSearchListViewModel>() {

    /**
     * Created without parameters, unlike the category list's view model. The layout gets it, and
     * its searchKeyword, through the binding's viewModel variable.
     */
    override val viewModel by viewModel<PhotoCountSearchListViewModel>()
    /**
     * Uses the same item layout as the category list.
     */
    val adapter = com.welsalia.base.arch.list.c.ItemLayoutAdapter<PhotoCountBean>(this, R.layout.item_photo_count_bean)

    override fun listAdapter(): CommonAdapter<PhotoCountBean> {
        return adapter
    }

    override fun listLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
    }

    override fun loadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun listViewModel(): BaseViewModel {
        return viewModel
    }

    companion object{
        const val FIRST_PAGE_INDEX = 0
    }

    override fun getLayoutId() = R.layout.photo_count_search_fragment_list

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The casts below match the binding class generated for photo_count_search_fragment_list.
        super.setupViews(view, savedInstanceState)
        (binding as PhotoCountSearchFragmentListBinding).lifecycleOwner = viewLifecycleOwner
        (binding as PhotoCountSearchFragmentListBinding).page = this@PhotoCountSearchListFragment
        (binding as PhotoCountSearchFragmentListBinding).viewModel = viewModel
        viewModel.firstLoad()
        // Clears the title; the safe call skips this when topBar is null.
        topBar?.setTitle("")

        // The category tabs go into this page's own container, photoCountTab.
        childFragmentManager.beginTransaction().replace(R.id.photoCountTab,PhotoCountTab1Fragment()).commit()

        // 观察搜索关键字的变化
        viewModel.searchKeyword.observe(viewLifecycleOwner,FunctionObserver {
            // 搜索关键字非空时执行搜索操作
            if (!(it.isNullOrEmpty() || it == "")) {
                // LiveData hands an observer its current value when the observer becomes active.
                // The check stops the initial empty keyword from causing a refresh. Clearing the
                // keyword also causes no refresh, so the last results stay on screen.
                viewModel.refreshList() // 调用方法执行搜索
            }
        })
    }


    /** The title bar's 取消 button (binding_4): closes the page. */
    fun onViewClick() = onClickBack()

    /**
     * Left empty: tapping a search result starts nothing.
     */
    override fun onItemClick(itemView: View, view: View, item: PhotoCountBean, position: Int) {

    }


}
