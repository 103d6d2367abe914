/*
 * Stand-in for the Google Places SDK's session token (com.google.android.libraries.places.api.model.
 * AutocompleteSessionToken), which is not served: a new random token per newInstance(), its text
 * from toString() (the search screen stores it and sends it with the place-detail request).
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
