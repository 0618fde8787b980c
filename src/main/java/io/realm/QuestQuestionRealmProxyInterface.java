/*
 * Declares a realmGet$ and realmSet$ pair per field of a quest question: int id, event id and
 * linked tab, string name, description, help and answer, and an int answered value.
 */
package io.realm;

public interface QuestQuestionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$help();
    public void realmSet$help(String value);
    public int realmGet$linkedTab();
    public void realmSet$linkedTab(int value);
    public int realmGet$answered();
    public void realmSet$answered(int value);
    public String realmGet$answer();
    public void realmSet$answer(String value);
}
