/*
 * Wraps a friend list response: a status code, message, total and user name, plus the FriendItem
 * entries under "data". The list stays null, not empty, when the response has no data key, so
 * callers must check it before iterating.
 */
package app.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendListResponse {

    @SerializedName(value = "status_code")
    @Expose
    private String statusCode;
    /**
     * The total is held as text. Converting it to a number is up to the caller, and that would
     * fail on non-numeric text.
     */
    @SerializedName(value = "total")
    @Expose
    private String total;
    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * Has no getter, so it is parsed but cannot be read through this class.
     */
    @SerializedName(value = "user_name")
    @Expose
    private String userName;
    @SerializedName(value = "data")
    @Expose
    private List<FriendItem> data = null;

    public List<FriendItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTotal() {
        return total;
    }
}
