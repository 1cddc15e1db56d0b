// Stand-in: the protobuf-lite runtime as the app's shrinker left it here: a repeated field.
package app.settings.proto;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
}
