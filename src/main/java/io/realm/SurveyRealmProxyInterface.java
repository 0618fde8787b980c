/*
 * Declares a realmGet$ and realmSet$ pair for each field of a survey record. The ids of the
 * survey, its event, questionnaire and linked speech are ints, as are order, allowCustomAnswer,
 * answersCount and voted, while state, name and desc are strings.
 */
package io.realm;

public interface SurveyRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public int realmGet$questionnaireId();
    public void realmSet$questionnaireId(int value);
    public int realmGet$linkedSpeechId();
    public void realmSet$linkedSpeechId(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public int realmGet$allowCustomAnswer();
    public void realmSet$allowCustomAnswer(int value);
    public int realmGet$answersCount();
    public void realmSet$answersCount(int value);
    public int realmGet$voted();
    public void realmSet$voted(int value);
}
