package event

/** The app's own event bus handle (AppGlobals.eventBus), under an optional parent. */
class EventBus(val parent: EventBus?)
