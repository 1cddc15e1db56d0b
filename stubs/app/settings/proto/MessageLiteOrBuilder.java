// Stand-in: the protobuf-lite runtime as the app's shrinker left it here.
package app.settings.proto;

public interface MessageLiteOrBuilder {
}
