/*
 * Partition screen fragment. It binds itself and a view model that Koin builds with this
 * fragment's arguments. It keeps the chosen partition in the view model's partitionIndex LiveData.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import android.os.Bundle
import com.garnetor.photocountscantreasure.databinding.FragmentPartitionBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil

class PartitionFragment : MYBaseFragment<FragmentPartitionBinding, PartitionViewModel>() {

    override val shouldRetainState: Boolean
        get() = false
    override val viewModel: PartitionViewModel by viewModel { parametersOf(arguments) }

    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.setTitle("")
        StatusBarUtil.setTranslucentStatus(activity)
        StatusBarUtil.setStatusBarLightMode(activity)
    }

    fun setSelectedIndex(index: Int) {
        val current = viewModel.partitionIndex.value
        // Writes only when nothing is set yet or the index changed, so observers are not told
        // about a repeat choice; for example, current 2 and index 2 leaves the value alone.
        if (current == null || current != index) {
            // 改变选择状态
            viewModel.partitionIndex.value = index
        }
    }
}
