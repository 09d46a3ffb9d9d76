/*
 * Lists ad lifecycle events; isEventSupported accepts only the six in SUPPORTED_EVENTS, so
 * rewarded, failed_to_load, left_app and clicked return false.
 */
package api.models;

import org.apache.commons.lang.ArrayUtils;

public enum ApiAdEvent
{
    requested,
    loaded,
    opened,
    redirected,
    closed,
    rewarded,
    failed_to_load,
    left_app,
    clicked,
    shown;

    private static final ApiAdEvent[] SUPPORTED_EVENTS = {requested, loaded, shown, opened, redirected, closed};

    public static boolean isEventSupported(final ApiAdEvent event)
    {
        return ArrayUtils.contains(SUPPORTED_EVENTS, event);
    }
}
