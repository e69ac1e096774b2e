// Stand-in for the web page screen of an outside base library that no registry serves: a plain
// activity, which a click listener finishes.
package com.rainy.base

import androidx.appcompat.app.AppCompatActivity

open class WebAct : AppCompatActivity()
