/*
 * Binds the photo-flow fragment's layout: a root frame, a clickable back row, three action text
 * views and a ViewPager2, each clickable view tied to a numbered click callback. The constructor
 * maps the six views, creates four BindingClickListener instances that route back to
 * _internalCallbackOnClick by id, and invalidates everything so the first executeBindings pass
 * applies styles and listeners. setPage stores the fragment that the click handlers read when a
 * click happens. The handlers find the album item now shown through the page's view model and
 * pager, then go back, ask before deleting, share, or request storage permissions before saving.
 */
package com.garnetor.photocountscantreasure.databinding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.permission.PermissionRequester
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper
import com.garnetor.photocountscantreasure.data.adapter.DialogHelper
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.module.photo_album.DeleteCurrentPhotoLauncher
import com.garnetor.photocountscantreasure.module.photo_album.PermissionDeniedToast
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.NoOpAction
import com.garnetor.photocountscantreasure.module.photo_album.PhotoFlowFragment
import com.garnetor.photocountscantreasure.module.photo_album.PhotoFlowViewModel
import com.garnetor.photocountscantreasure.module.photo_album.SavePhotoLauncher
import callback.BindingClickListener
import clickbinding.ViewClickBinder
import java.io.File

class FragmentPhotoFlowBindingImpl : FragmentPhotoFlowBinding, BindingClickListener.ClickHandler {

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4; 0x4 marks a full rebind and 0x1 a page change.
     */
    private var mDirtyFlags = -1L
    private val boundView0: FrameLayout
    private val boundView1: LinearLayout
    private val callback12: View.OnClickListener
    private val boundView2: TextView
    private val boundView3: TextView
    private val callback10: View.OnClickListener
    private val boundView4: TextView
    private val callback11: View.OnClickListener
    private val callback13: View.OnClickListener

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the pager's id to slot 5 so mapBindings stores it there even though it has no
         * binding expression; slots 0 to 4 hold the views found by their binding tags.
         */
        private val viewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            viewsWithIds!!.put(R.id.view_pager_2, 5)
        }
    }

    /**
     * Six slots are requested: 0 to 4 for the bound views and 5 for the pager.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 6, includes, viewsWithIds)
    )

    /**
     * The pager in slot 5 goes to the superclass, and each bound view's tag is cleared once it has
     * been looked up.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        0,
        bindings[5] as ViewPager2
    ) {
        boundView0 = bindings[0] as FrameLayout
        boundView0.setTag(null)
        boundView1 = bindings[1] as LinearLayout
        boundView1.setTag(null)
        boundView2 = bindings[2] as TextView
        boundView2.setTag(null)
        boundView3 = bindings[3] as TextView
        boundView3.setTag(null)
        boundView4 = bindings[4] as TextView
        boundView4.setTag(null)
        setRootTag(root)
        // The ids 1 to 4 given here must match the branches of _internalCallbackOnClick.
        callback12 = BindingClickListener(this, 3)
        callback13 = BindingClickListener(this, 4)
        callback10 = BindingClickListener(this, 1)
        callback11 = BindingClickListener(this, 2)
        // Must come after the listeners are created, because the first executeBindings installs
        // them.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4 rather than adding to them, so the next pass is a full
            // rebind.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for any id other than page or viewModel, telling the caller this layout does
     * not own that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 17: page variable, 22: viewModel variable
        if (BR.page == variableId) {
            setPage(variable as PhotoFlowFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as PhotoFlowViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: PhotoFlowViewModel?) {

        this.mViewModel = ViewModel
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Sets bit 0x1, but executeBindings only acts on 0x4, so the page never changes any view; the
     * handlers read mPage when clicked.
     */
    override fun setPage(Page: PhotoFlowFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during the pass marks
     * a new rebind instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // After setPage alone dirtyFlags is 0x1, and 0x1 and 0x4 gives 0, so styles and listeners
        // are applied again only after invalidateAll.
        if (dirtyFlags and 0x4L != 0L) {
            ViewClickBinder.setClickListener(this.boundView1, callback10)
            com.garnetor.photocountscantreasure.data.adapter.AlbumHelper.applyStyle(this.boundView2)
            ViewClickBinder.setClickListener(this.boundView2, callback11)
            com.garnetor.photocountscantreasure.data.adapter.AlbumHelper.applyStyle(this.boundView3)
            ViewClickBinder.setClickListener(this.boundView3, callback12)
            com.garnetor.photocountscantreasure.data.adapter.AlbumHelper.applyStyle(this.boundView4)
            ViewClickBinder.setTextSize(this.boundView4, 18f)
            ViewClickBinder.setClickListener(this.boundView4, callback13)
        }
    }

    /**
     * sourceId is the id given to each BindingClickListener: 1 is the back row, 2 to 4 are the
     * three text views. Every branch does nothing while no page is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val page = mPage
                if (page != null) {
                    page.onClickBack()
                }
            }

            2 -> {
                val page = mPage
                if (page != null) {
                    // The pager's current position is used directly as an index into
                    // viewModel.items, so the pager and the list must stay in step.
                    val item: PhotoAlbumItem =
                        page.viewModel.items.get(page.binding.viewPager2.getCurrentItem())
                    val file = File(item.filePath)
                    val activity: FragmentActivity = page.requireActivity()
                    val deleteAction = DeleteCurrentPhotoLauncher(page, file)
                    // This branch only shows the dialog, with NoOpAction and a
                    // DeleteCurrentPhotoLauncher bound to the page and file; no file is removed
                    // here.
                    DialogHelper.showConfirmDialog(
                        activity,
                        "\u5220\u9664\u63d0\u793a",
                        "\u786e\u5b9a\u5220\u9664\u9009\u4e2d\u7684\u56fe\u7247\u5417?",
                        NoOpAction,
                        deleteAction
                    )
                }
            }

            3 -> {
                val page = mPage
                if (page != null) {
                    val item: PhotoAlbumItem =
                        page.viewModel.items.get(page.binding.viewPager2.getCurrentItem())
                    val file = File(item.filePath)
                    val context: Context = page.requireContext()
                    // The FileProvider authority is the package name; getUriForFile throws
                    // IllegalArgumentException when no provider with that authority has a path
                    // covering the file.
                    val uriForFile: Uri = FileProvider.getUriForFile(context, context.getPackageName(), file)
                    val intent = Intent()
                    intent.setAction("android.intent.action.SEND")
                    intent.putExtra("android.intent.extra.STREAM", uriForFile)
                    // The type is always image/png, whatever the file's extension.
                    intent.setType("image/png")
                    // grant read access to the shared uri
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The chooser lets the user pick the receiving app; the read grant on the
                    // intent covers that app.
                    context.startActivity(Intent.createChooser(intent, "Share Image"))
                }
            }

            4 -> {
                val page = mPage
                if (page != null) {
                    // Both storage permissions are requested with two messages, and
                    // PermissionDeniedToast, null and SavePhotoLauncher are passed last; the save
                    // itself is left to SavePhotoLauncher.
                    PermissionRequester.request(
                        page,
                        listOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ),
                        "\u5b58\u50a8\u6743\u9650\u6388\u6743\u63d0\u793a:\n\u4e3a\u4e86\u5b9e\u73b0\u8bfb\u53d6\u624b\u673a\u7684\u56fe\u7247\u3001\u97f3\u9891\u3001\u89c6\u9891\uff0c\u4ee5\u53ca\u5c06\u6587\u4ef6\u5b58\u50a8\u5728\u624b\u673a\u4e0a\u7684\u529f\u80fd\uff0c\u8981\u8bbf\u95ee\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u60a8\u5982\u679c\u62d2\u7edd\u5f00\u542f\uff0c\u5c06\u65e0\u6cd5\u4f7f\u7528\u4e0a\u8ff0\u529f\u80fd\u3002",
                        "\u8bf7\u540c\u610f\u76f8\u5173\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528",
                        PermissionDeniedToast(page),
                        null,
                        SavePhotoLauncher(page)
                    )
                }
            }
        }
    }
}
