/*
 * Binds the crop-image screen. It shows the image at viewModel.imagePath, wires a back click plus
 * recognize and copy actions to the fragment, and shows the result panel once ocrTextLiveData
 * holds a value. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * masks match. The recognize action decodes the image file and runs ML Kit Chinese text
 * recognition, passing the outcome to OcrResultCallback on the main thread, and the copy action
 * puts the current text on the clipboard.
 */
package com.garnetor.photocountscantreasure.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import bindingadapter.ViewBindingHelper
import callback.BindingClickListener
import clickbinding.ViewClickBinder
import com.welsalia.ocr.OcrFailureListener
import com.welsalia.ocr.OcrResult
import com.welsalia.ocr.OcrSuccessHandler
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageFragment
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageViewModel
import com.garnetor.photocountscantreasure.module.home_page.extraction.OcrResultCallback
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import toast.ToastUtil

class FragmentCropImageBindingImpl : FragmentCropImageBinding, BindingClickListener.ClickHandler {
    // fields for Function forms
    private var mPageOnClickCopyKotlinJvmFunctionsFunction0: Function0Impl1? = null
    /**
     * These cached action objects are created once and reused across rebinds. Each pass only
     * repoints them at the current page via setValue.
     */
    private var mPageCompleteKotlinJvmFunctionsFunction0: Function0Impl? = null
    /**
     * Every bit is set until the constructor's invalidateAll. Bits: 0x1 ocrTextLiveData value changed, 0x2
     * page, 0x4 viewModel, 0x8 full rebind.
     */
    private var mDirtyFlags: Long = -1

    @NonNull
    private val mboundView0: RelativeLayout

    @NonNull
    private val mboundView1: LinearLayout

    @NonNull
    private val mboundView2: ImageView

    @NonNull
    private val mboundView3: TextView

    @NonNull
    private val mboundView4: QMUIRoundLinearLayout

    @NonNull
    private val mboundView5: TextView

    /**
     * Built once in the constructor with id 1. Clicks come back through _internalCallbackOnClick.
     */
    @Nullable
    private val mCallback34: View.OnClickListener?

    constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    ) {
    }

    /**
     * The superclass gets 1 observed local field, the ocrTextLiveData registration, plus the four
     * id-bearing views. These sit at indices 6 to 9, as placed by sViewsWithIds.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View,
        bindings: Array<Any>
    ) : super(
        bindingComponent, root, 1,
        bindings[8] as QMUIRoundLinearLayout,
        bindings[7] as TextView,
        bindings[6] as LinearLayout,
        bindings[9] as TextView
    )
    {
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as QMUIRoundLinearLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        // Views at indices 0 to 5 were found by their layout tags, which are cleared here once
        // they are held.
        setRootTag(root)
        // listeners
        mCallback34 = BindingClickListener(this, 1)
        // Sets 0x8, so the first executeBindings runs every branch, including the one-time click
        // listener setup.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as CropImageFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as CropImageViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(@Nullable Page: CropImageFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(@Nullable ViewModel: CropImageViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var pageOnClickCopyKotlinJvmFunctionsFunction0: Function0Impl1? = null
        var pageComplete1: Boolean = false
        var pageComplete: String? = null
        var dirtyFlags: Long = 0
        var page: CropImageFragment?
        var pageComplete10: Function0Impl? = null
        var viewModel: CropImageViewModel?
        var viewModelOcrTextLiveData: MutableLiveData<out String?>? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        page = mPage
        viewModel = mViewModel
        // 0xa is page (0x2) or full rebind (0x8). With a null page both actions stay null, and
        // setClickAction receives null.
        if ((dirtyFlags and 0xaL) != 0L) {
            if (page != null) {
                // read Function form
                if (mPageCompleteKotlinJvmFunctionsFunction0 == null) {
                    mPageCompleteKotlinJvmFunctionsFunction0 = Function0Impl()
                }
                // setValue returns null for a null page and otherwise the same cached instance,
                // now bound to this page.
                pageComplete10 = mPageCompleteKotlinJvmFunctionsFunction0!!.setValue(page)
                // read Function form
                if (mPageOnClickCopyKotlinJvmFunctionsFunction0 == null) {
                    mPageOnClickCopyKotlinJvmFunctionsFunction0 = Function0Impl1()
                }
                pageOnClickCopyKotlinJvmFunctionsFunction0 = mPageOnClickCopyKotlinJvmFunctionsFunction0!!.setValue(page)
            }
        }
        // Mask 0xd includes 0x1, so a new ocrTextLiveData value re-evaluates visibility without a page or
        // viewModel change.
        if ((dirtyFlags and 0xdL) != 0L) {
            if (viewModel != null) {
                // read viewModel.ocrTextLiveData
                viewModelOcrTextLiveData = viewModel.ocrTextLiveData
            }
            // This runs even when the LiveData is null, so a switch to a viewModel-less state
            // drops the old observation. It uses local id 0, which onFieldChange matches.
            updateLiveDataRegistration(0, viewModelOcrTextLiveData)
            // Any non-null value shows the panel, an empty string included. For example, a value
            // of "" gives pageComplete1 = true.
            if (viewModelOcrTextLiveData != null) {
                // read viewModel.ocrTextLiveData.getValue() != null
                pageComplete1 = viewModelOcrTextLiveData.getValue() != null
            }
        }
        // 0xc is viewModel (0x4) or full rebind (0x8). A null viewModel passes a null path to
        // loadImage.
        if ((dirtyFlags and 0xcL) != 0L) {
            // read viewModel.imagePath
            pageComplete = if (viewModel != null) viewModel.imagePath else null
        }
        // mCallback34 never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags and 0x8L) != 0L) {
            ViewClickBinder.setClickListener(`mboundView1`, mCallback34)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            ViewBindingHelper.loadImage(`mboundView2`, pageComplete)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            ViewBindingHelper.setClickAction(`mboundView3`, pageComplete10)
            ViewBindingHelper.setClickAction(`mboundView5`, pageOnClickCopyKotlinJvmFunctionsFunction0)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingHelper.setVisible(`mboundView4`, pageComplete1)
        }
    }

    /**
     * sourceId is not checked; mCallback34 with id 1 is the only callback built. A null page makes
     * the click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // localize variables for thread safety
        val Page: CropImageFragment? = mPage
        // page != null
        val pageJavaLangObjectNull = Page != null
        if (pageJavaLangObjectNull) {
            Page!!.onClickBack()
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Returning true means the change set a dirty bit and needs a rebind.
        when (localFieldId) {
            // Local field 0 is the ocrTextLiveData LiveData registered in executeBindings.
            0 -> return onChangeViewModelOcrTextLiveData(`object` as MutableLiveData<String?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelOcrTextLiveData(
        `ViewModelOcrTextLiveData`: MutableLiveData<String?>?,
        localFieldId: Int
    ): Boolean {
        // Only field id 0, a change of the whole value, marks ocrTextLiveData dirty; other ids return false.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // Listener Stub Implementations
    class Function0Impl1 : Function0<Unit> {
        /**
         * Set by setValue on each rebind that touches page. invoke assumes it is non-null, as
         * executeBindings hands out this object only after a non-null setValue.
         */
        private var value: CropImageFragment? = null
        override operator fun invoke() {
            val ctx: Context = `value`!!.requireContext()
            // A null ocrTextLiveData value copies an empty string.
            val text: String = `value`!!.viewModel.ocrTextLiveData.getValue() ?: ""
            // Placing a new primary clip replaces whatever the clipboard held before.
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("copy", text))
            ToastUtil.show("复制成功")
        }

        /**
         * A null result tells executeBindings to bind no action rather than one with no page.
         */
        fun setValue(value: CropImageFragment?): Function0Impl1? {
            this.value = `value`
            return if (`value` == null) null else this
        }
    }

    class Function0Impl : Function0<Unit> {
        private var value: CropImageFragment? = null
        override operator fun invoke() {
            // An empty imagePath makes the action do nothing, with no callback.
            if (value!!.viewModel.imagePath.length > 0) {
                val imagePath: String = value!!.viewModel.imagePath
                // Both the decode-failure path and the recognition handlers report through this
                // one callback object.
                val ocrRecognizerResult = OcrResultCallback(value!!)
                // A file that can't be decoded ends as a failed recognition.
                val bitmap: Bitmap = BitmapFactory.decodeFile(imagePath) ?: return ocrRecognizerResult(OcrResult(false, ""))
                // A new recognizer client is created on each invocation and passed to both
                // handlers along with the callback.
                val detector = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
                // Rotation 0 means the bitmap is recognized in the orientation the file decoded
                // to.
                val inputImage: InputImage = InputImage.fromBitmap(bitmap, 0)
                val task = detector.process(inputImage)
                val onSuccess = OcrSuccessHandler(ocrRecognizerResult, detector)
                // Both listeners run on the main thread, so the callback may touch views directly.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<Text> { text -> onSuccess.invoke(text) })
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, OcrFailureListener(ocrRecognizerResult, detector))
            }
        }

        fun setValue(value: CropImageFragment?): Function0Impl? {
            this.value = `value`
            return if (`value` == null) null else this
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps each view id to its slot in the bindings array that mapBindings fills. The
         * constructor reads slots 6 to 9 for the superclass fields.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title_bar, 6)
            sViewsWithIds.put(R.id.tv_result_title, 7)
            sViewsWithIds.put(R.id.ocr_result_panel, 8)
            sViewsWithIds.put(R.id.tv_select, 9)
        }
    }
}
