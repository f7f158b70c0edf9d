package events

/** Posted on EventHub when FireTvHelper.apps has been replaced. */
class FireTVAppsUpdatedEvent
