/*
 * Data-binding mapper that turns this module's layout resource ids into binding objects. A static
 * lookup turns R.layout ids into small private constants, and getDataBinder then uses the root
 * view's tag to choose the portrait or landscape binding class. getLayoutId and
 * convertBrIdToString perform the reverse lookups through the two inner tables.
 * collectDependencies adds the mapper from the base adapters library.
 */
package cn.seldenix.open.count;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenix.open.count.databinding.ActivityPtCameraBindingImpl;
import cn.seldenix.open.count.databinding.ActivityPtCameraBindingLandImpl;
import cn.seldenix.open.count.databinding.ActivityPtCountResultBindingImpl;
import cn.seldenix.open.count.databinding.ActivityPtCountResultBindingLandImpl;
import cn.seldenix.open.count.databinding.ActivityPtCoverPaintBindingImpl;
import cn.seldenix.open.count.databinding.ActivityPtCoverPaintBindingLandImpl;
import cn.seldenix.open.count.databinding.ActivityPtMainBodyBindingImpl;
import cn.seldenix.open.count.databinding.ActivityPtMainBodyBindingLandImpl;
import cn.seldenix.open.count.databinding.DialogPtCoverPenHelpBindingImpl;
import cn.seldenix.open.count.databinding.DialogPtLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants only need to be positive and distinct, because 0 is what the lookup returns for an
   * unknown layout; 5 is simply not used.
   */
  private static final int LAYOUT_ACTIVITYPTCAMERA = 1;

  private static final int LAYOUT_ACTIVITYPTCOUNTRESULT = 2;

  private static final int LAYOUT_ACTIVITYPTCOVERPAINT = 3;

  private static final int LAYOUT_ACTIVITYPTMAINBODY = 4;

  private static final int LAYOUT_DIALOGPTCOVERPENHELP = 6;

  private static final int LAYOUT_DIALOGPTLOADING = 7;

  /**
   * The capacity of 6 matches the six layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pt_camera, LAYOUT_ACTIVITYPTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pt_count_result, LAYOUT_ACTIVITYPTCOUNTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pt_cover_paint, LAYOUT_ACTIVITYPTCOVERPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pt_main_body, LAYOUT_ACTIVITYPTMAINBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pt_cover_pen_help, LAYOUT_DIALOGPTCOVERPENHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pt_loading, LAYOUT_DIALOGPTLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layout skips the switch and
    // reaches the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource directory and layout, which separates a portrait view
      // ("layout/...") from a landscape one ("layout-land/...") that share one layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPTCAMERA: {
          // For example, a root view tagged "layout-land/activity_pt_camera_0" fails this test and
          // gets ActivityPtCameraBindingLandImpl from the next one.
          if("layout/activity_pt_camera_0".equals(tag)) {
            return new ActivityPtCameraBindingImpl(component, view);
          }
          if("layout-land/activity_pt_camera_0".equals(tag)) {
            return new ActivityPtCameraBindingLandImpl(component, view);
          }
          // A known layout with an unrecognised tag is an error, not a null result.
          throw new IllegalArgumentException("The tag for activity_pt_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPTCOUNTRESULT: {
          if("layout/activity_pt_count_result_0".equals(tag)) {
            return new ActivityPtCountResultBindingImpl(component, view);
          }
          if("layout-land/activity_pt_count_result_0".equals(tag)) {
            return new ActivityPtCountResultBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pt_count_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPTCOVERPAINT: {
          if("layout/activity_pt_cover_paint_0".equals(tag)) {
            return new ActivityPtCoverPaintBindingImpl(component, view);
          }
          if("layout-land/activity_pt_cover_paint_0".equals(tag)) {
            return new ActivityPtCoverPaintBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pt_cover_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPTMAINBODY: {
          // The landscape tag is tested first here; since the two tags differ, the order does not
          // change the result.
          if("layout-land/activity_pt_main_body_0".equals(tag)) {
            return new ActivityPtMainBodyBindingLandImpl(component, view);
          }
          if("layout/activity_pt_main_body_0".equals(tag)) {
            return new ActivityPtMainBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pt_main_body is invalid. Received: " + tag);
        }
        // Both dialogs have one variant each, so only the "layout/" tag is accepted.
        case  LAYOUT_DIALOGPTCOVERPENHELP: {
          if("layout/dialog_pt_cover_pen_help_0".equals(tag)) {
            return new DialogPtCoverPenHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pt_cover_pen_help is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPTLOADING: {
          if("layout/dialog_pt_loading_0".equals(tag)) {
            return new DialogPtLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pt_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method returns null whether or not the
      // layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both tags of a layout with portrait and landscape variants map to the same R.layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries this module binds against. The capacity matches the one entry
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper class has the same simple name as
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from the numbers in BR to their variable names; each entry must match BR.
   */
  public static class InnerBrLookup {
    /**
     * The capacity matches the 23 entries put below, numbered as in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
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
      sKeys.put(22, "viewModel");
    }

    /**
     * A private constructor means the class is used only through its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each layout tag to its R.layout id; this is the inverse of the tag tests in
   * getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity matches the 10 tag entries, one per layout variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_pt_camera_0", R.layout.activity_pt_camera);
      sKeys.put("layout-land/activity_pt_camera_0", R.layout.activity_pt_camera);
      sKeys.put("layout/activity_pt_count_result_0", R.layout.activity_pt_count_result);
      sKeys.put("layout-land/activity_pt_count_result_0", R.layout.activity_pt_count_result);
      sKeys.put("layout/activity_pt_cover_paint_0", R.layout.activity_pt_cover_paint);
      sKeys.put("layout-land/activity_pt_cover_paint_0", R.layout.activity_pt_cover_paint);
      sKeys.put("layout-land/activity_pt_main_body_0", R.layout.activity_pt_main_body);
      sKeys.put("layout/activity_pt_main_body_0", R.layout.activity_pt_main_body);
      sKeys.put("layout/dialog_pt_cover_pen_help_0", R.layout.dialog_pt_cover_pen_help);
      sKeys.put("layout/dialog_pt_loading_0", R.layout.dialog_pt_loading);
    }

    /**
     * A private constructor means the class is used only through its static table.
     */
    private InnerLayoutIdLookup() {}
  }
}
