/*
 * Holds one business entry parsed from JSON, with its access key, name and photo value. There are
 * no setters, so the values come only from parsing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessInfo {
    /**
     * The raw "busi_access_key" string from the reply. It is kept as text and not checked here.
     */
    @Expose
    @SerializedName("busi_access_key")
    private String busiAccessKey;

    @Expose
    @SerializedName("business_name")
    private String businessName;

    @Expose
    @SerializedName("photo")
    private String photo;

    public String getBusiAccessKey() {
        return busiAccessKey;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getPhoto() {
        return photo;
    }
}
