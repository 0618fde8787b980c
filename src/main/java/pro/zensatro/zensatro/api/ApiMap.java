/*
 * Collects string query parameters for API calls. A caller gets a Builder and chains methods that
 * each put zero or one entry into a single ApiMap. It then takes either the map itself from build
 * or a URL-encoded query string from buildIntoQuery. Because this is a HashMap, a later put on the
 * same key replaces the earlier value, and the order of entries in the query is not fixed.
 */
package pro.zensatro.zensatro.api;

import com.orhanobut.hawk.Hawk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import pro.zensatro.zensatro.BuildConfig;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.managers.ConfigurationManager;
import pro.zensatro.zensatro.managers.LanguageManager;
import pro.zensatro.zensatro.models.content.users.UserSession;
import pro.zensatro.zensatro.repository.RepositoryProvider;

public final class ApiMap extends HashMap<String, String> {

    private static final String PARAM_LANG = "l";
    private static final String PARAM_SESSION = "sessionId";
    private static final String PARAM_BRENDING_ORG_ID = "brendingOrgId";
    private static final String PARAM_BRENDING_EVENT_ID = "brendingEventId";
    private static final String PARAM_EVENT_ID = "eventId";

    private ApiMap() {
        super();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every Java platform must support UTF-8, so the wrapped exception is not expected in
     * practice.
     */
    private static String urlEncodeUTF8(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Joins the entries as key=value pairs separated by &, encoding each side, so spaces become +.
     * For {l=en, sessionId=a b} the result is l=en&sessionId=a+b, or the same pairs in reverse
     * order. An empty map gives an empty string. Each key and value must be non-null, because
     * toString is called on each one.
     */
    private static String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(String.format("%s=%s",
                    urlEncodeUTF8(entry.getKey().toString()),
                    urlEncodeUTF8(entry.getValue().toString())
            ));
        }
        return sb.toString();
    }

    public static class Builder {
        private ApiMap apiMap;

        private Builder() {
            apiMap = new ApiMap();
        }

        public Builder withLang() {
            String code = LanguageManager.getInstance().getLangCode();
            apiMap.put(PARAM_LANG, code);
            return this;
        }

        public Builder withSession() {
            // When no session is found, no sessionId entry is added, so the request goes out
            // without one.
            UserSession userSession = RepositoryProvider.provideUserRepository().getCurrentUserSession(null);
            if (userSession != null) {
                apiMap.put(PARAM_SESSION, userSession.getSessionId());
            }
            return this;
        }

        /**
         * A 0 id sends brendingOrgId=0 instead of eventId: 15 gives eventId=15, while 0 gives
         * brendingOrgId=0.
         */
        public Builder withEventId(final int eventId) {
            if (eventId == 0) {
                apiMap.put(PARAM_BRENDING_ORG_ID, String.valueOf(0));
            } else {
                apiMap.put(PARAM_EVENT_ID, String.valueOf(eventId));
            }
            return this;
        }

        /**
         * Unlike withEventId(int), this always writes eventId, even when the current id is 0.
         */
        public Builder withEventId() {
            int id = AccessManager.getInstance().getCurrentEventId();
            apiMap.put(PARAM_EVENT_ID, String.valueOf(id));
            return this;
        }

        public Builder withBrendingEventId() {
            if (ConfigurationManager.getInstance().isBrending()) {
                // Reads the event id stored under BRENDING_EVENT_ID, defaulting to 0; a zero or
                // negative value adds nothing.
                int id = Hawk.get("BRENDING_EVENT_ID", 0);
                id = id <= 0 ? 0 : id;
                if (id > 0) {
                    apiMap.put(PARAM_BRENDING_EVENT_ID, String.valueOf(id));
                }
            }
            return this;
        }

        /**
         * Follows the same 0 rule as withEventId(int), but a nonzero id goes under
         * brendingEventId.
         */
        public Builder withCurrentEventId(final int eventId) {
            if (eventId == 0) {
                apiMap.put(PARAM_BRENDING_ORG_ID, String.valueOf(0));
            } else {
                apiMap.put(PARAM_BRENDING_EVENT_ID, String.valueOf(eventId));
            }
            return this;
        }

        public Builder withBrendingData() {
            final ConfigurationManager configurationManager = ConfigurationManager.getInstance();
            // Unbranded builds add nothing. Event branding delegates to withBrendingEventId, and
            // org branding adds the build's org id, which is 33 in BuildConfig.
            if (configurationManager.isBrending()) {
                if (!configurationManager.isBrendingForOrg()) {
                    return withBrendingEventId();
                } else {
                    apiMap.put(PARAM_BRENDING_ORG_ID, String.valueOf(BuildConfig.BRENDING_ORG_ID));
                }
            }
            return this;
        }

        public Builder withBrendingOrgId() {
            final ConfigurationManager configurationManager = ConfigurationManager.getInstance();
            // Checks only isBrendingForOrg, not isBrending, before adding the org id.
            if (configurationManager.isBrendingForOrg()) {
                apiMap.put(PARAM_BRENDING_ORG_ID, String.valueOf(BuildConfig.BRENDING_ORG_ID));
            }
            return this;
        }

        public ApiMap build() {
            return apiMap;
        }

        public String buildIntoQuery() {
            return urlEncodeUTF8(apiMap);
        }
    }
}
