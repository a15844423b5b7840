package b.b.c;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for a shrunken AndroidX name: the alert dialog, handed on to
 * androidx.appcompat.app.AlertDialog. Its builder a_2 takes the custom view in a.i; a() creates
 * the dialog.
 */
public class g_2 extends AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Context b;
        public final Params a = new Params();

        public a_2(Context context) {
            this.b = context;
        }

        /** Creates the dialog with the custom view. */
        public g_2 a() {
            g_2 dialog = new g_2(b);
            if (a.i != null) {
                dialog.setView(a.i);
            }
            return dialog;
        }
    }

    /** The builder's settings: i is the custom view. */
    public static class Params {
        public View i;
    }
}
