/*
 * Records app heartbeats and turns the stored ones into a compressed upload payload.
 * registerHeartbeatAsync stores the current time and user agent, and getHeartbeatPayload drains
 * every stored heartbeat into gzip-compressed, URL-safe base64 JSON. getHeartbeatType records a
 * global heartbeat when storage says one is due. All storage access is locked on this instance,
 * and the two task methods run their work on the injected blocking executor. getComponent wires up
 * the dependencies so the container can build the class as a controller or info source.
 */
package app.heartbeat;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import annotations.Blocking;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import components.Component;
import components.Dependency;
import components.Qualified;

import core.AppInstance;

import inject.Provider;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import platform.UserAgentSource;

public class HeartbeatInfoImpl implements HeartbeatController, HeartbeatInfo {

    /**
     * Only its size is checked: an empty set makes registerHeartbeatAsync do nothing.
     */
    private final Set<HeartbeatTag> heartbeatTags;
    private final Context context;
    private final Provider<UserAgentSource> userAgentProvider;
    private final Provider<HeartbeatStorage> storageProvider;

    private final Executor executor;

    /**
     * The lambda builds a new HeartbeatStorage for the context and persistence key on every get(),
     * so storage is opened lazily inside each locked call.
     */
    private HeartbeatInfoImpl(Context context, final String persistenceKey, Set<HeartbeatTag> heartbeatTags,
                              Provider<UserAgentSource> userAgentProvider, final Executor executor) {
        this(
                () -> {
                    return new HeartbeatStorage(context, persistenceKey);
                },
                heartbeatTags,
                executor,
                userAgentProvider,
                context);
    }

    @Override
    public synchronized HeartbeatType getHeartbeatType(String sdkName) {
        long currentTime = System.currentTimeMillis();
        HeartbeatStorage storage = storageProvider.get();

        if (storage.isGlobalHeartbeatDue(currentTime)) {
            storage.recordGlobalHeartbeat();
            return HeartbeatType.GLOBAL;
        }

        return HeartbeatType.NONE;
    }

    HeartbeatInfoImpl(
            Provider<HeartbeatStorage> storageProvider,
            Set<HeartbeatTag> heartbeatTags,
            Executor executor,
            Provider<UserAgentSource> userAgentProvider,
            Context context) {
        this.storageProvider = storageProvider;
        this.heartbeatTags = heartbeatTags;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    public static Component<HeartbeatInfoImpl> getComponent() {
        final Qualified blockingExecutor = Qualified.qualified(Blocking.class, Executor.class);

        // AppInstance is needed only for its persistence key, and the executor must be the one
        // qualified with Blocking.
        return Component.builder(HeartbeatInfoImpl.class, HeartbeatController.class, HeartbeatInfo.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(AppInstance.class))
                .add(Dependency.setOf(HeartbeatTag.class))
                .add(Dependency.requiredProvider(UserAgentSource.class))
                .add(Dependency.requiredQualified(blockingExecutor))
                .factory(
                        container ->
                                new HeartbeatInfoImpl(
                                        container.get(Context.class),
                                        container.get(AppInstance.class).getPersistenceKey(),
                                        container.setOf(HeartbeatTag.class),
                                        container.getProvider(UserAgentSource.class),
                                        (Executor) container.getQualified(blockingExecutor)))
                .build();
    }

    @Override
    public Task<String> getHeartbeatPayload() {
        // While the user is still locked, an empty string is returned without touching storage.
        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult("");
        }
        return Tasks.call(
                executor,
                () -> {
                    // Builds the gzip-compressed, base64-encoded heartbeat payload.
                    synchronized (HeartbeatInfoImpl.this) {
                        HeartbeatStorage storage = storageProvider.get();
                        // Reading and deleting happen under the same lock registerHeartbeatAsync
                        // takes, so no heartbeat can be stored between the read and the delete.
                        List<HeartbeatResult> storedHeartBeats = storage.getAllHeartbeats();
                        storage.deleteAllHeartbeats();
                        JSONArray heartBeatsJson = new JSONArray();
                        for (int i = 0; i < storedHeartBeats.size(); i++) {
                            HeartbeatResult hbResult = storedHeartBeats.get(i);
                            // Each stored result becomes {"agent": userAgent, "dates": [used
                            // dates]}, collected under "heartbeats" alongside "version" "2".
                            final JSONObject singleDateJson = new JSONObject();
                            singleDateJson.put("agent", hbResult.getUserAgent());
                            singleDateJson.put("dates", new JSONArray(hbResult.getUsedDates()));
                            heartBeatsJson.put(singleDateJson);
                        }

                        final JSONObject payloadJson = new JSONObject();
                        payloadJson.put("heartbeats", heartBeatsJson);
                        payloadJson.put("version", "2");

                        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Resources close in reverse order. gzip closes first and writes its
                        // trailer into the base64 stream, then base64 flushes its last bytes, so
                        // the buffer is complete before it is read.
                        try (Base64OutputStream base64OutputStream =
                                     new Base64OutputStream(stream, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(payloadJson.toString().getBytes("UTF-8"));
                        }

                        // Base64 output is ASCII, so decoding it as UTF-8 yields the encoded text
                        // unchanged.
                        return stream.toString("UTF-8");
                    }
                });
    }

    public Task<Void> registerHeartbeatAsync() {
        // No registered tags, or a locked user, make registration a no-op task resolved with null.
        if (heartbeatTags.size() <= 0) {
            return Tasks.forResult(null);
        }
        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult(null);
        }

        // Stores a heartbeat with the current time and user agent.
        return Tasks.call(
                executor,
                () -> {
                    synchronized (HeartbeatInfoImpl.this) {
                        // A fresh storage from the provider receives the current time and the user
                        // agent, fetched when the task runs on the executor.
                        storageProvider
                                .get()
                                .storeHeartbeat(System.currentTimeMillis(), userAgentProvider.get().getUserAgent());
                        return null;
                    }
                });
    }

}
