/*
 * A closed choice of request verb: GET or POST, nothing else.
 */
package com.evsatro.http;

/**
 * The two request methods doHttp sends with.
 */
public enum HttpMethod {
    GET,
    POST
}
