// Stand-in for the distance result screen of an outside tools module that no registry serves: a
// plain fragment, from which a click listener shows DistanceResultDialogs.dialogConfig.
package com.tools.module.measurement_management.distance.result

import androidx.fragment.app.Fragment

class DistanceResultFragment : Fragment()
