package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a parsed profile reply with no nested object. The access key, image, name, page tag and
 * user id sit at the top level next to "message" and "status_code", so one Gson parse fills them
 * all.
 */
public class ProfileResponse {
    /**
     * The access key is kept as the raw string from the reply, and nothing here checks its format.
     */
    @Expose
    @SerializedName("access_key")
    private String accessKey;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("page_tag")
    private String pageTag;
    @Expose
    @SerializedName("status_code")
    private String statusCode;
    /**
     * The JSON key is "userid" with no underscore, unlike the other keys, so this field's name
     * must match it exactly.
     */
    @Expose
    @SerializedName("userid")
    private String userid;

    public String getAccessKey() {
        return accessKey;
    }

    public String getImg() {
        return img;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getUserid() {
        return userid;
    }

}
