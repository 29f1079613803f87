/*
 * Wraps a post feed response: a status code, a message and the PostItem entries under "data". The
 * list stays null rather than empty when that key is missing.
 */
package app.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostListResponse {

    /**
     * The status is text, so it is compared as a string.
     */
    @SerializedName(value = "status_code")
    @Expose
    private String statusCode;
    @SerializedName(value = "message")
    @Expose
    private String message;
    @SerializedName(value = "data")
    @Expose
    private List<PostItem> data = null;

    public List<PostItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
