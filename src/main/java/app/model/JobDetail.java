/*
 * Holds a job reply that is flat, with no nested "data" object. The company name, designation,
 * description, requirements, location and link sit at the top level beside "message" and
 * "status_code", so one Gson parse fills everything. Each value is a String and stays null if its
 * key is missing, so check the status code before reading the job fields.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobDetail {

    @Expose
    @SerializedName("company_name")
    private String companyName;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("designation")
    private String designation;

    @Expose
    @SerializedName("job_location")
    private String jobLocation;

    /**
     * The link is kept as the raw string from the reply. It is not checked or parsed as a URL
     * here.
     */
    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("requirements")
    private String requirements;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
