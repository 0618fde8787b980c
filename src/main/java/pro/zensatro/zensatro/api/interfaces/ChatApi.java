/*
 * Retrofit endpoints for chat: load messages, mark them read, and send one. All three are GET
 * calls whose parameters come from an ApiMap query map.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.chat.ChatMessage;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ChatApi {

    @GET("getChatMessages")
    Observable<ApiResponse<List<ChatMessage>>> getChatMessages(@QueryMap ApiMap options);

    /**
     * The payload is a bare Integer.
     */
    @GET("readChatMessages")
    Observable<ApiResponse<Integer>> readChatMessages(@QueryMap ApiMap options);

    /**
     * Sending also uses GET, so the message text goes in the query string; the response holds the
     * created ChatMessage.
     */
    @GET("sendChatMessage")
    Observable<ApiResponse<ChatMessage>> sendChatMessage(@QueryMap ApiMap options);
}
