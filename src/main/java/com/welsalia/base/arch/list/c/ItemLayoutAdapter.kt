package com.welsalia.base.arch.list.c

import com.garnetor.photocountscantreasure.BR
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import listener.OnItemClickListener

/** A CommonAdapter for item layout layoutId, model variable BR.viewModel and click variable BR.onItemClickListener. */
class ItemLayoutAdapter<T : Any>(listener: OnItemClickListener<T>, private val layoutId: Int) :
    CommonAdapter<T>(BR.viewModel, ListHelper.getSimpleItemCallback(), listener) {
    override fun getLayoutId() = layoutId
}
