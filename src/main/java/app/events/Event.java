package app.events;

public class Event<T> {
    private Class<T> type;
    private T payload;

    @Override
    public String toString() {
        // String.format prints "null" for an unset type or payload instead of throwing.
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }
}
