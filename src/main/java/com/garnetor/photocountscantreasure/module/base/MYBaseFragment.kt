package com.garnetor.photocountscantreasure.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The app's page base. The view is the data-binding layout of VB (inflated through VB's static
 * inflate), or getLayoutId() when a page names one. setupViews runs when the view is created, or
 * on the first resume when isLazyLoad() is true. The fragment's arguments go to
 * viewModel.loadArguments in onCreate.
 */
abstract class MYBaseFragment<VB : ViewDataBinding, VM : MYBaseViewModel> : BaseVMFragment() {

    abstract val viewModel: VM

    lateinit var binding: VB

    /** The base puts no top bar over the page (pages draw their own title bar); a page may set one. */
    var topBar: QMUITopBar? = null

    /** Keep the view across detach and attach (tab switches) instead of inflating it again. */
    open val shouldRetainState: Boolean = true

    private var viewsSetUp = false
    private var retained = false

    override fun getVm(): BaseViewModel = viewModel

    /** The layout to inflate; 0 means the layout of VB. */
    open fun getLayoutId(): Int = 0

    open fun isLazyLoad(): Boolean = true

    open fun usesCustomTopBar(): Boolean = false

    open fun isSwipeBackEnabled(): Boolean = false

    open fun setupViews(view: View, savedInstanceState: Bundle?) {}

    /** The page's back button: the page's own back handling first, else the host closes. */
    fun onClickBack() {
        if (!onBackPressed()) activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        retained = shouldRetainState && this::binding.isInitialized
        if (retained) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            return binding.root
        }
        viewsSetUp = false
        binding = if (getLayoutId() != 0) {
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        } else {
            @Suppress("UNCHECKED_CAST")
            bindingClass().getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as VB
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view keeps its bindings; those that followed the old view's lifecycle follow the new one.
        if (retained && binding.lifecycleOwner != null && binding.lifecycleOwner !== this) {
            binding.lifecycleOwner = viewLifecycleOwner
        }
        if (!isLazyLoad()) setUpOnce(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setUpOnce(null)
    }

    private fun setUpOnce(savedInstanceState: Bundle?) {
        if (viewsSetUp) return
        viewsSetUp = true
        setupViews(binding.root, savedInstanceState)
    }

    /** VB, as the page's class (or a class above it) gives it to MYBaseFragment. */
    private fun bindingClass(): Class<*> {
        var cls: Class<*> = javaClass
        while (true) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType && type.rawType == MYBaseFragment::class.java) {
                return type.actualTypeArguments[0] as Class<*>
            }
            cls = cls.superclass
        }
    }
}
