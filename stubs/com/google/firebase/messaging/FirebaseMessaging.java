// Stands in for Firebase Cloud Messaging, which is not served here and has no server to reach;
// subscribing to a topic only records the topic.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new HashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** Subscribes to the topic. */
    public void subscribeToTopic(String topic) {
        // Returns nothing, unlike Firebase's subscribeToTopic, which returns a Task.
        topics.add(topic);
    }
}
