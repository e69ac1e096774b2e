package com.welsalia.base.arch.list.c

import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import listener.OnItemClickListener

/** A CommonAdapter for item layout layoutId, model variable 22 and click variable 16. */
class ItemLayoutAdapter<T : Any>(listener: OnItemClickListener<T>, private val layoutId: Int) :
    CommonAdapter<T>(22, ListHelper.getSimpleItemCallback(), listener) {
    override fun getLayoutId() = layoutId
}
