/*
 * Declares a listener interface with no methods; implementers need write nothing.
 */
package app.call.events;

public interface SessionListener {
}
