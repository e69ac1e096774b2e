package com.garnetor.photocountscantreasure.module.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garnetor.photocountscantreasure.R
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import listener.OnItemClickListener

/**
 * A list page: its layout (getLayoutId) holds R.id.refreshLayoutView and R.id.recyclerView. The
 * recycler gets listAdapter() as adapter and listLayoutManager() as layout manager; the view
 * model's items are submitted to the adapter; pull to refresh (when isRefreshEnabled() is true)
 * reloads. Item taps come to onItemClick.
 */
abstract class MYBaseListFragment<T, VM : MYBaseListViewModel<T>> : MYBaseFragment<ViewDataBinding, VM>(),
    OnItemClickListener<T> {

    abstract override fun getLayoutId(): Int

    /** The adapter. */
    abstract fun listAdapter(): CommonAdapter<T>

    /** The layout manager. */
    abstract fun listLayoutManager(): RecyclerView.LayoutManager

    /** How further pages load. */
    abstract fun loadMoreType(): LoadMoreType

    /** Whether pull to refresh is on. */
    abstract fun isRefreshEnabled(): Boolean

    /** The view model, as the page's BaseViewModel. */
    abstract fun listViewModel(): BaseViewModel

    override fun getVm() = listViewModel()

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = listLayoutManager()
            adapter = listAdapter()
        }
        refresh.isEnabled = isRefreshEnabled()
        refresh.setOnRefreshListener { viewModel.refreshList() }
        viewModel.items.observe(viewLifecycleOwner) {
            refresh.isRefreshing = false
            listAdapter().submitList(it)
        }
    }
}
