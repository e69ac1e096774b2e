/*
 * Turns the view model's partitionIndex and imageBeans LiveData and the page reference into tab
 * backgrounds, helper view visibility, a preview image and click actions. The setters and the
 * LiveData callbacks OR bits into dirtyFlags under the object lock and then ask for a rebind.
 * executeBindings takes and clears those bits in one step and redoes only the sections whose masks
 * they hit. Clicks on the back row and the five tabs come back through _internalCallbackOnClick by
 * source id. The start button gets a cached Function0Impl that reads the view model when it is
 * clicked.
 */
package com.garnetor.photocountscantreasure.databinding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.PageStarter
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionFragment
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewFragment
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import bindingadapter.ViewBindingHelper
import callback.BindingClickListener
import clickbinding.ViewClickBinder

/**
 * Binds the partition screen. Five type tabs take their highlight and helper views from
 * viewModel.partitionIndex, a preview shows the first image of imageBeans, and clicks go to the page. The 2 passed
 * up is the number of observed LiveData slots: 0 for partitionIndex, 1 for imageBeans.
 */
class FragmentPartitionBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPartitionBinding(
    bindingComponent,
    root,
    2,
    bindings[2] as ImageView,
    bindings[14] as QMUIRoundLinearLayout,
    bindings[13] as LinearLayout
), BindingClickListener.ClickHandler {

    /**
     * Cached so each rebind reuses one Function0Impl instead of allocating a new one; setValue
     * points it at the current page.
     */
    private var pageOnClickStartFunction: Function0Impl? = null

    // view fields
    private val boundView0: RelativeLayout
    private val boundView1: LinearLayout
    private val boundView10: TextView
    private val boundView11: TextView
    private val boundView12: QMUIRoundButton
    /**
     * executeBindings shows boundView3 for index 0 or 2 and boundView4 for index 1 or 2.
     */
    private val boundView3: View
    private val boundView4: View
    /**
     * boundView5 and boundView6 are shown only while the index is 3.
     */
    private val boundView5: LinearLayout
    private val boundView6: LinearLayout
    private val boundView7: TextView
    private val boundView8: TextView
    private val boundView9: TextView

    /**
     * Each listener carries a source id from 1 to 6, and _internalCallbackOnClick acts on that id,
     * not on the field name: callback14 carries 1 (back) and callback15 carries 2 (tab 0).
     */
    private val callback15: View.OnClickListener
    private val callback19: View.OnClickListener
    private val callback16: View.OnClickListener
    private val callback17: View.OnClickListener
    private val callback14: View.OnClickListener
    private val callback18: View.OnClickListener

    /**
     * Dirty bits are 0x1 partitionIndex changed, 0x2 image list changed, 0x4 page set, 0x8 view model set
     * and 0x10 full rebind. The field starts with every bit set, so nothing counts as bound until
     * invalidateAll sets the full-rebind bit.
     */
    private var dirtyFlags: Long = -1

    /**
     * Each slot from mapBindings is cast to its view type and its layout tag is cleared.
     * invalidateAll runs last, so the first executeBindings finds every view and callback already
     * assigned.
     */
    init {
        imagePartition.setTag(null)
        boundView0 = bindings[0] as RelativeLayout
        boundView0.setTag(null)
        boundView1 = bindings[1] as LinearLayout
        boundView1.setTag(null)
        boundView10 = bindings[10] as TextView
        boundView10.setTag(null)
        boundView11 = bindings[11] as TextView
        boundView11.setTag(null)
        boundView12 = bindings[12] as QMUIRoundButton
        boundView12.setTag(null)
        boundView3 = bindings[3] as View
        boundView3.setTag(null)
        boundView4 = bindings[4] as View
        boundView4.setTag(null)
        boundView5 = bindings[5] as LinearLayout
        boundView5.setTag(null)
        boundView6 = bindings[6] as LinearLayout
        boundView6.setTag(null)
        boundView7 = bindings[7] as TextView
        boundView7.setTag(null)
        boundView8 = bindings[8] as TextView
        boundView8.setTag(null)
        boundView9 = bindings[9] as TextView
        boundView9.setTag(null)
        setRootTag(root)
        callback15 = BindingClickListener(this, 2)
        callback19 = BindingClickListener(this, 6)
        callback16 = BindingClickListener(this, 3)
        callback17 = BindingClickListener(this, 4)
        callback14 = BindingClickListener(this, 1)
        callback18 = BindingClickListener(this, 5)
        invalidateAll()
    }

    /**
     * There are 15 slots: 0 to 12 are the tagged views, and 13 and 14 come from sViewsWithIds and
     * go to the base class.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    /**
     * This replaces the flags rather than ORing into them. Every section mask in executeBindings
     * (0x14, 0x1b, 0x19, 0x1a, 0x10) includes 0x10, so a full rebind redoes every section.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * This is true while any bit is set, which includes the -1 the field starts with.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * It returns false for any other id, so the caller knows this binding holds no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> {
                setPage(variable as PartitionFragment?)
                return true
            }
            BR.viewModel -> {
                setViewModel(variable as PartitionViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 is only in mask 0x14, so a new page rebuilds the start action and leaves the tab
     * visuals alone.
     */
    override fun setPage(Page: PartitionFragment?) {
        mPage = Page
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers both
     * LiveData fields.
     */
    override fun setViewModel(viewModel: PartitionViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is partitionIndex and 1 is
     * imageBeans. The base class schedules a rebind only when this returns true.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPartitionIndex(`object` as MutableLiveData<Int>?, fieldId)
            1 -> return onChangeViewModelImageBeans(`object` as MutableLiveData<List<ImageBean>>?, fieldId)
        }
        return false
    }

    /**
     * Only BR._all sets the bit; any other field id returns false and changes nothing.
     */
    private fun onChangeViewModelPartitionIndex(viewModelPartitionIndex: MutableLiveData<Int>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelImageBeans(
        viewModelImageBeans: MutableLiveData<List<ImageBean>>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Flags are copied and cleared together under the lock, so a change that arrives during this
     * pass sets fresh bits for the next pass. Example: only partitionIndex changed, so the flags
     * are 0x1. That hits 0x1b and 0x19 but not 0x1a, so tabs update and the image is not reloaded.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var PageOnClickStartFunction: Function0Impl? = null
        var ViewModelImageBeansGet0: ImageBean? = null
        var ViewModelImageBeansGetF: String? = null
        var ViewModelPartitionIndexGet: Int
        var Drawable0: Drawable? = null
        var Drawable1: Drawable? = null
        var typeIsZero = false
        var typeIsOne = false
        var typeIsTwo = false
        var typeIsThree = false
        var Drawable2: Drawable? = null
        var Drawable3: Drawable? = null
        var Drawable4: Drawable? = null
        var showBoundView3 = false
        var showBoundView4 = false
        val Page = mPage
        val ViewModel = mViewModel
        // With a null page, PageOnClickStartFunction stays null and boundView12 gets a null click
        // action.
        if ((dirtyFlagsLocal and 0x14L) != 0L) {
            if (Page != null) {
                var startFunction = pageOnClickStartFunction
                if (startFunction == null) {
                    startFunction = Function0Impl()
                    pageOnClickStartFunction = startFunction
                }
                PageOnClickStartFunction = startFunction.setValue(Page)
            }
        }
        if ((dirtyFlagsLocal and 0x1bL) != 0L) {
            if ((dirtyFlagsLocal and 0x19L) != 0L) {
                val viewModelPartitionIndex = if (ViewModel != null) ViewModel.partitionIndex else null
                // Slot 0 is pointed at the current model's LiveData, so a replaced view model no
                // longer drives these views.
                updateLiveDataRegistration(0, viewModelPartitionIndex)
                // safeUnbox turns a missing or null partitionIndex into 0, so that case highlights the
                // first tab.
                ViewModelPartitionIndexGet = ViewDataBinding.safeUnbox(viewModelPartitionIndex?.getValue())
                // For values 0 to 4, exactly one of these flags is true. Any other value leaves
                // all five false: no tab is highlighted and every helper view is hidden.
                val viewModelPartitionIndexCast3 = ViewModelPartitionIndexGet == 3
                val viewModelPartitionIndexCast4 = ViewModelPartitionIndexGet == 4
                val viewModelPartitionIndexCast0 = ViewModelPartitionIndexGet == 0
                val viewModelPartitionIndexCast1 = ViewModelPartitionIndexGet == 1
                val viewModelPartitionIndexCast2 = ViewModelPartitionIndexGet == 2
                if ((dirtyFlagsLocal and 0x19L) != 0L) {
                    dirtyFlagsLocal =
                        if (viewModelPartitionIndexCast3) dirtyFlagsLocal or 0x1000L else dirtyFlagsLocal or 0x800L
                }
                if ((dirtyFlagsLocal and 0x19L) != 0L) {
                    dirtyFlagsLocal =
                        if (viewModelPartitionIndexCast4) dirtyFlagsLocal or 0x10000L else dirtyFlagsLocal or 0x8000L
                }
                if ((dirtyFlagsLocal and 0x19L) != 0L) {
                    dirtyFlagsLocal =
                        if (viewModelPartitionIndexCast0) dirtyFlagsLocal or 0x40L or 0x40000L else dirtyFlagsLocal or 0x20L or 0x20000L
                }
                if ((dirtyFlagsLocal and 0x19L) != 0L) {
                    dirtyFlagsLocal =
                        if (viewModelPartitionIndexCast1) dirtyFlagsLocal or 0x400L or 0x4000L else dirtyFlagsLocal or 0x200L or 0x2000L
                }
                if ((dirtyFlagsLocal and 0x19L) != 0L) {
                    dirtyFlagsLocal =
                        if (viewModelPartitionIndexCast2) dirtyFlagsLocal or 0x100L else dirtyFlagsLocal or 0x80L
                }
                // A tab gets the selected drawable only when its index matches; otherwise null
                // clears its background. Index 0 maps to boundView7, 1 to boundView8, 2 to
                // boundView9, 3 to boundView10 and 4 to boundView11, the same order as click ids 2
                // to 6.
                Drawable0 = if (viewModelPartitionIndexCast3) AppCompatResources.getDrawable(
                    boundView10.context,
                    R.drawable.bg_partition_type_selected
                ) else null
                Drawable1 = if (viewModelPartitionIndexCast4) AppCompatResources.getDrawable(
                    boundView11.context,
                    R.drawable.bg_partition_type_selected
                ) else null
                Drawable2 = if (viewModelPartitionIndexCast0) AppCompatResources.getDrawable(
                    boundView7.context,
                    R.drawable.bg_partition_type_selected
                ) else null
                Drawable3 = if (viewModelPartitionIndexCast1) AppCompatResources.getDrawable(
                    boundView8.context,
                    R.drawable.bg_partition_type_selected
                ) else null
                Drawable4 = if (viewModelPartitionIndexCast2) AppCompatResources.getDrawable(
                    boundView9.context,
                    R.drawable.bg_partition_type_selected
                ) else null
                typeIsZero = viewModelPartitionIndexCast0
                typeIsOne = viewModelPartitionIndexCast1
                typeIsTwo = viewModelPartitionIndexCast2
                typeIsThree = viewModelPartitionIndexCast3
            }
            if ((dirtyFlagsLocal and 0x1aL) != 0L) {
                val viewModelImageBeans =
                    if (ViewModel != null) ViewModel.imageBeans else null
                // Slot 1 follows the current model's image list in the same way slot 0 follows the
                // index.
                updateLiveDataRegistration(1, viewModelImageBeans)
                val viewModelImageBeansGet = viewModelImageBeans?.getValue()
                // getFromList gives null for an index outside the list, so an empty or null list
                // leads to a null path.
                ViewModelImageBeansGet0 = viewModelImageBeansGet?.let {
                    ViewDataBinding.getFromList(
                        it,
                        0
                    )
                }
                ViewModelImageBeansGetF = ViewModelImageBeansGet0?.path
            }
        }
        // Worked cases: index 2 shows both boundView3 and boundView4, index 0 shows only
        // boundView3, index 1 shows only boundView4, and index 3 or 4 hides both.
        if ((dirtyFlagsLocal and 0x19L) != 0L) {
            showBoundView4 = typeIsOne || typeIsTwo
            showBoundView3 = typeIsZero || typeIsTwo
        }
        if ((dirtyFlagsLocal and 0x1aL) != 0L) {
            // This runs on image changes, a new view model and full rebinds, but not when only the
            // index changes.
            ViewBindingHelper.loadImage(imagePartition, ViewModelImageBeansGetF)
        }
        // The callbacks are fixed fields, so they are attached only on a full rebind.
        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            ViewClickBinder.setClickListener(boundView1, callback14)
            ViewClickBinder.setClickListener(boundView10, callback18)
            ViewClickBinder.setClickListener(boundView11, callback19)
            ViewClickBinder.setClickListener(boundView7, callback15)
            ViewClickBinder.setClickListener(boundView8, callback16)
            ViewClickBinder.setClickListener(boundView9, callback17)
        }
        if ((dirtyFlagsLocal and 0x19L) != 0L) {
            ViewBindingAdapter.setBackground(boundView10, Drawable0)
            ViewBindingAdapter.setBackground(boundView11, Drawable1)
            ViewBindingHelper.setVisible(boundView3, showBoundView3)
            ViewBindingHelper.setVisible(boundView4, showBoundView4)
            ViewBindingHelper.setVisible(boundView5, typeIsThree)
            ViewBindingHelper.setVisible(boundView6, typeIsThree)
            ViewBindingAdapter.setBackground(boundView7, Drawable2)
            ViewBindingAdapter.setBackground(boundView8, Drawable3)
            ViewBindingAdapter.setBackground(boundView9, Drawable4)
        }
        if ((dirtyFlagsLocal and 0x14L) != 0L) {
            // This follows the page bits, so the button action is replaced whenever the page is
            // set.
            ViewBindingHelper.setClickAction(boundView12, PageOnClickStartFunction)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // Id 1 goes back, and ids 2 to 6 select tab id minus 2. With no page set, the click does
        // nothing.
        when (sourceId) {
            1 -> {
                val Page = mPage
                // Page != null
                Page?.onClickBack()
            }
            2 -> {
                val Page = mPage
                // Page != null
                Page?.setSelectedIndex(0)
            }
            3 -> {
                val Page = mPage
                // Page != null
                Page?.setSelectedIndex(1)
            }
            4 -> {
                val Page = mPage
                // Page != null
                Page?.setSelectedIndex(2)
            }
            5 -> {
                val Page = mPage
                // Page != null
                Page?.setSelectedIndex(3)
            }
            6 -> {
                val Page = mPage
                // Page != null
                Page?.setSelectedIndex(4)
            }
        }
    }

    /**
     * Start action for boundView12. It passes the image list on, launches the next screen,
     * then finishes the host activity.
     */
    class Function0Impl : Function0<Unit> {
        private var value: PartitionFragment? = null
        /**
         * The list and the index are read when the button is clicked, not when the binding ran, so
         * they reflect the latest state.
         */
        override fun invoke(): Unit {
            val imageBeans = value!!.viewModel.imageBeans.value
            val bundle = Bundle().apply {
                // The list is cast to ArrayList for the parcelable extra, so imageBeans
                // must hold an ArrayList.
                putParcelableArrayList("INTENT_PUZZLE_IMAGEBEAN_LIST", imageBeans as ArrayList<ImageBean>)
            }
            // Index 4 opens CroppingFragment with no index extra. Any other index opens
            // PartitionPreviewFragment with INTENT_PARTITION_INDEX, and that branch unwraps
            // partitionIndex with !!, so the index must be set.
            if (value!!.viewModel.partitionIndex.value != 4) {
                bundle.putInt(
                    "INTENT_PARTITION_INDEX",
                    value!!.viewModel.partitionIndex.value!!
                )
                val launcher = PageStarter(value!!)
                launcher.extras.putAll(bundle)
                PageStarter.startInContainer(launcher, PartitionPreviewFragment::class.java)
            } else {
                val launcher = PageStarter(value!!)
                launcher.extras.putAll(bundle)
                PageStarter.startInContainer(launcher, CroppingFragment::class.java)
            }
            // finish runs after the start call. A fragment with no activity finishes nothing.
            value!!.activity?.finish()
        }

        /**
         * It returns null for a null page, so executeBindings then passes no action to
         * boundView12.
         */
        fun setValue(value: PartitionFragment?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These ids belong to views without binding tags and are mapped to slots 13 and 14, which
         * the constructor casts and passes to the base class.
         */
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.title_bar, 13)
            sViewsWithIds.put(R.id.partition_tools, 14)
        }
    }
}
