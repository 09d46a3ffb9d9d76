/*
 * Callback that receives a single result of type T.
 */
package app.utils;

public interface ResultCallback<T> {
    public void onCallback(T result);
}
