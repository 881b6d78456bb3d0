package app;

/**
 * The app component's implementation; nothing is injected through it yet.
 */
public final class ComponentImpl {
}
