package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply listing UserCard objects under "data", plus a "total", a "user_name",
 * "message" and "status_code".
 */
public class UserPageResponse {
    @Expose
    @SerializedName("data")
    private List<UserCard> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    /**
     * Unlike the Integer total in the other user list, this total is a String. Parse it before
     * comparing, for example Integer.parseInt("25") gives 25.
     */
    @Expose
    @SerializedName("total")
    private String total;

    /**
     * The user name sits at the top level of the reply, not inside any card in the data list.
     */
    @Expose
    @SerializedName("user_name")
    private String userName;

    public List<UserCard> getData() {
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

    public String getUserName() {
        return userName;
    }
}
