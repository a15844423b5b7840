package c.c.b.c.e.a;

import android.os.RemoteException;

/** Stand-in for the ads library's native ad loader builder: holds the unit id and listeners. */
public class jk2 {
    public final String unitId;
    public g5 nativeListener;
    public zi2 adListener;

    public jk2(String unitId) {
        this.unitId = unitId;
    }

    public void t1(g5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void q1(zi2 listener) throws RemoteException {
        adListener = listener;
    }

    /** The built loader (c.c.b.c.a.d_2 loads through it). */
    public jk2 u2() throws RemoteException {
        return this;
    }
}
