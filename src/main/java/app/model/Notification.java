/*
 * Holds one notification from JSON: its creation time, type and related post id, plus the sender's
 * name, photo and "send_access_key". NotificationResponse carries a list of these, and every field
 * stays a string.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {
    @Expose
    @SerializedName("created")
    private String created;
    /**
     * Read from the JSON key "notifactoin_type" exactly as written; a key spelled any other way
     * leaves this null.
     */
    @Expose
    @SerializedName("notifactoin_type")
    private String notificationType;
    @Expose
    @SerializedName("post_id")
    private String postId;
    @Expose
    @SerializedName("send_access_key")
    private String sendAccessKey;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("user_photo")
    private String userPhoto;

    public String getCreated() {
        return created;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getPostId() {
        return postId;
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
