/*
 * Lists the three action kinds a post action can carry: like, comment and share.
 */
package facebook.models;

public enum FacebookActionType {
    Like,
    Comment,
    Share
}
