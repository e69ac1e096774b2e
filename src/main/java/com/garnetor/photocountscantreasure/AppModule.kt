package com.garnetor.photocountscantreasure

import android.os.Bundle
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageViewModel
import com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionViewModel
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabViewModel
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumListViewModel
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabViewModel
import com.garnetor.photocountscantreasure.module.photo_album.PhotoFlowViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every view model that a page asks Koin for. A view model that takes the page's arguments is
 * declared as viewModel { (bundle: Bundle) -> X(androidApplication(), bundle) }.
 */
val appModule = module {
    viewModel { HomeTabViewModel(androidApplication()) }
    // The home and mine pages, which need nothing beyond the base view model.
    viewModel { MYBaseViewModel(androidApplication()) }
    viewModel { ExtractionViewModel(androidApplication()) }
    viewModel { CropImageViewModel(androidApplication()) }
    viewModel { PhotoAlbumTabViewModel(androidApplication()) }
    viewModel { PhotoAlbumListViewModel(androidApplication()) }
    viewModel { (bundle: Bundle?) -> PhotoFlowViewModel(androidApplication(), bundle) }
}
