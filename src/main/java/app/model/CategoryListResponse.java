/*
 * Holds a parsed reply listing CategoryInfo entries under "data", together with the reply's
 * "message" and "status_code".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CategoryListResponse {

    @Expose
    @SerializedName("data")
    private List<CategoryInfo> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    /**
     * Returns the parsed list itself, not a copy, so any change the caller makes shows up in this
     * response object.
     */
    public List<CategoryInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
