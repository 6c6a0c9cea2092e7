/*
 * Stand-in for Firebase's FirebaseApp, which no registry here serves as a jar. A plain stand-in:
 * there is no Firebase service here, so initialising only hands back an app object.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
