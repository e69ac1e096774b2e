/*
 * Binds the montage screen's layout to a MontageFragment page and a MontageViewModel. Setters and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind, and executeBindings
 * later reads and clears those bits in one locked step, then updates only the views each bit
 * affects. The paths of the first two images go into image1 and image2, and the loading flag
 * switches between two groups of views. Three container clicks route through BindingClickListener
 * back into _internalCallbackOnClick, and the save button runs Function0Impl, which draws a view
 * into a bitmap, saves it and records an album item. Clicks and save do nothing until a page is
 * set.
 */
package com.garnetor.photocountscantreasure.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.module.home_page.montage.MontageFragment
import com.garnetor.photocountscantreasure.module.home_page.montage.MontageViewModel
import com.garnetor.photocountscantreasure.util.BitmapFileUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import bindingadapter.ViewBindingHelper
import toast.ToastUtil
import util.DensityUtils
import callback.BindingClickListener
import clickbinding.ViewClickBinder
import java.util.Date

open class FragmentMontageBindingImpl @Suppress("SpellCheckingInspection")
/**
 * The 2 is the count of observed LiveData fields, matching localFieldIds 0 and 1 in onFieldChange;
 * slots 11 to 14 are filled through sViewsWithIds.
 */
private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentMontageBinding(component, view,
    2, bindings[13] as RelativeLayout, bindings[4] as ImageView, bindings[5] as ImageView, bindings[3] as NestedScrollView,
    bindings[11] as LinearLayout, bindings[14] as QMUIRoundLinearLayout, bindings[12] as LinearLayout), BindingClickListener.ClickHandler {
  /**
   * Bits: 0x1 images changed, 0x2 loading changed, 0x4 page set, 0x8 view model set, 0x10 full
   * rebind; the invalidateAll call in init replaces the starting -1 with 0x10.
   */
  private var mDirtyFlags = -1L

  /**
   * Kept between rebinds so a single Function0Impl is reused and only its page is swapped.
   */
  private var saveAction: Function0Impl? = null

  private val boundView0: RelativeLayout

  private val boundView1: LinearLayout

  private val boundView10: ImageView

  private val boundView2: QMUIRoundButton

  private val boundView6: LinearLayout

  private val boundView7: FrameLayout

  private val boundView8: ImageView

  private val boundView9: FrameLayout

  private val callback2: View.OnClickListener

  private val callback3: View.OnClickListener

  private val callback1: View.OnClickListener

  /**
   * mapBindings fills a 15-slot array, taking slots 11 to 14 from sViewsWithIds and the rest from
   * tagged views; a null sIncludes means no included layouts.
   */
  public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
      15, sIncludes, sViewsWithIds))

  init {
    this.image1.setTag(null)
    this.image2.setTag(null)
    this.boundView0 = bindings[0] as RelativeLayout
    this.boundView0.setTag(null)
    this.boundView1 = bindings[1] as LinearLayout
    this.boundView1.setTag(null)
    this.boundView10 = bindings[10] as ImageView
    this.boundView10.setTag(null)
    this.boundView2 = bindings[2] as QMUIRoundButton
    this.boundView2.setTag(null)
    this.boundView6 = bindings[6] as LinearLayout
    this.boundView6.setTag(null)
    this.boundView7 = bindings[7] as FrameLayout
    this.boundView7.setTag(null)
    this.boundView8 = bindings[8] as ImageView
    this.boundView8.setTag(null)
    this.boundView9 = bindings[9] as FrameLayout
    this.boundView9.setTag(null)
    this.scrollView.setTag(null)
    setRootTag(view)
    // listeners
    this.callback2 = BindingClickListener(this, 2)
    // The numbers 1, 2 and 3 given to these listeners are the sourceId values that
    // _internalCallbackOnClick switches on.
    this.callback3 = BindingClickListener(this, 3)
    this.callback1 = BindingClickListener(this, 1)
    // Schedules the first full bind so every view gets its listeners and values.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x10 is part of every mask in executeBindings, so all pending
        // work is still covered.
        mDirtyFlags = 0x10L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        // Any set bit, including the initial 0x10, means executeBindings still has work to do.
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Returns false for ids other than page and viewModel, telling the caller the variable is not
   * part of this layout.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when(variableId) {
        BR.page -> {
            setPage(variable as MontageFragment?)
        }
        BR.viewModel -> {
            setViewModel(variable as MontageViewModel?)
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }

  public override fun setPage(Page: MontageFragment?) {
    this.mPage = Page
    synchronized(this) {
        // Example: with flags at 0, this leaves 0x4; 0x4 and 0x14 is nonzero, so only the save
        // action is rebound, while the 0x19 and 0x1a blocks are skipped.
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.page)
    super.requestRebind()
  }

  public override fun setViewModel(ViewModel: MontageViewModel?) {
    this.mViewModel = ViewModel
    synchronized(this) {
        // 0x8 falls in both masks 0x19 and 0x1a, so a new view model rereads images and loading
        // and re-registers both observers.
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(BR.viewModel)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // localFieldId 0 is the images LiveData and 1 is the loading LiveData, as registered in
    // executeBindings; true marks the change as needing a rebind.
    return when (localFieldId) {
        0 -> {
            onImagesChanged(`object` as MutableLiveData<List<ImageBean?>?>?, fieldId)
        }
        1 -> {
            onLoadingChanged(`object` as MutableLiveData<Boolean?>?, fieldId)
        }
        else -> false
    }
  }

  private fun onImagesChanged(Images: MutableLiveData<List<ImageBean?>?>?, fieldId: Int): Boolean {
      when (fieldId) {
          // Only a whole-object change counts; any other field id returns false and leaves the
          // flags untouched.
          BR._all -> {
              synchronized(this) {
                      mDirtyFlags = mDirtyFlags or 0x1L
              }
              return true
          }
      }
    return false
  }

  private fun onLoadingChanged(Loading: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
      when (fieldId) {
          BR._all -> {
              synchronized(this) {
                      mDirtyFlags = mDirtyFlags or 0x2L
              }
              return true
          }
      }
    return false
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    // Flags are read and zeroed under the lock, so a change arriving during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
      var boundValue0: ImageBean? = null
      var javaLangBooleanRawGetLoading: Boolean = false
      val localPage = mPage
      var aPage1: Function0Impl? = null
      var viewModelImages: List<ImageBean?>? = null
      var java1: String? = null
      var viewModelImages1: String? = null
      var notLoadingViewModelLoading: Boolean=false
      val viewModel = mViewModel
      // 0x14 covers a page change or a full rebind; a null page yields a null action.
      if ((dirtyFlags and 0x14L) != 0L) {
        // read page::onClickSave
        aPage1 = if (localPage == null) null else (saveAction ?: Function0Impl().also { saveAction = it }).setValue(localPage)
      }
      // 0x1b gates every view model read, since images, loading, viewModel and full-rebind bits
      // all lead here.
      if ((dirtyFlags and 0x1bL) != 0L) {
        if ((dirtyFlags and 0x19L) != 0L) {
          // read viewModel.images
            val viewModelImagesLiveData = viewModel?.images
            // Registering under id 0 attaches the observer to whichever LiveData the current view
            // model holds, so later value changes reach onImagesChanged.
            updateLiveDataRegistration(0, viewModelImagesLiveData)
            // getFromList returns null for a null list or a missing index, so a list holding one
            // image leaves image2's path null.
            viewModelImages = viewModelImagesLiveData?.value

          // read viewModel.images.getValue() != null? viewModel.images.getValue().get(1):null
            boundValue0 = getFromList(viewModelImages, 1)

          // read viewModel.images.getValue() != null? viewModel.images.getValue().get(0):null
            var boundValue1: ImageBean? = getFromList(viewModelImages, 0)

          // read ((viewModel.images.getValue() != null? viewModel.images.getValue().get(1):null)) != null? (viewModel.images.getValue() != null? viewModel.images.getValue().get(1):null).getPath():null
              java1 = boundValue0?.path

          // read ((viewModel.images.getValue() != null? viewModel.images.getValue().get(0):null)) != null? (viewModel.images.getValue() != null? viewModel.images.getValue().get(0):null).getPath():null
            viewModelImages1 = boundValue1?.path
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
          // read viewModel.loading
          val viewModelLoading = viewModel?.loading
          updateLiveDataRegistration(1, viewModelLoading)
          // safeUnbox turns a null loading value into false.
          javaLangBooleanRawGetLoading = ViewDataBinding.safeUnbox(viewModelLoading?.value)

          // read !javaLangBooleanRawGetLoading
            notLoadingViewModelLoading = !javaLangBooleanRawGetLoading
        }
      }
      // batch finished
      if ((dirtyFlags and 0x10L) != 0L) {
        // api target 1
        ViewClickBinder.setClickListener(this.boundView1, this.callback1)
        ViewClickBinder.setClickListener(this.boundView7, this.callback2)
        ViewClickBinder.setClickListener(this.boundView9, this.callback3)
      }
      // Either path is null when the list has fewer than the needed entries, and loadImage
      // receives that null as it is.
      if ((dirtyFlags and 0x19L) != 0L) {
        // api target 1
          ViewBindingHelper.loadImage(this.image1, viewModelImages1)
          ViewBindingHelper.loadImage(this.image2, java1)
      }
      // Loading true passes true for boundView8 and scrollView and false for boundView10 and
      // boundView6; loading false swaps them.
      if ((dirtyFlags and 0x1aL) != 0L) {
        // api target 1
          ViewBindingHelper.setVisible(this.boundView10, notLoadingViewModelLoading)
          ViewBindingHelper.setVisible(this.boundView6, notLoadingViewModelLoading)
          ViewBindingHelper.setVisible(this.boundView8, javaLangBooleanRawGetLoading)
          ViewBindingHelper.setVisible(this.scrollView, javaLangBooleanRawGetLoading)
      }
      // A null page hands the save button a null action.
      if ((dirtyFlags and 0x14L) != 0L) {
        // api target 1
          ViewBindingHelper.setClickAction(this.boundView2, aPage1)
      }
  }

  /**
   * Ids match the BindingClickListener instances: 1 calls onClickBack(), 2 sets loading true, 3 sets loading
   * false. Each call is skipped when no page is set.
   */
  public final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?): Unit  {
    // localize variables for thread safety

    when(sourceId) {
        1 -> {
            // Page
            // Page != null
            val page = mPage
            if (page != null) {
               page.onClickBack()
            }
      }
      2 -> {
        // Page
        // Page != null
          val page = mPage
          if (page != null) {
               page.setLoading(true)
          }
            // Page::setLoading(true)
      }
        3 -> {
        // Page
        // Page != null
          val page = mPage
          if (page != null) {
               page.setLoading(false)
          }
      }
    }
  }

  /**
   * Stored as the save button's action; setValue has to run first because invoke dereferences page
   * with !!.
   */
  public class Function0Impl : Function0<Unit> {
    private var page: MontageFragment? = null
    public override operator fun invoke(): Unit  {
        val page = page!!
        // The loading flag picks what is captured: true captures type1Ll, false captures the
        // puzzle frame.
        if(page.viewModel.loading.value!!){
            // 布局截图保存
            val bitmapLl = Bitmap.createBitmap(page.binding.type1Ll.width,page.binding.type1Ll.height,
                Bitmap.Config.ARGB_8888)
            // Drawing into a canvas backed by a bitmap of the view's current size copies what is
            // on screen at ARGB_8888 depth.
            val canvas = Canvas(bitmapLl)
            page.binding.type1Ll.draw(canvas)
            val path = BitmapFileUtil.saveBitmap(page.requireContext(), bitmapLl)
            // The saved file path is recorded as an album item in the current album, stamped with
            // the current time; the 2 and 0 are passed as they are.
            PhotoAlbumItem(Date().time, AlbumHelper.currentAlbumId(), path, 2, 0).save()
            ToastUtil.show(
                page,
                "图片数据已保存到当前app相册中"
            )
        }else{
            // 拼图视图截图保存
            var puzzleBitmap: Bitmap? = null

            // The frame is looked up inside the fragment's puzzleContainerView and is null when
            // that view or the id is absent.
            var viewGroup =  page.puzzleContainerView?.findViewById<FrameLayout>(R.id.flPuzzle)

            if(viewGroup !=null) {
                try {
                    // Measures unbounded, then lays out at the view model's puzzle size converted
                    // from dp to px, so the capture has that size whatever the on-screen layout;
                    // for example, a width of 300 becomes dp2px(activity, 300) pixels.
                    viewGroup!!.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val w = page.viewModel?.puzzleWidth!!.value!!.toInt()
                    val h = page.viewModel?.puzzleHeight!!.value!!.toInt()
                    viewGroup.layout(
                        0, 0,
                        DensityUtils.dp2px(page.activity, w), DensityUtils.dp2px(page.activity, h)
                    )

                } catch (e: Exception) {
                    // A failure while measuring or laying out is only printed; the drawing cache
                    // is still built from whatever layout the view has.
                    e.printStackTrace()
                }
                viewGroup.setDrawingCacheEnabled(true)
                viewGroup.buildDrawingCache()
            }
            viewGroup?.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW)
            // Copies the cache into a mutable RGB_565 bitmap so the pixels survive
            // destroyDrawingCache below.
            puzzleBitmap = viewGroup?.getDrawingCache()?.copy(Bitmap.Config.RGB_565, true)
            // 释放绘图缓存
            viewGroup?.destroyDrawingCache()
            // 保存到相册
            val path = BitmapFileUtil.saveBitmap(page.requireContext(), puzzleBitmap!!)
            PhotoAlbumItem(Date().time, AlbumHelper.currentAlbumId(), path, 2, 0).save()
            ToastUtil.show(
                page,
                "图片数据已保存到当前app相册中"
            )
        }
    }

    /**
     * Returns null for a null page, so executeBindings gives the button no action; otherwise
     * returns this same instance.
     */
    public fun setValue(page: MontageFragment?): Function0Impl?  {
      this.page = page
      return if (page == null) null else this
    }
  }

  public companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts? = null

    /**
     * Layout ids without binding expressions, mapped to the array slots cast in the super
     * constructor call.
     */
    private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
        put(R.id.type1Ll, 11)
        put(R.id.view2, 12)
        put(R.id.editPuzzleCont, 13)
        put(R.id.view3, 14)
    }
  }
}
