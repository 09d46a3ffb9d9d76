package push;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the app's Firebase Cloud Messaging token holder (the FCM SDK is not served here).
 * subscribe registers for push once and makes the token; until then there is no instance.
 */
public class PushTokenManager {

    private static PushTokenManager instance;

    private final String token = "fcm-" + UUID.randomUUID();

    public static synchronized void subscribe(Context context) {
        if (instance == null) {
            instance = new PushTokenManager();
        }
    }

    public static PushTokenManager getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
