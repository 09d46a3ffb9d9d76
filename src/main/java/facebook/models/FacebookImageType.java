/*
 * Names four image size choices: small, normal, album and large.
 */
package facebook.models;

public enum FacebookImageType {
    small,
    normal,
    album,
    large
}
