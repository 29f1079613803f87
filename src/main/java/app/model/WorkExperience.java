/*
 * Maps one work history entry from JSON: company, designation, description, address, start and
 * end, plus its "pro_back_id". Start and end stay raw strings, so ordering entries by date or
 * telling whether a job is still current needs parsing elsewhere.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkExperience {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("end")
    private String end;
    /**
     * The Java name is proBackId, the JSON key is "pro_back_id", and getProBackId returns it.
     */
    @Expose
    @SerializedName("pro_back_id")
    private String proBackId;
    @Expose
    @SerializedName("start")
    private String start;

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getDescription() {
        return description;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEnd() {
        return end;
    }

    public String getProBackId() {
        return proBackId;
    }

    public String getStart() {
        return start;
    }

}
