package com.garnetor.photocountscantreasure.data.bean

/** The model of the item_photo_count_search_bean layout, which reads nothing from it. */
class PhotoCountSearchBean
