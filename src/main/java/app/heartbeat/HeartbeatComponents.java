package app.heartbeat;

import components.Component;

public class HeartbeatComponents {

    /**
     * Registers an anonymous {@link HeartbeatTag} into the set of heartbeat tags.
     */
    public static Component<?> createComponent() {
        return Component.intoSet(new HeartbeatTag() {
        }, HeartbeatTag.class);
    }
}
