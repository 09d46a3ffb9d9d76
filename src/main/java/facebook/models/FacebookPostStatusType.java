/*
 * Lists the status types a post can report, so status_type maps onto one of these twelve values.
 */
package facebook.models;

public enum FacebookPostStatusType {
    added_photos,
    added_video,
    app_created_story,
    approved_friend,
    created_event,
    created_group,
    created_note,
    mobile_status_update,
    published_story,
    shared_story,
    tagged_in_photo,
    wall_post
}
