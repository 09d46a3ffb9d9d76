/*
 * Exception whose message gives the load timeout, in milliseconds, that was exceeded. Only code in
 * this package can create one.
 */
package ads.custom;

import java.util.Locale;

public class AdTimeoutException extends Exception {
    AdTimeoutException(long timeoutMillis) {
        super(String.format(Locale.getDefault(), "Timeout error, exceeded %d millis", timeoutMillis));
    }
}
