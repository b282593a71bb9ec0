/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: one push message, as
   PushMessageReceiver builds it from the Intent's extras. */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

public class MiPushMessage implements Serializable {

    /**
     * messageId, description and passThrough have no getters here, though the SDK has
     * getMessageId, getDescription and getPassThrough.
     */
    private final String messageId;
    private final String title;
    private final String description;
    private final String content;
    private final boolean passThrough;
    private final Map<String, String> extra;

    MiPushMessage(String messageId, String title, String description, String content, boolean passThrough,
                  Map<String, String> extra) {
        this.messageId = messageId;
        this.title = title;
        this.description = description;
        this.content = content;
        this.passThrough = passThrough;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},passThrough={" + (passThrough ? 1 : 0) + "},title={" + title
                + "},description={" + description + "},content={" + content + "},extra={" + extra + "}";
    }
}
