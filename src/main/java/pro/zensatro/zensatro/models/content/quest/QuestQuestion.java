/*
 * Realm model for a quest question read from JSON by its serialized names. It holds the question
 * text, its help text, an optional linked tab code, and the user's answered flag and answer.
 */
package pro.zensatro.zensatro.models.content.quest;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class QuestQuestion extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("eventId")
    private int eventId;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("help")
    private String help;
    /**
     * A tab code; hasLinkedTab treats only values above 0 as a link.
     */
    @SerializedName("linkedTab")
    private int linkedTab;
    @SerializedName("answered")
    private int answered;
    @SerializedName("answer")
    private String answer;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getHelp() {
        return help;
    }

    public int getLinkedTab() {
        return linkedTab;
    }

    public boolean hasLinkedTab() {
        // Values of 0 or below mean no link, so a linkedTab of 0 returns false.
        return linkedTab > 0;
    }

    /**
     * Returns the stored int unchanged rather than converting it to a boolean.
     */
    public int isAnswered() {
        return answered;
    }

    public String getAnswer() {
        return answer;
    }
}
