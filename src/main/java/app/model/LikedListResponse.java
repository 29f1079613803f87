/*
 * Holds a parsed reply that lists Member objects under "data", next to a "liked_count" number,
 * "message" and "status_code".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LikedListResponse {

    @Expose
    @SerializedName("data")
    private List<Member> data = null;
    /**
     * The count is an Integer, not an int, so a missing or null "liked_count" gives null rather
     * than 0. Unboxing it without a check would throw.
     */
    @Expose
    @SerializedName("liked_count")
    private Integer likedCount;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Member> getData() {
        return data;
    }

    public Integer getLikedCount() {
        return likedCount;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
