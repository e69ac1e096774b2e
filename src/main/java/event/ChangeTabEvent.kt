package event

/** EventBus event: switch the home screen to the tab at index. */
class ChangeTabEvent(val index: Int)
