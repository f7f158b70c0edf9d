package events

/** Posted on the EventBus when FireTvHelper.apps has been replaced. */
class FireTVAppsUpdatedEvent
