/*
 * Declares get and set accessor pairs for a speech question's id, speech id, text content, and its
 * int isLiked and likesCount values.
 */
package io.realm;

public interface SpeechQuestionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$speechId();
    public void realmSet$speechId(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$isLiked();
    public void realmSet$isLiked(int value);
    public int realmGet$likesCount();
    public void realmSet$likesCount(int value);
}
