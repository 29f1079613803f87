/*
 * Maps one clinic record from JSON onto private strings that Gson fills by their @SerializedName
 * keys: address, city, clinic, country, description, state, ppd_id and website. There are no
 * setters, so the getters return only what deserialization wrote. A key missing from the JSON
 * leaves its getter returning null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clinic {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("clinic")
    private String clinic;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * The Java name is ppdId, but the value is read from the JSON key "ppd_id".
     */
    @Expose
    @SerializedName("ppd_id")
    private String ppdId;
    @Expose
    @SerializedName("website")
    private String website;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getClinic() {
        return clinic;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getPpdId() {
        return ppdId;
    }

    public String getState() {
        return state;
    }

    public String getWebsite() {
        return website;
    }

}
