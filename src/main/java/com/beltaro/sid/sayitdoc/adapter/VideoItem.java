/*
 * Mutable record for one video row: the YouTube recycler adapter reads the title and image URL
 * through getters, while the timestamp and video id only have setters here.
 */
package com.beltaro.sid.sayitdoc.adapter;

public class VideoItem {
    public String getImageUrl() {
        return imageUrl;
    }

    private String imageUrl;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    private Long timestamp;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String videoId;
    private String title;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


}
