package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply listing ContactInfo entries under "data", with "message" and "status_code"
 * read from the same JSON object.
 */
public class ContactListResponse {

    /**
     * Gson sets this to null when "data" is missing. An empty array gives an empty list, so
     * callers need both checks.
     */
    @Expose
    @SerializedName("data")
    private List<ContactInfo> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<ContactInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
