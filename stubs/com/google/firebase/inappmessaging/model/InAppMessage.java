// Stand-in for firebase-inappmessaging (not served): InAppMessage, only passed through by the app.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
