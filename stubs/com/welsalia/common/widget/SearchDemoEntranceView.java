// Stand-in for a search entrance view of an outside module that no registry serves: a plain
// FrameLayout, which a click listener removes from its parent.
package com.welsalia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchDemoEntranceView extends FrameLayout {

    public SearchDemoEntranceView(Context context) {
        super(context);
    }

    public SearchDemoEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
