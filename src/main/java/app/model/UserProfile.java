/*
 * Maps a full user profile from JSON onto seventeen string fields: personal details, contact data,
 * location, occupation, images and join date. Gson sets each field by its @SerializedName key, and
 * with no setters the object is only read after parsing. Every value, including birthday and
 * join_date, stays a raw string. A key missing from the reply leaves its getter returning null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @Expose
    @SerializedName("about_me")
    private String aboutMe;
    @Expose
    @SerializedName("birthday")
    private String birthday;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * The contact number and "contact_tag" are separate keys, and each is read into its own
     * string.
     */
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("contact_tag")
    private String contactTag;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Cover and image come from separate keys, and both are plain strings.
     */
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * First and last name arrive separately; nothing here joins them into a full name.
     */
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("join_date")
    private String joinDate;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("occupation")
    private String occupation;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * The JSON key is "userid" with no underscore, unlike the multi-word keys above; a reply using
     * "user_id" would leave this null.
     */
    @Expose
    @SerializedName("userid")
    private String userId;
    @Expose
    @SerializedName("website")
    private String website;

    public String getAboutMe() {
        return aboutMe;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactTag() {
        return contactTag;
    }

    public String getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getImage() {
        return image;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebsite() {
        return website;
    }
}
