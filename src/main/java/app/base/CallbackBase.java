package app.base;

/**
 * The base of the app's callback interfaces; it has no members of its own.
 */
public interface CallbackBase {
}
