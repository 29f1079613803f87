package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes CompanyInfo entries, next to the reply's
 * "message" and "status_code" strings.
 */
public class CompanyListResponse {

    @Expose
    @SerializedName("data")
    private List<CompanyInfo> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    /**
     * Returns the parsed list as held, or null if the reply had no "data" key.
     */
    public List<CompanyInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
