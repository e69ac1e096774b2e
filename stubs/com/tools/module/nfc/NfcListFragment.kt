// Stand-in for the NFC tag list of an outside tools module that no registry serves: a plain
// fragment, from which a click listener opens AddNfcActivity.
package com.tools.module.nfc

import androidx.fragment.app.Fragment

class NfcListFragment : Fragment()
