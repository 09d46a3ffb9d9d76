/*
 * Combines readable-value access with change notification for a value of type V.
 */
package valuebinding;

import observable.Observable;

public interface ObservableValue<V> extends ReadableValue<V>, Observable<V> {

}
