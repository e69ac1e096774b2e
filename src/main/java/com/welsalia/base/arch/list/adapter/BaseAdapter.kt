package com.welsalia.base.arch.list.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list adapter; getActionCallback is the action its item views may trigger (none by default). */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    open fun getActionCallback(): ActionCallback? = null

    interface ActionCallback {
        fun onAction()
    }
}
