// Stand-in for the angle measuring screen of an outside tools module that no registry serves: a
// plain fragment, from which a click listener shows AngleDialogs.dialogConfig.
package com.tools.module.angle

import androidx.fragment.app.Fragment

class AngleMeasureFragment : Fragment()
