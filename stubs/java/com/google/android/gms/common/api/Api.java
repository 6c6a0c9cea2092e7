/*
 * Stand-in for Play services' Api (a service's API to add to a GoogleApiClient), which no registry
 * here serves as a jar.
 */
package com.google.android.gms.common.api;

public final class Api {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
