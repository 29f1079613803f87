/*
 * Describes who posted an item, nested in Post under "posted": creation time, role, user name,
 * photo and "send_access_key", all as strings.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostAuthor {
    @Expose
    @SerializedName("created")
    private String created;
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
    /**
     * Holds the "roles" key as one string, separate from the single role field above.
     */
    @Expose
    @SerializedName("roles")
    private String roleList;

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
