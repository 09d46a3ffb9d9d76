/*
 * Binds the generic response to posts, giving a page feed of posts.
 */
package facebook.models;

public class FacebookPageFeedResponse extends FacebookBaseResponse<FacebookPost> {
}
