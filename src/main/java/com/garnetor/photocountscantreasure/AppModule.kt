/*
 * Declares the Koin view-model factories that App.onCreate installs with startKoin, after stopKoin
 * has cleared any earlier container. Each viewModel entry is a recipe, not an instance: Koin
 * builds a view model when a page first asks for that type, and the page's ViewModelStore keeps it
 * across configuration changes. Every entry receives the running Application through
 * androidApplication(). Entries with a lambda parameter read it from the parameters that the
 * asking page passes.
 */
package com.garnetor.photocountscantreasure

import android.os.Bundle
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageViewModel
import com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionViewModel
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountListViewModel
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListViewModel
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab1ViewModel
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab2ViewModel
import com.garnetor.photocountscantreasure.module.home_page.montage.MontageViewModel
import com.garnetor.photocountscantreasure.module.home_page.partition.CroppingViewModel
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewViewModel
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionViewModel
import com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabViewModel
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumListViewModel
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabViewModel
import com.garnetor.photocountscantreasure.module.splash.guide.GuideViewModel
import com.garnetor.photocountscantreasure.module.test_tab.test_list.TestListViewModel
import com.garnetor.photocountscantreasure.module.photo_album.PhotoFlowViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every view model that a page asks Koin for. A view model that takes the page's arguments is
 * declared as viewModel { (bundle: Bundle) -> X(androidApplication(), bundle) }.
 */
val appModule = module {
    // Koin looks entries up by class, so a page receives whichever entry declares the class it
    // asks for.
    viewModel { HomeTabViewModel(androidApplication()) }
    // The home and mine pages, which need nothing beyond the base view model.
    viewModel { MYBaseViewModel(androidApplication()) }
    viewModel { ExtractionViewModel(androidApplication()) }
    viewModel { CropImageViewModel(androidApplication()) }
    viewModel { PhotoAlbumTabViewModel(androidApplication()) }
    viewModel { PhotoCountSearchListViewModel(androidApplication()) }
    viewModel { PhotoCountTab1ViewModel(androidApplication()) }
    // The asking page must pass a Bundle through parametersOf. If no parameter is given, Koin
    // fails when it destructures the parameters, before the view model is built.
    viewModel { (bundle: Bundle) -> PhotoCountTab2ViewModel(androidApplication(), bundle) }
    viewModel { (bundle: Bundle) -> PhotoCountListViewModel(androidApplication(), bundle) }
    viewModel { GuideViewModel(androidApplication()) }
    viewModel { TestListViewModel(androidApplication()) }
    // Montage, partition and watermark pages also take their arguments this way, so each of them
    // must pass its Bundle when asking.
    viewModel { (bundle: Bundle) -> MontageViewModel(androidApplication(), bundle) }
    viewModel { (bundle: Bundle) -> PartitionViewModel(androidApplication(), bundle) }
    viewModel { PartitionPreviewViewModel(androidApplication()) }
    viewModel { CroppingViewModel(androidApplication()) }
    viewModel { (bundle: Bundle) -> WatermarkViewModel(androidApplication(), bundle) }
    viewModel { PhotoAlbumListViewModel(androidApplication()) }
    // Declared as Bundle?, so the page may pass null when it has no arguments, and
    // PhotoFlowViewModel must handle that case.
    viewModel { (bundle: Bundle?) -> PhotoFlowViewModel(androidApplication(), bundle) }
}
