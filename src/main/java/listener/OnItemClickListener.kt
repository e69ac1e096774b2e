package listener

import android.view.View

/** A tap on a list item: the item's root view, the tapped view, the item and its position. */
interface OnItemClickListener<in T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
