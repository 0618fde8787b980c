/*
 * Holds one instance of each repository in static fields. initialize creates all ten, and the
 * provide methods return them. Until initialize runs, every provider returns null, so it must run
 * before any repository is used; ChatRepositoryImpl.load, for instance, calls
 * provideAttendeeRepository internally. Calling initialize again replaces every instance with a
 * new one.
 */
package pro.zensatro.zensatro.repository;

import pro.zensatro.zensatro.repository.interfaces.AttendeeRepository;
import pro.zensatro.zensatro.repository.interfaces.ChatRepository;
import pro.zensatro.zensatro.repository.interfaces.ContentRepository;
import pro.zensatro.zensatro.repository.interfaces.EventRepository;
import pro.zensatro.zensatro.repository.interfaces.InterviewRepository;
import pro.zensatro.zensatro.repository.interfaces.QuestRepository;
import pro.zensatro.zensatro.repository.interfaces.SpeechRepository;
import pro.zensatro.zensatro.repository.interfaces.TwitterRepository;
import pro.zensatro.zensatro.repository.interfaces.UserRepository;
import pro.zensatro.zensatro.repository.interfaces.VendorRepository;

public final class RepositoryProvider {

    /**
     * Each field stays null until initialize assigns it.
     */
    private static UserRepository userRepository;
    private static EventRepository eventRepository;
    private static QuestRepository questRepository;
    private static SpeechRepository speechRepository;
    private static ChatRepository chatRepository;
    private static AttendeeRepository attendeeRepository;
    private static VendorRepository vendorRepository;
    private static TwitterRepository twitterRepository;
    private static InterviewRepository interviewRepository;
    private static ContentRepository contentRepository;

    /**
     * The private constructor keeps this a static-only holder.
     */
    private RepositoryProvider() {
    }

    /**
     * The order of creation does not matter, because each constructor takes no arguments and calls
     * no other repository.
     */
    public static void initialize() {
        userRepository = new UserRepositoryImpl();
        eventRepository = new EventRepositoryImpl();
        questRepository = new QuestRepositoryImpl();
        speechRepository = new SpeechRepositoryImpl();
        chatRepository = new ChatRepositoryImpl();
        attendeeRepository = new AttendeeRepositoryImpl();
        vendorRepository = new VendorRepositoryImpl();
        twitterRepository = new TwitterRepositoryImpl();
        interviewRepository = new InterviewRepositoryImpl();
        contentRepository = new ContentRepositoryImpl();
    }

    public static UserRepository provideUserRepository() {
        return userRepository;
    }

    public static EventRepository provideEventRepository() {
        return eventRepository;
    }

    public static QuestRepository provideQuestRepository() {
        return questRepository;
    }

    public static SpeechRepository provideSpeechRepository() {
        return speechRepository;
    }

    public static ChatRepository provideChatRepository() {
        return chatRepository;
    }

    public static AttendeeRepository provideAttendeeRepository() {
        return attendeeRepository;
    }

    public static VendorRepository provideVendorRepository() {
        return vendorRepository;
    }

    public static TwitterRepository provideTwitterRepository() {
        return twitterRepository;
    }

    public static InterviewRepository provideInterviewRepository() {
        return interviewRepository;
    }

    public static ContentRepository provideContentRepository() {
        return contentRepository;
    }
}
