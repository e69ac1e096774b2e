package event

/** EventBus event from an album list page: manage mode is now on (true) or off. */
class TabChangeEvent(val tabChanged: Boolean)
