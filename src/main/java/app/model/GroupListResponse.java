/*
 * Holds a parsed reply whose "data" array becomes a list of WorkExperience objects, with the
 * reply's "message" and "status_code" strings.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GroupListResponse {

    /**
     * This stays null unless the JSON has a "data" key. Check it before reading the size.
     */
    @Expose
    @SerializedName("data")
    private List<WorkExperience> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<WorkExperience> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
