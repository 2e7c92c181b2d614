// Stand-in for Kohii: Master, the managers of the app's hosts and the binding of media to player containers. A
// container holds one playback at a time; a playable is kept by its tag (or URL) for its manager.
package kohii.v1.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Master {
    private final Context context;
    private final List<Manager> managers = new ArrayList<>();
    private final Map<Object, Playable> playables = new HashMap<>();

    protected Master(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The memoryMode argument is ignored in this stub, whereas Kohii uses it to decide how much
     * player memory it may keep.
     */
    public Manager register(Object host, MemoryMode memoryMode) {
        Manager manager = new Manager(host);
        managers.add(manager);
        return manager;
    }

    public void lockBucket(android.view.View bucket) {
        for (Manager m : managers) m.lock(bucket, true);
    }

    public void unlockBucket(android.view.View bucket) {
        for (Manager m : managers) m.lock(bucket, false);
    }

    Playback bind(ViewGroup container, String url, Binder.Options options) {
        Manager manager = null;
        for (Manager m : managers) {
            if (m.holds(container)) manager = m;
            for (Playback old : new ArrayList<>(m.playbacks)) {
                if (old.getContainer() == container) {
                    if (old.options.controller != null) old.options.controller.teardownRenderer(old, container);
                    m.remove(old);
                }
            }
        }
        if (manager == null) {
            if (managers.isEmpty()) throw new IllegalStateException("No Manager registered for " + container);
            manager = managers.get(managers.size() - 1);
        }
        Object key = options.tag != null ? options.tag : url;
        Playable playable = playables.get(key);
        if (playable == null || !playable.url.equals(url)) {
            if (playable != null) playable.release();
            playable = new Playable(context, url);
            playables.put(key, playable);
        }
        Playback playback = new Playback(manager, container, playable, options);
        if (options.controller != null) options.controller.setupRenderer(playback, container);
        if (options.preload) playable.player();
        manager.add(playback);
        return playback;
    }
}
