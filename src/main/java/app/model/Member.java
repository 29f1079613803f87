/*
 * Maps one member entry from JSON: role, user name, photo, "user_tag" and "send_access_key". It
 * shares the send_access_key, user_name and user_photo keys with Notification and PostAuthor, so
 * those parts of the JSON parse the same way into each.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {
    @Expose
    @SerializedName("role")
    private String role;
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

    public String getUserTag() {
        return userTag;
    }
}
