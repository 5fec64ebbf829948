/*
 * Runtime exception that carries a numeric result code next to its message, plus an enum of the
 * known result codes.
 */
package com.telbetra.hct_driver.common.net.Exception;

public class ApiException extends RuntimeException {
    /**
     * Stays 0 when the String-only constructor is used.
     */
    private int code;

    public int code() {
        return code;
    }


    /**
     * The message comes from getCodeMsg, so a code outside ErrorCode gives an empty message; for
     * example (5, "x") gives "" while (0, "x") gives "x".
     */
    public ApiException(int resultCode, String message) {
        this(ErrorCode.getCodeMsg(resultCode, message));
        code = resultCode;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public enum ErrorCode {
        DATA_FAIL(0, "Request result: OnSuccess = 0"),
        TOKEN_INVALID(-1, "Token失效");

        int code;
        String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Returns the caller's msg as is when the code matches any entry, and "" otherwise; the
         * entry's own msg is not used.
         */
        public static String getCodeMsg(int code, String msg) {
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.code == code) {
                    return msg;
                }
            }
            return "";
        }

        /**
         * Only the code is checked; msg does not affect the result.
         */
        public static boolean hasCode(int code, String msg) {
            boolean hasCode = false;
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.code == code) {
                    hasCode = true;
                    break;
                }
            }
            return hasCode;
        }
    }
}
