/*
 * Wires the template list screen to MYBaseListFragment: the layout, an ItemLayoutAdapter, a
 * vertical LinearLayoutManager and the view model that loads the list. Paging and refresh are both
 * turned off, so the one load comes from firstLoad once the bindings are set. Taps on rows do
 * nothing.
 */
package com.garnetor.photocountscantreasure.module.test_tab.test_list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.bean.Test
import com.garnetor.photocountscantreasure.databinding.TestFragmentListBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseListFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The template's list page over test_fragment_list. */
class TestListFragment : MYBaseListFragment<Test, TestListViewModel>() {

    /**
     * Resolved lazily through Koin on first use.
     */
    override val viewModel by viewModel<TestListViewModel>()

    /** Test has no fields and no row layout: the list stays empty, so no row is inflated. */
    val adapter = com.welsalia.base.arch.list.c.ItemLayoutAdapter<Test>(this, 0)

    override fun getLayoutId() = R.layout.test_fragment_list

    /**
     * Gives the base class the adapter that is built once with the fragment.
     */
    override fun listAdapter(): CommonAdapter<Test> = adapter

    override fun listLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * With no load more and no pull to refresh, only firstLoad ever starts a load on this page.
     */
    override fun loadMoreType() = LoadMoreType.NONE

    override fun isRefreshEnabled() = false

    override fun listViewModel(): BaseViewModel = viewModel

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        (binding as TestFragmentListBinding).page = this
        (binding as TestFragmentListBinding).viewModel = viewModel
        // Called after the page and view model are bound, so the layout can show the load's state.
        viewModel.firstLoad()
    }

    /**
     * Rows take no taps.
     */
    override fun onItemClick(itemView: View, view: View, item: Test, position: Int) {}
}
