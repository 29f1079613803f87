package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes a list of MedicalProfessional entries, beside
 * the reply's "message" and "status_code".
 */
public class MedicalListResponse {

    @Expose
    @SerializedName("data")
    private List<MedicalProfessional> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    /**
     * Returns the list as parsed, which is null if "data" was absent.
     */
    public List<MedicalProfessional> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
