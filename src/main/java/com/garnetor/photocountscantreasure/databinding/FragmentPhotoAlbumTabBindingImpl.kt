/*
 * Binds the album tab screen: it observes viewModel.tabChanged to label the boundView2 toggle and
 * sends clicks on the back row and the toggle to the page. The setters and the LiveData callback
 * OR dirty bits under the lock. executeBindings takes and clears them, then rebuilds the label for
 * mask 0xd and attaches listeners for 0x8. A toggle click writes tabChanged back to the view
 * model, so the observer marks bit 0x1 and the next pass relabels, and it also posts a
 * TabCheckedEvent on the default EventBus. The tab layout and view pager are handed to the base
 * class and get no bindings here.
 */
package com.garnetor.photocountscantreasure.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import cn.seldenix.open.count.R
import com.google.android.material.tabs.TabLayout
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabFragment
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabViewModel
import org.greenrobot.eventbus.EventBus
import event.TabCheckedEvent
import callback.BindingClickListener
import clickbinding.ViewClickBinder

/**
 * Binds the album tab screen: a back row and a text toggle whose label follows
 * viewModel.tabChanged. The 1 passed up is the single observed LiveData slot, with tabChanged at
 * 0.
 */
class FragmentPhotoAlbumTabBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPhotoAlbumTabBinding(
    bindingComponent,
    root,
    1,
    bindings[3] as TabLayout,
    bindings[4] as ViewPager
), BindingClickListener.ClickHandler {

    // view fields
    private val boundView0: FrameLayout
    private val boundView1: LinearLayout
    private val boundView2: TextView
    /**
     * callback5 carries id 2 (the toggle) and callback4 carries id 1 (back).
     */
    private val callback5: View.OnClickListener
    private val callback4: View.OnClickListener

    /**
     * Dirty bits are 0x1 tabChanged changed, 0x2 page set, 0x4 view model set and 0x8 full rebind.
     * All bits start set until invalidateAll.
     */
    private var dirtyFlags: Long = -1

    /**
     * invalidateAll runs after the views and callbacks are assigned, so the first pass finds them
     * all.
     */
    init {
        boundView0 = bindings[0] as FrameLayout
        boundView0.setTag(null)
        boundView1 = bindings[1] as LinearLayout
        boundView1.setTag(null)
        boundView2 = bindings[2] as TextView
        boundView2.setTag(null)
        setRootTag(root)
        callback5 = BindingClickListener(this, 2)
        callback4 = BindingClickListener(this, 1)
        invalidateAll()
    }

    /**
     * There are 5 slots: 0 to 2 are the tagged views, and 3 and 4 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    /**
     * Bit 0x8 is in both 0xd and 0x8, so a full rebind redoes the label and the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> {
                setPage(variable as PhotoAlbumTabFragment?)
                return true
            }
            BR.viewModel -> {
                setViewModel(variable as PhotoAlbumTabViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * No section in executeBindings tests 0x2. Clicks read mPage when they happen, so a new page
     * takes effect without a rebind.
     */
    override fun setPage(Page: PhotoAlbumTabFragment?) {
        mPage = Page
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is in 0xd, so a new view model re-registers and re-reads tabChanged.
     */
    override fun setViewModel(viewModel: PhotoAlbumTabViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTabChanged(`object` as MutableLiveData<Boolean>?, fieldId)
        }
        return false
    }

    /**
     * Only BR._all sets bit 0x1; any other field id returns false.
     */
    private fun onChangeViewModelTabChanged(viewModelTabChanged: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Flags are copied and cleared together under the lock, so a toggle during this pass is picked
     * up by the next one.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var ViewModelTabChangedAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged3: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged4: String? = null
        val ViewModel = mViewModel
        // 0xd covers a tabChanged change, a new view model or a full rebind. A page change alone
        // leaves the label as it is.
        if ((dirtyFlagsLocal and 0xdL) != 0L) {
            val viewModelTabChanged = if (ViewModel != null) ViewModel.tabChanged else null
            // Slot 0 follows the current model's tabChanged, so a replaced view model stops
            // driving the label.
            updateLiveDataRegistration(0, viewModelTabChanged)
            val AndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged = viewModelTabChanged?.getValue()
            // safeUnbox maps a null or unset tabChanged to false, so the label then shows the
            // second literal.
            val AndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged1 = ViewDataBinding.safeUnbox(AndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged)
            if ((dirtyFlagsLocal and 0xdL) != 0L) {
                dirtyFlagsLocal =
                    if (AndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged1) dirtyFlagsLocal or 0x20L else dirtyFlagsLocal or 0x10L
            }
            ViewModelTabChangedAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged3 =
                AndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged1
            // true gives the first literal; false, or null after safeUnbox, gives the second.
            androidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged4 = if (ViewModelTabChangedAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged3) "取消" else "管理"
        }
        // The callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlagsLocal and 0x8L) != 0L) {
            ViewClickBinder.setClickListener(boundView1, callback4)
            ViewClickBinder.setClickListener(boundView2, callback5)
        }
        if ((dirtyFlagsLocal and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(boundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged4)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // Id 1 goes back and id 2 flips the toggle. With no page set, both clicks do nothing.
        when (sourceId) {
            1 -> {
                val Page = mPage
                // Page != null
                Page?.onClickBack()
            }
            2 -> {
                val Page = mPage
                // Page != null
                if (Page != null) {
                    // Flips tabChanged first and then builds TabCheckedEvent, so the event carries
                    // the new state along with the selected photo type. Both values are read with
                    // !!, so they must be set before the toggle is clicked.
                    val AndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged =
                        Page.viewModel.tabChanged.value
                    // Writing the LiveData here fires its observer, which sets bit 0x1 through
                    // onChangeViewModelTabChanged, so the label updates on the next pass.
                    Page.viewModel.tabChanged.value = !AndroidxDatabindingViewDataBindingSafeUnboxViewModelTabChanged!!
                    EventBus.getDefault().post(
                        TabCheckedEvent(
                            Page.viewModel.selectedPhotoType.value!!,
                            Page.viewModel.tabChanged.value!!
                        )
                    )
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.tabTopLayout, 3)
            sViewsWithIds.put(R.id.viewPager, 4)
        }
    }
}
