/*
 * Holds a privacy setting as a single enum value with no accessor.
 */
package facebook.models;

public class FacebookPrivacy {
    private FacebookPrivacyValue value;
}
