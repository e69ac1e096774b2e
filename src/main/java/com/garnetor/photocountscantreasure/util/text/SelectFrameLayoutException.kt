package com.garnetor.photocountscantreasure.util.text

/** Text selection set up wrongly: no menu view, or a TextView with padding. */
class SelectFrameLayoutException(message: String) : RuntimeException(message)
