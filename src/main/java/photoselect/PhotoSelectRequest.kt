package photoselect

/**
 * What the photo selector is asked for (see util.PhotoSelectorUtil): type 0 picks photos from the
 * album; up to maxCount of them, with the camera as the first grid item, each cropped, numbered in
 * the order of their pick, compressed, as the flags say.
 */
class PhotoSelectRequest(val type: Int) {
    var hasCamera = false
    var maxCount = 1
    var hasCrop = false
    var hasNumberedCircle = false
    var compress = false
}
