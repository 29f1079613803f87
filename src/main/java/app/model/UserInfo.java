package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one user entry parsed from "name", "profile_photo", "send_access_key" and "user_tag". Each
 * is a plain String that stays null when its key is missing.
 */
public class UserInfo {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    /**
     * The sender access key is copied through unchanged from the JSON.
     */
    @Expose
    @SerializedName("send_access_key")
    private String sendAccessKey;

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

}
