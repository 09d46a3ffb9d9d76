/*
 * Fixed negative integer codes for custom ad failures, each read through getCode.
 */
package ads.custom;

public enum AdErrorCode {
    EXTERNAL(-999),
    INVALID_AD(-1),
    TIMEOUT(-2),
    API_ERROR(-3),
    NO_CONNECTION(-4),
    NO_AD(-5);

    private final int code;

    AdErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
