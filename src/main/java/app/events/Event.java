package app.events;

public class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // String.format prints "null" for a null type or payload instead of throwing.
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }
}
