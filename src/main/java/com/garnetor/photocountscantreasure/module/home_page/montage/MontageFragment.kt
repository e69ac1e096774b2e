/*
 * Runs the montage screen. It binds itself and its view model to the layout, makes the status bar
 * translucent in light mode, and adds login and VIP result observers to its lifecycle. Once the
 * view exists, it stores the view model's default puzzle in the puzzle LiveData and then runs a
 * MontagePuzzleRunnable, which inflates the template into puzzleContainerView. setLoading writes
 * the loading LiveData only when the value differs.
 */
package com.garnetor.photocountscantreasure.module.home_page.montage

import android.os.Bundle
import android.view.View
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.garnetor.photocountscantreasure.databinding.FragmentMontageBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil

class MontageFragment : MYBaseFragment<FragmentMontageBinding, MontageViewModel>() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * 拼图模板的容器视图
     */
    var puzzleContainerView: View? = null

    /**
     * The arguments bundle is passed to the view model, whose init block reads the image list out
     * of it.
     */
    override val viewModel: MontageViewModel by viewModel { parametersOf(arguments) }

    /**
     * Built lazily on first access in onViewCreated, when the fragment is attached and
     * requireActivity can return its activity.
     */
    private val loginLauncher by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }
    private val vipLauncher by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding and viewModel
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this

        topBar?.setTitle("")
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatusBarLightMode(activity)

        // Adding both observers here ties their result registration to this fragment's lifecycle.
        lifecycle.addObserver(loginLauncher)
        lifecycle.addObserver(vipLauncher)

        //设置默认拼图
        val puzzle = viewModel.defaultPuzzle
        viewModel.puzzle.value = puzzle
        // onViewCreated runs on the main thread, so runOnUiThread runs the layout task at once
        // rather than posting it later.
        requireActivity().runOnUiThread(MontagePuzzleRunnable(this, puzzle))
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * 设置加载中状态
     */
    fun setLoading(loading: Boolean) {
        // Skipping equal values avoids notifying loading observers again with an unchanged state.
        if (loading != viewModel.loading.value) {
            viewModel.loading.value = loading
        }
    }

}
