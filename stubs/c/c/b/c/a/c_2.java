package c.c.b.c.a;

/** Stand-in for the ads library's ad listener: every callback does nothing unless overridden. */
public abstract class c_2 {
    public void G() {
    }

    /** The ad loaded. */
    public void I() {
    }

    /** The shown ad closed. */
    public void n() {
    }

    /** The ad failed to load with errorCode. */
    public void u(int errorCode) {
    }
}
