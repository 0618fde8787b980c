package pro.zensatro.zensatro.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: the data, or the message of an error.
 */
public class ApiResponse<T> {

    @SerializedName("data")
    private T data;
    @SerializedName("error")
    private String error;

    public T getDataOrThrow() {
        if (error != null) throw new ApiException(error);
        return data;
    }

    public static class ApiException extends RuntimeException {
        public ApiException(String message) {
            super(message);
        }
    }
}
