/*
 * Holds the content and "youtube" strings of a post's media. PostMedia nests it under the JSON key
 * "conatin", the same key this content field reads.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaContent {
    @Expose
    @SerializedName("conatin")
    private String content;
    @Expose
    @SerializedName("youtube")
    private String youtube;

    public String getContent() {
        return content;
    }

    public String getYoutube() {
        return youtube;
    }
}
