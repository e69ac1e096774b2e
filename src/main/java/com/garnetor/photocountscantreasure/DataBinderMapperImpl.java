/*
 * Turns a layout resource id and its inflated root view into the binding object built for that
 * layout. It also answers two reverse questions: which layout a root-view tag names, and which
 * variable name a BR id stands for. Static initializers fill three lookup tables when the class
 * loads: resource id to local id, BR id to name, and tag to resource id. getDataBinder first
 * narrows the resource id to a local id and then checks the root tag before constructing the
 * binding. An unknown id yields null, while a known id with a missing or wrong tag throws.
 * collectDependencies returns two further mapper instances from other packages.
 */
package com.garnetor.photocountscantreasure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.databinding.BannerItemBindingImpl;
import com.garnetor.photocountscantreasure.databinding.DialogAddColorBindingImpl;
import com.garnetor.photocountscantreasure.databinding.DialogEditColorLayoutBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentCropImageBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentCroppingBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentExtractionBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentGuideBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentHomePageBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentMineBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentMontageBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentPartitionBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentPartitionPreviewBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoAlbumTabBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoCountTab1BindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoCountTab2BindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentPhotoFlowBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentTabHomeBindingImpl;
import com.garnetor.photocountscantreasure.databinding.FragmentWatermarkBindingImpl;
import com.garnetor.photocountscantreasure.databinding.ItemColorSelectColorBindingImpl;
import com.garnetor.photocountscantreasure.databinding.ItemPhotoAlbumBindingImpl;
import com.garnetor.photocountscantreasure.databinding.ItemPhotoBindingImpl;
import com.garnetor.photocountscantreasure.databinding.ItemPhotoCountBeanBindingImpl;
import com.garnetor.photocountscantreasure.databinding.ItemPhotoCountSearchBeanBindingImpl;
import com.garnetor.photocountscantreasure.databinding.ItemPhotoFlowBindingImpl;
import com.garnetor.photocountscantreasure.databinding.MineItemBindingImpl;
import com.garnetor.photocountscantreasure.databinding.PhotoAlbumFragmentListBindingImpl;
import com.garnetor.photocountscantreasure.databinding.PhotoCountFragmentListBindingImpl;
import com.garnetor.photocountscantreasure.databinding.PhotoCountSearchFragmentListBindingImpl;
import com.garnetor.photocountscantreasure.databinding.TestFragmentListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout ids and root-view tags of this module to their binding classes. The three tables
 * here must list the same 29 layouts: INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder, and
 * InnerLayoutIdLookup. Adding a layout to only one of them leaves it unbound, rejected, or
 * unresolvable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids must stay positive and unique. 0 cannot be used because the lookup table
   * returns 0 for an unknown layout, so a layout mapped to 0 would never be bound. They run 1 to
   * 29 in the same order as the static block and the switch cases.
   */
  private static final int LAYOUT_BANNERITEM = 1;

  /**
   * Local ids follow the alphabetical order of the layout file names. They are private and
   * compared only inside this class, so renumbering does no harm as long as the lookup table and
   * both switches change together.
   */
  private static final int LAYOUT_DIALOGADDCOLOR = 2;

  private static final int LAYOUT_DIALOGEDITCOLORLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTCROPIMAGE = 4;

  private static final int LAYOUT_FRAGMENTCROPPING = 5;

  private static final int LAYOUT_FRAGMENTEXTRACTION = 6;

  private static final int LAYOUT_FRAGMENTGUIDE = 7;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_FRAGMENTMONTAGE = 10;

  private static final int LAYOUT_FRAGMENTPARTITION = 11;

  private static final int LAYOUT_FRAGMENTPARTITIONPREVIEW = 12;

  private static final int LAYOUT_FRAGMENTPHOTOALBUMTAB = 13;

  private static final int LAYOUT_FRAGMENTPHOTOCOUNTTAB1 = 14;

  private static final int LAYOUT_FRAGMENTPHOTOCOUNTTAB2 = 15;

  private static final int LAYOUT_FRAGMENTPHOTOFLOW = 16;

  private static final int LAYOUT_FRAGMENTTABHOME = 17;

  private static final int LAYOUT_FRAGMENTWATERMARK = 18;

  private static final int LAYOUT_ITEMCOLORSELECTCOLOR = 19;

  /**
   * item_photo sorts before item_photo_album, so it takes 20 and the album layout takes 21, even
   * though the imports list them the other way round.
   */
  private static final int LAYOUT_ITEMPHOTO = 20;

  private static final int LAYOUT_ITEMPHOTOALBUM = 21;

  private static final int LAYOUT_ITEMPHOTOCOUNTBEAN = 22;

  private static final int LAYOUT_ITEMPHOTOCOUNTSEARCHBEAN = 23;

  private static final int LAYOUT_ITEMPHOTOFLOW = 24;

  /**
   * This is the only local id that also has a case in the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_MINEITEM = 25;

  private static final int LAYOUT_PHOTOALBUMFRAGMENTLIST = 26;

  private static final int LAYOUT_PHOTOCOUNTFRAGMENTLIST = 27;

  private static final int LAYOUT_PHOTOCOUNTSEARCHFRAGMENTLIST = 28;

  /**
   * 29 is the last and highest local id. A thirtieth layout would take 30, and the lookup tables
   * would grow past their initial capacity of 29.
   */
  private static final int LAYOUT_TESTFRAGMENTLIST = 29;

  /**
   * Maps a resource id from R.layout to this class's small local id, so the switch can use
   * compile-time constants. The capacity of 29 matches the 29 entries put below. The array is
   * public and mutable, so any put from elsewhere changes which layouts this class recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Keys are R.layout resource ids and values are the local ids the switch in getDataBinder
    // tests. If two different layouts were given the same local id, both would land in one case,
    // and the tag check there would reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item, LAYOUT_BANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_color, LAYOUT_DIALOGADDCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_color_layout, LAYOUT_DIALOGEDITCOLORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cropping, LAYOUT_FRAGMENTCROPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extraction, LAYOUT_FRAGMENTEXTRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_montage, LAYOUT_FRAGMENTMONTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partition, LAYOUT_FRAGMENTPARTITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partition_preview, LAYOUT_FRAGMENTPARTITIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_album_tab, LAYOUT_FRAGMENTPHOTOALBUMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_count_tab1, LAYOUT_FRAGMENTPHOTOCOUNTTAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_count_tab2, LAYOUT_FRAGMENTPHOTOCOUNTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_flow, LAYOUT_FRAGMENTPHOTOFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark, LAYOUT_FRAGMENTWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_select_color, LAYOUT_ITEMCOLORSELECTCOLOR);
    // item_photo is stored with 20 and item_photo_album with 21 on the next line, matching the
    // constants and the switch order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_album, LAYOUT_ITEMPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_count_bean, LAYOUT_ITEMPHOTOCOUNTBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_count_search_bean, LAYOUT_ITEMPHOTOCOUNTSEARCHBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_flow, LAYOUT_ITEMPHOTOFLOW);
    // mine_item is the one layout also reachable through the multi-view overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item, LAYOUT_MINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_album_fragment_list, LAYOUT_PHOTOALBUMFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_count_fragment_list, LAYOUT_PHOTOCOUNTFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_count_search_fragment_list, LAYOUT_PHOTOCOUNTSEARCHFRAGMENTLIST);
    // Static initialization finishes before any static field or method of the class is used, so
    // all 29 entries exist before getDataBinder first runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_fragment_list, LAYOUT_TESTFRAGMENTLIST);
  }

  /**
   * Builds the binding for one inflated root view. Example: with R.layout.item_photo the lookup
   * gives 20, the tag must equal "layout/item_photo_0", and an ItemPhotoBindingImpl wrapping the
   * view is returned. For a layoutId not in the table, the view is never read and null is
   * returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, which the positive test below treats as an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The static block stores only 1 to 29, so this test separates known layouts from the 0
    // returned for absent keys.
    if(localizedLayoutId > 0) {
      // The root view's tag tells which layout variant was inflated. For example,
      // "layout/fragment_mine_0" selects FragmentMineBindingImpl. A view that maps to a known layout
      // but has no tag is an error, not a fall-through. It throws rather than returning null, so
      // another mapper never gets a chance at it.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException thrown for a wrong
        // tag, so code that catches only the latter will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string ending in _0. Calling equals on the
      // literal returns false for a tag that is not a String, and that leads to the
      // IllegalArgumentException, whose message includes the tag's toString.
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERITEM: {
          if ("layout/banner_item_0".equals(tag)) {
            return new BannerItemBindingImpl(component, view);
          }
          // Reached for any non-null tag other than the exact string, for example
          // "layout/banner_item_1" or a tag that differs only in letter case.
          throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCOLOR: {
          if ("layout/dialog_add_color_0".equals(tag)) {
            return new DialogAddColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCOLORLAYOUT: {
          if ("layout/dialog_edit_color_layout_0".equals(tag)) {
            return new DialogEditColorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_color_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPIMAGE: {
          if ("layout/fragment_crop_image_0".equals(tag)) {
            return new FragmentCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPPING: {
          if ("layout/fragment_cropping_0".equals(tag)) {
            return new FragmentCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRACTION: {
          if ("layout/fragment_extraction_0".equals(tag)) {
            // The match is on the whole string, so extra whitespace or a missing "layout/" prefix
            // also ends in the exception below.
            return new FragmentExtractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extraction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTAGE: {
          if ("layout/fragment_montage_0".equals(tag)) {
            return new FragmentMontageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_montage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTITION: {
          if ("layout/fragment_partition_0".equals(tag)) {
            return new FragmentPartitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTITIONPREVIEW: {
          if ("layout/fragment_partition_preview_0".equals(tag)) {
            return new FragmentPartitionPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partition_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOALBUMTAB: {
          if ("layout/fragment_photo_album_tab_0".equals(tag)) {
            return new FragmentPhotoAlbumTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_album_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOCOUNTTAB1: {
          if ("layout/fragment_photo_count_tab1_0".equals(tag)) {
            return new FragmentPhotoCountTab1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_count_tab1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOCOUNTTAB2: {
          if ("layout/fragment_photo_count_tab2_0".equals(tag)) {
            return new FragmentPhotoCountTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_count_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOFLOW: {
          if ("layout/fragment_photo_flow_0".equals(tag)) {
            return new FragmentPhotoFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERMARK: {
          if ("layout/fragment_watermark_0".equals(tag)) {
            return new FragmentWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSELECTCOLOR: {
          if ("layout/item_color_select_color_0".equals(tag)) {
            return new ItemColorSelectColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_select_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOALBUM: {
          if ("layout/item_photo_album_0".equals(tag)) {
            return new ItemPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOCOUNTBEAN: {
          if ("layout/item_photo_count_bean_0".equals(tag)) {
            return new ItemPhotoCountBeanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_count_bean is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOCOUNTSEARCHBEAN: {
          if ("layout/item_photo_count_search_bean_0".equals(tag)) {
            return new ItemPhotoCountSearchBeanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_count_search_bean is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOFLOW: {
          if ("layout/item_photo_flow_0".equals(tag)) {
            return new ItemPhotoFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_flow is invalid. Received: " + tag);
        }
        // Unlike every other case, mine_item's binding is constructed from an array, so the single
        // root view is wrapped in a one-element array. That gives the same kind of object the
        // View[] overload returns.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOALBUMFRAGMENTLIST: {
          if ("layout/photo_album_fragment_list_0".equals(tag)) {
            return new PhotoAlbumFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_album_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOCOUNTFRAGMENTLIST: {
          if ("layout/photo_count_fragment_list_0".equals(tag)) {
            return new PhotoCountFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_count_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOCOUNTSEARCHFRAGMENTLIST: {
          if ("layout/photo_count_search_fragment_list_0".equals(tag)) {
            return new PhotoCountSearchFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_count_search_fragment_list is invalid. Received: " + tag);
        }
        // This last case covers local id 29. No default case exists, so a positive local id
        // outside 1 to 29 leaves the switch and reaches the return below.
        case  LAYOUT_TESTFRAGMENTLIST: {
          if ("layout/test_fragment_list_0".equals(tag)) {
            return new TestFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_fragment_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, and also for a positive local
    // id that no case matches.
    return null;
  }

  /**
   * Handles a binding built from several root views. Only mine_item has a case here. For the other
   * 28 known layouts the switch matches nothing and null comes back, as it does for an unknown id,
   * but only after their first view's tag has been checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views reach the binding without any
      // tag test.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            // The whole array goes to the binding, not just the first view.
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its resource id through InnerLayoutIdLookup. For example,
   * "layout/banner_item_0" gives R.layout.banner_item. Null and unrecognised tags both give 0, the
   * same value the SparseIntArray lookup uses for an unknown layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, since no null key is stored, so this early
    // return only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact, so the tag must carry both the "layout/" prefix and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing tag cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id: 22 gives "viewModel" and 0 gives "_all".
   * SparseArray.get returns null for any id outside 0 to 22, and that null is passed back
   * unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates fresh instances of both mappers; nothing is cached between calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the number of mappers added below. Adding more still
    // works, but the list then grows past its starting size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenix.open.count.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 23 BR ids, numbered 0 to 22 with no gaps, and their variable names. After the 0 entry
   * the names run in alphabetical order, which is the order the ids were assigned in.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 23 equals the number of puts in the block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is "_all", the name data binding uses for a change to every property at once rather
      // than to one variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "descColor");
      sKeys.put(3, "detail");
      sKeys.put(4, "goneImage");
      sKeys.put(5, "goneRight");
      sKeys.put(6, "icon");
      sKeys.put(7, "imgRs");
      sKeys.put(8, "isGone");
      sKeys.put(9, "lineColor");
      sKeys.put(10, "loadMoreState");
      sKeys.put(11, "onClickBack");
      sKeys.put(12, "onClickCancel");
      sKeys.put(13, "onClickClose");
      sKeys.put(14, "onClickConfirm");
      sKeys.put(15, "onClickJump");
      sKeys.put(16, "onItemClickListener");
      sKeys.put(17, "page");
      sKeys.put(18, "position");
      sKeys.put(19, "title");
      sKeys.put(20, "titleColor");
      sKeys.put(21, "url");
      // 22 is the highest id, so any larger id makes convertBrIdToString return null.
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Reverse lookup from root-view tag to layout resource id, used by getLayoutId. It holds 29
   * entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder compares against, so a tag
     * accepted there also resolves here to a resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Every value here is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId followed by
      // getDataBinder reaches the matching case. For example, "layout/fragment_guide_0" gives
      // R.layout.fragment_guide, which maps to local id 7.
      sKeys.put("layout/banner_item_0", R.layout.banner_item);
      sKeys.put("layout/dialog_add_color_0", R.layout.dialog_add_color);
      sKeys.put("layout/dialog_edit_color_layout_0", R.layout.dialog_edit_color_layout);
      sKeys.put("layout/fragment_crop_image_0", R.layout.fragment_crop_image);
      sKeys.put("layout/fragment_cropping_0", R.layout.fragment_cropping);
      sKeys.put("layout/fragment_extraction_0", R.layout.fragment_extraction);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_montage_0", R.layout.fragment_montage);
      sKeys.put("layout/fragment_partition_0", R.layout.fragment_partition);
      sKeys.put("layout/fragment_partition_preview_0", R.layout.fragment_partition_preview);
      sKeys.put("layout/fragment_photo_album_tab_0", R.layout.fragment_photo_album_tab);
      sKeys.put("layout/fragment_photo_count_tab1_0", R.layout.fragment_photo_count_tab1);
      sKeys.put("layout/fragment_photo_count_tab2_0", R.layout.fragment_photo_count_tab2);
      sKeys.put("layout/fragment_photo_flow_0", R.layout.fragment_photo_flow);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_watermark_0", R.layout.fragment_watermark);
      sKeys.put("layout/item_color_select_color_0", R.layout.item_color_select_color);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_photo_album_0", R.layout.item_photo_album);
      sKeys.put("layout/item_photo_count_bean_0", R.layout.item_photo_count_bean);
      sKeys.put("layout/item_photo_count_search_bean_0", R.layout.item_photo_count_search_bean);
      sKeys.put("layout/item_photo_flow_0", R.layout.item_photo_flow);
      // mine_item resolves here like any other layout; whether one view or several are bound
      // depends only on which getDataBinder overload the caller uses.
      sKeys.put("layout/mine_item_0", R.layout.mine_item);
      sKeys.put("layout/photo_album_fragment_list_0", R.layout.photo_album_fragment_list);
      sKeys.put("layout/photo_count_fragment_list_0", R.layout.photo_count_fragment_list);
      sKeys.put("layout/photo_count_search_fragment_list_0", R.layout.photo_count_search_fragment_list);
      // The last of the 29 entries, matching local id 29 and the final switch case.
      sKeys.put("layout/test_fragment_list_0", R.layout.test_fragment_list);
    }
  }
}
