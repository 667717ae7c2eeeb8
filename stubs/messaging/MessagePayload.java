// Stand-in for RemoteMessage.Notification.
package messaging;

import parsing.PayloadParser;

public final class MessagePayload {
    public final String title;
    public final String body;

    /**
     * Only title and body are read, while Firebase's Notification also keeps icon, tag and other
     * keys.
     */
    public MessagePayload(PayloadParser parser) {
        title = parser.get("title");
        body = parser.get("body");
    }
}
