package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply that lists Member objects under "data", next to a "shared_count" number,
 * "message" and "status_code".
 */
public class SharedListResponse {
    @Expose
    @SerializedName("data")
    private List<Member> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The count is an Integer, so an absent or null "shared_count" gives null and not 0. Unboxing
     * it unchecked would throw.
     */
    @Expose
    @SerializedName("shared_count")
    private Integer sharedCount;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Member> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getSharedCount() {
        return sharedCount;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
