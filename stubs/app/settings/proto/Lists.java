// Stand-in: the protobuf-lite runtime as the app's shrinker left it here.
package app.settings.proto;

public final class Lists {

    public static final ItemList EMPTY = new ItemList();
}
