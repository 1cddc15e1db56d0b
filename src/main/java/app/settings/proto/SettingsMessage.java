/*
 * A protobuf-lite message carrying a size value and a list of items, with one shared default
 * instance created and registered when the class loads; the protobuf runtime reaches its builder,
 * fresh instances and schema only through dynamicMethod.
 */
package app.settings.proto;

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsMessageBuilder> implements MessageLiteOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int size_;
    /**
     * Starts as the shared empty list, so a new message holds no items until one is added.
     */
    private ItemList items_ = Lists.EMPTY;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    // The method number selects the operation: memoized-initialized flag, message info,
    // new instance, new builder or the default instance.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument, Object secondArgument) {
        // Shifting by one maps method number 1 to case 0; numbers with no case fall to default and
        // return null.
        switch(methodToInvoke - 1) {
            case 0: {
                // Always returns 1, so the message reports itself initialized whatever its fields
                // hold.
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SizeVerifier.INSTANCE, ""});
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new SettingsMessageBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }
}
