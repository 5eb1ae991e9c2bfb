package M1;

import O1.f_2;

import android.content.Context;

/** Stand-in for Flutter's plugin binding: a is the application context, b the messenger. */
public class a_2 {
    public final Context a;
    public final f_2 b;

    public a_2(Context context, f_2 messenger) {
        this.a = context;
        this.b = messenger;
    }
}
