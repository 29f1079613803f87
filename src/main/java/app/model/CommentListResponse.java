/*
 * Holds a parsed reply for a list of comments. "data" becomes CommentInfo entries, and
 * "comm_count", "message" and "status_code" sit alongside it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CommentListResponse {

    @Expose
    @SerializedName("comm_count")
    private String commCount;

    /**
     * This is null when "data" is absent. An empty array parses to an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<CommentInfo> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CommentInfo> getData() {
        return data;
    }

}
