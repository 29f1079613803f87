/*
 * Pairs a country's "country_id" and "country_name" from JSON, both kept as strings, with a null
 * getter result for any missing key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("country_name")
    private String countryName;

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }


}
