package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes a list of UserProfile objects, together with the
 * reply's "message" and "status_code".
 */
public class ProfessionalListResponse {
    /**
     * This is null when "data" is missing. An empty array parses to an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<UserProfile> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<UserProfile> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
