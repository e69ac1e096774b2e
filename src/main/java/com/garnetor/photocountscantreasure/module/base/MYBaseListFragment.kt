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
 * recycler gets v() as adapter and t() as layout manager; the view model's items are submitted to
 * the adapter; pull to refresh (when l() is true) reloads. Item taps come to onItemClick.
 */
abstract class MYBaseListFragment<T, VM : MYBaseListViewModel<T>> : MYBaseFragment<ViewDataBinding, VM>(),
    OnItemClickListener<T> {

    abstract override fun getLayoutId(): Int

    /** The adapter. */
    abstract fun v(): CommonAdapter<T>

    /** The layout manager. */
    abstract fun t(): RecyclerView.LayoutManager

    /** How further pages load. */
    abstract fun u(): LoadMoreType

    /** Whether pull to refresh is on. */
    abstract fun l(): Boolean

    /** The view model, as the page's BaseViewModel. */
    abstract fun q(): BaseViewModel

    override fun getVm() = q()

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = t()
            adapter = v()
        }
        refresh.isEnabled = l()
        refresh.setOnRefreshListener { viewModel.q() }
        viewModel.items.observe(viewLifecycleOwner) {
            refresh.isRefreshing = false
            v().submitList(it)
        }
    }
}
