// Stand-in for the add-NFC-tag screen of an outside tools module that no registry serves: a plain
// empty screen (registered in the manifest), left with back.
package com.tools.module.nfc

import androidx.appcompat.app.AppCompatActivity

class AddNfcActivity : AppCompatActivity()
