/*
 * Lists five privacy scopes, from everyone down to the owner only.
 */
package facebook.models;

public enum FacebookPrivacyValue {
    ALL_FRIENDS,
    CUSTOM,
    EVERYONE,
    FRIENDS_OF_FRIENDS,
    SELF
}
