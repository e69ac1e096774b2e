package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnetor.photocountscantreasure.BR
import listener.OnItemClickListener

/**
 * Inflates getLayoutId() through data binding for each item, sets the item as variable BR_model
 * and, when a listener is given, a click listener for the item as variable BR_click and on the
 * item's root.
 */
abstract class CommonAdapter<T>(
    private val BR_model: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val listener: OnItemClickListener<T>?,
    private val BR_click: Int = BR.onItemClickListener
) : BaseAdapter<T, CommonAdapter.BindingHolder>(diffCallback) {

    abstract fun getLayoutId(): Int

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
    )

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(BR_model, item)
        if (listener != null) {
            val click = View.OnClickListener { listener.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition) }
            holder.binding.setVariable(BR_click, click)
            holder.itemView.setOnClickListener(click)
        }
        holder.binding.executePendingBindings()
    }
}
