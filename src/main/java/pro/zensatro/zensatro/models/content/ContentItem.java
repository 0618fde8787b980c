/*
 * Realm model shared by many sections' lists; its primary key combines the section number and the
 * item id.
 */
package pro.zensatro.zensatro.models.content;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContentItem extends RealmObject {

    /**
     * Query name; it must match the section field name.
     */
    public static final String FIELD_SECTION = "section";

    @PrimaryKey
    private String key;
    private int section;
    private int id;
    private String name;
    private String desc;

    public void setSection(int section) {
        this.section = section;
        // The key is built from the id present at this moment, so id must already be filled. For
        // example, section 3 with id 12 gives "3/12", which lets one id exist in several sections.
        key = section + "/" + id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
