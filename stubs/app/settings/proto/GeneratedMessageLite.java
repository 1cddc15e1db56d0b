// Stand-in: the protobuf-lite runtime as the app's shrinker left it here, method numbers as ints.
package app.settings.proto;

import java.util.HashMap;
import java.util.Map;

public abstract class GeneratedMessageLite<MessageType, BuilderType> {

    private static final Map<Class<?>, Object> defaultInstances = new HashMap<>();

    protected static <T> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    static <T> T getDefaultInstance(Class<T> clazz) {
        return clazz.cast(defaultInstances.get(clazz));
    }

    public abstract Object dynamicMethod(int methodToInvoke, Object argument, Object secondArgument);
}
