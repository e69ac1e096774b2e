/*
 * Sorts PhotoAlbumItem objects by getZeroTimestamp() in ascending order using Kotlin's
 * compareValues, which places a null value first. Arguments of any other type throw
 * ClassCastException at the cast.
 */
package com.garnetor.photocountscantreasure.module.photo_album;

import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PhotoAlbumTimestampComparator<T> implements Comparator {

    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((PhotoAlbumItem) t1).getZeroTimestamp(), ((PhotoAlbumItem) t2).getZeroTimestamp());
    }
}
