/*
 * Holds one member entry parsed from JSON, with the business and sender access keys, name, profile
 * photo, role and user tag. Every field is a String and has a matching getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberInfo {
    /**
     * The business access key as received, which may be null when the member entry omits it.
     */
    @Expose
    @SerializedName("busi_access_key")
    private String busiAccessKey;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    /**
     * The role is kept as the raw string, and no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("send_access_key")
    private String sendAccessKey;

    @Expose
    @SerializedName("user_tag")
    private String userTag;

    public String getBusiAccessKey() {
        return busiAccessKey;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getRole() {
        return role;
    }

    public String getSendAccessKey() {
        return sendAccessKey;
    }

    public String getUserTag() {
        return userTag;
    }

}
