package cn.seldenix.open.count.activity;

import android.app.Dialog;
import android.view.View;

/**
 *  对话框点击监听
 */
public final class ActivityDialogClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind: PtCameraActivity for 0, PtCoverPaintActivity for 1,
     * otherwise a Dialog or null. A mismatch fails the cast on click.
     */
    public ActivityDialogClickListener(Object obj, int i) {
        this.kind=i;
        this.target=obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                PtCameraActivity.openPhotoPicker((PtCameraActivity)target,view);
            }break;
            case 1:{
                PtCoverPaintActivity.onBackClick((PtCoverPaintActivity)target,view);
            }break;
            default:{
                Dialog dialog = (Dialog) target;
                // A null dialog makes the click do nothing.
                if (dialog!=null){
                    dialog.dismiss();
                }
            }break;
        }
    }
}
