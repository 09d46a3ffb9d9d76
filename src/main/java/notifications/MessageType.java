package notifications;

/**
 * Kind of a push message (its "msg_type"). Text and link messages are kept in the inbox; a value
 * this build doesn't know is UNKNOWN, never null.
 */
public enum MessageType {
    UNKNOWN(-1),
    TEXT(0),
    LINK_IN_APP(1),
    LINK_OUT_APP(2);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isInbox() {
        return this != UNKNOWN;
    }

    public static MessageType fromInt(int value) {
        for (MessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
