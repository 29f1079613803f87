/*
 * Gson fills the "company", "id_id" and "image" keys of one company entry into String fields, and
 * getCompany returns the company value.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInfo {
    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("id_id")
    private String idId;

    @Expose
    @SerializedName("image")
    private String image;

    public String getCompany() {
        return company;
    }

}
