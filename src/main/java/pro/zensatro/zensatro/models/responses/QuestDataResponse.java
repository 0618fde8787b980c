/*
 * Realm-stored quest header for one event, filled from JSON by Gson. Title and info are persisted,
 * but the question list is marked ignored, so Realm keeps it out of this row. QuestRepositoryImpl
 * stores the questions as separate rows and puts them back after reading.
 */
package pro.zensatro.zensatro.models.responses;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import pro.zensatro.zensatro.models.content.quest.QuestQuestion;

public class QuestDataResponse extends RealmObject {

    /**
     * The JSON mapping does not fill this key, so it has to be set before caching. As the primary
     * key, it makes insertOrUpdate overwrite the same event's row.
     */
    @PrimaryKey
    private int eventId;
    @Ignore
    @SerializedName("questions")
    private List<QuestQuestion> questions = new ArrayList<>();
    @SerializedName("title")
    private String title;
    @SerializedName("info")
    private String info;

    public List<QuestQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestQuestion> questions) {
        this.questions = questions;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
