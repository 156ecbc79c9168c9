package app.ads.helper;

/**
 * The code tells receivers which event this is, for example BrowserApplication.requestCodeCamera.
 * Data stays null until set.
 */
public class EventResult<T> {
    private int code;
    private T data;

    public EventResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
