package com.garnetor.photocountscantreasure.data.bean

/**
 * The data of MyApi's answers; the template defines no fields for it.
 */
class Test
