package app.constant;

/**
 * The service's states; the ordinal is what ServiceBinder reports over Binder.
 */
public enum LifecycleState {
    Stopped,
    Starting,
    Started,
    Stopping
}
