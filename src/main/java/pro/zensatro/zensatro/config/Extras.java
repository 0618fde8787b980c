/*
 * Holds the Intent extra key strings shared by the app's screens, grouped into nested classes by
 * feature. Every key is built by createExtra, which adds one common namespace prefix to a short
 * name. Because the prefix is the same everywhere, the short name alone decides the key, so equal
 * short names in different groups give identical strings. The nested classes only hold constants,
 * and each one's fields are initialised when that class is first used.
 */
package pro.zensatro.zensatro.config;

public final class Extras {

    /**
     * Top-level keys not tied to any single feature group.
     */
    public static final String EXTRA_ONLY_FAVORITE = createExtra("ONLY_FAVORITE");
    public static final String EXTRA_BANNER_SECTION = createExtra("BANNER_SECTION");
    public static final String EXTRA_TITLE = createExtra("TITLE");
    public static final String EXTRA_URL = createExtra("URL");

    /**
     * Private so the class serves only as a namespace for constants.
     */
    private Extras() {
    }

    /**
     * Example: createExtra("URL") returns "pro.zensatro.avangard.extra.URL".
     */
    private static String createExtra(String extraName) {
        return "pro.zensatro.avangard.extra." + extraName;
    }

    /**
     * Keys for event lists and event detail screens.
     */
    public static final class ExtrasEvent {
        public static final String EXTRA_EVENTS_PERIOD = createExtra("EVENTS_PERIOD");
        public static final String EXTRA_CITY_FILTER = createExtra("CITY_FILTER");
        public static final String EXTRA_DATE_FILTER = createExtra("DATE_FILTER");
        public static final String EXTRA_ONLY_SCHEDULE = createExtra("ONLY_SCHEDULE");
        public static final String EXTRA_EVENT_ID = createExtra("EVENT_ID");
    }

    public static final class ExtrasAuth {
        public static final String EXTRA_EMAIL = createExtra("EMAIL");
    }

    public static final class ExtrasSpeech {
        public static final String EXTRA_SPEECH_ID = createExtra("SPEECH_ID");
        public static final String EXTRA_SPEECH_DATE = createExtra("SPEECH_DATE");
        public static final String EXTRA_SECTION_ID = createExtra("SECTION_ID");
        /**
         * Produces the same string as ExtrasPartner.EXTRA_PLACE_ID, so one Intent cannot carry
         * both with different values.
         */
        public static final String EXTRA_PLACE_ID = createExtra("PLACE_ID");
        public static final String EXTRA_ONLY_NOW = createExtra("ONLY_NOW");
    }

    public static final class ExtrasAttendee {
        public static final String EXTRA_ATTENDEE_ID = createExtra("ATTENDEE_ID");
        public static final String EXTRA_EXCEPT_MINE = createExtra("EXCEPT_MINE");
    }


    public static final class ExtrasSpeaker {
        public static final String EXTRA_SPEAKER_ID = createExtra("SPEAKER_ID");
    }

    public static final class ExtrasAdvert {
        public static final String EXTRA_ADVERT_ID = createExtra("ADVERT_ID");
    }

    public static final class ExtrasChat {
        public static final String EXTRA_CHATMATE_ID = createExtra("CHATMATE_ID");
        public static final String EXTRA_CHAT_TITLE = createExtra("CHAT_TITLE");
    }

    public static final class ExtrasPartner {
        public static final String EXTRA_PARTNER_ID = createExtra("PARTNER_ID");
        public static final String EXTRA_PLACE_ID = createExtra("PLACE_ID");
    }

    public static final class ExtrasPush {
        /**
         * Keys that carry the push type and the related entity ids from a notification to the
         * screen it opens.
         */
        public static final String EXTRA_PUSH_TYPE = createExtra("PUSH_TYPE");
        public static final String EXTRA_PUSH_SPEECH_ID = createExtra("PUSH_SPEECH_ID");
        public static final String EXTRA_PUSH_EVENT_ID = createExtra("PUSH_EVENT_ID");
        public static final String EXTRA_PUSH_ADVERT_ID = createExtra("PUSH_ADVERT_ID");
        public static final String EXTRA_PUSH_CHATMATE_ID = createExtra("PUSH_CHATMATE_ID");
        public static final String EXTRA_PUSH_CONSULTATION_ID = createExtra("PUSH_CONSULTATION_ID");
        public static final String EXTRA_PUSH_INVITE_ID = createExtra("PUSH_INVITE_ID");
    }

    public static final class ExtrasSpeechReminder {
        /**
         * Equal to ExtrasSpeech.EXTRA_SPEECH_ID, since both use the short name SPEECH_ID.
         */
        public static final String EXTRA_SPEECH_ID = createExtra("SPEECH_ID");
        public static final String EXTRA_SPEECH_NAME = createExtra("SPEECH_NAME");
        public static final String EXTRA_USER_ID = createExtra("USER_ID");
        public static final String EXTRA_TIME = createExtra("TIME");
    }

    public static final class ExtrasConsultation {
        public static final String EXTRA_QUESTION_ID = createExtra("QUESTION_ID");
    }

    public static final class ExtrasInterview {
        public static final String EXTRA_QUESTIONNAIRE_ID = createExtra("QUESTIONNAIRE_ID");
        public static final String EXTRA_SURVEY_ID = createExtra("SURVEY_ID");
    }

    public static final class ExtrasQuest {
        /**
         * Equal to ExtrasConsultation.EXTRA_QUESTION_ID, since both use QUESTION_ID.
         */
        public static final String EXTRA_QUESTION_ID = createExtra("QUESTION_ID");
        public static final String EXTRA_DIALOG_TYPE = createExtra("DIALOG_TYPE");
    }

    public static final class ExtrasReferences {
        public static final String EXTRA_REFERENCE_ID = createExtra("REFERENCE_ID");
        public static final String EXTRA_REFERENCE_TITLE = createExtra("REFERENCE_TITLE");
    }

    public static final class ExtrasMap {
        public static final String EXTRA_MAP_ID = createExtra("MAP_ID");
    }


    public static final class ExtrasTwitter {
        public static final String EXTRA_TWEET = createExtra("TWEET");
    }

    public static final class ExtrasVendors {
        /**
         * Keys for passing an accepted flag and an invite id.
         */
        public static final String EXTRA_ACCEPTED = createExtra("ACCEPTED");
        public static final String EXTRA_INVITE_ID = createExtra("INVITE_ID");
    }

}
