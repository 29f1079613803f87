/*
 * Holds one comment entry from a comment list reply. Gson fills the comment text, its id, the
 * creation time and role, and the poster's name, photo, tag and "send_access_key" from the
 * matching JSON keys. Every value is stored as a String.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentInfo {

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("comment_id")
    private String commentId;

    /**
     * The creation time is kept as the raw JSON string and is not parsed into a date here, so
     * callers format or compare it themselves.
     */
    @Expose
    @SerializedName("created")
    private String created;

    @Expose
    @SerializedName("role")
    private String role;

    /**
     * The sender's key as it appears in the JSON. It is copied through unchanged for use by later
     * requests or lookups.
     */
    @Expose
    @SerializedName("send_access_key")
    private String sendAccessKey;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("user_photo")
    private String userPhoto;

    @Expose
    @SerializedName("user_tag")
    private String userTag;

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCreated() {
        return created;
    }

    public String getRole() {
        return role;
    }

    public String getSendAccessKey() {
        return sendAccessKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

}
