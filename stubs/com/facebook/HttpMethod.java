// Stand-in for com.facebook.HttpMethod of the Facebook SDK (not served here).
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
