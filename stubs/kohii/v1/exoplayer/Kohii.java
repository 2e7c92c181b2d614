// Stand-in for Kohii's ExoPlayer engine (kohii.v1.exoplayer.Kohii; its served build needs ExoPlayer 2.11, which is not
// served): one per app, playing through ExoPlayer 2.19.
package kohii.v1.exoplayer;

import android.content.Context;

import kohii.v1.core.Binder;
import kohii.v1.core.Master;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Kohii extends Master {
    private static Kohii instance;

    private Kohii(Context context) {
        super(context);
    }

    public static synchronized Kohii get(Context context) {
        if (instance == null) instance = new Kohii(context);
        return instance;
    }

    public Binder setUp(String url, Function1<Binder.Options, Unit> options) {
        Binder.Options o = new Binder.Options();
        if (options != null) options.invoke(o);
        return new Binder(this, url, o);
    }
}
