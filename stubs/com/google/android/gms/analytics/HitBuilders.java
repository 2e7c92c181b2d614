// Stand-in for Google Analytics v4 (play-services-analytics, not served): HitBuilders, which build a hit as the
// parameter map that Tracker.send takes (the GA measurement-protocol names).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * These builders cover only the hit type, custom dimensions and the event or timing fields, where
 * the real builders also handle sessions, campaigns and ecommerce products.
 */
public class HitBuilders {
    protected HitBuilders() {}

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        protected T self() { return (T) this; }

        public final T set(String name, String value) {
            if (name != null) params.put(name, value);
            return self();
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) { return set("&ec", category); }

        public EventBuilder setAction(String action) { return set("&ea", action); }

        public EventBuilder setLabel(String label) { return set("&el", label); }

        public EventBuilder setValue(long value) { return set("&ev", Long.toString(value)); }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setCategory(String category) { return set("&utc", category); }

        public TimingBuilder setVariable(String variable) { return set("&utv", variable); }

        public TimingBuilder setValue(long value) { return set("&utt", Long.toString(value)); }

        public TimingBuilder setLabel(String label) { return set("&utl", label); }
    }
}
