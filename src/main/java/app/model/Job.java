/*
 * Maps one job record from JSON: id, title, status and the "job_contain" text. Status is a plain
 * string, so the meaning of each status value is decided outside this class.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Job {

    @Expose
    @SerializedName("job_contain")
    private String jobContain;
    @Expose
    @SerializedName("job_id")
    private String jobId;
    @Expose
    @SerializedName("job_status")
    private String jobStatus;
    @Expose
    @SerializedName("job_title")
    private String jobTitle;

    public String getJobContain() {
        return jobContain;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getJobTitle() {
        return jobTitle;
    }

}
