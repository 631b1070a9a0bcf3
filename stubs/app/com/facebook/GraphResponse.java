/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): the answer of a Graph
 * request.
 */
package com.facebook;

/**
 * Nothing more than the object handed to the callback is answered here.
 */
public final class GraphResponse {

    GraphResponse() {
    }
}
