// Stand-in for the left-slide row view of an outside tools library that no registry serves: a
// plain FrameLayout, scrolled sideways by the app.ui.slide animator listeners.
package com.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LeftSlideView extends FrameLayout {

    public LeftSlideView(Context context) {
        super(context);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
