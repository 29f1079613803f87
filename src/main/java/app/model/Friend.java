/*
 * Holds one friend entry from JSON: display name, profile photo, the "mutual_friend" value and the
 * "send_access_key" string. All four stay strings as sent, so mutual_friend is not turned into a
 * number here.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Friend {
    @Expose
    @SerializedName("mutual_friend")
    private String mutualFriend;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("send_access_key")
    private String sendAccessKey;

    public String getMutualFriend() {
        return mutualFriend;
    }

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
