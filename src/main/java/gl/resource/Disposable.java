/*
 * Declares a single void, no-argument dispose method for implementers.
 */
package gl.resource;

public interface Disposable {
    void dispose();
}
