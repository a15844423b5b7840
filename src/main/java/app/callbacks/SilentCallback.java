/*
 * Shared stateless StateListener instance that overrides nothing and holds no state.
 */
package app.callbacks;

import app.call.events.StateListener;

public final class SilentCallback implements StateListener {
    public static final SilentCallback INSTANCE = new SilentCallback();
}
