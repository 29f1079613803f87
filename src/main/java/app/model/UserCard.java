/*
 * Holds a short user entry from JSON: name, profile photo, "status", "user_tag" and
 * "send_access_key". It uses the name and profile_photo keys, like Friend, not Member's user_name
 * and user_photo, so Member-shaped JSON leaves name and photo null here.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCard {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("send_access_key")
    private String sendAccessKey;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("user_tag")
    private String userTag;

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getSendAccessKey() {
        return sendAccessKey;
    }

    public String getStatus() {
        return status;
    }

    public String getUserTag() {
        return userTag;
    }

}
