/*
 * Kind 0 replays the result activity's circle-style click. Any other kind treats target as a
 * Ref.ObjectRef and detaches its view from the parent, doing nothing when the element is null or
 * has no ViewGroup parent.
 */
package cn.seldenix.open.count.activity

import android.view.View
import android.view.ViewGroup
import cn.seldenix.open.count.R
import com.welsalia.common.widget.SearchDemoEntranceView
import kotlin.jvm.internal.Ref

class RemoveViewClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            0 -> (target as PtCountResultActivity).findViewById<View>(R.id.circleStyle).callOnClick()
            else -> (target as Ref.ObjectRef<*>).let {
                ((it.element as SearchDemoEntranceView?)?.parent as? ViewGroup)?.removeView(it.element as View)
            }
        }
    }
}
