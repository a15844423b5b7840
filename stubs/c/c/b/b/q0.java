package c.c.b.b;

import c.c.b.b.h1.j0;
import c.c.b.b.j1.h_2;

/**
 * Stand-in for the video player's interface: its event listener (a_2). f(playWhenReady, state)
 * gets the states 1 idle, 2 buffering, 3 ready, 4 ended; p(error) a clip that can't be had.
 */
public interface q0 {
    interface a_2 {
        void o(int reason);

        void t(x0 timeline, int reason);

        void n(x0 timeline, Object manifest, int reason);

        void B(j0 trackGroups, h_2 trackSelections);

        void e(int value);

        void g(boolean enabled);

        void f(boolean playWhenReady, int playbackState);

        void c();

        void G(n0 parameters);

        void L(boolean enabled);

        void h(int value);

        void E(boolean enabled);

        void p(a0 error);
    }
}
