package event

/** EventBus event to the album list pages: manage mode on (true) or off for the page of photoType. */
class TabCheckedEvent(val photoType: Int, val tabChanged: Boolean)
