/*
 * Lists the albums of one photo type, each row holding a four-column grid of photos, and links
 * manage mode between the tab, this page and its view model. newInstance stores the type under
 * "photo_type" for the view model. Every load is pushed through setManage, so new items show the
 * mode in force. The fragment listens to EventBus from onCreate to onDestroy, and a tab event
 * changes the mode only on the page whose photoType matches.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetor.photocountscantreasure.BR
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.adapter.DialogHelper
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.databinding.ItemPhotoAlbumBinding
import com.garnetor.photocountscantreasure.databinding.PhotoAlbumFragmentListBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseListFragment
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.NoOpAction
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.c.ItemLayoutAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import event.TabCheckedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A page of the album tab: the photos of one type in albums by day. A photo tap opens the pager, or
 * in manage mode (TabCheckedEvent from the tab) checks it; the delete button deletes the checked.
 */
class PhotoAlbumListFragment : MYBaseListFragment<PhotoAlbum, PhotoAlbumListViewModel>() {

    /**
     * Resolved lazily through Koin on first use.
     */
    override val viewModel by viewModel<PhotoAlbumListViewModel>()

    /** The albums; each row's grid lists its photos. */
    private val adapter = object : CommonAdapter<PhotoAlbum>(BR.viewModel, ListHelper.getSimpleItemCallback(), null) {
        override fun getLayoutId() = R.layout.item_photo_album

        // The default binding comes first, so the row's title is set before its grid is filled.
        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val photoList = (holder.binding as ItemPhotoAlbumBinding).photoList
            // Each row holder builds its inner grid only once, so recycled holders keep their
            // adapter and only get the new album's photos.
            if (photoList.adapter == null) {
                photoList.layoutManager = GridLayoutManager(photoList.context, 4)
                photoList.adapter = ItemLayoutAdapter(PhotoAlbumItemClickListener(this@PhotoAlbumListFragment), R.layout.item_photo)
            }
            @Suppress("UNCHECKED_CAST")
            (photoList.adapter as ItemLayoutAdapter<PhotoAlbumItem>).submitList(getItem(position).itemList)
        }
    }

    override fun getLayoutId() = R.layout.photo_album_fragment_list
    override fun listAdapter() = adapter
    override fun listLayoutManager() = LinearLayoutManager(requireContext())
    /**
     * No paging and no pull to refresh: the whole list comes from one load, started by
     * refreshList.
     */
    override fun loadMoreType() = LoadMoreType.NONE
    override fun isRefreshEnabled() = false
    override fun listViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not only while its view exists, so tab events
        // reach it even when it is not resumed.
        EventBus.getDefault().register(this)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        val binding = binding as PhotoAlbumFragmentListBinding
        viewModel.manageMode.observe(viewLifecycleOwner) {
            // The delete button is shown only in manage mode, and GONE takes up no space
            // otherwise.
            binding.deleteAction.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Loaded photos take the manage mode in force when they land, also one turned on during the load.
        viewModel.items.observe(viewLifecycleOwner) { viewModel.setManage(viewModel.manageMode.value == true) }
        binding.deleteAction.setOnClickListener {
            // The deleting itself is left to DeleteSelectedLauncher, which is given this fragment.
            DialogHelper.showConfirmDialog(requireActivity(), "删除提示", "确定删除选中的图片吗?", NoOpAction, DeleteSelectedLauncher(this))
        }
    }

    /** Loads the albums on every return, so photos saved or deleted meanwhile show. */
    override fun onResume() {
        super.onResume()
        viewModel.refreshList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChecked(event: TabCheckedEvent) {
        // Events for other photo types are ignored; tabChanged is taken as the new on or off state
        // of manage mode.
        if (event.photoType == viewModel.photoType.value) viewModel.setManage(event.tabChanged)
    }

    /** Album rows take no taps; their photos do (PhotoAlbumItemClickListener). */
    override fun onItemClick(itemView: View, view: View, item: PhotoAlbum, position: Int) {}

    override fun onDestroy() {
        // Paired with the registration in onCreate, and done before super, so the bus keeps no
        // reference to a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Built through the manager's fragment factory, so any custom factory is used. The type is
         * stored under "photo_type", the key that the view model's loadArguments reads.
         */
        fun newInstance(fm: FragmentManager, photoType: Int): Fragment =
            fm.fragmentFactory.instantiate(PhotoAlbumListFragment::class.java.classLoader!!, PhotoAlbumListFragment::class.java.name)
                .apply { arguments = Bundle().apply { putInt("photo_type", photoType) } }
    }
}
