/*
 * One entry of a friend list as Gson reads it. It carries an access key, name, photo, status and
 * tag, all as strings, and each is null when its key is absent.
 */
package app.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendItem {

    /**
     * Read through getSendAccessKey. It is the value a caller would pass on to identify this
     * contact.
     */
    @SerializedName(value = "send_access_key")
    @Expose
    private String sendAccessKey;

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "profile_photo")
    @Expose
    private String profilePhoto;

    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "user_tag")
    @Expose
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
