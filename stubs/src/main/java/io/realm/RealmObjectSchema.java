// Stand-in for Realm's io.realm.RealmObjectSchema: records a class's fields and their attributes.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final Map<String, List<FieldAttribute>> fields = new LinkedHashMap<>();

    /**
     * The type is ignored and a repeated name overwrites, where Realm throws
     * IllegalArgumentException.
     */
    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        fields.put(name, Arrays.asList(attributes));
        return this;
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public String getPrimaryKey() {
        for (Map.Entry<String, List<FieldAttribute>> f : fields.entrySet()) {
            if (f.getValue().contains(FieldAttribute.PRIMARY_KEY)) return f.getKey();
        }
        return null;
    }
}
