// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging; no
// registry serves it in a form that runs here). Written from the app's callers only; the public
// constructors let a test build a message.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message: its data pairs and, if it has one, its notification.
 */
public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /**
     * This gives back whatever map the constructor got, null included, while Firebase's getData
     * gives an empty map for a message with no data.
     */
    public Map<String, String> getData() {
        return data;
    }

    /**
     * @return the notification part, or null
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String clickAction;

        public Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
