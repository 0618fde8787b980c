/*
 * Realm model for a survey within an event. It holds its questionnaire and its linked speech, with
 * name and description exposed through getters.
 */
package pro.zensatro.zensatro.models.content.interview;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Survey extends RealmObject {

    /**
     * Query name; it must match the eventId field name.
     */
    public static final String FIELD_EVENT_ID = "eventId";

    @PrimaryKey
    private int id;
    private int eventId;
    private int questionnaireId;
    private int linkedSpeechId;
    private int order;
    private String state;
    private String name;
    private String desc;
    private int allowCustomAnswer;
    private int answersCount;
    private int voted;

    /**
     * The raw id of the linked speech; no check here says whether one exists.
     */
    public int getLinkedSpeechId() {
        return linkedSpeechId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
