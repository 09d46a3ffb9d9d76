/*
 * Value pairing a user agent with its list of used dates, compared by both fields.
 */
package app.heartbeat;

import java.util.List;

final class HeartbeatResultImpl extends HeartbeatResult {

    private final String userAgent;

    private final List<String> usedDates;

    /**
     * Both arguments must be non-null, or a NullPointerException names the missing field; the list
     * is kept as passed, not copied.
     */
    HeartbeatResultImpl(String userAgent, List<String> usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        if (usedDates == null) {
            throw new NullPointerException("Null usedDates");
        }
        this.usedDates = usedDates;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) { return true; }
        // Equal to any HeartbeatResult implementation with the same agent and dates; list equality
        // is order-sensitive, so the same dates in another order are not equal.
        if (o instanceof HeartbeatResult) {
            HeartbeatResult that = (HeartbeatResult) o;
            return this.userAgent.equals(that.getUserAgent())
                    && this.usedDates.equals(that.getUsedDates());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes with the multiplier, so objects that are equal under equals
        // always hash the same.
        int h = 1;
        h *= 1000003;
        h ^= userAgent.hashCode();
        h *= 1000003;
        h ^= usedDates.hashCode();
        return h;
    }

    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public String toString() {
        return "HeartBeatResult{"
                + "userAgent=" + userAgent
                + ", usedDates=" + usedDates
                + "}";
    }
}
