/*
 * Failure BaseAdView reports when a custom ad's URL or content doesn't load.
 */
package ads.custom;

public class InvalidAdContentException extends Exception {
    InvalidAdContentException() {
        super("Ad failed to load either due to invalid url or invalid content");
    }
}
