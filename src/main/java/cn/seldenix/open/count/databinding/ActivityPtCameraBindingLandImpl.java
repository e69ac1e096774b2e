/*
 * Same binding as the other camera implementation, but for a layout variant whose views come in a
 * different order. The slot numbers differ, so the constructor reads each field from another
 * index. The rebind cycle is identical: a single dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package cn.seldenix.open.count.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenix.open.count.R;

public class ActivityPtCameraBindingLandImpl extends ActivityPtCameraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // titleBar takes slot 1 and backAction slot 2 here, so the constructor reads backAction
        // from bindings[2] and titleBar from bindings[1], the reverse of the other implementation.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.backAction, 2);
        sViewsWithIds.put(R.id.cameraZoom, 3);
        sViewsWithIds.put(R.id.cameraLayout, 4);
        sViewsWithIds.put(R.id.cameraView, 5);
        sViewsWithIds.put(R.id.focusView, 6);
        sViewsWithIds.put(R.id.seekbarLayout, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.openFlashAction, 9);
        sViewsWithIds.put(R.id.closeFlashAction, 10);
        sViewsWithIds.put(R.id.imagePickerAction, 11);
        sViewsWithIds.put(R.id.takePicture, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPtCameraBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Again 13 slots: the root at 0 plus the same twelve view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPtCameraBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments still follow the abstract constructor's alphabetical order and only the
        // indices change. For example, cameraZoom comes from slot 3 and closeFlashAction from slot
        // 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.otaliastudios.cameraview.CameraView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[10]
            , (cn.seldenix.open.count.weight.PtCameraFocusView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // This variant's root must also be a LinearLayoutCompat, or the cast fails.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the framework can find it again from the view.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
