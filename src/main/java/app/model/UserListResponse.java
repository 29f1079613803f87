package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply listing UserInfo entries under "data", with a numeric "total", "message"
 * and "status_code".
 */
public class UserListResponse {

    @Expose
    @SerializedName("data")
    private List<UserInfo> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;
    /**
     * The total is an Integer, so a missing "total" gives null. It counts whatever the reply
     * reports and need not equal the size of the data list.
     */
    @Expose
    @SerializedName("total")
    private Integer total;

    public List<UserInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Integer getTotal() {
        return total;
    }
}
