/*
 * Shared stateless SessionListener instance that adds no members of its own.
 */
package app.callbacks;

import app.call.events.SessionListener;

public final class IdleCallback implements SessionListener {
    public static final IdleCallback INSTANCE = new IdleCallback();
}
