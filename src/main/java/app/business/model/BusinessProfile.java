/*
 * Gson target for a business profile response. It uses the same key names as BusinessDetail, minus
 * join_date and status. Only the access key, message and status code have getters, so the other
 * parsed fields are stored but cannot be read through this class. All values stay strings, and
 * each stays null when its key is missing.
 */
package app.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessProfile {

    /**
     * Read through getStatusCode. The value is a string, so any success check must compare text.
     */
    @SerializedName(value = "status_code")
    @Expose
    private String statusCode;
    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * Mapped from busi_access_key, the same key name BusinessMenuFragment reads from its
     * "BusinessDetail" preferences file.
     */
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

    public String getBusiAccessKey() {
        return busiAccessKey;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
