/*
 * Binds the default count-result layout to its view fields. A static table gives each of 25 view
 * ids a slot. The constructor walks the inflated tree into a 26-slot array and hands the views to
 * the base class in its parameter order. The layout has no variables or observed fields, so the
 * remaining methods only manage mDirtyFlags under the instance lock: invalidateAll sets it and
 * queues a rebind, executeBindings zeroes it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package cn.seldenix.open.count.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenix.open.count.R;

public class ActivityPtCountResultBindingImpl extends ActivityPtCountResultBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.resetPointsAction, 3);
        sViewsWithIds.put(R.id.closeAction, 4);
        sViewsWithIds.put(R.id.countResultView, 5);
        sViewsWithIds.put(R.id.backAction, 6);
        sViewsWithIds.put(R.id.cameraAction, 7);
        sViewsWithIds.put(R.id.editStyleAction, 8);
        sViewsWithIds.put(R.id.editResultLayout, 9);
        sViewsWithIds.put(R.id.dismiss, 10);
        sViewsWithIds.put(R.id.reset, 11);
        sViewsWithIds.put(R.id.pointStyles, 12);
        sViewsWithIds.put(R.id.circleStyle, 13);
        sViewsWithIds.put(R.id.rectangleStyle, 14);
        sViewsWithIds.put(R.id.circleNumberStyle, 15);
        sViewsWithIds.put(R.id.rectangleNumberStyle, 16);
        sViewsWithIds.put(R.id.dot_size_minus, 17);
        sViewsWithIds.put(R.id.dotSizeSeekbar, 18);
        sViewsWithIds.put(R.id.dot_size_plus, 19);
        sViewsWithIds.put(R.id.dot_alpha_minus, 20);
        sViewsWithIds.put(R.id.dotAlphaSeekbar, 21);
        sViewsWithIds.put(R.id.dot_alpha_plus, 22);
        sViewsWithIds.put(R.id.cover_alpha_minus, 23);
        sViewsWithIds.put(R.id.coverAlphaSeekbar, 24);
        sViewsWithIds.put(R.id.cover_alpha_plus, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityPtCountResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 mapped ids plus slot 0 for the root, so every index used below fits the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in that constructor's order rather
     * than slot order. For example, slot 6 (backAction) goes first and slot 1 (titleBar) goes
     * last. The null arguments fill base fields that this layout supplies no view for. The 0 is
     * the local field count: nothing is observed.
     */
    private ActivityPtCountResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.widget.TextView) bindings[2]
            , (cn.seldenix.open.count.weight.PtCountResultView) bindings[5]
            , null
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[25]
            , (android.view.View) bindings[24]
            , null
            , (android.widget.ImageButton) bindings[10]
            , null
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[22]
            , (android.view.View) bindings[21]
            , null
            , null
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[19]
            , (android.view.View) bindings[18]
            , null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Slot 0 is the root. Its tag is cleared, then setRootTag stores this binding on the root
        // view so a later bind on the same view can find it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set. It replaces the all-ones initial flags with
        // 0x1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as executeBindings and hasPendingBindings, so a rebind running at
        // the same moment cannot lose this flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. After executeBindings this returns false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held: the value is ignored and true is returned for every id.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only marks them done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
