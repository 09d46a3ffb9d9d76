/*
 * Turns calls on annotated service interfaces into HTTP requests. getService builds and caches one
 * dynamic proxy per interface, and each call on it goes to invoke. invoke reads the REQUEST
 * annotation and the parameter annotations to build the URL and body on the calling thread, then
 * queues the exchange on one background thread. There the response text is parsed into the
 * annotation's ResponseType, given a Status from the HTTP code, and handed to the listener through
 * deliver. The onClientRequest and onClientResponse hooks run on that background thread around
 * each exchange.
 */
package api.comms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import api.contracts.BaseResponse;
import api.datacontractserialization.DataContractSerialization;
import api.misc.KeyValue;
import api.misc.UrlPath;
import api.models.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client: each service interface becomes a proxy whose methods are described by
 * their REQUEST annotation. Path values come from UrlPath parameters, form values from KeyValue
 * parameters, and the one plain parameter is the JSON body. The last argument is the
 * ExecutionListener, called on the main thread. Requests run off the main thread.
 */
public abstract class Client {

    /**
     * Every constructor call sets this, so the client built most recently is the one returned. It
     * is null until a client is built.
     */
    private static Client sharedInstance;

    private final Activity activity;
    private final String baseUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so requests run one at a time in the order invoke queued them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<Class<?>, Object> services = new HashMap<>();

    protected Client(Activity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        sharedInstance = this;
    }

    public static Client sharedInstance() {
        return sharedInstance;
    }

    /**
     * Repeated calls with one interface return the same proxy. Object methods are answered on the
     * proxy itself: equals and hashCode use identity, and toString returns a name string. Every
     * other call starts a request and returns null, so results arrive only through the listener.
     */
    @SuppressWarnings("unchecked")
    public synchronized <S> S getService(Class<S> serviceInterface) {
        Object service = services.get(serviceInterface);
        if (service == null) {
            service = Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[]{serviceInterface},
                    (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) {
                            switch (method.getName()) {
                                case "equals": return proxy == args[0];
                                case "hashCode": return System.identityHashCode(proxy);
                                default: return serviceInterface.getName() + " proxy";
                            }
                        }
                        invoke(serviceInterface, method, args == null ? new Object[0] : args);
                        return null;
                    });
            services.put(serviceInterface, service);
        }
        return (S) service;
    }

    protected abstract void onClientRequest(String descName, String requestType, REQUEST attribute);

    protected abstract void onClientResponse(String descName, String requestType, REQUEST attribute, int responseCode);

    /**
     * Precondition: the method carries REQUEST, or attribute is null and the first use throws.
     * Arguments are sorted by their annotations. For example, endpoint "items/{id}" with a UrlPath
     * named id and argument 7 becomes "items/7", and two KeyValue pairs give "a=1&b=2". When there
     * is more than one plain argument, the last one becomes the entity.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void invoke(Class<?> serviceInterface, Method method, Object[] args) {
        REQUEST attribute = method.getAnnotation(REQUEST.class);
        String descName = serviceInterface.getSimpleName() + "." + method.getName();
        ExecutionListener listener = null;
        Object entity = null;
        String url = attribute.endpoint();
        StringBuilder form = new StringBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            UrlPath path = null;
            KeyValue keyValue = null;
            for (Annotation a : annotations[i]) {
                if (a instanceof UrlPath) path = (UrlPath) a;
                if (a instanceof KeyValue) keyValue = (KeyValue) a;
            }
            if (path != null) {
                url = url.replace("{" + path.ParameterName() + "}", encode(arg));
            } else if (keyValue != null) {
                if (form.length() > 0) form.append('&');
                form.append(encode(keyValue.Key())).append('=').append(encode(arg));
            } else if (arg instanceof ExecutionListener) {
                listener = (ExecutionListener) arg;
            } else {
                entity = arg;
            }
        }
        final String fullUrl = baseUrl + url;
        // A form content type sends the pairs, even when there are none. Any other type sends the
        // entity's JSON, or no body when there is no entity.
        final String body = attribute.ContentType().contains("x-www-form-urlencoded")
                ? form.toString() : (entity == null ? null : DataContractSerialization.toJSON(entity));
        final Object requestEntity = entity;
        final ExecutionListener callback = listener;
        executor.execute(() -> {
            onClientRequest(descName, attribute.RequestMethod(), attribute);
            BaseResponse response = null;
            // Stays -1 when no response code was read, and onClientResponse then receives -1.
            int code = -1;
            boolean empty = true;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod(attribute.RequestMethod());
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Content-Type", attribute.ContentType() + "; charset=utf-8");
                // PUT and POST always write a body, zero bytes when none was built. Other methods
                // write only when a body exists.
                boolean sendsBody = body != null || "PUT".equals(attribute.RequestMethod()) || "POST".equals(attribute.RequestMethod());
                if (sendsBody) {
                    byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(bytes.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(bytes);
                    }
                }
                String text;
                try {
                    code = connection.getResponseCode();
                    // Codes of 400 and above read the error stream, which can be null; in that
                    // case the text is empty.
                    try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                        text = in == null ? "" : read(in);
                    }
                } finally {
                    connection.disconnect();
                }
                // Text that does not parse counts as no body rather than as a failure. The default
                // instance from the no-arg constructor still carries the status, and a type
                // without such a constructor throws on this thread.
                try {
                    response = DataContractSerialization.fromJSON(attribute.ResponseType(), text);
                } catch (RuntimeException e) {
                    response = null;
                }
                empty = response == null;
                if (response == null) {
                    response = attribute.ResponseType().getDeclaredConstructor().newInstance();
                }
                response.setStatus_code(Status.fromCode(code));
            } catch (IOException e) {
                response = null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            onClientResponse(descName, attribute.RequestMethod(), attribute, code);
            if (callback == null) {
                return;
            }
            final BaseResponse result = response;
            final boolean success = code >= 200 && code < 300;
            final boolean emptyBody = empty;
            // The outcomes are checked in order. No response gives onError(null), and a non-2xx
            // code gives onError with that status. A 2xx with a body gives onSuccess. An empty 2xx
            // gives onSuccess with null only when REQUEST is nullable; otherwise its status
            // becomes SERVER_ERROR and onError runs. For example, a 204 with no body on a
            // non-nullable request reaches onError.
            deliver(() -> {
                if (result == null) {
                    callback.onError(null);
                } else if (!success) {
                    callback.onError(result);
                } else if (!emptyBody) {
                    callback.onSuccess(requestEntity, result);
                } else if (attribute.nullable()) {
                    callback.onSuccess(requestEntity, null);
                } else {
                    result.setStatus_code(Status.SERVER_ERROR);
                    callback.onError(result);
                }
            });
        });
    }

    /**
     * Called from the worker thread, so both branches post to the main thread.
     */
    private void deliver(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Enums are sent by name() and anything else by String.valueOf, so null becomes the text
     * "null". The result is form-encoded as UTF-8, a charset the platform always supports.
     */
    private static String encode(Object value) {
        String text = value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies the stream in 8 KB chunks, then decodes the whole body as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Receives the outcome of one request on the main thread. requestEntity is the body object that
     * was sent (null when there was none); errorResponse is null when the server could not be
     * reached.
     */
    public interface ExecutionListener<R> {
        /**
         * response is null only for an empty 2xx body on a nullable request.
         */
        void onSuccess(Object requestEntity, R response);

        /**
         * A non-null errorResponse carries the Status for the HTTP code, or SERVER_ERROR for an
         * empty 2xx on a non-nullable request.
         */
        void onError(BaseResponse errorResponse);
    }
}
