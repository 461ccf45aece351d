/*
 * Declares a callback type that adds no members to CallbackBase.
 */
package app.callbacks;

import app.base.CallbackBase;

public interface ExtendedCallback extends CallbackBase {
}
