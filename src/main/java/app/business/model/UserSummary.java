/*
 * The author attached to a post, with an access key, name, photo and creation value read by Gson.
 * Each getter returns the raw string, or null if the key was absent.
 */
package app.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummary {

    /**
     * The key here is bus_access_key, not the busi_access_key used by the business models, so the
     * two annotations cannot be swapped.
     */
    @SerializedName(value = "bus_access_key")
    @Expose
    private String busAccessKey;
    @SerializedName(value = "user_name")
    @Expose
    private String userName;
    @SerializedName(value = "user_photo")
    @Expose
    private String userPhoto;
    /**
     * Kept as the server's raw string. Any date parsing is up to the caller.
     */
    @SerializedName(value = "created")
    @Expose
    private String created;

    public String getBusAccessKey() {
        return busAccessKey;
    }

    public String getCreated() {
        return created;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
