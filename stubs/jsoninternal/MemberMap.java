// Stand-in for Gson's LinkedTreeMap: the ordered members of a JsonObject.
package jsoninternal;

import json.JsonElement;

import java.util.LinkedHashMap;

public final class MemberMap extends LinkedHashMap<String, JsonElement> {
}
