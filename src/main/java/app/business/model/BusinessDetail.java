/*
 * Holds one business record as Gson reads it from a JSON response. Each field maps to a snake_case
 * key through @SerializedName, and @Expose marks it for Gson setups that only handle exposed
 * fields. There are no setters and no field is assigned in code, so values arrive only through
 * Gson during deserialization and are read back through the getters. Every value is kept as a
 * string, including the status code, the dates and the access key, so callers compare or parse
 * them themselves. A key missing from the JSON leaves its field null.
 */
package app.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessDetail {

    /**
     * Kept as text, so a success check has to compare strings rather than numbers.
     */
    @SerializedName(value = "status_code")
    @Expose
    private String statusCode;

    @SerializedName(value = "message")
    @Expose
    private String message;

    @SerializedName(value = "busi_access_key")
    @Expose
    private String busiAccessKey;

    @SerializedName(value = "business_name")
    @Expose
    private String businessName;

    @SerializedName(value = "category")
    @Expose
    private String category;

    @SerializedName(value = "cover")
    @Expose
    private String cover;

    @SerializedName(value = "image")
    @Expose
    private String image;

    @SerializedName(value = "join_date")
    @Expose
    private String joinDate;

    /**
     * The key is "startdate" with no underscore, unlike "join_date". Gson matches the text
     * exactly, so changing either spelling here stops that field being filled.
     */
    @SerializedName(value = "startdate")
    @Expose
    private String startDate;

    @SerializedName(value = "country")
    @Expose
    private String country;

    @SerializedName(value = "state")
    @Expose
    private String state;

    @SerializedName(value = "city")
    @Expose
    private String city;

    @SerializedName(value = "address")
    @Expose
    private String address;

    @SerializedName(value = "website")
    @Expose
    private String website;

    @SerializedName(value = "description")
    @Expose
    private String description;

    @SerializedName(value = "status")
    @Expose
    private String status;

    /**
     * Each getter returns the stored value as parsed. It is null whenever the matching key was
     * absent from the response.
     */
    public String getAddress() {
        return address;
    }

    public String getBusiAccessKey() {
        return busiAccessKey;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getMessage() {
        return message;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getWebsite() {
        return website;
    }
}
