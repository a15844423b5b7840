package b.p;

import androidx.lifecycle.MethodCallsLogger;

/**
 * Stand-in for a shrunken AndroidX name: the method-calls logger of generated adapters, handed on
 * to the registry's androidx.lifecycle.MethodCallsLogger.
 */
public class n {
    public final MethodCallsLogger b;

    public n(MethodCallsLogger b) {
        this.b = b;
    }

    /** Whether the handler `name` (of call type `type`) may run; false once it ran. */
    public boolean a(String name, int type) {
        return b.approveCall(name, type);
    }
}
