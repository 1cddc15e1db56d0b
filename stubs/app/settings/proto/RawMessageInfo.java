// Stand-in: the protobuf-lite runtime as the app's shrinker left it here: a message's schema.
package app.settings.proto;

public final class RawMessageInfo {

    private final MessageLiteOrBuilder defaultInstance;

    public RawMessageInfo(MessageLiteOrBuilder defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
    }

    public MessageLiteOrBuilder getDefaultInstance() {
        return defaultInstance;
    }
}
