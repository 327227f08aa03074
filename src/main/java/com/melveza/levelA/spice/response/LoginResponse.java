package com.melveza.levelA.spice.response;

/**
 * The login server's answer: a result code (1 is success), and on success the token and the
 * account's user type.
 */
public class LoginResponse {
    private int response;
    private String token;
    private String userType;

    /**
     * token and userType may be null when the answer lacks them.
     */
    public LoginResponse(int response, String token, String userType) {
        this.response = response;
        this.token = token;
        this.userType = userType;
    }

    public int getResponse() {
        return response;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }
}
