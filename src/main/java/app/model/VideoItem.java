/*
 * Holds one video of a post: its "video_formate" value, URL and "vpost_id". Unlike the other
 * models it has a constructor, so code can build one directly, and the getters cover the URL and
 * vpost_id.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoItem {
    @Expose
    @SerializedName("video_formate")
    private String videoFormat;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("vpost_id")
    private String vpostId;

    /**
     * Sets the three fields in parameter order: format, then URL, then vpost_id.
     */
    public VideoItem(String videoFormat, String videoUrl, String vpostId) {
        this.videoFormat = videoFormat;
        this.videoUrl = videoUrl;
        this.vpostId = vpostId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVpostId() {
        return vpostId;
    }
}
