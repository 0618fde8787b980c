/*
 * Realm model for an audience question on a speech; its natural order puts the most-liked
 * questions first.
 */
package pro.zensatro.zensatro.models.content.speech;

import android.support.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SpeechQuestion extends RealmObject implements Comparable<SpeechQuestion> {

    @PrimaryKey
    private int id;
    private int speechId;
    private String content;
    private int isLiked;
    private int likesCount;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isLiked() {
        // Only the value 1 counts as liked.
        return isLiked == 1;
    }

    public int getLikesCount() {
        return likesCount;
    }

    @Override
    public int compareTo(@NonNull SpeechQuestion another) {
        // The arguments are swapped so the order is descending. A question with 5 likes sorts
        // before one with 3, and Integer.compare avoids the overflow that subtraction could cause.
        int byLikes = Integer.compare(another.likesCount, likesCount);
        // On equal likes, the higher id comes first. Only identical ids compare as 0.
        return byLikes != 0 ? byLikes : Integer.compare(another.id, id);
    }
}
