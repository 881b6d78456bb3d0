package app;

/**
 * Base of the app's component; it holds nothing of its own.
 */
public abstract class AppComponentBase {
}
