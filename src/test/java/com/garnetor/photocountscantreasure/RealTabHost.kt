package com.garnetor.photocountscantreasure

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's own TabHost and TabSpec shadows keep tabs in lists of their own and never put their
 * views in the TabWidget; these replace them (robolectric.properties) so that the framework's TabHost
 * runs as on a device.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup() {

    @Implements(TabHost.TabSpec::class)
    class RealTabSpec
}
