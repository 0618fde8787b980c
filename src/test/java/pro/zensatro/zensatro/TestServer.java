package pro.zensatro.zensatro;

import butterknife.internal.DebouncingOnClickListener;

import eventserver.EventServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;

import pro.zensatro.zensatro.repository.RepositoryProvider;

/**
 * One in-process event server stand-in per test JVM; every Robolectric test class calls start() in a static block.
 */
public final class TestServer {

    private static EventServer server;

    private TestServer() {
    }

    public static synchronized EventServer start() {
        // A click leaves ButterKnife's clicks off until the main looper runs; a test class that ends right
        // after one would silence the clicks of the next class in this JVM.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = new EventServer();
            // Surefire reserves the port and passes it in zensatro.host before any app class loads
            String host = System.getProperty("zensatro.host");
            try {
                System.setProperty("zensatro.host", server.start(host == null ? 0 : URI.create(host).getPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static EventServer server() {
        return start();
    }

    public static void reset() {
        start().reset();
    }

    public static void signIn(String email, String password) {
        RepositoryProvider.provideUserRepository().login(email, password).toBlocking().first();
    }
}
